/*
 * Static one-line wrappers around platform builders. Six setters act on a Health Connect
 * NutritionRecord.Builder, and factories create the ad-services custom-audience builders and
 * fixed-string identifiers and signals. Two SurfaceView sync helpers complete the set. Each apply
 * method sets one nutrient on the builder passed in and returns nothing, so the caller keeps using
 * that builder.
 */
package unnamed;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class NutritionBuilders {
    public static void applyEnergyFromFat(NutritionRecord.Builder builder, Energy energy) {
        builder.setEnergyFromFat(energy);
    }

    /**
     * The emptyStep methods have no body and do nothing when called.
     */
    public static void emptyStep0() {
    }

    public static void emptyStep1() {
    }

    public static void applyFolicAcid(NutritionRecord.Builder builder, Mass mass) {
        builder.setFolicAcid(mass);
    }

    public static void emptyStep2() {
    }

    public static void applyFolate(NutritionRecord.Builder builder, Mass mass) {
        builder.setFolate(mass);
    }

    public static void emptyStep3() {
    }

    public static void applyMagnesium(NutritionRecord.Builder builder, Mass mass) {
        builder.setMagnesium(mass);
    }

    public static void applyIodine(NutritionRecord.Builder builder, Mass mass) {
        builder.setIodine(mass);
    }

    public static void applyIron(NutritionRecord.Builder builder, Mass mass) {
        builder.setIron(mass);
    }

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static AdSelectionSignals emptySelectionSignals() {
        // The signals are the empty JSON object "{}".
        return AdSelectionSignals.fromString("{}");
    }

    /**
     * Built from a constant domain string.
     */
    public static AdTechIdentifier facebookAdTech() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static SurfaceSyncGroup newSurfaceSyncGroup() {
        // Each call creates a separate group under the same constant name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void enableSurfaceSync(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
