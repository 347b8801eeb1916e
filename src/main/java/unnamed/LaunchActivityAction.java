/*
 * Action that starts one of two activities from a PremiumActions host through a PaneLauncher. Each
 * launch pairs the intent with a composable lambda built around that same intent. Kind 0 opens the
 * caffeine content screen with preset extras, and every other kind opens the nutrient scanner with
 * no extras.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineContent.NewCaffeineContentActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity;

import kotlin.jvm.functions.Function0;

public final class LaunchActivityAction implements Function0 {
    // Selects which activity is launched.
    public final int kind;
    public final PremiumActions activity;
    public final PaneLauncher launcher;

    public LaunchActivityAction(PremiumActions activity, PaneLauncher launcher, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        int variant = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        PaneLauncher paneLauncher = this.launcher;
        PremiumActions baseActivity = this.activity;
        switch (variant) {
            case 0:
                Intent intent = new Intent(baseActivity, NewCaffeineContentActivity.class);
                // Marks the amount as decimal and seeds it with the default other-drink value that
                // CaffeineModel gives for the current unit.
                intent.putExtra("isDecimalFormat", true);
                intent.putExtra("amount", CaffeineModel.Companion.getDefaultOtherDrinkValueAsPerUnit());
                // The same intent object goes to both launch and the lambda, so the lambda sees
                // the extras set above.
                paneLauncher.launch(intent, ComposableLambdaKt.composableLambdaInstance(-1644302251, true, new IntentLambda(7, intent)));
                return unit;
            // Every kind other than 0 lands here.
            default:
                Intent intent2 = new Intent(baseActivity, NutrientScannerActivity.class);
                paneLauncher.launch(intent2, ComposableLambdaKt.composableLambdaInstance(-752067230, true, new IntentLambda(10, intent2)));
                return unit;
        }
    }
}
