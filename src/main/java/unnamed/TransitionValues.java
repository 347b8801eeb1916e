/*
 * Pairs a View with a map of captured property values and a list; equality and hashing use the
 * view's identity plus the map's contents, and the list takes part in neither.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Holds a View and the property values that a transition tracks for it.
 */
public final class TransitionValues {
    public final View view;

    public final HashMap values = new HashMap();
    public final ArrayList transitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        TransitionValues that = (TransitionValues) other;
        // The view is compared by reference, so two records for equal but distinct View objects
        // differ.
        return this.view == that.view && this.values.equals(that.values);
    }

    @Override
    public final int hashCode() {
        // Combines the view and map hashes so records that are equal under equals get the same
        // hash.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s: (Set<String>) values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
