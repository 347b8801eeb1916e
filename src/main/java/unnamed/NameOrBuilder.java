/*
 * Gives read access to a name as a String and as bytes, and narrows the default instance type to
 * Message2.
 */
package unnamed;

public interface NameOrBuilder extends DefaultInstanceProvider
{
    String getName();
    
    ByteString2 getNameBytes();
    
    @Override
    Message2 getDefaultInstanceForType();
}
