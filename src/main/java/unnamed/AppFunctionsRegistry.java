/*
 * Registers the app's callable functions for the system's app-function service, and routes each
 * call and its result. Metadata from two sources is merged into one map: first the function groups
 * in inventories, then a fixed list of standalone metadata holders, starting with the date-based
 * progress function declared here. A call is resolved by scanning invokers for one that lists the
 * id. The value it returns becomes AppFunctionData through a serializer found by the result's
 * exact class. The private constructor builds all state behind INSTANCE, and that state is only
 * read afterwards.
 */
package unnamed;

import java.util.Collections;
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata;
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata;
import androidx.appfunctions.metadata.AppFunctionResponseMetadata;
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata;
import androidx.appfunctions.AppFunctionData;
import androidx.appfunctions.AppFunctionFunctionNotFoundException;
import androidx.appfunctions.internal.AppFunctionInventory;
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata;
import androidx.appfunctions.metadata.AppFunctionDataTypeMetadata;

import com.ralvotia.waterminder.appfunctions.caffeine.$CaffeineTotalFactory;
import com.ralvotia.waterminder.appfunctions.caffeine.$LogCaffeineResultFactory;
import com.ralvotia.waterminder.appfunctions.caffeine.CaffeineTotal;
import com.ralvotia.waterminder.appfunctions.caffeine.LogCaffeineResult;
import com.ralvotia.waterminder.appfunctions.cups.$CupInfoFactory;
import com.ralvotia.waterminder.appfunctions.cups.$LogCupResultFactory;
import com.ralvotia.waterminder.appfunctions.cups.CupInfo;
import com.ralvotia.waterminder.appfunctions.cups.LogCupResult;
import com.ralvotia.waterminder.appfunctions.drinks.$DrinkInfoFactory;
import com.ralvotia.waterminder.appfunctions.drinks.$LogDrinkResultFactory;
import com.ralvotia.waterminder.appfunctions.drinks.$UndoDrinkResultFactory;
import com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo;
import com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult;
import com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult;
import com.ralvotia.waterminder.appfunctions.hydration.$DatedHydrationProgressFactory;
import com.ralvotia.waterminder.appfunctions.hydration.$HydrationPeriodSummaryFactory;
import com.ralvotia.waterminder.appfunctions.hydration.$HydrationProgressFactory;
import com.ralvotia.waterminder.appfunctions.hydration.$HydrationStreakFactory;
import com.ralvotia.waterminder.appfunctions.hydration.$RemainingIntakeFactory;
import com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress;
import com.ralvotia.waterminder.appfunctions.hydration.HydrationPeriodSummary;
import com.ralvotia.waterminder.appfunctions.hydration.HydrationProgress;
import com.ralvotia.waterminder.appfunctions.hydration.HydrationStreak;
import com.ralvotia.waterminder.appfunctions.hydration.RemainingIntake;
import com.ralvotia.waterminder.appfunctions.profile.$GoalUpdateResultFactory;
import com.ralvotia.waterminder.appfunctions.profile.$WaterGoalInfoFactory;
import com.ralvotia.waterminder.appfunctions.profile.$WaterUnitInfoFactory;
import com.ralvotia.waterminder.appfunctions.profile.GoalUpdateResult;
import com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo;
import com.ralvotia.waterminder.appfunctions.profile.WaterUnitInfo;
import com.ralvotia.waterminder.appfunctions.reminders.$AddReminderResultFactory;
import com.ralvotia.waterminder.appfunctions.reminders.$ReminderEntryFactory;
import com.ralvotia.waterminder.appfunctions.reminders.$ReminderListFactory;
import com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult;
import com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry;
import com.ralvotia.waterminder.appfunctions.reminders.ReminderList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's functions as the system's app-function service sees them: the metadata of every
 * function and object type, the invoker that runs a function id, and the serializers that turn a
 * function's result into AppFunctionData. The host calls findInvoker(id).unsafeInvoke(...) and
 * then toAppFunctionData(result).
 */
