/*
 * Describes one home-screen menu entry as a mutable holder of an id, a display name and two flags.
 * A shared helper checks the app's global layout style. Instances hold no logic beyond storage:
 * callers build them, then read or replace each field.
 */
package com.ralvotia.waterminder.vo;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenModel {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private int menuId;
    private String menuName;
    private boolean isSubTitle;
    private boolean isSwitchLayout;

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the layout style from the application singleton on every call, so the result
         * follows later changes; it is true only when the style equals 0.
         */
        public final boolean isDefaultLayout() {
            return WMApplication.Companion.getInstance().getLayoutStyle() == 0;
        }
    }

    /**
     * The parameter order differs from the field order, with menuId last. A null menuName is
     * rejected before any field is assigned.
     */
    public HomeScreenModel(String menuName, boolean isSubTitle, boolean isSwitchLayout, int menuId) {
        Intrinsics.checkNotNullParameter(menuName, "menuName");
        this.menuName = menuName;
        this.isSubTitle = isSubTitle;
        this.isSwitchLayout = isSwitchLayout;
        this.menuId = menuId;
    }

    public final int getMenuId() {
        return this.menuId;
    }

    public final String getMenuName() {
        return this.menuName;
    }

    public final boolean isSubTitle() {
        return this.isSubTitle;
    }

    public final boolean isSwitchLayout() {
        return this.isSwitchLayout;
    }

    public final void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public final void setMenuName(String menuName) {
        Intrinsics.checkNotNullParameter(menuName, "<set-?>");
        this.menuName = menuName;
    }

    public final void setSubTitle(boolean isSubTitle) {
        this.isSubTitle = isSubTitle;
    }

    public final void setSwitchLayout(boolean isSwitchLayout) {
        this.isSwitchLayout = isSwitchLayout;
    }
}
