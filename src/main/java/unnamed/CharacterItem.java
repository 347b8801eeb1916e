/*
 * List entry that wraps a list of characters with value equality. Two items are equal exactly when
 * their lists are equal, and hashCode and toString come straight from the list too.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CharacterItem extends ListEntry {
    public final ArrayList characterList;

    public CharacterItem(ArrayList characterList) {
        this.characterList = characterList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CharacterItem) {
                CharacterItem other = (CharacterItem) o;
                if (characterList.equals(other.characterList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the same list instance held in the field, typed as List<CharacterModel>, so changes
     * made through it alter this item's equality and hash.
     */
    public final List<CharacterModel> getCharacterList() {
        return characterList;
    }

    @Override
    public final int hashCode() {
        return characterList.hashCode();
    }

    @Override
    public final String toString() {
        return "CharacterItem(characterList=" + characterList + ")";
    }
}
