/*
 * Creates PromoCodeViewModel instances that share the application object given to the constructor;
 * a request for any other class is rejected.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models;

import com.ralvotia.waterminder.common.util.WMApplication;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PromoCodeViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 8;
    private final WMApplication appData;

    public PromoCodeViewModelFactory(WMApplication wMApplication) {
        wMApplication.getClass();
        this.appData = wMApplication;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        modelClass.getClass();
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class is served as
        // well; an unrelated class throws IllegalArgumentException.
        if(!modelClass.isAssignableFrom(PromoCodeViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new PromoCodeViewModel(this.appData);
    }

}
