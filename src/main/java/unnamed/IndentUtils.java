/*
 * Helpers that reshape multi-line strings. mapLines passes each line through a lambda built from
 * the indent. removeCommonIndent strips the smallest leading whitespace found among non-blank
 * lines. trimMarginPrefix strips leading whitespace plus a '|' marker from each line. The last two
 * split with StringExtensions.lines, drop a blank first or last line, and join the rest with
 * ListUtils.joinTo into a builder sized to the input length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentUtils extends StringsBase {
  // applies the indent lambda to every line and joins the lines with "\n"
  public static String mapLines(String text, String indent) {
    LineSequence lines = new LineSequence(text, 5);
    StringLambda indentLambda = new StringLambda(indent, 27);
    return SequenceUtils.joinToString(new MappedSequence(lines, indentLambda), "\n");
  }
  
  /**
   * Example: lines '', '    a', '      b' and '' give indents 4 and 6, a minimum of 4, and a
   * result of 'a' and '  b'.
   */
  public static String removeCommonIndent(String text) {
    List lines = StringExtensions.lines(text);
    ArrayList nonBlankLines = new ArrayList<>();
    Iterator iterator = lines.iterator();
    while (iterator.hasNext()) {
      Object line = iterator.next();
      if (!StringExtensions.isBlank((String) line)) {
        nonBlankLines.add(line);
      }
    }
    ArrayList indents = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(nonBlankLines, 10));
    int size = nonBlankLines.size();
    int lineIndex = 0;
    while (lineIndex < size) {
      String line = (String) nonBlankLines.get(lineIndex);
      lineIndex++;
      int lineLength = line.length();
      int indent = 0;
      // Counts leading whitespace characters. -1 marks a line made only of whitespace, which then
      // counts its full length.
      while (true) {
        if (indent >= lineLength) {
          indent = -1;
          break;
        }
        if (!CharUtils.isWhitespace(line.charAt(indent))) {
          break;
        }
        indent++;
      }
      if (indent == -1) {
        indent = line.length();
      }
      indents.add(Integer.valueOf(indent));
    }
    // Takes the smallest indent. It is null when no line is non-blank, and then commonIndent is 0
    // and kept lines stay unchanged.
    Integer minIndent = null;
    Iterator indentIterator = indents.iterator();
    if (indentIterator.hasNext()) {
      minIndent = (Integer) indentIterator.next();
      while (indentIterator.hasNext()) {
        Integer candidate = (Integer) indentIterator.next();
        if (minIndent.compareTo(candidate) > 0) {
          minIndent = candidate;
        }
      }
    }
    int commonIndent;
    if (minIndent != null) {
      commonIndent = minIndent;
    } else {
      commonIndent = 0;
    }
    int length = text.length();
    lines.size();
    int lastIndex = lines.size() - 1;
    ArrayList result = new ArrayList<>();
    int index = 0;
    for (Object item : lines) {
      int nextIndex = index + 1;
      // Guards against the int position wrapping past Integer.MAX_VALUE.
      if (index < 0) {
        IndexUtils.throwIndexOverflow();
        throw null;
      }
      String line = (String) item;
      String trimmed;
      // blank first and last lines are dropped
      if (index != 0 && index != lastIndex || !StringExtensions.isBlank(line)) {
        if (commonIndent < 0) {
          MultiHandler.throwIllegalCount(Messages.join(commonIndent, "Requested character count ", " is less than zero."));
          return null;
        }
        // Cuts min(commonIndent, line length) characters, so an inner blank line shorter than the
        // indent becomes empty instead of throwing.
        int start = line.length();
        if (commonIndent <= start) {
          start = commonIndent;
        }
        trimmed = line.substring(start);
      } else {
        trimmed = null;
      }
      // null marks a dropped first or last blank line.
      if (trimmed != null) {
        result.add(trimmed);
      }
      index = nextIndex;
    }
    StringBuilder builder = new StringBuilder(length);
    ListUtils.joinTo(result, builder, null, 124);
    return builder.toString();
  }
  
  /**
   * Example: '\n   |one\n  |  two\n' gives 'one' and '  two'. A line whose first non-space
   * character is not '|' is kept whole, indentation included.
   */
  public static String trimMarginPrefix(String text) {
    if (!StringExtensions.isBlank("|")) {
      List lines = StringExtensions.lines(text);
      int length = text.length();
      lines.size();
      int lastIndex = lines.size() - 1;
      ArrayList result = new ArrayList<>();
      Iterator iterator = lines.iterator();
      int index = 0;
      while (iterator.hasNext()) {
        Object item = iterator.next();
        int nextIndex = index + 1;
        if (index < 0) {
          IndexUtils.throwIndexOverflow();
          throw null;
        }
        String line = (String) item;
        // blank first and last lines are dropped
        if (index != 0 && index != lastIndex || !StringExtensions.isBlank(line)) {
          int lineLength = line.length();
          int firstNonWhitespace = 0;
          while (true) {
            if (firstNonWhitespace >= lineLength) {
              firstNonWhitespace = -1;
              break;
            }
            if (!CharUtils.isWhitespace(line.charAt(firstNonWhitespace))) {
              break;
            }
            firstNonWhitespace++;
          }
          String stripped;
          // A whitespace-only line, or one without '|' right after its indentation, yields null
          // and is kept unchanged.
          if (firstNonWhitespace == -1 || !line.startsWith("|", firstNonWhitespace)) {
            stripped = null;
          } else {
            // Drops the indentation and one '|' but keeps everything after it, spaces included.
            stripped = line.substring("|".length() + firstNonWhitespace);
          }
          if (stripped != null) {
            line = stripped;
          }
        } else {
          // Unlike a null stripped value, null here leaves the line out of the result.
          line = null;
        }
        if (line != null) {
          result.add(line);
        }
        index = nextIndex;
      }
      StringBuilder stringBuilder = new StringBuilder(length);
      ListUtils.joinTo(result, stringBuilder, null, 124);
      return stringBuilder.toString();
    } 
    MultiHandler.throwIllegalArgument("marginPrefix must be non-blank string.");
    return null;
  }
}
