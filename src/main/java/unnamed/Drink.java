/*
 * Defines a fixed catalogue of 59 drinks as enum constants. Each one carries an underscore-spelled
 * drinkId, and switches on the constant give it a fixed unique id, English name, icon name, hex
 * color and Android string resource id. Caffeine and hydration values are instead chosen by
 * ordinal, so the declaration order of the constants is itself data, as is
 * ADDITIONAL_DRINKS_START_INDEX, which splits the list into drinks active by default and
 * additional ones. The nested Companion, reached through the static Companion field, maps a
 * drinkId or English name back to its constant by linear search and returns the additional drinks
 * as a new list. A static block builds the Kotlin EnumEntries list that getEntries returns.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes each constant's ordinal: Coffee is 0, Herbal Tea 20, Lemonade 21 and
 * Chamomile Tea 58. getCaffeineValue, getHydrationFactor, isActiveByDefault and
 * getAdditionalDrinks all read ordinals, so inserting or reordering constants shifts their results
 * unless the numbers in those methods are updated as well.
 */
public enum Drink {
    COFFEE("Coffee"),
    TEA("Tea"),
    WATER("Water"),
    CARBONATED_WATER("Carbonated_Water"),
    COCONUT_WATER("Coconut_Water"),
    JUICE("Juice"),
    SPORTS_DRINK("Sports_Drink"),
    ENERGY_DRINK("Energy_Drink"),
    PROTEIN_SHAKE("Protein_Shake"),
    SMOOTHIE("Smoothie"),
    MILK("Milk"),
    SKIM_MILK("Skim_Milk"),
    HOT_CHOCOLATE("Hot_Chocolate"),
    SOUP("Soup"),
    SODA("Soda"),
    BEER("Beer"),
    WINE("Wine"),
    LIQUOR("Liquor"),
    GOAT_MILK("Goat_Milk"),
    KOMBUCHA("Kombucha"),
    HERBAL_TEA("Herbal_Tea"),
    /**
     * Ordinal 21, the first constant that isActiveByDefault treats as off and the first element of
     * getAdditionalDrinks. A drink inserted above this line would take ordinal 21 itself and push
     * Lemonade to 22, moving the split by one.
     */
    LEMONADE("Lemonade"), // Additional Drinks
    SOY_MILK("Soy_Milk"),
    YOGURT("Yogurt"),
    AYRAN("Ayran"),
    KEFIR("Kefir"),
    MILKSHAKE("Milkshake"),
    DIET_SODA("Diet_Soda"),
    SIKHYE("Sikhye"),
    KVASS("Kvass"),
    HONEY("Honey"),
    AMERICANO_COFFEE("Americano_Coffee"),
    ESPRESSO("Espresso"),
    LATTE("Latte"),
    CAPPUCCINO("Cappuccino"),
    COLD_BREW("Cold_Brew"),
    DECAF_COFFEE("Decaf_Coffee"),
    MOCHA("Mocha"),
    BLACK_TEA("Black_Tea"),
    GREEN_TEA("Green_Tea"),
    ICED_TEA("Iced_Tea"),
    BUBBLE_TEA("Bubble_Tea"),
    TEA_LATTE("Tea_Latte"),
    DECAF_TEA("Decaf_Tea"),
    ALMOND_MILK("Almond_Milk"),
    OAT_MILK("Oat_Milk"),
    RYE_GINGER("Rye_Ginger"),
    WHISKEY("Whiskey"),
    VODKA("Vodka"),
    RUM("Rum"),
    PINA_COLADA("Pina_Colada"),
    MANHATTAN("Manhattan"),
    MARGARITA("Margarita"),
    NEGRONI("Negroni"),
    MOJITO("Mojito"),
    VIRGIN_MOJITO("Virgin_Mojito"),
    ARNOLD_PALMER("Arnold_Palmer"),
    MAI_TAI("Mai_Tai"),
    /**
     * The last constant, ordinal 58. A constant added after it takes ordinal 59 and leaves every
     * existing ordinal unchanged. It falls into the default branch of both ordinal switches,
     * giving 0.0 caffeine and 1.0 hydration, and counts as an additional drink. It still needs a
     * case in each constant switch, or those methods throw.
     */
    CHAMOMILE_TEA("Chamomile_Tea");


