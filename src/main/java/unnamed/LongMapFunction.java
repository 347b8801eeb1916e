/*
 * One-argument function that reads its argument as a Number, takes its long value and passes it
 * with the stored type to LongValueMapper.map on the captured mapper.
 */
package unnamed;

public final class LongMapFunction extends Lambda implements Function1 {
    public final int $state;
    public final LongValueMapper this$0;
    public final int type;

    public LongMapFunction(LongValueMapper longValueMapper, int i, int i2) {
        super(1);
        this.$state = i2;
        this.this$0 = longValueMapper;
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches make the same call, so $state does not change the result.
        switch (this.$state) {
            case 0:
                return LongValueMapper.map(this.this$0, this.type, ((Number) obj).longValue());
            default:
                return LongValueMapper.map(this.this$0, this.type, ((Number) obj).longValue());
        }
    }
}
