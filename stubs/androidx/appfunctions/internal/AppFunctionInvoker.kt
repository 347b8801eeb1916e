// Stand-in for androidx.appfunctions (not served here): the interface the app's generated
// invokers implement, so that a function id and its parameters reach the app's code.
package androidx.appfunctions.internal

import androidx.appfunctions.AppFunctionContext

/** Runs the app functions whose ids it lists. */
interface AppFunctionInvoker {
    /** The ids, "<class>#<method>", this invoker can run. */
    val supportedFunctionIds: Set<String>

    /** Runs [functionIdentifier] with [parameters]; unknown ids fail. */
    suspend fun unsafeInvoke(
        appFunctionContext: AppFunctionContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>
    ): Any?
}
