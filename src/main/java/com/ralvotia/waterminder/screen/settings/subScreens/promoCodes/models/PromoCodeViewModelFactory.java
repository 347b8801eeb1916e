package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models;

import com.ralvotia.waterminder.common.util.WMApplication;

import unnamed.CreationExtras;
import unnamed.BaseViewModel;
import unnamed.ViewModelProviderFactory;
import unnamed.ClassInfo;
import unnamed.MultiHandler;

/**
 * Builds PromoCodeViewModel instances bound to the WMApplication passed in. The constructor
 * rejects null through getClass().
 */
public final class PromoCodeViewModelFactory implements ViewModelProviderFactory {
    public static final int $stable = 8;
    private final WMApplication appData;

    public PromoCodeViewModelFactory(WMApplication wMApplication) {
        wMApplication.getClass();
        this.appData = wMApplication;
    }

    @Override // unnamed.ViewModelProviderFactory
    public <T extends BaseViewModel> T create(Class<T> modelClass) {
        modelClass.getClass();
        // isAssignableFrom accepts PromoCodeViewModel or any supertype of it. Any other class
        // throws instead of getting a model.
        if(!modelClass.isAssignableFrom(PromoCodeViewModel.class)) {
            MultiHandler.throwIllegalArgument("Unknown ViewModel class");
            return null;
        }
        return (T) new PromoCodeViewModel(this.appData);
    }

    @Override // unnamed.ViewModelProviderFactory
    public <T extends BaseViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Passes to the interface default, which can reach the single-argument create above.
        return (T) ViewModelProviderFactory.super.create(modelClass, extras);
    }

    @Override // unnamed.ViewModelProviderFactory
    public <T extends BaseViewModel> T create(ClassInfo modelClass, CreationExtras extras) {
        return (T) ViewModelProviderFactory.super.create(modelClass, extras);
    }

}
