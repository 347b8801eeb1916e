/*
 * Maps a stored integer back to a Gender by scanning Gender.values() in declaration order, so the
 * first declared match wins.
 */
package unnamed;

/**
 * Companion of Gender (Gender.Companion): finds a gender by its stored index.
 */
public final class GenderCompanion {
    /**
     * The gender whose raw value equals index; an index that matches none gives Female, the
     * profile's default gender.
     */
    public final Gender fromIndex(int index) {
        for (Gender gender : Gender.values()) {
            if (gender.getRawValue() == index) {
                return gender;
            }
        }
        return Gender.Female;
    }
}
