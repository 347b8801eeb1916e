/*
 * Mirrors lifecycle events into Compose state: once registered on a lifecycle, the observer writes
 * each event into eventState, so composables reading that state recompose whenever the owner's
 * lifecycle moves.
 */
package com.ralvotia.waterminder.jetpack_compose.ui.components;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.MutableState;

final class LifecycleEventStateObserver implements LifecycleEventObserver {
    /**
     * Must be set before registration, or the first event throws.
     */
    MutableState<Lifecycle.Event> eventState;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Each event overwrites the previous one, so only the latest event is kept.
        this.eventState.setValue(event);
    }
}
