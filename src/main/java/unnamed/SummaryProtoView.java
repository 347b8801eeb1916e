/*
 * Read-only view of a SummaryProto kept in the inherited message field, answering every query by
 * delegating to that message. List and map results are wrapped in unmodifiable views, so callers
 * cannot change the message through them, while scalars and strings are returned as they are. The
 * deprecated getDoubleValues and getLongValues return the matching Map methods' results.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SummaryProtoView extends AbstractMessageBuilder2 implements SummaryProtoOrBuilder {
    public SummaryProtoView(BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final int getDataOriginsCount() {
        // Each getter casts message to SummaryProto, so any other message type there throws
        // ClassCastException.
        return ((SummaryProto) this.message).getDataOriginsCount();
    }

    @Override
    public final List<ApplicationIdMessage> getDataOriginsList() {
        // A new unmodifiable wrapper is made on every call.
        return Collections.unmodifiableList(((SummaryProto) this.message).getDataOriginsList());
    }

    @Override
    @Deprecated
    public final Map<String, Double> getDoubleValues() {
        return getDoubleValuesMap();
    }

    @Override
    public final int getDoubleValuesCount() {
        // The count comes from the map's size.
        return ((SummaryProto) this.message).getDoubleValuesMap().size();
    }

    @Override
    public final Map<String, Double> getDoubleValuesMap() {
        return Collections.unmodifiableMap(((SummaryProto) this.message).getDoubleValuesMap());
    }

    @Override
    public final String getEndLocalDateTime() {
        return ((SummaryProto) this.message).getEndLocalDateTime();
    }

    @Override
    public final ByteString2 getEndLocalDateTimeBytes() {
        return ((SummaryProto) this.message).getEndLocalDateTimeBytes();
    }

    @Override
    public final long getEndTimeEpochMs() {
        return ((SummaryProto) this.message).getEndTimeEpochMs();
    }

    @Override
    @Deprecated
    public final Map<String, Long> getLongValues() {
        return getLongValuesMap();
    }

    @Override
    public final int getLongValuesCount() {
        // The count comes from the map's size.
        return ((SummaryProto) this.message).getLongValuesMap().size();
    }

    @Override
    public final Map<String, Long> getLongValuesMap() {
        return Collections.unmodifiableMap(((SummaryProto) this.message).getLongValuesMap());
    }

    @Override
    public final String getStartLocalDateTime() {
        return ((SummaryProto) this.message).getStartLocalDateTime();
    }

    @Override
    public final ByteString2 getStartLocalDateTimeBytes() {
        return ((SummaryProto) this.message).getStartLocalDateTimeBytes();
    }

    @Override
    public final long getStartTimeEpochMs() {
        return ((SummaryProto) this.message).getStartTimeEpochMs();
    }

    @Override
    public final int getZoneOffsetSeconds() {
        return ((SummaryProto) this.message).getZoneOffsetSeconds();
    }
}
