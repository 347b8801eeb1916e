/*
 * Builds an lh3 message held in the inherited instance field. The two setters call copyOnWrite
 * before changing that instance through lh3's static helpers. The getters read the instance as it
 * stands, without copying. The constructor hands the default instance to the superclass.
 */
package unnamed;

public final class PipelineBuilder extends g64 implements mh3 {
    public final void setDatabase(String str) {
        copyOnWrite();
        lh3.e((lh3) this.instance, str);
    }

    public final void setStructuredPipeline(l4a structuredPipeline) {
        copyOnWrite();
        lh3.f((lh3) this.instance, structuredPipeline);
    }

    @Override // unnamed.mh3
    public jh3 getConsistencySelectorCase() {
        // Each getter delegates to the current instance, so it reflects values set earlier through
        // this builder's setters.
        return ((lh3) this.instance).getConsistencySelectorCase();
    }

    @Override // unnamed.mh3
    public String getDatabase() {
        return ((lh3) this.instance).getDatabase();
    }

    @Override // unnamed.mh3
    public oz0 getDatabaseBytes() {
        return ((lh3) this.instance).getDatabaseBytes();
    }

    @Override // unnamed.mh3
    public tra getNewTransaction() {
        return ((lh3) this.instance).getNewTransaction();
    }

    @Override // unnamed.mh3
    public kh3 getPipelineTypeCase() {
        return ((lh3) this.instance).getPipelineTypeCase();
    }

    @Override // unnamed.mh3
    public yna getReadTime() {
        return ((lh3) this.instance).getReadTime();
    }

    @Override // unnamed.mh3
    public l4a getStructuredPipeline() {
        return ((lh3) this.instance).getStructuredPipeline();
    }

    @Override // unnamed.mh3
    public oz0 getTransaction() {
        return ((lh3) this.instance).getTransaction();
    }

    public PipelineBuilder(x64 defaultInstance) {
        super(defaultInstance);
    }
}
