/*
 * Maps character names to drawable resources. It offers a fixed list of paired male and female
 * names. resolveCharacterName returns the requested name if a drawable by that name exists.
 * Otherwise it returns the gender default from profile settings, and failing that, "female0".
 */
package unnamed;

import java.util.Arrays;
import android.content.Context;

import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import java.util.List;

public final class CharacterImageUtils {

    public static List getCharacterNames() {
        // Numbers run from 77 to 100 in pairs, then skip to 102 and 104. The list from
        // Arrays.asList is fixed-size, so adding or removing entries throws.
        return Arrays.asList(new String[]{"male77", "female77", "male78", "female78", "male79", "female79", "male80", "female80", "male81", "female81", "male82", "female82", "male83", "female83", "male84", "female84", "male85", "female85", "male86", "female86", "male87", "female87", "male88", "female88", "male89", "female89", "male90", "female90", "male91", "female91", "male92", "female92", "male93", "female93", "male94", "female94", "male95", "female95", "male96", "female96", "male97", "female97", "male98", "female98", "male99", "female99", "male100", "female100", "male102", "female102", "male104", "female104"});
    }

    public static String resolveCharacterName(Context context, String characterName) {
        // The default is computed before the request is checked, so the settings singleton is read
        // on every call, even when the requested name is valid.
        String defaultCharacter = ProfileModel.Companion.getUserCharacterName(ProfileSettingsRepository.Companion.getInstance().getGender());
        context.getClass();
        defaultCharacter.getClass();
        // Null, empty or unknown names fall through. getIdentifier returns 0 when no drawable of
        // that name exists.
        if (characterName != null && characterName.length() != 0 && getDrawableId(context, characterName) != 0) {
            return characterName;
        }
        if (defaultCharacter.length() > 0 && getDrawableId(context, defaultCharacter) != 0) {
            return defaultCharacter;
        }
        // This is the last resort and is returned without checking that the drawable exists.
        return "female0";
    }

    public static int getDrawableId(Context context, String drawableName) {
        context.getClass();
        // Looks the name up among drawable resources in the app's own package; 0 means not found.
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }
}
