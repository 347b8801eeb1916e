/*
 * Converts embedding vectors between the platform's EmbeddingVector and TextEmbedding, and each
 * direction carries the values and the model signature. storeEmbeddingProperty fills a
 * DocumentBuilder's record with a PropertyParcel that holds the converted array under the property
 * name. writeEmbeddingProperty goes the other way and sets the property on a platform
 * GenericDocument builder through EmbeddingBridge.
 */
package unnamed;

import android.app.appsearch.EmbeddingVector;
import android.app.appsearch.GenericDocument;

import androidx.appsearch.safeparcel.PropertyParcel;

import java.util.Objects;

public abstract class EmbeddingPropertyUtil {
    /**
     * Every vector is converted before the builder and name are checked. An empty array stores a
     * parcel whose embedding array is empty.
     */
    public static void storeEmbeddingProperty(DocumentBuilder documentBuilder, String string, EmbeddingVector[] embeddingVectors) {
        int length = embeddingVectors.length;
        TextEmbedding[] textEmbeddingArr = new TextEmbedding[length];
        int i = 0;
        for (int j = 0; j < embeddingVectors.length; j++) {
            textEmbeddingArr[j] = new TextEmbedding(embeddingVectors[j].getValues(), embeddingVectors[j].getModelSignature());
        }
        Objects.requireNonNull(documentBuilder);
        Objects.requireNonNull(string);
        DocumentBuilder.validatePropertyName(string);
        for (; i < length; i++) {
            if (textEmbeddingArr[i] == null) {
                MultiHandler.throwIllegalArgument(SqlBuilder.format(i, "The EmbeddingVector at ", " is null."));
                return;
            }
        }
        DocumentRecord record = documentBuilder.record;
        Objects.requireNonNull(record);
        // Only the embedding slot of the parcel is filled, and every other value slot is passed as
        // null.
        PropertyParcel parcel = new PropertyParcel(string, null, null, null, null, null, null, textEmbeddingArr);
        record.meta.put(string, parcel);
    }

    public static void writeEmbeddingProperty(GenericDocument.Builder<GenericDocument.Builder<?>> builder, String string, TextEmbedding[] textEmbeddingArr) {
        EmbeddingVector[] embeddingVectorArr = new EmbeddingVector[textEmbeddingArr.length];
        int i = 0;
        while (true) {
            int length = textEmbeddingArr.length;
            if (i >= length) break;
            // The API-level check runs once per element, so an empty array skips it and goes
            // straight to setPropertyEmbedding with an empty array.
            EmbeddingBridge.checkApiLevel();
            embeddingVectorArr[i] = EmbeddingBridge.newEmbeddingVector(textEmbeddingArr[i].getValues(), textEmbeddingArr[i].getModelSignature());
            ++i;
        }
        EmbeddingBridge.setPropertyEmbedding(builder, string, embeddingVectorArr);
    }
}
