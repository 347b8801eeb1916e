package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;

import java.util.ArrayList;
import java.util.List;

public enum OnboardingStep2 {
    WELCOME,
    OTHER_DRINK_MIGRATION,
    CUPS_MIGRATION,
    HEALTH_PERMISSION,
    SUCCESS;

    private static final EnumEntries<OnboardingStep2> entries = EnumEntriesKt.enumEntries(values());
    static final List<OnboardingStep2> stepperSteps;

    static {
        // Runs after entries is assigned, because static fields initialize in text order. Moving
        // this block above entries would iterate null.
        Iterable entries = getEntries();
        ArrayList arrayList = new ArrayList<>();
        for (Object element : entries) {
            if (((OnboardingStep2) element).getShowsStepper()) {
                arrayList.add(element);
            }
        }
        // Holds every step except SUCCESS, in declaration order.
        stepperSteps = arrayList;
    }

    public static EnumEntries<OnboardingStep2> getEntries() {
        return entries;
    }

    /**
     * Next and previous follow declaration order and return null past either end, for example
     * SUCCESS has no next step and WELCOME has no previous step.
     */
    public final OnboardingStep2 getNextStep() {
        return (OnboardingStep2) CollectionsKt.getOrNull(getEntries(), ordinal() + 1);
    }

    public final OnboardingStep2 getPreviousStep() {
        return (OnboardingStep2) CollectionsKt.getOrNull(getEntries(), ordinal() - 1);
    }

    /**
     * Only these two steps show a back button, even though OTHER_DRINK_MIGRATION also has a
     * previous step.
     */
    public final boolean getShowsBackButton() {
        return this == CUPS_MIGRATION || this == HEALTH_PERMISSION;
    }

    public final boolean getShowsCloseButton() {
        return this != SUCCESS;
    }

    public final boolean getShowsStepper() {
        return this != SUCCESS;
    }
}