    /**
     * Must equal LEMONADE's ordinal. It is the exclusive upper bound in isActiveByDefault and the
     * inclusive start of the subList in getAdditionalDrinks, so both split the 59 constants the
     * same way: 21 active by default and 38 additional.
     */
    public static final int ADDITIONAL_DRINKS_START_INDEX = 21; // Index where the additional drinks start


    // Properties
    private static final EnumEntries<Drink> $ENTRIES;
    /**
     * Single shared instance through which the lookup helpers are called; Companion declares no
     * fields, so calls through it keep no state between them.
     */
    public static final Companion Companion = new Companion();
    /**
     * The drinkId is spelled with underscores and matches the Strings field used in getNameResId,
     * for example "Rye_Ginger" and R.string.Rye_Ginger. getEnglishName returns "Rye & Ginger" for
     * the same drink, so the id and the display name are not interchangeable.
     */
    private final String drinkId;

    // Constructor
    private Drink(String str) {
        // Set once per constant while the enum class initializes; the field is final, so a drink's
        // id cannot change afterwards.
        this.drinkId = str;
    }

    /**
     * Returns the list built in the static block, in declaration order. The same object is handed
     * out on every call, whereas values() produces a new array each time.
     */
    public static EnumEntries<Drink> getEntries() {
        return $ENTRIES;
    }


    /* --- Logic functions ---*/

