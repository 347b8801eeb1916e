package com.ralvotia.waterminder.appfunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs one of the app's coroutine bodies (a two-argument suspending block written as a class,
 * such as LogDrinkCoroutine) in the caller's coroutine and returns what it produced.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runAppFunctionBody(body: Any): T = coroutineScope {
    (body as suspend CoroutineScope.() -> Any?).invoke(this) as T
}
