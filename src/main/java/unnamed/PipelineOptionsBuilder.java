/*
 * Builder over a wrapped PipelineOptions instance. Getters read the instance directly, while
 * setPipeline and putOption call copyOnWrite first and then change the pipeline or the
 * string-keyed options map through static helpers on PipelineOptions.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class PipelineOptionsBuilder extends
        GeneratedBuilder implements
        OptionsOrBuilder {

    public PipelineOptionsBuilder(BuilderParent2 parent) {
        super(parent);
    }

    public void setPipeline(Pipeline value) {
        copyOnWrite();
        PipelineOptions.setPipeline((PipelineOptions) this.instance, value);
    }

    /**
     * Use {@link #getOptionsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, DefaultMessage2> getOptions() {
        return getOptionsMap();
    }

    @Override
    public int getOptionsCount() {
        return ((PipelineOptions) this.instance)
                .getOptionsMap().size();
    }

    @Override
    public Map<String, DefaultMessage2> getOptionsMap() {
        // Callers get a read-only view, so every map change must go through putOption.
        return Collections.unmodifiableMap(
                ((PipelineOptions) this.instance).getOptionsMap());
    }

    @Override
    public Pipeline getPipeline() {
        return ((PipelineOptions) this.instance).getPipeline();
    }

    public void putOption(String key,
                          DefaultMessage2 value) {
        // Calling getClass on a null key or value throws NullPointerException before anything is
        // changed.
        key.getClass();
        value.getClass();
        copyOnWrite();
        PipelineOptions.mutableOptionsMap((PipelineOptions) this.instance).put(key, value);
    }

}
