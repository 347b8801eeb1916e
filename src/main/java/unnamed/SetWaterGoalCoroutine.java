/*
 * Coroutine body whose branch field selects one of four tasks, each using the stored double and
 * payload. Branches 0 and 2 set a view model's hydration impact when it differs. Branch 1 records
 * an amount for a date through WaterSync.TYPE_FOUR. Branch 3 validates a daily water goal with an
 * optional unit, converts it to ounces, saves it to the profile and returns a GoalUpdateResult.
 * create builds a fresh instance with the same branch, value and payload, and invoke runs it at
 * once. Exceptions from any branch leave invokeSuspend unchanged.
 */
package unnamed;

import com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import androidx.lifecycle.ViewModel;

import java.util.Date;
import java.util.Locale;

import androidx.appfunctions.AppFunctionInvalidArgumentException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SetWaterGoalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance; create copies it, so the new coroutine runs the same branch.
     */
    public final int branch;
    /**
     * Despite the name, branches 0 and 2 use it as a hydration impact and branch 1 as the amount
     * to record; only branch 3 treats it as a goal.
     */
    public final double goal;
    /**
     * Holds each branch's input: an OtherDrinkViewModel for 0, a Date for 1, a
     * DrinkEditorViewModel for 2, and a unit String, possibly null, for 3. create and
     * invokeSuspend cast it to match, so a mismatched payload throws ClassCastException.
     */
    public final Object payload;

    /**
     * create uses this form for branches 0 and 2.
     */
    public SetWaterGoalCoroutine(ViewModel viewModel, double goal, Continuation completion, int branch) {
        super(2, completion);
        this.branch = branch;
        this.payload = viewModel;
        this.goal = goal;
    }

    /**
     * create uses this form for branches 1 and 3.
     */
    public SetWaterGoalCoroutine(double goal, Object payload, Continuation completion, int branch) {
        super(2, completion);
        this.branch = branch;
        this.goal = goal;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not stored; only this instance's branch, value and payload carry
        // over.
        switch (branch) {
            case 0:
                return new SetWaterGoalCoroutine((OtherDrinkViewModel) payload, goal, completion, 0);
            case 1:
                Date date = (Date) payload;
                return new SetWaterGoalCoroutine(goal, date, completion, 1);
            case 2:
                return new SetWaterGoalCoroutine((DrinkEditorViewModel) payload, goal, completion, 2);
            default: {
                String unit = (String) payload;
                return new SetWaterGoalCoroutine(goal, unit, completion, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Branches 0 to 2 discard invokeSuspend's result and return Unit. The default branch
        // returns it, so the caller receives the GoalUpdateResult.
        switch (branch) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                ((SetWaterGoalCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                ((SetWaterGoalCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                ((SetWaterGoalCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            default:
                return ((SetWaterGoalCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (branch) {
                case 0: {
                    Unit unit = Unit.INSTANCE;
                    double goalValue = goal;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // Rethrows if the coroutine was resumed with a failure, before any work is
                    // done.
                    ResultKt.throwOnFailure(result);
                    OtherDrinkViewModel viewModel = (OtherDrinkViewModel) payload;
                    // Writes only on change. For example, if the impact is already 250 and the
                    // value is 250, nothing is set.
                    if (viewModel.getHydrationImpact() != goalValue) {
                        viewModel.setHydrationImpact(goalValue);
                    }
                    return unit;
                }
                case 1: {
                    double goalValue = goal;
                    Date date = (Date) payload;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure(result);
                    // Here goal is the amount passed to recordcaffine, together with the given date.
                    WaterSync.TYPE_FOUR.recordcaffine(goalValue, date);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Unit unit = Unit.INSTANCE;
                    double goalValue = goal;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure(result);
                    DrinkEditorViewModel viewModel = (DrinkEditorViewModel) payload;
                    // Same change-only write as branch 0, on the drink editor's view model.
                    if (viewModel.getHydrationImpact() != goalValue) {
                        viewModel.setHydrationImpact(goalValue);
                    }
                    return unit;
                }
                default: {
                    double goalValue = goal;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure(result);
                    String unitToken = (String) payload;
                    // The application instance is fetched before validation and is used only when
                    // the goal is saved.
                    WMApplication application = WMApplication.Companion.getInstatnce();
                    // Rejects zero and negative goals before any unit lookup happens.
                    if (goalValue <= 0.0) {
                        throw new AppFunctionInvalidArgumentException("goal must be greater than 0, got: " + goalValue);
                    }
                    int unitCode;
                    // The unit is trimmed and lower-cased with Locale.ROOT, so matching ignores
                    // case and surrounding spaces and does not depend on the device locale. For
                    // example, " FL OZ " becomes "fl oz".
                    String trimmedToken = unitToken;
                    if (trimmedToken != null) {
                        trimmedToken = StringsKt.trim((CharSequence) trimmedToken).toString();
                    }
                    String resolvedToken;
                    if (trimmedToken == null) {
                        resolvedToken = null;
                    } else {
                        resolvedToken = trimmedToken.toLowerCase(Locale.ROOT);
                        resolvedToken.getClass();
                    }
                    // resolvedToken is null only when no unit was given, and then the unit code
                    // stored in profile settings is used.
                    if (resolvedToken == null) {
                        unitCode = ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode();
                    } else {
                        switch (resolvedToken) {
                            case "l":
                            case "liter":
                            case "litre":
                            case "liters":
                            case "litres":
                                unitCode = WMApplication.WaterUnit.WaterUnitL.toInt();
                                break;
                            case "us oz":
                            case "floz":
                            case "fl oz":
                            case "usoz":
                                unitCode = WMApplication.WaterUnit.WaterUnitUSOz.toInt();
                                break;
                            case "ml":
                            case "milliliter":
                            case "millilitre":
                            case "milliliters":
                            case "millilitres":
                                unitCode = WMApplication.WaterUnit.WaterUnitMl.toInt();
                                break;
                            // Plain ounces resolve to WaterUnitOz only when that is the current
                            // unit; otherwise they mean US ounces.
                            case "ounce":
                            case "ounces":
                            case "oz":
                                ProfileSettingsRepository repository = ProfileSettingsRepository.Companion.getInstance();
                                if (repository.isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                                    unitCode = WMApplication.WaterUnit.WaterUnitOz.toInt();
                                } else {
                                    unitCode = WMApplication.WaterUnit.WaterUnitUSOz.toInt();
                                }
                                break;
                            case "":
                                // an empty unit falls back to the app's unit
                                unitCode = ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode();
                                break;
                            default:
                                // The message quotes the raw token as given, before trimming or
                                // lower-casing.
                                throw new AppFunctionInvalidArgumentException(("Unrecognised unit \"" + unitToken + "\". Use \"oz\", \"ml\", or \"L\" (or omit to use the app's unit)."));
                        }
                    }
                    // The goal is turned into text and parsed back in the chosen unit to get
                    // ounces. A result of zero or less is reported as an uninterpretable value.
                    float ozAmount = WaterGoalUpdater.parseAmountToOz(unitCode, String.valueOf(goalValue));
                    if (ozAmount <= 0.0f) {
                        throw new AppFunctionInvalidArgumentException("Could not interpret the goal value \"" + goalValue + "\".");
                    }
                    // Accepts 8 to 640 ounces inclusive. For example, 5 oz and 700 oz are
                    // rejected, while 8 oz and 640 oz pass.
                    if (!(ozAmount < 8.0f || ozAmount > 640.0f)) {
                        ProfileSettingsRepository.Companion settings = ProfileSettingsRepository.Companion;
                        ProfileModel profile = settings.getInstance().getProfile();
                        if (profile == null) {
                            throw new AppFunctionInvalidArgumentException("Profile is not available.");
                        }
                        // The label comes from getUnitLabelFor(-1), and the same label formats
                        // both the old and the new amount.
                        String unitLabel = settings.getInstance().getUnitLabelFor(-1);
                        // The previous goal is read before setDailyWaterGoal, so the result can
                        // report the old value.
                        double previousGoal = FunctionHandlersKt.toDisplayAmount(settings.getInstance().getEffectiveGoal());
                        profile.setDailyWaterGoal(ozAmount);
                        // Passes the changed profile on through WaterGoalUpdater, together with
                        // the application instance.
                        WaterGoalUpdater.syncDailyGoal(profile, application, null);
                        // The new display amount is derived from the stored ounces, not the raw
                        // input, so it reflects what was saved.
                        double newGoal = FunctionHandlersKt.toDisplayAmount(ozAmount);
                        String message = ("\u2705 Daily water goal updated to " + FunctionHandlersKt.formattedAmount(newGoal, unitLabel) + " (was " + FunctionHandlersKt.formattedAmount(previousGoal, unitLabel) + ").");
                        // Carries the old and new display amounts, the unit label and a
                        // user-facing message.
                        return new GoalUpdateResult(previousGoal, newGoal, unitLabel, message);
                    }
                    // Reached only when the ounce amount is below 8 or above 640.
                    throw new AppFunctionInvalidArgumentException("goal is out of range; choose a realistic daily goal (about 250 ml to 19 L).");
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable, so an invalid-argument failure reaches the caller as itself
            // and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets the catch block end
        // in a throw statement, while the unchecked cast lets any Throwable pass through
        // unchanged.
        throw (T) thrown;
    }
}
