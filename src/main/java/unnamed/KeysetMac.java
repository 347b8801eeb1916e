/*
 * Computes and verifies MACs over a set of keyed primitives. computeMac uses the primary entry:
 * when that key's prefix type is LEGACY it appends LEGACY_SUFFIX to the data, and it puts the
 * primary's identifier in front of the tag. verifyMac looks up entries by the tag's first five
 * bytes and checks the remainder, then falls back to raw entries checked against the whole tag,
 * and throws if none verifies. The constructor validates keyset info only when annotations exist;
 * both monitoring fields end up as the same shared BufferPool either way.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/** Wrapper for Mac primitives. */
public final class KeysetMac implements Primitive {
    /**
     * Without annotations the key-info pass is skipped entirely, so a primary missing from the
     * entries is only rejected when annotations are present.
     */
    public KeysetMac(final KeyedPrimitiveSet keysetHandle) {
        BufferPool monitoringAnnotations = SharedUtils.bufferPool;
        this.keysetHandle = keysetHandle;
        if (keysetHandle.annotations.entries.isEmpty()) {
            this.monitoring = monitoringAnnotations;
            this.verifyMonitoring = monitoringAnnotations;
        } else {
            // Collect the key information of the keyset for the monitoring client.
            MonitoringClient monitoringClient = MonitoringRegistry.instance.getMonitoringClient();
            ArrayList<KeysetInfoEntry> entries = new ArrayList<KeysetInfoEntry>();
            AnnotationSet ignored = AnnotationSet.DEFAULT;
            keysetHandle.getAnnotations();
            // Every entry of every group is recorded with its status, ID, shortened type and
            // prefix-type name; a status outside ENABLED, DISABLED and DESTROYED ends construction
            // with an exception.
            for (List<PrimitiveEntry> keyEntries : keysetHandle.getAll()) {
                for (PrimitiveEntry entry : keyEntries) {
                    LifecycleState keyStatus;
                    switch (entry.getStatus()) {
                        case ENABLED:
                            keyStatus = LifecycleState.ENABLED;
                            break;
                        case DISABLED:
                            keyStatus = LifecycleState.DISABLED;
                            break;
                        case DESTROYED:
                            keyStatus = LifecycleState.DESTROYED;
                            break;
                        default:
                            Logger4.throwIllegalState("Unknown key status");
                            throw null;
                    }

                    int keyId = entry.getKeyId();
                    String keyType = entry.getKeyType();
                    // The 34-character prefix is dropped, so
                    // "type.googleapis.com/google.crypto.tink.HmacKey" is recorded as
                    // "tink.HmacKey"; other type URLs are kept whole.
                    if (keyType.startsWith("type.googleapis.com/google.crypto.")) {
                        keyType = keyType.substring(34);
                    }

                    String outputPrefixType = entry.getOutputPrefixType().name();
                    entries.add(new KeysetInfoEntry(keyStatus, keyId, keyType, outputPrefixType));
                }
            }
            Integer primaryKeyId;
            // A keyset without a primary skips the membership check below.
            if (keysetHandle.getPrimary() != null) {
                primaryKeyId = keysetHandle.getPrimary().getKeyId();
            } else {
                primaryKeyId = null;
            }
            try {
                if (primaryKeyId != null) {
                    int primaryKeyIdInt = primaryKeyId;
                    // check that keyset contains the key
                    boolean containsKey = false;
                    for (KeysetInfoEntry keyEntry : entries) {
                        if (keyEntry.getKeyId() == primaryKeyIdInt) {
                            containsKey = true;
                            break;
                        }
                    }
                    // A primary ID that matches no recorded entry raises GeneralSecurityException,
                    // which the catch hands to KindedDispatcher.throwIllegalStateCause, so
                    // construction fails.
                    if (!containsKey) {
                        throw new GeneralSecurityException(
                                "primary key ID is not present in entries");
                    }
                }
                List<KeysetInfoEntry> ignored2 = Collections.unmodifiableList(entries);
            } catch (GeneralSecurityException e) {
                KindedDispatcher.throwIllegalStateCause(e);
                throw null;
            }

            monitoringClient.getClass();
            this.monitoring = monitoringAnnotations;
            this.verifyMonitoring = monitoringAnnotations;
        }
    }

