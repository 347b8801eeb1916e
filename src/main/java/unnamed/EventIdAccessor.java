/*
 * Gives instance access to seven int sound identifiers held as static fields of WMSoundManager.
 * Each getter reads the field at call time and each setter writes it directly.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMSoundManager;

/**
 * Reads and writes static fields of WMSoundManager. A setter on any instance changes the value every
 * caller sees. Accessor names, including the spelling ACHIEVMENT, mirror those fields.
 */
public final class EventIdAccessor {
    /**
     * Reads the live value on every call, so a result cached by a caller goes stale after any
     * setter runs.
     */
    public final int getACHIEVMENT() {
        return WMSoundManager.ACHIEVMENT;
    }

    public final int getBUTTON_CLICK() {
        return WMSoundManager.BUTTON_CLICK;
    }

    public final int getMENU_CLOSE() {
        return WMSoundManager.MENU_CLOSE;
    }

    public final int getMENU_OPEN() {
        return WMSoundManager.MENU_OPEN;
    }

    public final int getNOTIFICATION() {
        return WMSoundManager.NOTIFICATION;
    }

    public final int getSAVE_BUTTON() {
        return WMSoundManager.SAVE_BUTTON;
    }

    public final int getUNDO_ACTION() {
        return WMSoundManager.UNDO_ACTION;
    }

    /**
     * Stores any int as given, with no range or validity check.
     */
    public final void setACHIEVMENT(int value) {
        WMSoundManager.ACHIEVMENT = value;
    }

    public final void setBUTTON_CLICK(int value) {
        WMSoundManager.BUTTON_CLICK = value;
    }

    public final void setMENU_CLOSE(int value) {
        WMSoundManager.MENU_CLOSE = value;
    }

    public final void setMENU_OPEN(int value) {
        WMSoundManager.MENU_OPEN = value;
    }

    public final void setNOTIFICATION(int value) {
        WMSoundManager.NOTIFICATION = value;
    }

    public final void setSAVE_BUTTON(int value) {
        WMSoundManager.SAVE_BUTTON = value;
    }

    public final void setUNDO_ACTION(int value) {
        WMSoundManager.UNDO_ACTION = value;
    }
}
