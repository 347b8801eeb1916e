/*
 * Applies data items sent from the phone to the watch's local settings, profile, drinks and cups.
 * For each changed event on the data path, onDataChanged unpacks one DataMap in a fixed order:
 * scalar settings on the application, then the profile (only when it is newer than the stored
 * one), drink records, other drinks, gradient cups and finally cups. Cups go through syncCups,
 * which replaces the stored cups and then either ends a pending profile wizard or reloads data,
 * asks five complication services to refresh and broadcasts a refresh to the watch UI. Every write
 * goes through the shared WMApplication instance or a repository or helper companion.
 */
package com.ralvotia.waterminder.receiver;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.wear.watchface.complications.datasource.ComplicationDataSourceUpdateRequester;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;

import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.service.complication.longText.CurrentHydrationComplication;
import com.ralvotia.waterminder.service.complication.longText.IconWithLargeTextComplication;
import com.ralvotia.waterminder.service.complication.rangeValue.ProgressWithIconAndTextComplication;
import com.ralvotia.waterminder.service.complication.rangeValue.ProgressWithIconComplication;
import com.ralvotia.waterminder.service.complication.rangeValue.ProgressWithTextComplication;
import com.ralvotia.waterminder.vo.Cup;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.common.model.water.Water;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.WearableListenerService;

import helpers.GradientCupSyncHelper;
import helpers.WaterSyncHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import repository.CupRepository;
import repository.OtherDrinkRepository;
import repository.ProfileDataStore;

public final class DataListenerServiceWear extends WearableListenerService {
    /**
     * The path is resolved lazily, once per service instance, from PathSupplier; every event's URI
     * path is compared with it.
     */
    private final Lazy dataPath$delegate = LazyKt.lazy(PathSupplier.INSTANCE);

    public final String getDataPath() {
        return (String) this.dataPath$delegate.getValue();
    }

