/*
 * Holds a dataset ID, a bridge URL and an access key as one immutable value, compared field by
 * field and hashed from all three. Equality and hashing read each field, so all three must be
 * non-null for either to work.
 */
package unnamed;

public final class CloudBridgeCredentials {
    public final String datasetID;
    public final String cloudBridgeURL;
    public final String accessKey;

    public CloudBridgeCredentials(String datasetID, String cloudBridgeURL, String accessKey) {
        this.datasetID = datasetID;
        this.cloudBridgeURL = cloudBridgeURL;
        this.accessKey = accessKey;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudBridgeCredentials)) {
            return false;
        }
        CloudBridgeCredentials cloudBridgeCredentials = (CloudBridgeCredentials) other;
        return this.datasetID.equals(cloudBridgeCredentials.datasetID) && this.cloudBridgeURL.equals(cloudBridgeCredentials.cloudBridgeURL) && this.accessKey.equals(cloudBridgeCredentials.accessKey);
    }

    public final String getAccessKey() {
        return this.accessKey;
    }

    public final String getCloudBridgeURL() {
        return this.cloudBridgeURL;
    }

    public final String getDatasetID() {
        return this.datasetID;
    }

    public final int hashCode() {
        // Starts from datasetID's hash times 31, folds in cloudBridgeURL through combineHash, then
        // adds accessKey's hash, so instances equal under equals give equal hashes.
        return this.accessKey.hashCode() + ComposeTraceUtils.combineHash(this.datasetID.hashCode() * 31, 31, this.cloudBridgeURL);
    }

    public final String toString() {
        StringBuilder stringBuilderStart = new StringBuilder("CloudBridgeCredentials(datasetID=");
        stringBuilderStart.append(this.datasetID);
        stringBuilderStart.append(", cloudBridgeURL=");
        stringBuilderStart.append(this.cloudBridgeURL);
        stringBuilderStart.append(", accessKey=");
        // The printed text includes the access key itself; finishToString receives the closing ')'
        // to end it.
        return ComposeTraceUtils.finishToString(stringBuilderStart, this.accessKey, ')');
    }
}
