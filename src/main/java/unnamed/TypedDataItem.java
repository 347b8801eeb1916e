/*
 * Data model exposing a MediaAsset and an integer type code.
 */
package unnamed;

public interface TypedDataItem extends BaseDataModel {
    MediaAsset getDataItem();

    int getType();
}
