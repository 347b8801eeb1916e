/*
 * Holds one boolean flag together with a mode number that records which constructor set it.
 * Depending on the constructor, the flag comes from a quirk lookup chosen by mode, from whether a
 * shared collection contains Preview3AThreadCrashQuirk, from a value the caller passes, or from
 * the first bytes of a frame header read with a BitReader. The two request-scanning methods look
 * at their lists only when both the flag and their enabled argument are true. withFlashOff is a
 * static helper that copies capture settings and adds a flash-mode option, and toString has its
 * own text only for mode 0.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class FlashQuirkHelper implements QuirkMarker {
    /**
     * Shared mode-0 instances; their toString reports expected as the inverse of the flag.
     */
    public static final FlashQuirkHelper ENABLED = new FlashQuirkHelper(true, 0);
    public static final FlashQuirkHelper DISABLED = new FlashQuirkHelper(false, 0);
    public final int mode;
    public final boolean quirkEnabled;

    /**
     * Mode 2: the flag is whether the given collection holds Preview3AThreadCrashQuirk.
     */
    public FlashQuirkHelper(SharedFuture sharedFuture) {
        this.mode = 2;
        this.quirkEnabled = sharedFuture.contains(Preview3AThreadCrashQuirk.class);
    }

    public FlashQuirkHelper(int mode) {
        this.mode = mode;
        // Modes 4 and 5 look up their quirk in two different holders; any other mode passed here
        // checks StillCaptureFlashStopRepeatingQuirk.
        switch (mode) {
            case 4:
                this.quirkEnabled = AllHolder.all.get(SurfaceOrderQuirk.class) != null;
                break;
            case 5:
                this.quirkEnabled = SharedConfigHolder.instance.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                break;
            default:
                this.quirkEnabled = (StillCaptureFlashStopRepeatingQuirk) SharedConfigHolder.instance.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                break;
        }
    }

    public FlashQuirkHelper(boolean z, int mode) {
        this.mode = mode;
        this.quirkEnabled = z;
    }

    /**
     * Mode 1: parses at most the first four bytes of input.data through a read-only view, so the
     * original buffer's position does not move.
     */
    public FlashQuirkHelper(SequenceHeaderParser headerParser, DecodeInput input) throws DecodeException {
        this.mode = 1;
        int i = input.type;
        ByteBuffer byteBuffer = input.data;
        // Only input types 6 and 3 are accepted; any other type is rejected before any bytes are
        // read.
        Checks.checkArgument(i == 6 || i == 3);
        // A shorter buffer gives a shorter array; for example, 2 remaining bytes yield 16 readable
        // bits.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] bArr = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(bArr);
        BitReader bitReader = new BitReader(bArr, min);
        // Each headerParser flag tested like this ends parsing with DecodeException when it is in
        // its rejecting state.
        if (headerParser.reducedStillHeader) {
            throw new DecodeException();
        }
        // A set leading bit gives false, and nothing more is read.
        if (bitReader.readBit()) {
            this.quirkEnabled = false;
        } else {
            // e is a two-bit value from 0 to 3; the values 0 and 3 skip several later reads, so
            // fewer bits are consumed.
            int e = bitReader.readBits(2);
            boolean d = bitReader.readBit();
            if (headerParser.timingInfoPresent) {
                throw new DecodeException();
            }
            if (!d) {
                this.quirkEnabled = true;
            } else {
                // For e of 0 or 3, d2 is taken as true without consuming a bit.
                boolean d2 = e == 3 || e == 0 ? true : bitReader.readBit();
                bitReader.skipBit();
                if (!headerParser.showFrameFlag) {
                    throw new DecodeException();
                }
                if (bitReader.readBit()) {
                    if (!headerParser.showExistingFlag) {
                        throw new DecodeException();
                    }
                    bitReader.skipBit();
                }
                if (headerParser.frameIdNumbersPresent) {
                    throw new DecodeException();
                }
                if (e != 3) {
                    bitReader.skipBit();
                }
                // The number of bits skipped here is taken from the header parser's delayFrames.
                bitReader.skipBits(headerParser.delayFrames);
                if (e != 2 && e != 0 && !d2) {
                    bitReader.skipBits(3);
                }
                // Worked example: with e = 1 and d2 false, 3 bits are skipped and then 8 bits are
                // read, so a read value of 0 gives false and any nonzero value gives true. For e
                // of 0 or 3, 255 is used, so the flag is true.
                int e2 = e == 3 || e == 0 ? 255 : bitReader.readBits(8);
                this.quirkEnabled = e2 != 0;
            }
        }
    }

    /**
     * Builds a copy with the same template type, every surface and the original implementation
     * options, then adds a second options set holding CaptureRequest.FLASH_MODE = 0.
     */
    public static CaptureSettings withFlashOff(CaptureSettings captureConfig) {
        CaptureSettingsBuilder captureConfigBuilder = new CaptureSettingsBuilder();
        captureConfigBuilder.setTemplateType(captureConfig.getTemplateType());
        for (CaptureSurface captureSurface : captureConfig.getSurfaces()) {
            captureConfigBuilder.surfaces.add(captureSurface);
        }
        captureConfigBuilder.addImplementationOptions(captureConfig.getImplementationOptions());
        ConfigBuilder2 options = ConfigBuilder2.create();
        options.insert(CaptureOptionsConfig.keyFor(CaptureRequest.FLASH_MODE), 0);
        captureConfigBuilder.addImplementationOptions(new CaptureOptionsConfig(ConfigImpl.from(options)));
        return captureConfigBuilder.build();
    }

    /**
     * Returns true at the first request whose FLASH_MODE is 2, and skips requests that lack the
     * key. If the flag or enabled is false, it returns false without scanning.
     */
    public boolean containsTorchRequest(ArrayList arrayList, boolean enabled) {
        if (this.quirkEnabled && enabled) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) ((CaptureRequest) it.next()).get(CaptureRequest.FLASH_MODE);
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true at the first request whose CONTROL_AE_MODE is 2 or 3. If the flag or enabled is
     * false, it returns false without scanning.
     */
    public boolean containsAutoFlashAeMode(ArrayList arrayList, boolean enabled) {
        if (this.quirkEnabled && enabled) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                int intValue = ((Integer) ((CaptureRequest) it.next()).get(CaptureRequest.CONTROL_AE_MODE)).intValue();
                if (intValue == 2 || intValue == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Only mode 0 builds its own text, passing the negated flag as the expected value; other
        // modes use Object's default.
        switch (this.mode) {
            case 0:
                return ComposeTraceUtils.concat(new StringBuilder("IncorrectFragmentation{expected="), !this.quirkEnabled, "}");
            default:
                return super.toString();
        }
    }
}
