// Stand-in for androidx.appfunctions (not served here): one app function's description as the
// app's generated metadata builds it. Own code with the members the app uses.
package androidx.appfunctions.metadata

import unnamed.AppFunctionParameterMetadata

/** A function's [id] ("<class>#<method>"), its [parameters] in declaration order and its [response]. */
class CompileTimeAppFunctionMetadata(
    val id: String,
    val parameters: List<AppFunctionParameterMetadata>,
    val response: AppFunctionResponseMetadata,
) {
    override fun equals(other: Any?): Boolean =
        other is CompileTimeAppFunctionMetadata && other.id == id && other.parameters == parameters && other.response == response

    override fun hashCode(): Int = java.util.Objects.hash(id, parameters, response)

    override fun toString(): String = "CompileTimeAppFunctionMetadata(id=$id, parameters=$parameters, response=$response)"
}
