/*
 * Declares typed getters for boolean, byte, numeric, string and string-set values plus a ValueCase
 * accessor, and narrows the default instance to MessageLite2.
 */
package unnamed;

public interface ValueOrBuilder extends MessageLiteOrBuilder {
	boolean getBoolean();

	ByteSequence getBytes();

	@Override
	MessageLite2 getDefaultInstanceForType();

	double getDouble();

	float getFloat();

	int getInteger();

	long getLong();

	String getString();

	ByteSequence getStringBytes();

	StringSet getStringSet();

	ValueCase getValueCase();
}
