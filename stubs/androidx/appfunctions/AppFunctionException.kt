// Stand-in for androidx.appfunctions (not served here): the exceptions an app function reports
// to its caller.
package androidx.appfunctions

/** A failed app function call; the subclass tells the caller what kind of failure it was. */
open class AppFunctionException(val errorMessage: String?) : Exception(errorMessage)

/** The function id is not one this app offers. */
class AppFunctionFunctionNotFoundException(errorMessage: String?) : AppFunctionException(errorMessage)

/** An argument was missing or outside what the function accepts. */
class AppFunctionInvalidArgumentException(errorMessage: String?) : AppFunctionException(errorMessage)
