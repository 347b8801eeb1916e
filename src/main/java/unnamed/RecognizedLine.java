package unnamed;

public final class RecognizedLine {
    public final int bottom;
    public final int left;
    public final String text;
    public final int top;

    /**
     * Argument order is text, top, bottom, left, which is not the field declaration order.
     */
    public RecognizedLine(String str, int i, int i2, int i3) {
        this.text = str;
        this.top = i;
        this.bottom = i2;
        this.left = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecognizedLine)) {
            return false;
        }
        RecognizedLine recognizedLine = (RecognizedLine) obj;
        // Text is compared with String.equals, so a null text throws NullPointerException here.
        if (!this.text.equals(recognizedLine.text) || this.top != recognizedLine.top || this.bottom != recognizedLine.bottom || this.left != recognizedLine.left) {
            return false;
        }
        return true;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getLeft() {
        return this.left;
    }

    public final String getText() {
        return this.text;
    }

    public final int getTop() {
        return this.top;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over text, top, bottom, left; the order matters. For
        // example, a top and a left with swapped values usually give different hashes.
        return ((this.text.hashCode() * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.bottom)) * 31 + Integer.hashCode(this.left);
    }

    @Override
    public final String toString() {
        // Fields appear in the order text, top, bottom, left.
        return "RecognizedLine(text=" + this.text + ", top=" + this.top + ", bottom=" + this.bottom + ", left=" + this.left + ")";
    }
}
