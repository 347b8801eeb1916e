/*
 * Serializable holder of one fixed value. toString prints that value and gives "null" when it is
 * null.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder2 implements AppDataState, Serializable {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.AppDataState
    public Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(getValue());
    }
}
