/*
 * Holds integer identifiers in public static fields, one per attribute name; the fields are not
 * final, so an assignment anywhere changes the value every later reader sees.
 */
package unnamed;

public abstract class AttributeIds {

    /**
     * Values are used exactly as written; nothing here checks them or ties them to their names.
     */
    public static int alpha = 2130968629;
    public static int fontStyle = 2130969188;
    public static int fontWeight = 2130969190;
    public static int fontVariationSettings = 2130969189;
    public static int ttcIndex = 2130970071;
    public static int font = 2130969178;
    public static int fontProviderAuthority = 2130969180;
    public static int fontProviderPackage = 2130969185;
    public static int fontProviderQuery = 2130969186;
    public static int fontProviderCerts = 2130969181;
    public static int fontProviderFetchStrategy = 2130969183;
    public static int fontProviderFetchTimeout = 2130969184;
    public static int fontProviderSystemFontFamily = 2130969187;
    public static int queryPatterns = 2130969673;
    public static int shortcutMatchRequired = 2130969748;
    public static int nestedScrollViewStyle = 2130969600;
    public static int lStar = 2130969318;
    public static int fontProviderFallbackQuery = 2130969182;
}
