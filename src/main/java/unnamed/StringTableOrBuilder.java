/*
 * Read view of a string list and its count, with the default instance typed as MessageLite2.
 */
package unnamed;

import java.util.List;

public interface StringTableOrBuilder extends MessageOrBuilder {

    List<String> getStringsList();

    int getStringsCount();

    @Override
    MessageLite2 getDefaultInstanceForType();
}
