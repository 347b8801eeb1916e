/*
 * Immutable pairing of a settings section with its list of row actions, with equals, hashCode and
 * toString built from both fields.
 */
package unnamed;

import java.util.List;

public final class MainSettingDisplayModel {
    public final List<RowAction> menuList;
    public final SettingsSection sectionEnum;

    public final List<RowAction> getMenuList() {
        return this.menuList;
    }

    public final SettingsSection getSectionEnum() {
        return this.sectionEnum;
    }

    public MainSettingDisplayModel(SettingsSection sectionEnum, List<RowAction> menuList) {
        this.sectionEnum = sectionEnum;
        this.menuList = menuList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainSettingDisplayModel)) {
            return false;
        }
        MainSettingDisplayModel mainSettingDisplayModel = (MainSettingDisplayModel) other;
        // The section is compared by reference; the lists must be equal element by element under
        // List.equals.
        if (this.sectionEnum != mainSettingDisplayModel.sectionEnum) {
            return false;
        }
        if (this.menuList.equals(mainSettingDisplayModel.menuList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sectionHash = this.sectionEnum.hashCode();
        // Uses the usual 31 multiplier: a section hash of 2 and a list hash of 5 give 5 + 62 = 67;
        // both fields must be non-null.
        return this.menuList.hashCode() + (sectionHash * 31);
    }

    @Override
    public final String toString() {
        return "MainSettingDisplayModel(sectionEnum=" + this.sectionEnum + ", menuList=" + this.menuList + ")";
    }
}
