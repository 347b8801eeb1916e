/*
 * Holds the app-wide unit-conversion factors and shared singletons as static fields on
 * WMApplication, and this class reads and writes them through instance getters and setters. Every
 * setter overwrites one field with no check, so a factor can become zero or negative. Paired
 * factors such as usOzPerMl and mlPerUsOz are separate fields, so setting one leaves its reverse
 * unchanged. The instance and helper getters throw if their field is still null, so the setters
 * must run first.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {

    /**
     * Factor for turning UK fluid ounces into US fluid ounces.
     */
    public final float getOZTOUSOZ() {
        return WMApplication.usOzPerUkOz;
    }

    public final float getMLTOUSOZ() {
        return WMApplication.usOzPerMl;
    }

    public final float getLTOUSOZ() {
        return WMApplication.usOzPerL;
    }

    public final float getLTOML() {
        return WMApplication.mlPerL;
    }

    /**
     * Factor for turning pounds into kilograms.
     */
    public final float getLBSTOKG() {
        return WMApplication.kgPerLb;
    }

    public final float getMLTOL() {
        return WMApplication.lPerMl;
    }

    public final float getUSOZTOOZ() {
        return WMApplication.ukOzPerUsOz;
    }

    public final float getUSOZTOML() {
        return WMApplication.mlPerUsOz;
    }

    public final float getUSOZTOL() {
        return WMApplication.lPerUsOz;
    }

    /**
     * Changes the shared factor for all callers, because the field is static.
     */
    public final void setOZTOUSOZ(float f) {

        WMApplication.usOzPerUkOz = f;
    }

    public final void setMLTOUSOZ(float f) {

        WMApplication.usOzPerMl = f;
    }

    public final void setLTOUSOZ(float f) {

        WMApplication.usOzPerL = f;
    }

    public final void setLTOML(float f) {

        WMApplication.mlPerL = f;
    }

    public final void setLBSTOKG(float f) {

        WMApplication.kgPerLb = f;
    }

    public final void setMLTOL(float f) {

        WMApplication.lPerMl = f;
    }

    public final void setUSOZTOOZ(float f) {

        WMApplication.ukOzPerUsOz = f;
    }

    public final void setUSOZTOML(float f) {

        WMApplication.mlPerUsOz = f;
    }

    public final void setUSOZTOL(float f) {

        WMApplication.lPerUsOz = f;
    }

    /** Millilitres to US fluid ounces: the factor the watch's drink amounts in ml go through. */
    public final float getUnitFactor() {
        return getMLTOUSOZ();
    }

    /**
     * Returns the application set by setInstatnce, or throws an uninitialized-property exception
     * that names "instatnce" if it was never set or was set to null.
     */
    public final WMApplication getInstatnce() {
        WMApplication application = WMApplication.instatnce;
        if (application != null) {
            return application;
        }
        // This call always throws, so the following throw null is never reached; it only lets the
        // method end without a return.
        Intrinsics.throwUninitializedPropertyAccessException("instatnce");
        throw null;
    }

    /** The Wear OS app's name for getInstatnce. */
    public final WMApplication getInstance() {
        return getInstatnce();
    }

    public final void setInstatnce(WMApplication application) {
        WMApplication.instatnce = application;
    }

    /**
     * Returns the shared helper from WMApplication, or throws the same kind of exception if that
     * field is still null.
     */
    public final RevenueCatManager getRevenueCatHelper() {
        RevenueCatManager revenueCatManager = WMApplication.revenueCatHelper;
        if (revenueCatManager != null) {
            return revenueCatManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("revenueCatHelper");
        throw null;
    }
}
