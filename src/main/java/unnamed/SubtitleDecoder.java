/*
 * Declares a cue parser plus a default decode that ignores index, parses length bytes from offset
 * 0 with an unset timestamp, and wraps the collected cues in a StaticSubtitle.
 */
package unnamed;

public interface SubtitleDecoder {
    default Subtitle decode(int index, byte[] data, int length) {
        ListBuilder builder = ArrayCollectionFactory.builder();
        parse(data, 0, length, OptionalTimestamp.UNSET, new MultiTaskAdapter(builder, 12));
        return new StaticSubtitle(builder.build());
    }

    void parse(byte[] data, int offset, int length, OptionalTimestamp timestamp, CueConsumer cueConsumer);

    int getCueReplacementBehavior();

    default void reset() {}
}
