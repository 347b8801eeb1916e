/*
 * Holds one selectable notification sound: a sound file id, a title, a unique id, and a Compose
 * state flag for selection. Only the flag is snapshot state, so changing the other fields does not
 * by itself trigger recomposition.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.models;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class Sounds {
    public static final int $stable = 8;
    private int soundFileId;

    private String title;

    private String uniqueId;

    /** Whether the row shows as selected; observed by the sound list. */
    private final MutableState<Boolean> isSelected = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Leaves soundFileId at 0 and title null. Only uniqueId gets a non-null default, the empty
     * string.
     */
    public Sounds() {
        this.uniqueId = "";
    }

    public Sounds(int soundFileId, String title, String uniqueId) {
        this.soundFileId = soundFileId;
        this.title = title;
        this.uniqueId = uniqueId;
    }

    public final int getSoundFileId() {
        return this.soundFileId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Exposes the state object itself, so callers change selection by setting its value. Under
     * structural equality, writing the value already held does not notify readers.
     */
    public final MutableState<Boolean> getIsSelected() {
        return this.isSelected;
    }

    public final void setSoundFileId(int soundFileId) {
        this.soundFileId = soundFileId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
