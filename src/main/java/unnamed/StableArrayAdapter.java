/*
 * ArrayAdapter that uses each item's position as its id and reports those ids as stable, so an id
 * follows the position rather than the item.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableArrayAdapter extends ArrayAdapter {
    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public StableArrayAdapter(Context context, int i, int i2, Object[] objects) {
        super(context, i, i2, objects);
    }
}