    @Override
    @SuppressLint({"VisibleForTests"})
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        WMApplication application = WMApplication.Companion.getInstance();
        // Events are frozen before the loop, because entries of a DataEventBuffer stay valid only
        // until the buffer is released.
        Iterable frozenEvents = com.google.android.gms.common.data.FreezableUtils.freezeIterable(dataEvents);
        for (DataEvent event : (Iterable<DataEvent>) frozenEvents) {
            DataItem item = event.getDataItem();
            Uri uri = item.getUri();
            String path = uri.getPath();
            // Only changed items (type 1) on the data path are handled
            if (Objects.equals(getDataPath(), path) && event.getType() == 1) {
                // Cups and waters are read up front; either is null when the phone left the key
                // out, and each is null-checked before use further down.
                DataMap phoneMap = DataMapItem.fromDataItem(item).getDataMap();
                ArrayList<DataMap> cupMaps = phoneMap.getDataMapArrayList("cups");
                ArrayList<DataMap> waterMaps = phoneMap.getDataMapArrayList("waters");
                // Applying the phone's reminder flag also resets the reminder-changed mark to
                // false.
                if (phoneMap.containsKey("reminder_key")) {
                    application.setReminderEnabled(phoneMap.getBoolean("reminder_key"));
                    application.setReminderChanged(false);
                }
                if (phoneMap.containsKey("isWaterIndicatorEnabled")) {
                    application.setWaterIndicatorEnabled(phoneMap.getBoolean("isWaterIndicatorEnabled"));
                }
                if (phoneMap.containsKey("water_level_reminder")) {
                    String waterLevelReminder = phoneMap.getString("water_level_reminder");
                    // A present key holding a null string is stored as an empty string, so the
                    // application never receives null here.
                    if (waterLevelReminder == null) {
                        waterLevelReminder = "";
                    }
                    application.setWaterLevelReminder(waterLevelReminder);
                }
                if (phoneMap.containsKey("isPurchased")) {
                    application.setPurchased(phoneMap.getBoolean("isPurchased"));
                }
                if (phoneMap.containsKey("profileData")) {
                    DataMap profileDataMap = phoneMap.getDataMap("profileData");
                    if (profileDataMap != null) {
                        // The stored profile is reloaded first so the timestamp check compares
                        // against the latest saved copy; without a stored date the incoming
                        // profile always counts as new.
                        application.loadProfile();
                        ProfileModel profileModel = application.getProfile();
                        boolean isNew;
                        if (profileModel.getLastUpdatedDate() != null) {
                            // The incoming value is epoch milliseconds, and Date.after is strict:
                            // stored 1000 ms with incoming 1000 ms gives false and the phone's
                            // profile is skipped, while incoming 1001 ms gives true.
                            long lastUpdatedDate = Long.parseLong("" + profileDataMap.getLong("lastUpdatedDate"));
                            isNew = new Date(lastUpdatedDate).after(profileModel.getLastUpdatedDate());
                        } else {
                            isNew = true;
                        }
                        if (isNew) {
                            // A fresh ProfileModel is filled rather than the stored one, so any
                            // field the map lacks keeps what a new model starts with, not the old
                            // stored value.
                            ProfileModel updatedProfile = new ProfileModel();
                            updatedProfile.setActivityLevel(profileDataMap.getInt("activity_level"));
                            updatedProfile.setWaterUnit(profileDataMap.getInt("waterUnit"));
                            updatedProfile.setDailyWaterGoal(profileDataMap.getFloat("dailyWaterGoal"));
                            updatedProfile.setGender(profileDataMap.getInt("gender"));
                            updatedProfile.setWeather(profileDataMap.getInt("weather"));
                            updatedProfile.setWeightUnit(profileDataMap.getInt("weightUnit"));
                            // Weight arrives as a double and is narrowed to float.
                            updatedProfile.setWeight((float) profileDataMap.getDouble("weight"));
                            updatedProfile.setCloudKitUpdate(profileDataMap.getBoolean("isCloudKitUpdate"));
                            updatedProfile.setCloudKitSync(profileDataMap.getBoolean("isCloudKitSync"));
                            String name = profileDataMap.getString("name");
                            updatedProfile.setName(name);
                            String character = profileDataMap.getString("selectedCharacter");
                            updatedProfile.setSelectedCharacter(character);
                            String identifier = profileDataMap.getString("uniqueId");
                            updatedProfile.setUniqueId(identifier);
                            // otherSettings, isCaffeineTracking and caffeineTrackingStartDate are
                            // optional keys; each is copied only when present.
                            if (profileDataMap.containsKey("otherSettings")) {
                                String otherSettingsString = profileDataMap.getString("otherSettings");
                                updatedProfile.setOtherSettings(otherSettingsString);
                            }
                            if (profileDataMap.containsKey("isCaffeineTracking")) {
                                updatedProfile.setCaffeineTracking(profileDataMap.getBoolean("isCaffeineTracking"));
                            }
                            if (profileDataMap.containsKey("caffeineTrackingStartDate")) {
                                long startDateInLong = Long.parseLong("" + profileDataMap.getLong("caffeineTrackingStartDate"));
                                updatedProfile.setCaffeineTrackingStartDate(new Date(startDateInLong));
                            }
                            // The saved profile takes the phone's own timestamp, so a later event
                            // carrying the same timestamp fails the strict check above and is not
                            // saved again.
                            long timeInMillis = Long.parseLong("" + profileDataMap.getLong("lastUpdatedDate"));
                            updatedProfile.setLastUpdatedDate(new Date(timeInMillis));
                            ProfileDataStore.Companion.saveProfile(application, updatedProfile, false);
                        }
                    }
                }
                // Each water map becomes one Water record, and the whole batch goes to
                // WaterSyncHelper in a single call, even when the array is empty.
                if (waterMaps != null) {
                    boolean isNewDrink;
                    ArrayList<Water> waters = new ArrayList<>();
                    int waterCount = waterMaps.size();
                    for (int i = 0; i < waterCount; i++) {
                        DataMap waterMap = waterMaps.get(i);
                        // caffeineValue and drinkRecordType are optional and fall back to 0.0 and
                        // 0.
                        double caffeineValue = 0.0d;
                        if (waterMap.containsKey("caffeineValue")) {
                            caffeineValue = waterMap.getDouble("caffeineValue");
                        }
                        int drinkRecordType = 0;
                        if (waterMap.containsKey("drinkRecordType")) {
                            drinkRecordType = waterMap.getInt("drinkRecordType");
                        }
                        // A drink with no lastUpdatedDate key, or an empty one, is stamped with
                        // the current time formatted by AppEventTracker.formatDate; a non-empty
                        // phone value is kept as is.
                        String lastUpdated;
                        if (waterMap.containsKey("lastUpdatedDate")) {
                            lastUpdated = waterMap.getString("lastUpdatedDate");
                        } else {
                            lastUpdated = "";
                        }
                        if (lastUpdated.length() == 0) {
                            isNewDrink = true;
                        } else {
                            isNewDrink = false;
                        }
                        if (isNewDrink) {
                            lastUpdated = AppEventTracker.formatDate(new Date());
                        }
                        // Fields are read by exact key names and passed by position, so this
                        // argument order must match the Water constructor's parameter order.
                        waters.add(new Water(waterMap.getInt("Id"), waterMap.getFloat("Amount"), waterMap.getString("Date"), waterMap.getString("DTString"), waterMap.getFloat("SugAmount"), waterMap.getString("CupColor"), waterMap.getString("CupIcon"), waterMap.getString("CupName"), waterMap.getString("DrinkType"), waterMap.getString("DTMonth"), waterMap.getInt("IsArchived"), waterMap.getInt("IsCloudKitSync"), waterMap.getInt("IsCloudKitUpdate"), waterMap.getFloat("HydrationFactor"), waterMap.getFloat("OtherDrinkValue"), waterMap.getString("UniqueId"), waterMap.getString("Source"), caffeineValue, drinkRecordType, lastUpdated));
                    }
                    WaterSyncHelper.Companion.saveWaters(waters);
                }
                // Other drinks and gradient cups are handed over as raw DataMap lists, together
                // with the application, to their own save helpers.
                if (phoneMap.containsKey("otherDrink")) {
                    ArrayList<DataMap> otherDrinkMaps = phoneMap.getDataMapArrayList("otherDrink");
                    OtherDrinkRepository.Companion.saveOtherDrinks(otherDrinkMaps, application);
                }
                if (phoneMap.containsKey("multiGradientCups")) {
                    ArrayList<DataMap> gradientCupMaps = phoneMap.getDataMapArrayList("multiGradientCups");
                    GradientCupSyncHelper.Companion.saveGradientCups(gradientCupMaps, application);
                }
                // Cups are handled after every other kind of data has been saved, so the reload
                // and refresh run in syncCups already see the drinks, other drinks and gradient
                // cups from the same event.
                if (cupMaps != null) {
                    ArrayList<Cup> cups = new ArrayList<>();
                    int cupCount = cupMaps.size();
                    for (int i = 0; i < cupCount; i++) {
                        DataMap cupMap = cupMaps.get(i);
                        // cup_caffeine_value is optional and falls back to 0; CupSize and
                        // HydrationFactor arrive as doubles and are narrowed to float.
                        int cupCaffeine = 0;
                        if (cupMap.containsKey("cup_caffeine_value")) {
                            cupCaffeine = cupMap.getInt("cup_caffeine_value");
                        }
                        int id = cupMap.getInt("ID");
                        int index = cupMap.getInt("Index");
                        float size = (float) cupMap.getDouble("CupSize");
                        float hydrationFactor = (float) cupMap.getDouble("HydrationFactor");
                        String drinkType = cupMap.getString("DrinkType");
                        String cupName = cupMap.getString("CupName");
                        String cupIcon = cupMap.getString("CupIcon");
                        String cupColor = cupMap.getString("CupColor");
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
        // An empty cup list does nothing: the stored cups stay, and no reload, complication update
        // or broadcast happens.
        if (!cups.isEmpty()) {
            CupRepository.Companion cupRepository = CupRepository.Companion;
            // The existing cups are cleared before the new list is inserted, so the stored set is
            // built from this event's list.
            cupRepository.deleteAll();
            cupRepository.insertAll(cups);
            // While the wizard is pending the method always returns at the end of this block, so
            // no reload, complication update or refresh broadcast is sent; the wizard is ended
            // only when a profile exists and its name is non-empty.
            if (application.isWizardPending()) {
                if (application.getProfile() != null) {
                    if (application.getProfileName().length() > 0) {
                        application.setWizardPending(false);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("skip_profile_wizard"));
                    }
                }
                return;
            }
            // Data is reloaded before any complication update is requested, so the services
            // compute progress from the freshly synced state.
            application.reloadData();
            ComplicationDataSourceUpdateRequester.Companion updateRequester = ComplicationDataSourceUpdateRequester.Companion;
            // requestUpdateAll asks the system to re-query every active instance of that provider;
            // each of the five complication services gets its own request.
            updateRequester.create(application, new ComponentName(application, ProgressWithIconComplication.class)).requestUpdateAll();
            updateRequester.create(application, new ComponentName(application, ProgressWithIconAndTextComplication.class)).requestUpdateAll();
            updateRequester.create(application, new ComponentName(application, ProgressWithTextComplication.class)).requestUpdateAll();
            updateRequester.create(application, new ComponentName(application, IconWithLargeTextComplication.class)).requestUpdateAll();
            updateRequester.create(application, new ComponentName(application, CurrentHydrationComplication.class)).requestUpdateAll();
            // The refresh broadcast carries isFromPhone set to true.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refresh_watch_data").putExtra("isFromPhone", true));
        }
    }
}
