/*
 * Offers static logging and toast entry points whose bodies are empty, so every call does nothing
 * whatever it is passed.
 */
package com.ralvotia.waterminder.common.util;

import android.app.Activity;

//This class used for debug logging; all methods are no-ops


public class Debug {

    private static final boolean DEBUG = false;

    public static void showToast(Activity activity,final String msg) {
    }

    public static void e(String TAG, String msg, Throwable tr) {
    }

    public static void e(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void d(String TAG, String msg) {
    }

    public static void w(String TAG, String msg) {
    }
}
