/*
 * Composable callback that draws one of three onboarding pages with values captured at
 * construction, chosen by kind. The first constructor takes the kind from its caller and stores a
 * MigrationViewModel and an ActionCallback in the two generic slots. The second constructor always
 * sets kind 2 and stores two strings there. Each branch casts the slots back to the types its
 * constructor stored, so the default branch works only with instances built by the second
 * constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class OnboardingPageLambda implements SuspendFunction2 {
    public final int kind;
    public final WMApplication application;
    /**
     * Holds the MigrationViewModel or the first string, depending on which constructor was used.
     */
    public final Object firstValue;
    /**
     * Holds the ActionCallback or the second string.
     */
    public final Object secondValue;
    /**
     * Both sizes are passed unchanged to whichever page is drawn.
     */
    public final float firstSize;
    public final float secondSize;
    /**
     * Stored composer flags, reused on every call after bit 1 is set.
     */
    public final int changedFlags;

    public OnboardingPageLambda(WMApplication application, MigrationViewModel migrationViewModel, float firstSize, float secondSize, ActionCallback callback, int changedFlags, int kind) {
        this.kind = kind;
        this.application = application;
        this.firstValue = migrationViewModel;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.secondValue = callback;
        this.changedFlags = changedFlags;
    }

    public OnboardingPageLambda(WMApplication application, float firstSize, float secondSize, String firstText, String secondText, int changedFlags) {
        this.kind = 2;
        this.application = application;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.firstValue = firstText;
        this.secondValue = secondText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        final Object firstValue = this.firstValue;
        final Object secondValue = this.secondValue;
        switch (kind) {
            case 0:
                MigrationViewModel migrationViewModel = (MigrationViewModel) firstValue;
                ActionCallback callback = (ActionCallback) secondValue;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Bit 1 is ORed in before updateChangedFlags, so stored flags of 4 are passed on
                // as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NutrientOnboardingPagesKt.OnboardingCupsPage_UuyPYSY(this.application, migrationViewModel, this.firstSize, this.secondSize, callback, composer, updateChangedFlags);
                return unitSingleton;
            case 1:
                MigrationViewModel drinksViewModel = (MigrationViewModel) firstValue;
                ActionCallback drinksCallback = (ActionCallback) secondValue;
                Composer drinksComposer = (Composer) first;
                ((Integer) second).getClass();
                int drinksChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The drinks branch mirrors the cups branch exactly, apart from the page function
                // it calls.
                NutrientOnboardingPagesKt.OnboardingDrinksPage_UuyPYSY(this.application, drinksViewModel, this.firstSize, this.secondSize, drinksCallback, drinksComposer, drinksChangedFlags);
                return unitSingleton;
            default:
                String firstText = (String) firstValue;
                String secondText = (String) secondValue;
                Composer heroComposer = (Composer) first;
                ((Integer) second).getClass();
                // Receives the stored flags with the same bit-1 update applied in the
                // other two branches.
                NutrientOnboardingPagesKt.showOnboardingHeroPage(this.application, this.firstSize, this.secondSize, firstText, secondText, heroComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unitSingleton;
        }
    }
}
