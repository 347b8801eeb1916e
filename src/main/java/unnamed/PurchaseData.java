/*
 * Purchase record parsed from a JSON string, plus a signature supplied separately, with getters
 * and setters for each field. The constructor fills fields with the opt readers, so missing keys
 * become empty strings, 0 or false rather than errors. Only text that is not a JSON object throws,
 * and that exception is rethrown unchecked. String setters reject null by calling getClass before
 * storing.
 */
package unnamed;

import org.json.JSONObject;

public final class PurchaseData {
    public String developerPayload;
    public String orderId;
    public String originalJson;
    public String packageName;
    public int purchaseState;
    public String sku;
    public String token;
    public String productId;
    public long purchaseTime;
    public String signature;
    public boolean acknowledged;

    public PurchaseData(String str, String str2) {
        try {
            this.originalJson = str;
            // JSONObject throws JSONException when the text is not a JSON object; that is the
            // failure the catch rethrows.
            JSONObject jSONObject = new JSONObject(this.originalJson);
            this.orderId = jSONObject.optString("orderId");
            this.packageName = jSONObject.optString("packageName");
            // sku and productId are both read from the productId key, so they start out equal.
            this.sku = jSONObject.optString("productId");
            this.purchaseTime = jSONObject.optLong("purchaseTime");
            this.purchaseState = jSONObject.optInt("purchaseState");
            this.developerPayload = jSONObject.optString("developerPayload");
            this.productId = jSONObject.optString("productId");
            // The token comes from the token key if present, else from purchaseToken, else it is
            // empty; for example, {"purchaseToken":"abc"} gives abc.
            this.token = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            jSONObject.optBoolean("autoRenewing");
            this.acknowledged = jSONObject.optBoolean("acknowledged");
            this.signature = str2;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw statement only marks this path as ending here.
            throw sneakyThrow(th);
        }
    }

    public final String getOriginalJson() {
        return this.originalJson;
    }

    public final void setOriginalJson(String str) {
        // getClass throws NullPointerException on null before the field is touched.
        str.getClass();
        this.originalJson = str;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String str) {
        str.getClass();
        this.orderId = str;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String str) {
        str.getClass();
        this.packageName = str;
    }

    public final String getSku() {
        return this.sku;
    }

    public final void setSku(String str) {
        str.getClass();
        this.sku = str;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final void setPurchaseTime(long j) {
        this.purchaseTime = j;
    }

    public final int getPurchaseState() {
        return this.purchaseState;
    }

    public final void setPurchaseState(int i) {
        this.purchaseState = i;
    }

    public final String getDeveloperPayload() {
        return this.developerPayload;
    }

    public final void setDeveloperPayload(String str) {
        str.getClass();
        this.developerPayload = str;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String str) {
        str.getClass();
        this.productId = str;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        str.getClass();
        this.token = str;
    }

    public final boolean getAcknowledged() {
        return this.acknowledged;
    }

    public final void setAcknowledged(boolean z) {
        this.acknowledged = z;
    }

    public final void setAutoRenewing(boolean z) {
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setSignature(String str) {
        str.getClass();
        this.signature = str;
    }

    public String toString() {
        return "Type" + this.originalJson;
    }

    // 不声明受检异常地重新抛出解析异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
