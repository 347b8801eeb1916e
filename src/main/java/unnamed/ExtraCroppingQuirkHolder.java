/*
 * Looks up the ExtraCroppingQuirk from SharedConfigHolder.instance by class and keeps it; the
 * constructor argument only picks a switch branch, and both branches do the same lookup.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingQuirkHolder {
    public final ExtraCroppingQuirk quirk;

    public ExtraCroppingQuirkHolder(int i) {
        switch (i) {
            case 1:
                ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) SharedConfigHolder.instance.get(ExtraCroppingQuirk.class);
                this.quirk = extraCroppingQuirk;
                return;
            default:
                ExtraCroppingQuirk extraCroppingQuirk2 = (ExtraCroppingQuirk) SharedConfigHolder.instance.get(ExtraCroppingQuirk.class);
                this.quirk = extraCroppingQuirk2;
                return;
        }
    }
}
