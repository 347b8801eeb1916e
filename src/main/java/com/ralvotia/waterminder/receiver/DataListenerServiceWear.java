package com.ralvotia.waterminder.receiver;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import b7.b_2;
import b7.c_2;
import b7.d_2;

import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.service.complication.CurrentHydrationComplication;
import com.ralvotia.waterminder.service.complication.IconWithLargeTextComplication;
import com.ralvotia.waterminder.service.complication.ProgressWithIconAndTextComplication;
import com.ralvotia.waterminder.service.complication.ProgressWithIconComplication;
import com.ralvotia.waterminder.service.complication.ProgressWithTextComplication;
import com.ralvotia.waterminder.vo.Cup;
import com.ralvotia.waterminder.vo.ProfileModel;
import com.ralvotia.waterminder.vo.water.Water;
import com.google.android.gms.wearable.WearableListenerService;

import helpers.GradientCupSyncHelper;
import helpers.WaterSyncHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import q8.f_2;
import q8.g_2;

import repository.CupRepository;
import repository.OtherDrinkRepository;
import repository.ProfileDataStore;

/**
 * Receives data items sent from the phone and writes the reminder settings, profile, drinks, other
 * drinks, gradient cups and cups they carry into the watch app.
 */
public final class DataListenerServiceWear extends WearableListenerService {
    /**
     * The data path is resolved lazily, once, from PathSupplier.
     */
    private final f_2 dataPath$delegate = g_2.a(PathSupplier.INSTANCE);

    public final String getDataPath() {
        return (String) this.dataPath$delegate.getValue();
    }

