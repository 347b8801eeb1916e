package unnamed;

import java.util.List;

/**
 * Read accessors of a message describing a document removed from targets.
 */
public interface TargetChangeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Redeclared from MessageLiteOrBuilder with the same return type, so implementers gain nothing
   * new to satisfy.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The document name.
   */
  String getDocument();

  /**
   * @return The bytes of the document name.
   */
  ByteString getDocumentBytes();

  /**
   * @return The readTime.
   */
  Timestamp getReadTime();

  /**
   * @return The count of removedTargetIds.
   */
  int getRemovedTargetIdsCount();

  /**
   * @return A list containing the removedTargetIds.
   */
  List<Integer> getRemovedTargetIdsList();
}
