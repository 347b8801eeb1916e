/*
 * Mutable settings record for one model use case. The constructor sets the use case, asset and
 * rule URIs, version and thresholds, while the rule file, callback and model start null. Getters
 * return the stored objects, so the thresholds array is shared with the caller.
 */
package unnamed;

import java.io.File;

public final class ModelConfig {
    public String useCase;
    public String assetUri;
    public String ruleUri;
    public int versionId;
    /**
     * setThresholds stores the passed array itself, so later changes the caller makes to it show
     * through here.
     */
    public float[] thresholds;
    public File ruleFile;
    public Runnable callback;
    public RuleMap model;

    public ModelConfig(String useCase, String assetUri, String ruleUri, int versionId, float[] thresholds) {
        this.useCase = useCase;
        this.assetUri = assetUri;
        this.ruleUri = ruleUri;
        this.versionId = versionId;
        this.thresholds = thresholds;
    }

    public final String getUseCase() {
        return this.useCase;
    }

    public final void setUseCase(String useCase) {
        this.useCase = useCase;
    }

    public final String getAssetUri() {
        return this.assetUri;
    }

    public final void setAssetUri(String assetUri) {
        this.assetUri = assetUri;
    }

    public final String getRuleUri() {
        return this.ruleUri;
    }

    public final void setRuleUri(String ruleUri) {
        this.ruleUri = ruleUri;
    }

    public final int getVersionId() {
        return this.versionId;
    }

    public final void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public final float[] getThresholds() {
        return this.thresholds;
    }

    public final void setThresholds(float[] thresholds) {
        this.thresholds = thresholds;
    }

    public final File getRuleFile() {
        return this.ruleFile;
    }

    public final void setRuleFile(File ruleFile) {
        this.ruleFile = ruleFile;
    }

    public final RuleMap getModel() {
        return this.model;
    }

    public final void setModel(RuleMap model) {
        this.model = model;
    }
}
