/*
 * An immutable value for an SCTE-35 splice insert that holds a PTS, a playback position and a list
 * of components. toString prints both numbers but not the components.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final long programSplicePlaybackPositionUs;
    public final List components;
    public final long programSplicePts;

    public SpliceInsertCommand(List components, long programSplicePts, long programSplicePlaybackPositionUs) {
        // The stored list is an unmodifiable view, so callers cannot change it through this field,
        // but later changes to the caller's original list still show through.
        components = Collections.unmodifiableList(components);
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        this.components = components;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=");
        builder.append(this.programSplicePts);
        builder.append(", programSplicePlaybackPositionUs= ");
        return StringFormatter.appendWithSuffix(this.programSplicePlaybackPositionUs, " }", builder);
    }
}
