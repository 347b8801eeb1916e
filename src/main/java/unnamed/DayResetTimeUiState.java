/*
 * Immutable state for a day-reset-time screen, compared by value: a visibility flag, the list of
 * time labels, the selected position and a top view height. copy$default builds a modified copy,
 * taking each field either from its arguments or from the existing state according to a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DayResetTimeUiState {
    public final boolean showScreen;
    public final List resetTimeList;
    public final int selectedIndex;
    public final int topViewHeight;

    public DayResetTimeUiState(boolean showScreen, List resetTimeList, int selectedIndex, int topViewHeight) {
        this.showScreen = showScreen;
        this.resetTimeList = resetTimeList;
        this.selectedIndex = selectedIndex;
        this.topViewHeight = topViewHeight;
    }

    // Set bits of mask keep the current value (1 showScreen, 2 list, 4 index, 8 height); otherwise showScreen becomes true.
    public static DayResetTimeUiState copy$default(DayResetTimeUiState state, ArrayList list, int selectedIndex, int topViewHeight, int mask) {
        List resetTimeList = list;
        // There is no showScreen argument, so clearing bit 1 always yields true. Example: mask 9
        // (bits 1 and 8) keeps showScreen and topViewHeight and takes the list and selectedIndex
        // from the arguments, while mask 15 returns an equal copy.
        boolean showScreen = (mask & 1) != 0 ? state.showScreen : true;
        if ((mask & 2) != 0) {
            resetTimeList = state.resetTimeList;
        }
        if ((mask & 4) != 0) {
            selectedIndex = state.selectedIndex;
        }
        if ((mask & 8) != 0) {
            topViewHeight = state.topViewHeight;
        }
        return new DayResetTimeUiState(showScreen, resetTimeList, selectedIndex, topViewHeight);
    }

    public final boolean getShowScreen() {
        return this.showScreen;
    }

    public final List<String> getResetTimeList() {
        return this.resetTimeList;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final int getTopViewHeight() {
        return this.topViewHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayResetTimeUiState)) {
            return false;
        }
        DayResetTimeUiState dayResetTimeUiState = (DayResetTimeUiState) other;
        // Objects.equals treats two null lists as equal. Non-null lists are compared with the
        // List's own equals.
        if (this.showScreen != dayResetTimeUiState.showScreen || !java.util.Objects.equals(this.resetTimeList, dayResetTimeUiState.resetTimeList) || this.selectedIndex != dayResetTimeUiState.selectedIndex || this.topViewHeight != dayResetTimeUiState.topViewHeight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Expands to ((showScreen*31 + listHash)*31 + selectedIndex)*31 + topViewHeight over the
        // boxed hashes. It covers the same fields equals compares, and a null list contributes 0.
        return Integer.hashCode(this.topViewHeight) + (Integer.hashCode(this.selectedIndex) + (Boolean.hashCode(this.showScreen) * 31 + java.util.Objects.hashCode(this.resetTimeList)) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "DayResetTimeUiState(showScreen=" + this.showScreen + ", resetTimeList=" + this.resetTimeList + ", selectedIndex=" + this.selectedIndex + ", topViewHeight=" + this.topViewHeight + ")";
    }
}
