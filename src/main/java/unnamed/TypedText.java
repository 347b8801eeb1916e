/*
 * Abstract text base that keeps its type string and rejects an empty one at construction.
 */
package unnamed;

public abstract class TypedText extends CreateCredentialExceptionInfo {
    public final String type;

    public static final int NO_FLAGS = 0;

    public TypedText(CharSequence terms, String type) {
        super(terms, type);
        this.type = type;
        // getType can be overridden, so a subclass override runs here before that subclass's
        // fields are set. A null type throws NullPointerException.
        if (getType().length() <= 0) {
           MultiHandler.throwIllegalArgument("type must not be empty");
           throw null;
        }
    }

    @Override
    public String getType() {
        return this.type;
    }

}
