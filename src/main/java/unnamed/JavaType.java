package unnamed;

public enum JavaType {
  INT(0),
  LONG(0L),
  FLOAT(0F),
  DOUBLE(0D),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteString3.EMPTY),
  /**
   * ENUM and MESSAGE have no shared default, so getDefaultDefault returns null for them.
   */
  ENUM(null),
  MESSAGE(null);

  private final Object defaultDefault;

  JavaType(Object defaultDefault) {
    this.defaultDefault = defaultDefault;
  }

  /**
   * The default default value for fields of this type, or null if it has none.
   */
  public Object getDefaultDefault() {
    return defaultDefault;
  }
}
