package com.pelririx.android.stats.exceptions

/** Thrown when a PelririxStats call comes before initialise(). */
class InitException(message: String) : Exception(message)

/** Thrown (and logged) for a null or empty ad unit. */
class AdUnitException(message: String) : Exception(message)
