/*
 * Shared FieldInfo built once with FieldType.STRING in both type positions.
 */
package unnamed;

public abstract class StringDefaults {
	public static final FieldInfo defaultStringType;

	static {
		FieldType stringType = FieldType.STRING;
		defaultStringType = new FieldInfo(stringType, stringType, "");
	}
}