    @Override
    @SuppressLint({"VisibleForTests"})
    public void f(c_2 dataEvents) {
        super.f(dataEvents);
        WMApplication application = WMApplication.Companion.getInstance();
        Iterable frozenEvents = l6.g_2.a(dataEvents);
        for (b_2 event : (Iterable<b_2>) frozenEvents) {
            d_2 item = event.i();
            Uri uri = item.K();
            String path = uri.getPath();
            // Only changed items (type 1) on the data path are handled
            if (Objects.equals(getDataPath(), path) && event.a() == 1) {
                b7.g_2 phoneMap = b7.h_2.a(item).b();
                // Cups and waters are read up front; either is null when the phone sent no such
                // key, and its block below is then skipped.
                ArrayList<b7.g_2> cupMaps = phoneMap.f("cups");
                ArrayList<b7.g_2> waterMaps = phoneMap.f("waters");
                // Each optional setting is applied only when its key is present, so absent keys
                // leave the current watch value unchanged.
                if (phoneMap.a("reminder_key")) {
                    application.setReminderEnabled(phoneMap.c("reminder_key"));
                    // Receiving the reminder state from the phone also resets the application's
                    // reminder-changed flag.
                    application.setReminderChanged(false);
                }
                if (phoneMap.a("isWaterIndicatorEnabled")) {
                    application.setWaterIndicatorEnabled(phoneMap.c("isWaterIndicatorEnabled"));
                }
                if (phoneMap.a("water_level_reminder")) {
                    String waterLevelReminder = phoneMap.o("water_level_reminder");
                    // A missing reminder string is stored as empty rather than null.
                    if (waterLevelReminder == null) {
                        waterLevelReminder = "";
                    }
                    application.setWaterLevelReminder(waterLevelReminder);
                }
                if (phoneMap.a("isPurchased")) {
                    application.setPurchased(phoneMap.c("isPurchased"));
                }
                if (phoneMap.a("profileData")) {
                    b7.g_2 profileDataMap = phoneMap.e("profileData");
                    if (profileDataMap != null) {
                        // The stored profile is loaded first so the comparison below is made
                        // against the saved timestamp.
                        application.loadProfile();
                        ProfileModel profileModel = application.getProfile();
                        boolean isNew;
                        // The phone profile replaces the local one only if its lastUpdatedDate is
                        // strictly later: phone 2000 ms against local 1000 ms replaces it, while
                        // equal values keep the local profile. A local profile without a date
                        // always accepts the phone copy.
                        if (profileModel.getLastUpdatedDate() != null) {
                            // The timestamp is in milliseconds since the epoch, as Date(long)
                            // expects.
                            long lastUpdatedDate = Long.parseLong("" + profileDataMap.m("lastUpdatedDate"));
                            isNew = new Date(lastUpdatedDate).after(profileModel.getLastUpdatedDate());
                        } else {
                            isNew = true;
                        }
                        if (isNew) {
                            // The profile is built from scratch, so otherSettings and the caffeine
                            // fields keep the new model's defaults, not the previous local values,
                            // when their keys are absent.
                            ProfileModel updatedProfile = new ProfileModel();
                            updatedProfile.setActivityLevel(profileDataMap.k("activity_level"));
                            updatedProfile.setWaterUnit(profileDataMap.k("waterUnit"));
                            updatedProfile.setDailyWaterGoal(profileDataMap.g("dailyWaterGoal"));
                            updatedProfile.setGender(profileDataMap.k("gender"));
                            updatedProfile.setWeather(profileDataMap.k("weather"));
                            updatedProfile.setWeightUnit(profileDataMap.k("weightUnit"));
                            updatedProfile.setWeight(profileDataMap.i("weight"));
                            updatedProfile.setCloudKitUpdate(profileDataMap.c("isCloudKitUpdate"));
                            updatedProfile.setCloudKitSync(profileDataMap.c("isCloudKitSync"));
                            String name = profileDataMap.o("name");
                            updatedProfile.setName(name);
                            String character = profileDataMap.o("selectedCharacter");
                            updatedProfile.setSelectedCharacter(character);
                            String identifier = profileDataMap.o("uniqueId");
                            updatedProfile.setUniqueId(identifier);
                            if (profileDataMap.a("otherSettings")) {
                                String otherSettingsString = profileDataMap.o("otherSettings");
                                updatedProfile.setOtherSettings(otherSettingsString);
                            }
                            if (profileDataMap.a("isCaffeineTracking")) {
                                updatedProfile.setCaffeineTracking(profileDataMap.c("isCaffeineTracking"));
                            }
                            if (profileDataMap.a("caffeineTrackingStartDate")) {
                                long startDateInLong = Long.parseLong("" + profileDataMap.m("caffeineTrackingStartDate"));
                                updatedProfile.setCaffeineTrackingStartDate(new Date(startDateInLong));
                            }
                            long timeInMillis = Long.parseLong("" + profileDataMap.m("lastUpdatedDate"));
                            updatedProfile.setLastUpdatedDate(new Date(timeInMillis));
                            ProfileDataStore.Companion.saveProfile(application, updatedProfile, false);
                        }
                    }
                }
                // All received drinks are collected first and saved in a single call.
                if (waterMaps != null) {
                    boolean isNewDrink;
                    ArrayList<Water> waters = new ArrayList<>();
                    int waterCount = waterMaps.size();
                    for (int i = 0; i < waterCount; i++) {
                        b7.g_2 waterMap = waterMaps.get(i);
                        // Older payloads may lack these keys; caffeine then defaults to 0.0 and
                        // the record type to 0.
                        double caffeineValue = 0.0d;
                        if (waterMap.a("caffeineValue")) {
                            caffeineValue = waterMap.g("caffeineValue");
                        }
                        int drinkRecordType = 0;
                        if (waterMap.a("drinkRecordType")) {
                            drinkRecordType = waterMap.k("drinkRecordType");
                        }
                        String lastUpdated;
                        if (waterMap.a("lastUpdatedDate")) {
                            lastUpdated = waterMap.o("lastUpdatedDate");
                        } else {
                            lastUpdated = "";
                        }
                        // A missing or empty lastUpdatedDate marks the drink as new, and it is
                        // stamped with the current time.
                        if (lastUpdated.length() == 0) {
                            isNewDrink = true;
                        } else {
                            isNewDrink = false;
                        }
                        if (isNewDrink) {
                            lastUpdated = AppEventTracker.formatDate(new Date());
                        }
                        // Arguments are positional and must follow the Water constructor's order
                        // exactly.
                        waters.add(new Water(waterMap.k("Id"), waterMap.i("Amount"), waterMap.o("Date"), waterMap.o("DTString"), waterMap.i("SugAmount"), waterMap.o("CupColor"), waterMap.o("CupIcon"), waterMap.o("CupName"), waterMap.o("DrinkType"), waterMap.o("DTMonth"), waterMap.k("IsArchived"), waterMap.k("IsCloudKitSync"), waterMap.k("IsCloudKitUpdate"), waterMap.i("HydrationFactor"), waterMap.i("OtherDrinkValue"), waterMap.o("UniqueId"), waterMap.o("Source"), caffeineValue, drinkRecordType, lastUpdated));
                    }
                    WaterSyncHelper.Companion.saveWaters(waters);
                }
                // Other drinks and gradient cups are passed as raw maps to their own savers.
                if (phoneMap.a("otherDrink")) {
                    ArrayList<b7.g_2> otherDrinkMaps = phoneMap.f("otherDrink");
                    OtherDrinkRepository.Companion.saveOtherDrinks(otherDrinkMaps, application);
                }
                if (phoneMap.a("multiGradientCups")) {
                    ArrayList<b7.g_2> gradientCupMaps = phoneMap.f("multiGradientCups");
                    GradientCupSyncHelper.Companion.saveGradientCups(gradientCupMaps, application);
                }
                // Cups are handled last, because syncCups may return early or refresh the UI after
                // everything else has been stored.
                if (cupMaps != null) {
                    ArrayList<Cup> cups = new ArrayList<>();
                    int cupCount = cupMaps.size();
                    for (int i = 0; i < cupCount; i++) {
                        b7.g_2 cupMap = cupMaps.get(i);
                        // Cup caffeine defaults to 0 when absent and is read as an int, unlike the
                        // drink caffeine value, which is a double.
                        int cupCaffeine = 0;
                        if (cupMap.a("cup_caffeine_value")) {
                            cupCaffeine = cupMap.k("cup_caffeine_value");
                        }
                        int id = cupMap.k("ID");
                        int index = cupMap.k("Index");
                        float size = cupMap.i("CupSize");
                        float hydrationFactor = cupMap.i("HydrationFactor");
                        String drinkType = cupMap.o("DrinkType");
                        String cupName = cupMap.o("CupName");
                        String cupIcon = cupMap.o("CupIcon");
                        String cupColor = cupMap.o("CupColor");
                        cups.add(new Cup(id, index, size, hydrationFactor, drinkType, cupName, cupIcon, cupColor, cupCaffeine));
                    }
                    syncCups(cups);
                }
            }
        }
    }

