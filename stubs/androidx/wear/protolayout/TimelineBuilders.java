/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

import androidx.wear.protolayout.LayoutElementBuilders.LayoutElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimelineBuilders {
    private TimelineBuilders() {}

    /** One layout of a timeline (here always shown: no validity period). */
    public static final class TimelineEntry {
        private final LayoutElement layout;

        TimelineEntry(LayoutElement layout) {
            this.layout = layout;
        }

        public LayoutElement getLayout() {
            return layout;
        }

        public static TimelineEntry fromLayoutElement(LayoutElement layoutElement) {
            return new TimelineEntry(layoutElement);
        }
    }

    /** The layouts a tile shows. */
    public static final class Timeline {
        private final List<TimelineEntry> timelineEntries;

        Timeline(List<TimelineEntry> timelineEntries) {
            this.timelineEntries = Collections.unmodifiableList(new ArrayList<>(timelineEntries));
        }

        public List<TimelineEntry> getTimelineEntries() {
            return timelineEntries;
        }

        public static final class Builder {
            private final List<TimelineEntry> timelineEntries = new ArrayList<>();

            public Builder addTimelineEntry(TimelineEntry timelineEntry) {
                timelineEntries.add(timelineEntry);
                return this;
            }

            public Timeline build() {
                return new Timeline(timelineEntries);
            }
        }
    }
}
