package com.ralvotia.waterminder.common.util;

import java.util.ArrayList;

/**
 * Receives a boolean result, either alone or with an object list and a boolean array.
 */
public interface DialogCallback {
    void onMethodCallback(boolean result, ArrayList<Object> object, boolean[] booleanArray);
    void onMethodCallback(boolean result);
}
