package com.ralvotia.waterminder.common.util

/**
 * The watch screens' helper for events and shared text; only the members the watch screens call.
 */
object AppEventTracker
