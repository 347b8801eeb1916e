/*
 * Enumerates three social networks and maps each to display data: a colour parsed from a hex
 * string, an icon drawable id, a title and a web address string. Every getter switches over the
 * constant. The default branches cannot be reached by the three constants; they call
 * FeatureInitializer.throwProtocolException before returning a placeholder.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialNetwork {
    /**
     * rawValue is separate from the ordinal: Instagram has ordinal 2 but raw value 3, and no
     * constant uses 2. Code that stores or looks up a network by number must use getRawValue, not
     * ordinal().
     */
    Facebook(0),
    Twitter(1),
    Instagram(3);
    /**
     * Built once from values() when the class loads and returned as is by getEntries.
     */
    private static final EnumEntries<SocialNetwork> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    SocialNetwork(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<SocialNetwork> getEntries() {
        return $ENTRIES;
    }

    /**
     * Parses the hex string on every call; for a six-digit string, parseColor gives an ARGB int
     * with full alpha.
     */
    public final int getColorArgb() {
        switch (this) {
            case Facebook:
                return android.graphics.Color.parseColor("#337FFF");
            case Twitter:
                return android.graphics.Color.parseColor("#404F63");
            case Instagram:
                return android.graphics.Color.parseColor("#DE3D70");
            default:
                FeatureInitializer.throwProtocolException();
                return 0;
        }
    }

    public final int getIcon() {
        switch (this) {
            case Facebook:
                return Drawables.img_facebook;
            case Twitter:
                return Drawables.img_twitter;
            case Instagram:
                return Drawables.img_instagram;
            default:
                FeatureInitializer.throwProtocolException();
                return 0;
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getTitleName() {
        switch (this) {
            case Facebook:
                return "Facebook";
            case Twitter:
                return "Twitter";
            case Instagram:
                return "Instagram";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final String getUrl() {
        switch (this) {
            case Facebook:
                return "https://www.facebook.com/examplepage";
            case Twitter:
                return "https://twitter.com/examplepage";
            case Instagram:
                return "https://www.instagram.com/examplepage";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
}
