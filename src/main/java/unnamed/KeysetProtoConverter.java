/*
 * Converts a key-set info source into a Keyset message that holds the primary key id and, for each
 * key, its type URL, status, output prefix type and key id. Only the type URL is read from each
 * key's data.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class KeysetProtoConverter {
    public static final int keysetVersion;

    static {
        keysetVersion = 0;
        Charset.forName("UTF-8");
    }

    public static Keyset convertKeyset(KeysetInfoSource keysetInfoSource) {
        ProtoBuilder keysetBuilder = Keyset.newBuilder();
        int primaryKeyId = keysetInfoSource.getPrimaryKeyId();
        // Every setter on a builder's instance comes right after copyOnWrite, for the keyset
        // builder and for each per-key builder alike.
        keysetBuilder.copyOnWrite();
        Keyset.setPrimaryKeyId((Keyset) keysetBuilder.instance, primaryKeyId);
        // Keys are appended in the order getKeyList returns them; an empty list yields a Keyset
        // with only the primary key id set.
        for (KeysetKeyInfo keysetKeyInfo : keysetInfoSource.getKeyList()) {
            // A fresh builder per key, so each KeysetKey is built from only that key's four
            // values.
            ProtoBuilder keyBuilder = KeysetKey.newBuilder();
            String typeUrl = keysetKeyInfo.getKeyData().getTypeUrl();
            keyBuilder.copyOnWrite();
            KeysetKey.setTypeUrl((KeysetKey) keyBuilder.instance, typeUrl);
            KeyStatusType status = keysetKeyInfo.getStatus();
            keyBuilder.copyOnWrite();
            KeysetKey.setStatus((KeysetKey) keyBuilder.instance, status);
            OutputPrefixType outputPrefixType = keysetKeyInfo.getOutputPrefixType();
            keyBuilder.copyOnWrite();
            KeysetKey.setOutputPrefixType((KeysetKey) keyBuilder.instance, outputPrefixType);
            int keyId = keysetKeyInfo.getKeyId();
            keyBuilder.copyOnWrite();
            KeysetKey.setKeyId((KeysetKey) keyBuilder.instance, keyId);
            KeysetKey keysetKey = (KeysetKey) keyBuilder.build();
            keysetBuilder.copyOnWrite();
            Keyset.addKey((Keyset) keysetBuilder.instance, keysetKey);
        }
        return (Keyset) keysetBuilder.build();
    }
}
