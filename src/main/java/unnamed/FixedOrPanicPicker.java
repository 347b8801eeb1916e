/*
 * Subchannel picker whose mode is chosen by the constructor used. Built from a throwable, it
 * returns one prebuilt drop outcome carrying an internal-error event with that cause. Built from
 * an event, it makes a new outcome from that event on each pick. kind tells pickSubchannel and
 * toString how to cast the shared result field.
 */
package unnamed;

// kind 0：固定返回一个表示内部错误的结果；kind 1：按给定事件生成结果
public final class FixedOrPanicPicker extends ChannelPicker {
    public final int kind;
    public final Object result;

    public FixedOrPanicPicker(EventType eventType) {
        this.kind = 1;
        this.result = eventType;
    }

    public FixedOrPanicPicker(Throwable th) {
        this.kind = 0;
        EventType panicEvent = EventType.INTERNAL_ERROR.withDescription("Panic! This is a bug!").withCause(th);
        PickOutcome noResult = PickOutcome.NO_RESULT;
        // Fails fast if the built event were OK, because it is about to be stored as a drop
        // outcome.
        Checks.checkArgument("drop status shouldn't be OK", !panicEvent.isOk());
        this.result = new PickOutcome(null, null, panicEvent, true);
    }

    @Override
    public final PickOutcome pickSubchannel(PickRequest pickRequest) {
        switch (this.kind) {
            case 0:
                return (PickOutcome) this.result;
            default:
                return PickOutcome.forEvent((EventType) this.result);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringDescriber describer = new StringDescriber(FixedOrPanicPicker.class.getSimpleName());
                describer.add((PickOutcome) this.result, "panicPickResult");
                return describer.toString();
            // The event mode keeps the default object string.
            default:
                return super.toString();
        }
    }
}
