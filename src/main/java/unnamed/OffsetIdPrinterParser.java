package unnamed;

/** Prints a zone offset. */
public final class OffsetIdPrinterParser implements FieldPrinter {

  /** Pattern literals. */
  public static final String[] PATTERNS =
      new String[] {"+HH", "+HHmm", "+HH:mm", "+HHMM", "+HH:MM", "+HHMMss", "+HH:MM:ss", "+HHMMSS", "+HH:MM:SS",};

  /** The printer that writes "Z" for a zero offset. */
  public static final OffsetIdPrinterParser ZULU = new OffsetIdPrinterParser("Z", "+HH:MM:ss");

  /** The text to output when the offset is zero. */
  public final String noOffsetText;
  /** The pattern index for the formatting parser. */
  public final int patternIndex;

  static {
    new OffsetIdPrinterParser("0", "+HH:MM:ss");
  }

  /**
   * Constructor.
   *
   * @param noOffsetText the text to use when the offset is zero, not null
   * @param pattern the pattern
   */
  public OffsetIdPrinterParser(final String noOffsetText, final String pattern) {
       this.noOffsetText = noOffsetText;
       // The pattern's index in PATTERNS decides below which parts are printed. A pattern not in
       // the list is rejected.
       for(int i = 0; i <9; i++) {
          if(PATTERNS[i].equals(pattern)){
            this.patternIndex = i;
            return;
          }
       }
      MultiHandler.throwIllegalArgument("Invalid zone offset pattern: " + pattern);
      throw null;
    }

  @Override
  public boolean print(final FieldValueSource context, final StringBuilder buf) {
    final Long offsetSecs = context.getValue(ChronoFieldRef.OFFSET_SECONDS);
    // Nothing is written, and false is returned, when the context has no offset.
    if (offsetSecs == null) {
      return false;
    }
    final int totalSecs = ObjectsCheck.requireInt(offsetSecs);
    if (totalSecs == 0) {
      buf.append(noOffsetText);
    } else {
      // Division truncates toward zero, so each part is made positive separately. For example,
      // -19800 gives sign "-", hours 5, minutes 30 and seconds 0.
      final int absHours = Math.abs(totalSecs / 3600 % 100); // anything larger than 99 silently dropped
      final int absMinutes = Math.abs(totalSecs / 60 % 60);
      final int absSeconds = Math.abs(totalSecs % 60);
      final int bufPos = buf.length();
      int output = absHours;
      buf.append(totalSecs < 0 ? "-" : "+")
          .append((char) (absHours / 10 + '0'))
          .append((char) (absHours % 10 + '0'));
      // Indices 3 and up always print minutes, while 1 and 2 print them only when nonzero. Even
      // indices put a colon first.
      if (patternIndex >= 3 || (patternIndex >= 1 && absMinutes > 0)) {
        buf.append(patternIndex % 2 == 0 ? ":" : "")
            .append((char) (absMinutes / 10 + '0'))
            .append((char) (absMinutes % 10 + '0'));
        output += absMinutes;
        // Seconds follow the same rule, always for 7 and 8 and only when nonzero for 5 and 6.
        if (patternIndex >= 7 || (patternIndex >= 5 && absSeconds > 0)) {
          buf.append(patternIndex % 2 == 0 ? ":" : "")
              .append((char) (absSeconds / 10 + '0'))
              .append((char) (absSeconds % 10 + '0'));
          output += absSeconds;
        }
      }
      // If every printed part is zero, the written text is cut off and noOffsetText is used
      // instead. This happens for 30 s with "+HH:MM", or for 1800 s with "+HH".
      if (output == 0) {
        buf.setLength(bufPos);
        buf.append(noOffsetText);
      }
    }
    return true;
  }

  @Override
  public String toString() {
   String s =  "Offset(" + PATTERNS[patternIndex] + ",'";
   StringBuilder newS = new StringBuilder();
   newS.append(s);
    // Single quotes are doubled so the text stays one quoted literal.
    return newS.append(noOffsetText.replace("'", "''")).append("')").toString();
  }
}
