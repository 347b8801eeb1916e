/*
 * Collects upstream values in one of two modes, chosen by the secondary constructor that builds
 * it, and uses one SyncResultHolder slot to carry state between emissions. In mode 0, each value
 * cancels and joins the coroutine launched for the previous value before it launches a new
 * TransformBlock child. At most one child is therefore active at a time. In mode 1, each value is
 * a version array, and the collector forwards the set of table names whose version differs from
 * the last stored array.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InvalidationFlowCollector<T> private constructor(
    private val kind: Int,
    private val holder: SyncResultHolder,
) : FlowCollector<T> 
{
    /**
     * Each constructor fills only the fields of its own mode; reading another mode's field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downstream: FlowCollector<T>
    private lateinit var tables: Array<String>
    private lateinit var versions: IntArray
    private lateinit var scope: CoroutineScope
    private lateinit var source: ChangeSource<T>

    constructor(
        holder: SyncResultHolder,
        downstream: FlowCollector<T>,
        tables: Array<String>,
        versions: IntArray,
    ) : this(1, holder) 
    {
        this.downstream = downstream
        this.tables = tables
        this.versions = versions
    } // constructor

    constructor(
        holder: SyncResultHolder,
        scope: CoroutineScope,
        source: ChangeSource<T>,
        downstream: FlowCollector<T>,
    ) : this(0, holder) 
    {
        this.downstream = downstream
        this.scope = scope
        this.source = source
    } // constructor

    override suspend fun emit(value: T) 
    {
        if (kind == 0) 
        {
            // Cancel the child started for the previous value, then start one for this value.
            val previous = holder.value as Job?
            if (previous != null)
            {
                previous.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                previous.join()
            }
            // UNDISPATCHED runs the child on the current thread until its first suspension.
            val child = scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = TransformBlock(source, downstream, value)
            )
            holder.value = child
        } 
        else 
        {
            // Emit all tables the first time, afterwards only those whose version changed.
            val newVersions = value as IntArray
            // The first emission forwards every table name.
            if (holder.value == null) 
            {
                downstream.emit(tables.toSet() as T)
            } 
            else
            {
                // versions[i] picks the slot for table i: with tables ["a","b"], versions [0,3],
                // old [5,0,0,7] and new [5,0,0,8], only "b" is emitted.
                val changed = tables.filterIndexed { i, _ ->
                    (holder.value as IntArray)[versions[i]] != newVersions[versions[i]]
                }
                if (changed.isNotEmpty()) 
                {
                    downstream.emit(changed.toSet() as T)
                } // if (changed.isNotEmpty())
            } // else -> if (holder.value == null)
            // The array is stored even when nothing was emitted.
            holder.value = newVersions
        } // else -> if (kind == 0)
    } // override suspend fun emit(value: T)
} // class InvalidationFlowCollector<T> private constructor
