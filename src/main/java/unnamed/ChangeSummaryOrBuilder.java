/*
 * Read-only accessors for a message's count, target id and unchanged names.
 */
package unnamed;

public interface ChangeSummaryOrBuilder extends MessageLiteOrBuilder2 {
    int getCount();

    @Override
    MessageLite getDefaultInstanceForType();

    int getTargetId();

    NameList getUnchangedNames();
}
