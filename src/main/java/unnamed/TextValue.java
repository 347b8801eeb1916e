/*
 * Text node built from a string's characters; two instances are equal when their content matches,
 * or when the parent's rule says so.
 */
package unnamed;

public final class TextValue extends TextNode {
    public static TextValue fromString(String value) {
        TextValue textValue = new TextValue(value.toCharArray());
        textValue.setStart(0L);
        // End is the index of the last character: for "abc" start is 0 and end is 2, and an empty
        // string gives an end of -1.
        textValue.setEnd(value.length() - 1);
        return textValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof TextValue) && getContent().equals(((TextValue) obj).getContent())) {
            return true;
        }
        return super.equals(obj);
    }

    public TextValue(char[] chars) {
        super(chars);
    }
}
