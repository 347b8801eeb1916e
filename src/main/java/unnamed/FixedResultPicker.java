/*
 * A ResultPicker that stores one PickResult, null-checked in the constructor, and returns it from
 * pick whatever the input.
 */
package unnamed;

/**
 * A picker that returns a fixed result for any input.
 */
public final class FixedResultPicker extends ResultPicker {

    public final PickResult result;
    public final          int           kind;

    public FixedResultPicker(PickResult result, int kind) {
        super();
        this.kind = kind;
        Preconditions.checkNotNull(result, "result");
        this.result = result;
    }

    @Override
    public final PickResult pick(PickerInput input) {
        return kind == 0 ? result : result;
    }

    @Override
    public final String toString() {
        // kind changes only the toString form: 0 uses ToStringHelper, and any other value uses a
        // FixedResultPicker(...) format.
        return kind == 0 ? new ToStringHelper(FixedResultPicker.class.getSimpleName()).add(result, "result").toString() : String.format("FixedResultPicker(%s)", result);
    }
}
