/*
 * Looks up display data for a drink id: the icon, color and English name come from the matching
 * Drink, with a fallback when the id is unknown or the field is null.
 */
package unnamed;

public abstract class CupInfoUtils {
    public static String getCupIcon( String drinkId ) {

        String safe = drinkId;

        // The four cup-size ids return fixed icons without a Drink lookup; a switch on a null
        // String throws NullPointerException.
        switch ( safe )  {
            case "customcup":
                return "";
            case "mediumcup":
                return "";
            case "largecup":
                return "";
            case "smallcup":
                return "";
            default:
                break;
        }

        Drink drink = Drink.Companion.invoke( safe );
        if ( drink != null ) {
            String icn = drink.getIcon();
            if ( icn != null ) return icn;
        }

        // An unknown id, or a drink with no icon, falls back to the water icon.
        return "water";

    }

    public static String getCupColor( String drinkId ) {
        String safe = drinkId;

        Drink drink = Drink.Companion.invoke( safe );
        if ( drink != null ) {
            String c = drink.getColor();
            if ( c != null ) {
                return c;
            }
        }

        // Unlike getCupIcon, color and name have no water default.
        return "";

    }

    public static String getCupEnglishName( String drinkId ) {

        String safe = drinkId;
        Drink drink = Drink.Companion.invoke( safe );
        if ( drink != null ) {
            String nm = drink.getEnglishName();
            if ( nm != null ) {
                return nm;
            }
        }

        return "";

    }
}
