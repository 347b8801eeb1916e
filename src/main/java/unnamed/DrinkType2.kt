/*
 * Each constant pairs a catalogue entry with a grid icon and forwards colour and name lookups to
 * that entry. Changing a drink's colour or name in the catalogue therefore changes it here too.
 * Declaration order fixes the ordinals and the order of values().
 */
package unnamed

/**
 * Drinks shown in the onboarding drink grid. Colour and name come from the drink catalogue
 * (Drink); icon is the small drawable drawn in the grid.
 */
enum class DrinkType2(val drink: Drink, val icon: Int) {
    /**
     * Water is the only entry whose icon is not one of the small_ drawables.
     */
    Water(Drink.WATER, Drawables.water_8oz),
    Coffee(Drink.COFFEE, Drawables.small_coffee),
    Tea(Drink.TEA, Drawables.small_tea),
    CarbonatedWater(Drink.CARBONATED_WATER, Drawables.small_carbonated),
    CoconutWater(Drink.COCONUT_WATER, Drawables.small_coconut),
    Juice(Drink.JUICE, Drawables.small_juice),
    SportsDrink(Drink.SPORTS_DRINK, Drawables.small_sports),
    EnergyDrink(Drink.ENERGY_DRINK, Drawables.small_energy),
    ProteinShake(Drink.PROTEIN_SHAKE, Drawables.small_protein),
    Smoothie(Drink.SMOOTHIE, Drawables.small_smoothie),
    Milk(Drink.MILK, Drawables.small_milk),
    HotChocolate(Drink.HOT_CHOCOLATE, Drawables.small_hotchocolate),
    Soup(Drink.SOUP, Drawables.small_soup),
    Soda(Drink.SODA, Drawables.small_soda),
    Beer(Drink.BEER, Drawables.small_beer),
    Wine(Drink.WINE, Drawables.small_wine),
    Liquor(Drink.LIQUOR, Drawables.small_liquor),
    GoatMilk(Drink.GOAT_MILK, Drawables.small_goat_milk),
    Kombucha(Drink.KOMBUCHA, Drawables.small_kombucha),
    HerbalTea(Drink.HERBAL_TEA, Drawables.small_herbal_tea);

    /** Colour as "#RRGGBB" text. */
    val color: String
        get() = drink.color

    /** String resource of the drink's name. */
    val labelResId: Int
        get() = drink.nameResId
}
