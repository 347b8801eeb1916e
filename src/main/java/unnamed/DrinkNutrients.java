/*
 * Holds the keys of the built-in drinks and counts how many nutrients in a nutrient payload JSON
 * have a positive amount. Counting parses the payload, walks Nutrient.getEntries() in order to
 * build one NutrientEntry per nutrient the payload holds, then counts the entries whose amount is
 * above zero.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Built-in drink keys and nutrient helpers.
 */
public abstract class DrinkNutrients {

    // ── Keys of the built-in drinks ─────────────
    public static final Set<String> drinkNames = ArraysKt.toSet(new String[]{
        "Hot_Chocolate", "Skim_Milk", "Carbonated_Water", "Protein_Shake",
        "Coconut_Water", "Goat_Milk", "Kombucha", "Herbal_Tea",
        "Lemonade", "Soy_Milk", "Ayran", "Kefir",
        "Milkshake", "Diet_Soda", "Sikhye", "Kvass",
        "Americano_Coffee", "Espresso", "Latte", "Cappuccino",
        "Cold_Brew", "Decaf_Coffee", "Mocha",
        "Black_Tea", "Green_Tea", "Iced_Tea", "Bubble_Tea",
        "Tea_Latte", "Decaf_Tea",
        "Almond_Milk", "Oat_Milk", "Rye_Ginger", "Whiskey",
        "Vodka", "Rum", "Pina_Colada", "Manhattan",
        "Margarita", "Negroni", "Mojito", "Virgin_Mojito",
        "Arnold_Palmer", "Mai_Tai", "Chamomile_Tea"
    });

    /**
     * Count how many nutrients have a positive amount in the given payload JSON.
     */
    public static int countPositiveNutrients(String payloadJson) {
        NutrientDefinitionPayload payload = NutrientDefinitionPayload.Companion.fromJsonString(payloadJson);
        Collection entries;
        // An unparseable payload gives an empty list, so the result is 0.
        if (payload == null) {
            entries = CollectionsKt.emptyList();
        } else {
            ArrayList list = new ArrayList<>();
            // Payload keys that match no Nutrient entry are never looked up, so they never count.
            for (Nutrient nutrient : (Iterable<Nutrient>) Nutrient.getEntries()) {
                NutrientValue value = (NutrientValue) payload.getNutrients().get(nutrient.getKey());
                // Nutrients absent from the payload get no entry.
                if (value != null) {
                    list.add(new NutrientEntry(nutrient, value.getAmount(), value.getUnit()));
                }
            }
            entries = list;
        }
        if (entries.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (NutrientEntry entry : (Collection<NutrientEntry>) entries) {
            // Zero and negative amounts are skipped, so amounts 5, 0 and 2.5 give 2; if the count
            // wraps past Integer.MAX_VALUE to a negative number, throwCountOverflow throws instead
            // of returning it.
            if (entry.getAmount() > 0.0 && ++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }
}
