/*
 * Abstract parse-failure type that passes its message to SerializationFailure.
 */
package unnamed;

public abstract class ParseException2 extends SerializationFailure {
    public ParseException2(String str) {
        super(str);
    }
}
