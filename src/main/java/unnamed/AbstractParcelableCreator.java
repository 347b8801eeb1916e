/*
 * Abstract base for Android Parcelable creators; declares no members.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelableCreator implements Parcelable.Creator {
}
