/*
 * Line writer whose target depends on kind. A TextBuffer writer (kind 0) passes line breaks,
 * flushes and indent padding through to that buffer, while a kind 2 writer builds text in its own
 * StringBuilder through writeText, which indents new lines. Each method casts target to the type
 * of one mode, so calling a method of the other mode throws ClassCastException, and other kinds
 * given to the int constructor leave target null.
 */
package unnamed;

public final class IndentingWriter implements LineWriter {
  public final int kind;
  public int indentLevel;
  public boolean atLineStart;
  public Object target;

  public IndentingWriter(TextBuffer textBuffer) {
    this.kind = 0;
    this.target = textBuffer;
    this.atLineStart = false;
  }

  public IndentingWriter(int kind) {
    this.kind = kind;
    switch (kind) {
      case 2:
        this.target = new StringBuilder();
        this.atLineStart = false;
        this.indentLevel = 0;
        return;
      default:
        return;
    }
  }

  @Override
  public void markLineBreak() {
    this.atLineStart = true;
  }

  @Override
  public void flush() {
    TextBuffer.flushBuffer((TextBuffer) this.target);
    this.atLineStart = false;
  }

  @Override
  public void end() {
    // Indent padding is added only when the writer is not at the start of a line.
    if (!this.atLineStart) {
      TextBuffer textBuffer = (TextBuffer) this.target;
      textBuffer.pendingLine = null;
      TextBuffer.appendIndent(textBuffer, this.indentLevel);
    }
  }

  /** Appends text, indenting every new line by two spaces per indent level. */
  public void writeText(String text) {
    StringBuilder sb = (StringBuilder) this.target;
    int index = text.indexOf("\n");
    // A leading newline is written at once; the rest, if any, is handled recursively.
    if (index == 0) {
      sb.append("\n");
      this.atLineStart = true;
      if (text.length() > 1) {
        writeText(text.substring(index + 1));
      }
    } else if (index < 1) {
      if (this.atLineStart) {
        for (int i = 0; i < this.indentLevel; i++) {
          sb.append("  ");
        }
        this.atLineStart = false;
      }
      sb.append(text);
    } else {
      // Example: at indent level 1, at line start, "a\nb" writes "  a", a newline, then "  b".
      writeText(text.substring(0, index));
      sb.append("\n");
      this.atLineStart = true;
      if (text.length() > index + 1) {
        writeText(text.substring(index + 1));
      }
    }
  }

  public void decreaseIndent() {
    if (this.indentLevel != 0) {
      this.indentLevel--;
    } else {
      // The indent level can never go below zero; this call reports an illegal state instead.
      Logger4.throwIllegalState("Cannot set indent level below 0.");
    }
  }

  public void increaseIndent() {
    this.indentLevel++;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 2:
        return ((StringBuilder) this.target).toString();
      default:
        return super.toString();
    }
  }
}
