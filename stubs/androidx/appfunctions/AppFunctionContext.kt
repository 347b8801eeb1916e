// Stand-in for androidx.appfunctions (not served here): the context an app function call runs
// in, with the members the app uses.
package androidx.appfunctions

import android.content.Context

/** The call's context: the app's [Context] and the package that called the function. */
interface AppFunctionContext {
    val context: Context
    val callingPackageName: String
}
