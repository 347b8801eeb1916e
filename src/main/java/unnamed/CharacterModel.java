/*
 * Immutable value that holds a lock flag, a name and an optional Compose color. Equality and
 * hashing cover all three fields, so two instances built from the same values compare equal and
 * land in the same hash bucket.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class CharacterModel {
    public final boolean isLock;

    public final String characterName;

    public final Color boarderColor;

    public CharacterModel(
            final boolean isLock,
            final String name,
            final Color boarderColor
    ) {
        super();
        this.isLock = isLock;
        this.characterName = name;
        this.boarderColor = boarderColor;
    }

    public final String getCharacterName() {
        return this.characterName;
    }

    public final Color getBoarderColor_QN2ZGVo() {
        return this.boarderColor;
    }

    @Override
    public boolean equals(final Object o) {
        // Fields are compared in the order lock flag, name, color. The color goes through
        // Objects.equals, so two null colors match.
        return this == o || ((o instanceof CharacterModel) && this.isLock == ((CharacterModel) o).isLock && this.characterName.equals(((CharacterModel) o).characterName) && java.util.Objects.equals(this.boarderColor, ((CharacterModel) o).boarderColor));
    }

    @Override
    public int hashCode() {
        int n = 0;
        final int n2 = Boolean.hashCode(this.isLock) * 31;
        final String characterName = this.characterName;
        final int n3 = 31;
        // The hash folds the fields with multiplier 31. For isLock true, Boolean.hashCode gives
        // 1231, and times 31 that is 38161; the name hash is added and the sum is multiplied by
        // 31; then the color hash is added, or 0 when the color is null.
        final int combineHash = (n2 + characterName.hashCode()) * n3;
        final Color boarderColor = this.boarderColor;
        if (boarderColor != null) {
            n = boarderColor.hashCode();
        }
        return combineHash + n;
    }

    @Override
    public String toString() {
        return "CharacterModel(isLock=" + this.isLock + ", characterName=" + this.characterName + ", boarderColor=" + this.boarderColor + ")";
    }
}