public final class AppFunctionsRegistry {
    /**
     * The single shared registry. The constructor is private, so every caller goes through this
     * instance and sees the same serializer map.
     */
    public static final AppFunctionsRegistry INSTANCE = new AppFunctionsRegistry();
    /**
     * Parameter list of the progress-for-date function: exactly one string-typed parameter named
     * date, held in an immutable singleton list.
     */
    public static final List<AppFunctionParameterMetadata> dateParameters = Collections.singletonList(new AppFunctionParameterMetadata("date", true, new AppFunctionStringTypeMetadata(false, "", null), ""));
    /**
     * Metadata of the progress-for-date function. Its id joins the declaring class name and the
     * method with '#', it takes dateParameters, and its response refers to the
     * DatedHydrationProgress type by qualified name instead of inlining its schema.
     */
    public static final CompileTimeAppFunctionMetadata metadata = new CompileTimeAppFunctionMetadata("com.ralvotia.waterminder.appfunctions.hydration.HydrationFunctions#getProgressForDate", dateParameters, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("com.ralvotia.waterminder.appfunctions.hydration.DatedHydrationProgress", "", false), ""));

    /**
     * Returns the same static metadata that getFunctionIdToMetadataMap adds as its first
     * standalone entry. This gives the class the same getter shape as the other standalone
     * metadata holders.
     */
    public final CompileTimeAppFunctionMetadata getAPP_FUNCTION_METADATA() {
        return metadata;
    }

    /** The function groups whose object schemas the app declares. */
    private final List<AppFunctionInventory> inventories = Arrays.asList(new CupAppFunctions(), new ReminderAppFunctions(), new DrinkFunctionRegistry());

    /** One invoker per function group: profile, drinks, hydration, cups, caffeine, reminders. */
    private final List<androidx.appfunctions.internal.AppFunctionInvoker> invokers = Arrays.asList(
            new AppFunctionInvoker(), new DrinkFunctionsExecutor(), new HydrationFunctionHandler(),
            new CupAppFunctionHandler(), new CaffeineAppFunctionExecutor(), new ReminderAppFunctionHandler());

    /** The serializer of each result type. */
    private final Map<Class<?>, AppFunctionSerializer> serializers = new LinkedHashMap<>();

    /**
     * Keys are exact classes, because toAppFunctionData looks up result.getClass(), so a subclass
     * of a listed type finds no serializer. A new result type needs a line here, or returning it
     * fails at serialization time. Eighteen types are registered, grouped by feature package.
     */
    private AppFunctionsRegistry() {
        serializers.put(CaffeineTotal.class, new $CaffeineTotalFactory());
        serializers.put(LogCaffeineResult.class, new $LogCaffeineResultFactory());
        serializers.put(CupInfo.class, new $CupInfoFactory());
        serializers.put(LogCupResult.class, new $LogCupResultFactory());
        serializers.put(DrinkInfo.class, new $DrinkInfoFactory());
        serializers.put(LogDrinkResult.class, new $LogDrinkResultFactory());
        serializers.put(UndoDrinkResult.class, new $UndoDrinkResultFactory());
        serializers.put(DatedHydrationProgress.class, new $DatedHydrationProgressFactory());
        serializers.put(HydrationPeriodSummary.class, new $HydrationPeriodSummaryFactory());
        serializers.put(HydrationProgress.class, new $HydrationProgressFactory());
        serializers.put(HydrationStreak.class, new $HydrationStreakFactory());
        serializers.put(RemainingIntake.class, new $RemainingIntakeFactory());
        serializers.put(GoalUpdateResult.class, new $GoalUpdateResultFactory());
        serializers.put(WaterGoalInfo.class, new $WaterGoalInfoFactory());
        serializers.put(WaterUnitInfo.class, new $WaterUnitInfoFactory());
        serializers.put(AddReminderResult.class, new $AddReminderResultFactory());
        serializers.put(ReminderEntry.class, new $ReminderEntryFactory());
        serializers.put(ReminderList.class, new $ReminderListFactory());
    }

    /** The object types of all groups, by qualified name. */
    public final AppFunctionComponentsMetadata getComponentsMetadata() {
        // LinkedHashMap keeps the order in which groups contribute types. If two groups declare
        // the same qualified name, putAll lets the group later in inventories win.
        Map<String, AppFunctionDataTypeMetadata> dataTypes = new LinkedHashMap<>();
        for (AppFunctionInventory inventory : inventories) {
            dataTypes.putAll(inventory.getComponentsMetadata().getDataTypes());
        }
        return new AppFunctionComponentsMetadata(dataTypes);
    }

    /** Every declared function by id: the groups' functions and the standalone ones. */
    public final Map<String, CompileTimeAppFunctionMetadata> getFunctionIdToMetadataMap() {
        // Group functions go in first. The standalone loop below then uses put, so a standalone
        // entry with the same id as a group entry replaces it while keeping that entry's place in
        // iteration order.
        Map<String, CompileTimeAppFunctionMetadata> functions = new LinkedHashMap<>();
        for (AppFunctionInventory inventory : inventories) {
            functions.putAll(inventory.getFunctionIdToMetadataMap());
        }
        for (CompileTimeAppFunctionMetadata single : Arrays.asList(metadata,
                CaffeineFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                DailyGoalFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                RemainingIntakeFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                ProgressFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                StreakFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                WeeklySummaryFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                MonthlySummaryFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                CaffeineTotalFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                GoalInfoFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA(),
                WaterUnitFunctionMetadata.INSTANCE.getAPP_FUNCTION_METADATA())) {
            // Keyed by each metadata's own id, so if two standalone holders return the same id,
            // only the later one remains.
            functions.put(single.getId(), single);
        }
        return functions;
    }

    /** The invoker that runs [functionId]; an id no invoker supports fails as not found. */
    public final androidx.appfunctions.internal.AppFunctionInvoker findInvoker(String functionId) throws AppFunctionFunctionNotFoundException {
        // Scans in list order and returns the first match, so if two invokers claimed the same id,
        // the one listed earlier would always run. Each lookup is linear in the number of
        // invokers.
        for (androidx.appfunctions.internal.AppFunctionInvoker invoker : invokers) {
            if (invoker.getSupportedFunctionIds().contains(functionId)) {
                return invoker;
            }
        }
        // A missing id is signalled with a checked exception rather than null, so callers never
        // receive an absent invoker.
        throw new AppFunctionFunctionNotFoundException("Unable to find " + functionId);
    }

    /**
     * A function's result as the host receives it: the result object through its serializer, or
     * each element of a list result. Null stays null; a type without serializer fails.
     */
    @SuppressWarnings("unchecked")
    public final Object toAppFunctionData(Object result) {
        // A null result produces a null payload rather than an error.
        if (result == null) {
            return null;
        }
        // List results are converted element by element through this same method, keeping their
        // order. A null element becomes a null entry. An element that is itself a list comes back
        // as a List, which the cast to AppFunctionData rejects with a ClassCastException. For
        // example, a list of three ReminderEntry objects yields three AppFunctionData values.
        if (result instanceof List) {
            List<AppFunctionData> items = new ArrayList<>();
            for (Object item : (List<?>) result) {
                items.add((AppFunctionData) toAppFunctionData(item));
            }
            return items;
        }
        // Exact-class lookup with no fallback to a superclass or interface.
        AppFunctionSerializer serializer = serializers.get(result.getClass());
        if (serializer == null) {
            // IllegalArgumentException is unchecked, so an unregistered result type only surfaces
            // at runtime, when such a result is actually returned.
            throw new IllegalArgumentException("No serializer for " + result.getClass().getName());
        }
        return serializer.toAppFunctionData(result);
    }
}