    // 1. Unique identification (GUID)
    public final String getUniqueId() {
        // Every constant has a case, so the default branch is reached only by a constant added
        // without one. It then throws NoWhenBranchMatchedException. The same holds
        // for the icon, color and name switches.
        switch (this) {
            // The cases select by constant rather than by ordinal, so each id stays with its drink
            // if constants are reordered; the same holds for the name, icon, color and resource
            // switches below.
            case COFFEE: return "E05B1285-428E-470B-B7A3-1FE5EB3E94FD";
            case TEA: return "7221B93F-6454-4964-ACF0-4FA23C1A1F82";
            case WATER: return "2F8F1E72-F7C4-4977-8154-83363ACCB1A8";
            case CARBONATED_WATER: return "DD6DC9FF-F28B-49C6-B868-F1F98590AB89";
            case COCONUT_WATER: return "DE88A39E-39BA-4669-A3E0-C9780CCA296F";
            case JUICE: return "D6078F49-5DCE-4EE9-B441-10D7CC31228C";
            case SPORTS_DRINK: return "59D6A6F3-98D7-4040-9A77-65B6373DFC74";
            case ENERGY_DRINK: return "4888384B-AA7A-4005-B42F-C178D3449C14";
            case PROTEIN_SHAKE: return "045C8FB0-1340-4395-81FF-11A56BDDC138";
            case SMOOTHIE: return "3BA7D286-1C39-40D6-AF72-FFEC906C432B";
            case MILK: return "C08145BC-9287-429A-8F2A-144084EA42A1";
            case SKIM_MILK: return "0386E588-758C-4B32-B177-168D34C53367";
            case HOT_CHOCOLATE: return "F2B8EDE3-74B1-40F4-BE19-511ACCA1F823";
            case SOUP: return "EF724478-AB55-426B-9FB7-AD65A8F0785B";
            case SODA: return "DDCEFB1B-489F-419A-9634-2869D50F05ED";
            case BEER: return "D5F4BDB7-3270-40A9-8521-EF2504A4CC4F";
            case WINE: return "D0F20A17-E8F4-48B8-8971-B86C4A8B6C9B";
            case LIQUOR: return "7ACDA181-BC12-4928-88C0-CF67C44ADBEA";
            case GOAT_MILK: return "C1D7D8BD-2F61-45C2-8C97-A451AC052565";
            case KOMBUCHA: return "9EB4E9C3-E10B-46E3-9A2D-F46EDCE4CC08";
            case HERBAL_TEA: return "8A21F841-192C-44CE-9E03-A319475077AC";
            case LEMONADE: return "13DBDE47-7E38-448A-88A8-899C6A279E70";
            case SOY_MILK: return "1826E0CB-7A72-4DE5-B3BF-C976D2EA000A";
            case YOGURT: return "64F20595-6757-447D-BF06-65C423ED77F8";
            case AYRAN: return "074B359F-1623-4D03-95ED-AF78BA1CE060";
            case KEFIR: return "31AC6A12-BDDF-4CC2-B8F0-8DB9E49D88A2";
            case MILKSHAKE: return "E26D20AA-E491-4A47-BDD9-53AD4F337EDF";
            case DIET_SODA: return "E0B6E06A-1475-475F-A672-EB19017696B6";
            case SIKHYE: return "6DD58F77-7756-49E9-B4DA-00781B5C402A";
            case KVASS: return "0AB37530-8D1B-43AC-9EFE-12005A1060F0";
            case HONEY: return "72CAB55D-1BF2-4F98-99D5-1892DE308E4C";
            case AMERICANO_COFFEE: return "DC4D8C76-C6C0-4422-81C0-9F9C70A7044C";
            case ESPRESSO: return "7B8CAE0D-1034-4A1C-BA08-C3AA1CDD0406";
            case LATTE: return "C83C0EB7-763E-435D-910F-0781B4C4E63F";
            case CAPPUCCINO: return "808ED419-BF9C-4972-84BA-9A70794DDCF9";
            case COLD_BREW: return "94A74AE9-3ED7-4AA1-B191-1672BF30CFB1";
            case DECAF_COFFEE: return "3EEDA170-DDB5-4CD5-B494-6FA87B61C2E6";
            case MOCHA: return "C20F229D-4BB1-4F84-9F9C-B6DBC0514620";
            case BLACK_TEA: return "29E2094F-17B6-40B7-BB09-C59B290BBB2F";
            case GREEN_TEA: return "8ADB3150-8515-45A9-86E0-9269738D6372";
            case ICED_TEA: return "DC7D8E38-E927-451C-BC03-5625FC649780";
            case BUBBLE_TEA: return "98540939-C5C1-4504-BD52-547A06AC714C";
            case TEA_LATTE: return "5152DC80-650B-4A17-8E3F-9E37E3F45059";
            case DECAF_TEA: return "94FABB20-F0B4-4C4C-AC12-23372C06B1AE";
            case ALMOND_MILK: return "FBB11689-CE32-44F7-849E-DD364661B206";
            case OAT_MILK: return "511585E1-AA84-48C0-A429-295612A339B3";
            case RYE_GINGER: return "147C40FB-811D-498E-83BB-8D024956A64A";
            case WHISKEY: return "F3262BDB-6282-4582-8C91-DDF186C2A6F6";
            case VODKA: return "C9DAF8E1-CDE5-4CEA-8CA2-919975E40A8E";
            case RUM: return "EE2B0E8F-B61A-4977-91F5-63B8E93227E3";
            case PINA_COLADA: return "2C77CE3F-0126-49B6-8E2A-458FBA91EA56";
            case MANHATTAN: return "89D07A1F-BE00-4245-B3B9-FF16308A3E50";
            case MARGARITA: return "CA341541-3D02-4A3E-B7E2-2953AA281DBB";
            case NEGRONI: return "7BE84339-7467-44BD-8B94-AB4CF7F9CD16";
            case MOJITO: return "F9DFFF85-68EA-485D-91FB-AF1717B87438";
            case VIRGIN_MOJITO: return "25638830-F162-4B1A-BAE6-C909E67CCA90";
            case ARNOLD_PALMER: return "00F68A2A-7F4E-4938-A0B0-80A089D201AA";
            case MAI_TAI: return "7C35DED5-58F5-4A2C-9855-F7012B0ED669";
            case CHAMOMILE_TEA: return "DE214A25-B8BD-4113-B063-F1B1E6902FD4";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // 2. Whether the drink is enabled by default
    public final boolean isActiveByDefault() {
        // ADDITIONAL_DRINKS_START_INDEX, 21, is Lemonade's ordinal. So ordinals 0 to 20, Coffee
        // through Herbal Tea, are active by default, and Lemonade and everything after it are not.
        return ordinal() < ADDITIONAL_DRINKS_START_INDEX;
    }

    // 3. Get the ID of the drink
    public final String getDrinkId() {
        // Returns the string passed to the constructor, for example "Carbonated_Water" for
        // CARBONATED_WATER; Companion.invoke performs the reverse lookup from this value.
        return this.drinkId;
    }

    // 4. Get the English name of the drink
    public final String getEnglishName() {
        // Each name here is the drinkId with its underscores turned into spaces, so
        // "Carbonated_Water" gives "Carbonated Water", with Rye & Ginger as the one exception.
        // Companion.fromEnglishName matches drinks against this exact text, so changing a name
        // here changes which string finds the drink.
        switch (this) {
            case COFFEE: return "Coffee";
            case TEA: return "Tea";
            case WATER: return "Water";
            case CARBONATED_WATER: return "Carbonated Water";
            case COCONUT_WATER: return "Coconut Water";
            case JUICE: return "Juice";
            case SPORTS_DRINK: return "Sports Drink";
            case ENERGY_DRINK: return "Energy Drink";
            case PROTEIN_SHAKE: return "Protein Shake";
            case SMOOTHIE: return "Smoothie";
            case MILK: return "Milk";
            case SKIM_MILK: return "Skim Milk";
            case HOT_CHOCOLATE: return "Hot Chocolate";
            case SOUP: return "Soup";
            case SODA: return "Soda";
            case BEER: return "Beer";
            case WINE: return "Wine";
            case LIQUOR: return "Liquor";
            case GOAT_MILK: return "Goat Milk";
            case KOMBUCHA: return "Kombucha";
            case HERBAL_TEA: return "Herbal Tea";
            case LEMONADE: return "Lemonade";
            case SOY_MILK: return "Soy Milk";
            case YOGURT: return "Yogurt";
            case AYRAN: return "Ayran";
            case KEFIR: return "Kefir";
            case MILKSHAKE: return "Milkshake";
            case DIET_SODA: return "Diet Soda";
            case SIKHYE: return "Sikhye";
            case KVASS: return "Kvass";
            case HONEY: return "Honey";
            case AMERICANO_COFFEE: return "Americano Coffee";
            case ESPRESSO: return "Espresso";
            case LATTE: return "Latte";
            case CAPPUCCINO: return "Cappuccino";
            case COLD_BREW: return "Cold Brew";
            case DECAF_COFFEE: return "Decaf Coffee";
            case MOCHA: return "Mocha";
            case BLACK_TEA: return "Black Tea";
            case GREEN_TEA: return "Green Tea";
            case ICED_TEA: return "Iced Tea";
            case BUBBLE_TEA: return "Bubble Tea";
            case TEA_LATTE: return "Tea Latte";
            case DECAF_TEA: return "Decaf Tea";
            case ALMOND_MILK: return "Almond Milk";
            case OAT_MILK: return "Oat Milk";
            case RYE_GINGER: return "Rye & Ginger";
            case WHISKEY: return "Whiskey";
            case VODKA: return "Vodka";
            case RUM: return "Rum";
            case PINA_COLADA: return "Pina Colada";
            case MANHATTAN: return "Manhattan";
            case MARGARITA: return "Margarita";
            case NEGRONI: return "Negroni";
            case MOJITO: return "Mojito";
            case VIRGIN_MOJITO: return "Virgin Mojito";
            case ARNOLD_PALMER: return "Arnold Palmer";
            case MAI_TAI: return "Mai Tai";
            case CHAMOMILE_TEA: return "Chamomile Tea";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // 5. Get the icon of the drink
    public final String getIcon() {
        // Returns an icon name as a string, not a resource id. Most names are "small_" plus a
        // lowercase form of the drink, but several break that pattern, so a name cannot be derived
        // from the drinkId. Water uses "water", Sports Drink "small_sports" and Hot Chocolate
        // "small_hotchocolate".
        switch (this) {
            case COFFEE: return "small_coffee";
            case TEA: return "small_tea";
            case WATER: return "water";
            case CARBONATED_WATER: return "small_carbonated";
            case COCONUT_WATER: return "small_coconut";
            case JUICE: return "small_juice";
            case SPORTS_DRINK: return "small_sports";
            case ENERGY_DRINK: return "small_energy";
            case PROTEIN_SHAKE: return "small_protein";
            case SMOOTHIE: return "small_smoothie";
            // Milk falls through to Skim Milk's return, so both drinks show the same "small_milk"
            // icon.
            case MILK:
            case SKIM_MILK: return "small_milk";
            case HOT_CHOCOLATE: return "small_hotchocolate";
            case SOUP: return "small_soup";
            case SODA: return "small_soda";
            case BEER: return "small_beer";
            case WINE: return "small_wine";
            case LIQUOR: return "small_liquor";
            case GOAT_MILK: return "small_goat_milk";
            case KOMBUCHA: return "small_kombucha";
            case HERBAL_TEA: return "small_herbal_tea";
            case LEMONADE: return "small_lemonade";
            case SOY_MILK: return "small_soy_milk";
            case YOGURT: return "small_yogurt";
            case AYRAN: return "small_ayran";
            case KEFIR: return "small_kefir";
            case MILKSHAKE: return "small_milkshake";
            case DIET_SODA: return "small_diet_soda";
            case SIKHYE: return "small_sikhye";
            case KVASS: return "small_kvass";
            case HONEY: return "small_honey";
            case AMERICANO_COFFEE: return "small_americano_coffee";
            case ESPRESSO: return "small_espresso";
            case LATTE: return "small_latte";
            case CAPPUCCINO: return "small_cappuccino";
            case COLD_BREW: return "small_cold_brew";
            case DECAF_COFFEE: return "small_decaf_coffee";
            case MOCHA: return "small_mocha";
            case BLACK_TEA: return "small_black_tea";
            case GREEN_TEA: return "small_green_tea";
            case ICED_TEA: return "small_iced_tea";
            case BUBBLE_TEA: return "small_bubble_tea";
            case TEA_LATTE: return "small_tea_latte";
            case DECAF_TEA: return "small_decaf_tea";
            case ALMOND_MILK: return "small_almond_milk";
            case OAT_MILK: return "small_oat_milk";
            case RYE_GINGER: return "small_rye_ginger";
            case WHISKEY: return "small_whiskey";
            case VODKA: return "small_vodka";
            case RUM: return "small_rum";
            case PINA_COLADA: return "small_pina_colada";
            case MANHATTAN: return "small_manhattan";
            case MARGARITA: return "small_margarita";
            case NEGRONI: return "small_negroni";
            case MOJITO: return "small_mojito";
            case VIRGIN_MOJITO: return "small_virgin_mojito";
            case ARNOLD_PALMER: return "small_arnold_palmer";
            case MAI_TAI: return "small_mai_tai";
            case CHAMOMILE_TEA: return "small_chamomile_tea";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // 6. Get the color of the drink
    public final String getColor() {
        // Returns "#" followed by six hex digits, written in lower case for some drinks and upper
        // case for others. Colors are not unique per drink: Water and Carbonated Water, Kvass and
        // Honey, Soy Milk and Almond Milk, and Yogurt and Rye & Ginger each share one value, so a
        // color cannot be mapped back to a single drink.
        switch (this) {
            case COFFEE: return "#483521";
            case TEA: return "#e8a626";
            // Water falls through to Carbonated Water, so both return the same blue.
            case WATER:
            case CARBONATED_WATER: return "#3498db";
            case COCONUT_WATER: return "#a6714e";
            case JUICE: return "#ff8400";
            case SPORTS_DRINK: return "#0fd835";
            case ENERGY_DRINK: return "#0fb0d8";
            case PROTEIN_SHAKE: return "#909090";
            case SMOOTHIE: return "#4fa84b";
            case MILK: return "#bebebe";
            case SKIM_MILK: return "#a8bac0";
            case HOT_CHOCOLATE: return "#5d3d31";
            case SOUP: return "#9d966f";
            case SODA: return "#271705";
            case BEER: return "#e0a811";
            case WINE: return "#b60808";
            case LIQUOR: return "#a25400";
            case GOAT_MILK: return "#B7B59A"; // Goat Milk
            case KOMBUCHA: return "#A45D32"; // Kombucha
            case HERBAL_TEA: return "#A4C99A"; // Herbal Tea
            case LEMONADE: return "#F0C83C"; // Lemonade
            case SOY_MILK: return "#DCC8AA"; // Soy Milk
            case YOGURT: return "#FFD079"; // Yogurt
            case AYRAN: return "#C8D2DC"; // Ayran
            case KEFIR: return "#D2DCD2"; // Kefir
            case MILKSHAKE: return "#F0BEAA"; // Milkshake
            case DIET_SODA: return "#8CAABE"; // Diet Soda
            case SIKHYE: return "#DCB478"; // Sikhye
            case KVASS:
            case HONEY: return "#F0A028"; // Kvass, Honey
            case AMERICANO_COFFEE: return "#50372D"; // Americano Coffee
            case ESPRESSO: return "#2D1E19"; // Espresso
            case LATTE: return "#B48C6E"; // Latte
            case CAPPUCCINO: return "#BE9678"; // Cappuccino
            case COLD_BREW: return "#3C2823"; // Cold Brew
            case DECAF_COFFEE: return "#644B3C"; // Decaf Coffee
            case MOCHA: return "#5F3C32"; // Mocha
            case BLACK_TEA: return "#463223"; // Black Tea
            case GREEN_TEA: return "#6EAA32"; // Green Tea
            case ICED_TEA: return "#A07846"; // Iced Tea
            case BUBBLE_TEA: return "#B48C78"; // Bubble Tea
            case TEA_LATTE: return "#C8AA8C"; // Tea Latte
            case DECAF_TEA: return "#826E50"; // Decaf Tea
            case ALMOND_MILK: return "#DCC8AA"; // Almond Milk
            case OAT_MILK: return "#D7BE96"; // Oat Milk
            case RYE_GINGER: return "#FFD079"; // Rye & Ginger
            case WHISKEY: return "#965F32"; // Whiskey
            case VODKA: return "#50A7FF"; // Vodka
            case RUM: return "#644128"; // Rum
            case PINA_COLADA: return "#F0DCAA"; // Pina Colada
            case MANHATTAN: return "#781E1E"; // Manhattan
            case MARGARITA: return "#A0C85A"; // Margarita
            case NEGRONI: return "#B42828"; // Negroni
            case MOJITO: return "#5AB478"; // Mojito
            case VIRGIN_MOJITO: return "#78D28C"; // Virgin Mojito
            case ARNOLD_PALMER: return "#B48250"; // Arnold Palmer
            case MAI_TAI: return "#F07846"; // Mai Tai
            case CHAMOMILE_TEA: return "#43A047"; // Chamomile Tea
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // 7. Get the string resource of the drink's name
    public final int getNameResId() {
        // Returns the Android string resource id for the displayed name, as opposed to
        // getEnglishName's fixed text. Turning the id into text needs the app's resources, for
        // example through Context.getString.
        switch (this) {
            case COFFEE: return R.string.Coffee;
            case TEA: return R.string.Tea;
            case WATER: return R.string.Water;
            case CARBONATED_WATER: return R.string.Carbonated_Water;
            case COCONUT_WATER: return R.string.Coconut_Water;
            case JUICE: return R.string.Juice;
            case SPORTS_DRINK: return R.string.Sports_Drink;
            case ENERGY_DRINK: return R.string.Energy_Drink;
            case PROTEIN_SHAKE: return R.string.Protein_Shake;
            case SMOOTHIE: return R.string.Smoothie;
            case MILK: return R.string.Milk;
            case SKIM_MILK: return R.string.Skim_Milk;
            case HOT_CHOCOLATE: return R.string.Hot_Chocolate;
            case SOUP: return R.string.Soup;
            case SODA: return R.string.Soda;
            case BEER: return R.string.Beer;
            case WINE: return R.string.Wine;
            case LIQUOR: return R.string.Liquor;
            case GOAT_MILK: return R.string.Goat_Milk;
            case KOMBUCHA: return R.string.Kombucha;
            case HERBAL_TEA: return R.string.Herbal_Tea;
            case LEMONADE: return R.string.Lemonade;
            case SOY_MILK: return R.string.Soy_Milk;
            case YOGURT: return R.string.Yogurt;
            case AYRAN: return R.string.Ayran;
            case KEFIR: return R.string.Kefir;
            case MILKSHAKE: return R.string.Milkshake;
            case DIET_SODA: return R.string.Diet_Soda;
            case SIKHYE: return R.string.Sikhye;
            case KVASS: return R.string.Kvass;
            case HONEY: return R.string.Honey;
            case AMERICANO_COFFEE: return R.string.Americano_Coffee;
            case ESPRESSO: return R.string.Espresso;
            case LATTE: return R.string.Latte;
            case CAPPUCCINO: return R.string.Cappuccino;
            case COLD_BREW: return R.string.Cold_Brew;
            case DECAF_COFFEE: return R.string.Decaf_Coffee;
            case MOCHA: return R.string.Mocha;
            case BLACK_TEA: return R.string.Black_Tea;
            case GREEN_TEA: return R.string.Green_Tea;
            case ICED_TEA: return R.string.Iced_Tea;
            case BUBBLE_TEA: return R.string.Bubble_Tea;
            case TEA_LATTE: return R.string.Tea_Latte;
            case DECAF_TEA: return R.string.Decaf_Tea;
            case ALMOND_MILK: return R.string.Almond_Milk;
            case OAT_MILK: return R.string.Oat_Milk;
            case RYE_GINGER: return R.string.Rye_Ginger;
            case WHISKEY: return R.string.Whiskey;
            case VODKA: return R.string.Vodka;
            case RUM: return R.string.Rum;
            case PINA_COLADA: return R.string.Pina_Colada;
            case MANHATTAN: return R.string.Manhattan;
            case MARGARITA: return R.string.Margarita;
            case NEGRONI: return R.string.Negroni;
            case MOJITO: return R.string.Mojito;
            case VIRGIN_MOJITO: return R.string.Virgin_Mojito;
            case ARNOLD_PALMER: return R.string.Arnold_Palmer;
            case MAI_TAI: return R.string.Mai_Tai;
            case CHAMOMILE_TEA: return R.string.Chamomile_Tea;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Caffeine per unit of volume; drinks not listed have none
    public final double getCaffeineValue() {
        // Cases are ordinals, not constants, so each label number must match the drink named in
        // its trailing comment. Reordering the enum would silently move these values to other
        // drinks. Any ordinal without a case, such as Water at 2, returns 0.0 instead of throwing.
        switch (ordinal()) {
            case 0: // Coffee
                return 11.875;
            case 1: // Tea
                return 3.5;
            case 14: // Soda
                return 2.75;
            case 19: // Kombucha
                return 1.5;
            case 27: // Diet Soda
                return 2.96;
            case 56: // Arnold Palmer
                return 1.77;
            // The case labels need not be in ordinal order; Arnold Palmer's 56 sits before 31 here
            // without changing any lookup.
            case 31: // Americano Coffee
                return 9.46;
            case 32: // Espresso
                return 62.7;
            case 33: // Latte
            // Latte (33) falls through to Cappuccino's return, so both give 7.39. Other shared
            // values are repeated literals: Diet Soda, Green Tea and Tea Latte each return 2.96,
            // and Decaf Coffee and Decaf Tea each return 0.59.
            case 34: // Cappuccino
                return 7.39;
            case 35: // Cold Brew
                return 24.55;
            case 36: // Decaf Coffee
                return 0.59;
            case 37: // Mocha
                return 6.51;
            case 38: // Black Tea
                return 5.91;
            case 39: // Green Tea
                return 2.96;
            case 40: // Iced Tea
                return 3.55;
            case 41: // Bubble Tea
                return 4.44;
            case 42: // Tea Latte
                return 2.96;
            case 43: // Decaf Tea
                return 0.59;
            default:
                return 0.0;
        }
    }

    /**
     * Returns a per-drink factor ranging from 0.5 (Liquor, ordinal 17) to 1.5 (Goat Milk, ordinal
     * 18), with 1.0 for any ordinal not listed, such as Tea at 1 or Water at 2. Like
     * getCaffeineValue it switches on ordinal, so the same ordering rule applies.
     */
    public final double getHydrationFactor() {
        switch (ordinal()) {
            case 0: // Coffee
            case 31: // Americano Coffee
            case 34: // Cappuccino
            case 35: // Cold Brew
            case 37: // Mocha
            case 41: // Bubble Tea
                return 0.9;
            // The trailing comment names all three fall-through labels in order: 4 is Coconut
            // Water, 6 is Sports Drink and 10 is Milk. The groups 11 and 45, and 23 to 25, follow
            // the same style.
            case 4:
            case 6:
            case 10: // Coconut Water, Sports Drink, Milk
                return 1.2;
            case 11:
            case 45: // Skim Milk, Oat Milk
                return 1.1;
            case 32: // Espresso
                return 0.8;
            case 15: // Beer
                return 0.9;
            case 16: // Wine
                return 0.8;
            case 17: // Liquor
                return 0.5;
            case 18: // Goat Milk
                return 1.5;
            case 19: // Kombucha
                return 1.2;
            case 20: // Herbal Tea
                return 1.1;
            case 22: // Soy Milk
                return 1.1;
            case 23:
            case 24:
            case 25: // Yogurt, Ayran, Kefir
                return 1.2;
            case 26: // Milkshake
                return 0.9;
            // 47, 50, 52 and 54 are not contiguous. The drinks between them, Vodka at 48, Rum at
            // 49, Manhattan at 51 and Negroni at 53, fall into the 0.6 group that follows rather
            // than this one.
            case 47:
            case 50:
            case 52:
            case 54: // Whiskey, Pina Colada, Margarita, Mojito
                return 0.7;

            case 48:
            case 49:
            case 51:
            case 53: // Vodka, Rum, Manhattan, Negroni
                return 0.6;

            // Mai Tai repeats the 0.7 of the Whiskey group as a separate case; the result is the
            // same as if 57 were one more label in that group.
            case 57: // Mai Tai
                return 0.7;
            default:
                return 1.0;
        }
    }


    /** Looks drinks up by drinkId and lists the additional drinks. */
    public static final class Companion {
        /** The drink whose drinkId is drinkId, or null when there is none. */
        public final Drink invoke(String drinkId) {
            // Scans a fresh copy of all 59 constants and returns the first whose drinkId equals
            // the argument exactly, with case significant. For example "Rye_Ginger" finds
            // RYE_GINGER, while "rye_ginger" or "Rye & Ginger" finds nothing.
            for (Drink drink : values()) {
                if (drink.drinkId.equals(drinkId)) {
                    return drink;
                }
            }
            // Reached for any unknown id and also for a null argument, since each drink's drinkId
            // is a non-null String and String.equals(null) returns false rather than throwing.
            return null;
        }

        /** The drink whose English name is englishName, or null when there is none. */
        public final Drink fromEnglishName(String englishName) {
            // Same scan as invoke, but it compares against getEnglishName, so "Rye & Ginger" finds
            // RYE_GINGER while "Rye_Ginger" returns null. A null argument also yields null here,
            // as equals is called on the name, not on the argument.
            for (Drink drink : values()) {
                if (drink.getEnglishName().equals(englishName)) {
                    return drink;
                }
            }
            return null;
        }

        /** The drinks from ADDITIONAL_DRINKS_START_INDEX on, in declaration order. */
        public final List<Drink> getAdditionalDrinks() {
            // values() returns a new array on each call, so slicing it here cannot change the enum
            // or another caller's result.
            Drink[] all = values();
            // subList(21, 59) is a view of Lemonade through Chamomile Tea, 38 drinks, over the
            // fixed-size Arrays.asList list. Copying it into a new ArrayList gives a separate list
            // that the caller can grow or shrink.
            return new ArrayList<>(Arrays.asList(all).subList(ADDITIONAL_DRINKS_START_INDEX, all.length));
        }
    }

    static {
        Drink[] dr = values();
        // Enum constants are created before this static block runs, so values() already holds all
        // 59 drinks. enumEntries wraps that array as the list that getEntries returns.
        $ENTRIES = EnumEntriesKt.enumEntries(dr);
    }
}
