/*
 * Rescales nutrient payload JSON to a new drink volume and builds payloads. rescaleNutrients
 * parses the payload, multiplies every nutrient amount by the new volume over the base volume, and
 * writes a payload whose base is the new volume in usoz; loggedNutrients runs that and reshapes
 * the result into a LoggedNutrientsPayload. buildPayload makes a version-1 payload from a list of
 * entries.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientValue;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class NutrientScaler {
    /** Rescale existing nutrient payload to new volume. Returns null if unparseable. */
    public static String rescaleNutrients(double newVolumeOz, String payloadJson) {
        if (newVolumeOz <= 0) return null;
        NutrientDefinitionPayload current = NutrientDefinitionPayload.Companion.fromJsonString(payloadJson);
        if (current == null) return null;

        Double defaultOunces = current.getBaseAmount().getAmountInUSOZ();
        // Without a positive base volume the ratio is 1 and amounts stay unchanged; with a base of
        // 8 oz and a new volume of 12 oz the ratio is 1.5, so 10 mg becomes 15 mg.
        double ratio = (defaultOunces != null && defaultOunces > 0) ? newVolumeOz / defaultOunces : 1.0;

        Map oldNutrients = current.getNutrients();
        // LinkedHashMap keeps the original nutrient order.
        Map newNutrients = new LinkedHashMap<>();
        for (Map.Entry oldEntry : (Set<Map.Entry>) oldNutrients.entrySet()) {
            newNutrients.put(oldEntry.getKey(), new NutrientValue(((NutrientValue) oldEntry.getValue()).getAmount() * ratio, ((NutrientValue) oldEntry.getValue()).getUnit()));
        }
        // The version is kept, but the base amount is always replaced by the new volume in usoz,
        // whatever unit it had before.
        String rescaled = new NutrientDefinitionPayload(current.getVersion(), new NutrientValue(newVolumeOz, "usoz"), newNutrients).toJsonString();
        return rescaled;
    }

    /**
     * The nutrients a log of newVolumeOz (US fl oz) carries, as logs keep them
     * (LoggedNutrientsPayload): the payload rescaled to that volume. Null if unparseable.
     */
    public static String loggedNutrients(double newVolumeOz, String payloadJson) {
        // Goes through JSON twice: the rescaled string is parsed back before its values are
        // copied.
        NutrientDefinitionPayload rescaled = NutrientDefinitionPayload.Companion.fromJsonString(rescaleNutrients(newVolumeOz, payloadJson));
        if (rescaled == null) return null;
        Map items = new LinkedHashMap<>();
        for (Map.Entry<String, NutrientValue> entry : rescaled.getNutrients().entrySet()) {
            NutrientValue value = entry.getValue();
            items.put(entry.getKey(), new LoggedNutrientValue(value.getAmount(), value.getUnit()));
        }
        // Only version and items carry over; the last two constructor arguments are fixed at null
        // and false.
        return new LoggedNutrientsPayload(rescaled.getVersion(), items, null, false).toJsonString();
    }

    /** Build payload JSON from a list of nutrient entries. */
    public static String buildPayload(ArrayList entries, NutrientValue defaultAmount) {
        // An empty list gives null, not a payload with no nutrients.
        if (entries.isEmpty()) return null;
        // A repeated nutrient key keeps the last entry's value.
        Map nutrients = new LinkedHashMap<>();
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            NutrientEntry entry = (NutrientEntry) entries.get(index);
            AnyPair anyPair = new AnyPair(entry.getNutrient().getKey(), entry.getValue());
            nutrients.put(anyPair.getFirst(), anyPair.getSecond());
        }
        // The version is always 1 here, whereas rescaleNutrients keeps the parsed one.
        return (new NutrientDefinitionPayload(1, defaultAmount, nutrients)).toJsonString();
    }
}