    // Replaces the stored cups, then either skips the profile wizard or refreshes complications and the UI
    private final void syncCups(ArrayList<Cup> cups) {
        WMApplication application = WMApplication.Companion.getInstance();
        // An empty cup list changes nothing, so existing cups are never wiped by an empty payload.
        if (!cups.isEmpty()) {
            CupRepository.Companion cupRepository = CupRepository.Companion;
            // Delete comes before insert so that the stored cups match the phone's list exactly,
            // with no leftovers.
            cupRepository.deleteAll();
            cupRepository.insertAll(cups);
            // While the wizard is pending, it is skipped only if a profile with a non-empty name
            // exists. Either way the method returns without reloading data or refreshing
            // complications.
            if (application.isWizardPending()) {
                if (application.getProfile() != null) {
                    if (application.getProfileName().length() > 0) {
                        application.setWizardPending(false);
                        o3.a_2.b(this).d(new Intent("skip_profile_wizard"));
                    }
                }
                return;
            }
            // Data is reloaded before the complication updates so that providers read the new
            // values.
            application.reloadData();
            q4.h_2.a_2 updateRequester = q4.h_2.a;
            // Every complication provider is asked to update; a new provider class has to be added
            // to this list to refresh on sync.
            updateRequester.a(application, new ComponentName(application, ProgressWithIconComplication.class)).a();
            updateRequester.a(application, new ComponentName(application, ProgressWithIconAndTextComplication.class)).a();
            updateRequester.a(application, new ComponentName(application, ProgressWithTextComplication.class)).a();
            updateRequester.a(application, new ComponentName(application, IconWithLargeTextComplication.class)).a();
            updateRequester.a(application, new ComponentName(application, CurrentHydrationComplication.class)).a();
            // The isFromPhone extra lets receivers tell this refresh apart from ones triggered on
            // the watch.
            o3.a_2.b(this).d(new Intent("refresh_watch_data").putExtra("isFromPhone", true));
        }
    }
}
