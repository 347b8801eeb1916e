package unnamed;

/**
 * Reads and writes static fields of SoundIds. A setter on any instance changes the value every
 * caller sees. Accessor names, including the spelling ACHIEVMENT, mirror those fields.
 */
public final class EventIdAccessor {
    public final int getACHIEVMENT() {
        return SoundIds.ACHIEVMENT;
    }

    public final int getBUTTON_CLICK() {
        return SoundIds.BUTTON_CLICK;
    }

    public final int getMENU_CLOSE() {
        return SoundIds.MENU_CLOSE;
    }

    public final int getMENU_OPEN() {
        return SoundIds.MENU_OPEN;
    }

    public final int getNOTIFICATION() {
        return SoundIds.NOTIFICATION;
    }

    public final int getSAVE_BUTTON() {
        return SoundIds.SAVE_BUTTON;
    }

    public final int getUNDO_ACTION() {
        return SoundIds.UNDO_ACTION;
    }

    public final void setACHIEVMENT(int value) {
        SoundIds.ACHIEVMENT = value;
    }

    public final void setBUTTON_CLICK(int value) {
        SoundIds.BUTTON_CLICK = value;
    }

    public final void setMENU_CLOSE(int value) {
        SoundIds.MENU_CLOSE = value;
    }

    public final void setMENU_OPEN(int value) {
        SoundIds.MENU_OPEN = value;
    }

    public final void setNOTIFICATION(int value) {
        SoundIds.NOTIFICATION = value;
    }

    public final void setSAVE_BUTTON(int value) {
        SoundIds.SAVE_BUTTON = value;
    }

    public final void setUNDO_ACTION(int value) {
        SoundIds.UNDO_ACTION = value;
    }
}
