/*
 * Immutable pair of a title and a next-visibility flag with value equality. equals, hashCode and
 * toString all use both fields.
 */
package unnamed;

public final class HeaderUiState {
    public final String title;
    public final boolean isNextVisible;

    public HeaderUiState(String title, boolean isNextVisible) {
        this.title = title;
        this.isNextVisible = isNextVisible;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        // Title hash times 31 plus Boolean.hashCode, which is 1231 for true and 1237 for false. A
        // null title would throw here and in equals.
        int result = title.hashCode() * 31;
        return Boolean.hashCode(isNextVisible) + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HeaderUiState)) {
                return false;
            }

            if (!(title.equals(((HeaderUiState) obj).title))) {
                return false;
            }

            if (!(isNextVisible == ((HeaderUiState) obj).isNextVisible)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "HeaderUiState(title=" + title + ", isNextVisible=" + isNextVisible + ")";
    }
}
