/*
 * Parse error carrying its message plus the class name and line number taken from a text node.
 */
package unnamed;

public final class CLParsingException extends Exception {

    public final int lineNumber;
    public final String detail;
    public final String className;

    public CLParsingException(String reason, TextNode textNode) {
        super(reason);

        detail = reason;

        if (textNode != null) {
            className = textNode.getStrClass();
            lineNumber = textNode.getLine();
        } else {
            className = "unknown";
            lineNumber = 0;
        }

    }


    @Override
    public final String toString() {
        int hash = hashCode();
        String error = this.detail + " (" + this.className + " at line " + this.lineNumber + ")";
        return "CLParsingException (" + hash + ") : " + error;
    }
}
