/*
 * Holds the log tag for the battery-not-low tracker, created once when the class loads.
 */
package unnamed;

public abstract class BatteryNotLowLogTags {

    public static final String TAG = LogFactory.createTag("BatteryNotLowTracker");
}
