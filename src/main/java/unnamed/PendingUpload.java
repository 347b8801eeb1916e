/*
 * Immutable holder pairing a logged-nutrients payload and its Health Connect NutritionRecord with
 * a unique id and the original JSON string. Equality and hashing cover all four fields: the two
 * strings may be null, while payload and record are used directly.
 */
package unnamed;

import androidx.health.connect.client.records.NutritionRecord;
import kotlin.jvm.internal.Intrinsics;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;

public final class PendingUpload {
    public final String originalJson;
    public final String uniqueId;
    public final NutritionRecord record;
    public final LoggedNutrientsPayload payload;

    /**
     * Parameters come in the order uniqueId, originalJson, payload, record, which differs from the
     * field declaration order.
     */
    public PendingUpload(String uniqueId, String originalJson, LoggedNutrientsPayload payload, NutritionRecord record) {
        this.uniqueId = uniqueId;
        this.originalJson = originalJson;
        this.payload = payload;
        this.record = record;
    }

    public final String getOriginalJson() {
        return this.originalJson;
    }

    public final LoggedNutrientsPayload getPayload() {
        return this.payload;
    }

    public final NutritionRecord getRecord() {
        return this.record;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public int hashCode() {
        String str = this.uniqueId;
        int i = 0;
        // Null strings hash as 0. Payload and record are dereferenced, so a null there throws
        // NullPointerException. With both strings null the result is (payloadHash times 31) plus
        // recordHash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.originalJson;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((((hashCode + i) * 31) + this.payload.hashCode()) * 31) + this.record.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingUpload)) {
            return false;
        }
        PendingUpload pendingUpload = (PendingUpload) obj;
        // The strings are compared null-safely through Intrinsics.areEqual. Payload and record
        // call equals on this object's values, which must be non-null.
        if (!Intrinsics.areEqual(this.uniqueId, pendingUpload.uniqueId) || !Intrinsics.areEqual(this.originalJson, pendingUpload.originalJson) || !this.payload.equals(pendingUpload.payload) || !this.record.equals(pendingUpload.record)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists the fields in the order uniqueId, originalJson, payload, record, matching the
        // constructor.
        return new StringBuilder("PendingUpload(uniqueId=").append(this.uniqueId).append(", originalJson=").append(this.originalJson).append(", payload=")
                .append(this.payload).append(", record=").append(this.record).append(")").toString();
    }
}
