/*
 * Orders the nutrient migration flow and answers per-step UI questions. Navigation uses ordinal
 * arithmetic over the cached entries, so each step's neighbours come from declaration order alone,
 * and the button and stepper flags are plain comparisons against fixed constants.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration order is the flow order: reordering the constants changes next, previous and the
 * stepper list together.
 */
public enum MigrationStep {
    WELCOME,
    OTHER_DRINK_MIGRATION,
    CUPS_MIGRATION,
    HEALTH_PERMISSION,
    SUCCESS;

    /**
     * Built once from values(), so getEntries hands out the same list each time instead of copying
     * an array per call.
     */
    private static final EnumEntries<MigrationStep> entries = EnumEntriesKt.enumEntries(values());
    static final List<MigrationStep> stepperSteps;

    static {
        // Runs after entries is assigned, because static fields initialize in text order. Moving
        // this block above entries would iterate null.
        Iterable entries = getEntries();
        ArrayList arrayList = new ArrayList<>();
        for (Object element : entries) {
            if (((MigrationStep) element).getShowsStepper()) {
                arrayList.add(element);
            }
        }
        // Holds every step except SUCCESS, in declaration order.
        stepperSteps = arrayList;
    }

    public static EnumEntries<MigrationStep> getEntries() {
        return entries;
    }

    /**
     * Next and previous follow declaration order and return null past either end, for example
     * SUCCESS has no next step and WELCOME has no previous step.
     */
    public final MigrationStep getNextStep() {
        return (MigrationStep) CollectionsKt.getOrNull(getEntries(), ordinal() + 1);
    }

    public final MigrationStep getPreviousStep() {
        return (MigrationStep) CollectionsKt.getOrNull(getEntries(), ordinal() - 1);
    }

    /**
     * Only these two steps show a back button, even though OTHER_DRINK_MIGRATION also has a
     * previous step.
     */
    public final boolean getShowsBackButton() {
        return this == CUPS_MIGRATION || this == HEALTH_PERMISSION;
    }

    /**
     * The close button and the stepper share one rule, so SUCCESS is the only step that shows
     * neither.
     */
    public final boolean getShowsCloseButton() {
        return this != SUCCESS;
    }

    public final boolean getShowsStepper() {
        return this != SUCCESS;
    }
}