    @Override
    public void verifyMac(byte[] mac, byte[] data) {
        // The tag must be longer than the 5-byte key prefix.
        if (mac.length <= 5) {
            // A 5-byte input is rejected here, while a 6-byte input passes on with a 1-byte tag.
            this.verifyMonitoring.getClass();
            FeatureInitializer.throwSecurityException("tag too short");
            return;
        }
        // Try the keys whose prefix matches the tag.
        byte[] nonRawPrefix = Arrays.copyOf(mac, 5);
        // For a 21-byte tag, bytes 0 to 4 form the lookup key and the 16 remaining bytes are what
        // each matching primitive checks.
        byte[] macNoPrefix = Arrays.copyOfRange(mac, 5, mac.length);
        List<PrimitiveEntry> entries =
                (List<PrimitiveEntry>) this.keysetHandle.primitivesByPrefix.get(
                        new PrefixKey(nonRawPrefix));
        // An unknown prefix yields no entries, leaving only the raw-key pass.
        if (entries == null) {
            entries = Collections.emptyList();
        }
        for (PrimitiveEntry entry : entries) {
            byte[] dataCopy;
            if (entry.getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
                // LEGACY keys verify over the data with LEGACY_SUFFIX appended, matching
                // computeMac; other prefix types use the data as given.
                dataCopy = CacheUtils.concatBytes(data, KeysetMacSupport.LEGACY_SUFFIX);
            } else {
                dataCopy = data;
            }
            try {
                ((Primitive) entry.getPrimitive()).verifyMac(macNoPrefix, dataCopy);
                // If there is no exception, the MAC is verified.
                entry.getKeyId();
                int dataLength = dataCopy.length;
                this.verifyMonitoring.getClass();
                return;
            } catch (GeneralSecurityException e) {
                // A failing candidate is logged and the next one is tried, since several keys can
                // share a prefix.
                KeysetMacSupport.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // Let's verify with keys without prefix.
        for (PrimitiveEntry entry : this.keysetHandle.getRawPrimitives()) {
            try {
                ((Primitive) entry.getPrimitive()).verifyMac(mac, data);
                // If there is no exception, the MAC is verified.
                entry.getKeyId();
                int dataLength = data.length;
                this.verifyMonitoring.getClass();
                return;
            } catch (GeneralSecurityException e) {
                // Ignored as we want to continue verification with other raw keys.
            }
        }
        // nothing works.
        this.verifyMonitoring.getClass();
        // Reached only after every prefix match and every raw key has failed.
        FeatureInitializer.throwSecurityException("invalid MAC");
    }

    @Override
    public byte[] computeMac(final byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
                    IllegalBlockSizeException {
        byte[] dataCopy = data;
        if (this.keysetHandle.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
            // Appending the suffix here is what the LEGACY branch in verifyMac expects.
            dataCopy = CacheUtils.concatBytes(data, KeysetMacSupport.LEGACY_SUFFIX);
        }
        try {
            // The primary's identifier goes in front of the inner MAC; verifyMac reads the first
            // five bytes back as its lookup prefix.
            byte[] output =
                    CacheUtils.concatBytes(
                            this.keysetHandle.getPrimary().getIdentifier(),
                            ((Primitive) this.keysetHandle.getPrimary().getPrimitive())
                                    .computeMac(dataCopy));
            this.keysetHandle.getPrimary().getKeyId();
            int dataLength = dataCopy.length;
            this.monitoring.getClass();
            return output;
        } catch (GeneralSecurityException e) {
            this.monitoring.getClass();
            // The failure reaches the caller unchanged.
            throw e;
        }
    }

    /* The primitives whose keys compute and verify the MACs. */
    public final KeyedPrimitiveSet keysetHandle;
    /* Monitoring used when computing MACs. */
    public final BufferPool monitoring;

    /* Monitoring used when verifying MACs. */
    public final BufferPool verifyMonitoring;
}
