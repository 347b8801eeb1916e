package unnamed

// Suspending callback that returns the source's loaded value; the flag is ignored.
val ContinuationLambda1: suspend (ValueSource, Boolean) -> Any? = { source, _ -> source.load() }

// Suspending callback that runs the handler's work; the collector and the cause are ignored.
fun <T> ContinuationLambda(handler: TaskHandler): suspend (T, Throwable) -> Unit = { _, _ -> handler.handle() }
