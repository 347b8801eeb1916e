/*
 * Receives Wear Data Layer changes and applies those at path "/dataWear" to the phone app, unless
 * the app reports wear sync as disabled. For each changed item, it may replace the stored profile
 * with the incoming one, then applies the reminder flag, then rebuilds the drink entries into
 * Water objects. The waters are passed to saveWaters, which saves them and then sends three local
 * broadcasts. The profile, reminder and water steps run in that order within one event, and each
 * runs only when its data is present.
 */
package com.ralvotia.waterminder.receiver;

import android.content.Intent;
import android.net.Uri;

import com.ralvotia.waterminder.common.util.CommonUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.profile.ProfileModel;
import com.ralvotia.waterminder.vo.water.Water;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.WearableListenerService;
import profile.ProfileSaver;
import broadcast.LocalBroadcasts;

import java.util.ArrayList;
import java.util.Date;

public class DataLayerListenerService extends WearableListenerService{

    int x = 10000;

    /**
     * Saves the list through WaterSaver with the application instance first, then sends the
     * history refresh, profile refresh and Firestore sync broadcasts in that order. Receivers are
     * therefore notified only after the save call has returned.
     */
    private void saveWaters(ArrayList<Water> wtList) {
        WMApplication app = WMApplication.getInstance();
        WaterSaver.saver.save(wtList, app);

        Intent dataIntent = new Intent("refresh_history_data");
        LocalBroadcasts.getInstance(this).sendBroadcast(dataIntent);

        Intent profileDataIntent = new Intent("refresh_profileData");
        LocalBroadcasts.getInstance(this).sendBroadcast(profileDataIntent);

        Intent dataIntentFirestore = new Intent("syncDataWithFirestore");
        LocalBroadcasts.getInstance(this).sendBroadcast(dataIntentFirestore);

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        // Stays null unless an event carries a waters list, and is replaced by a fresh list for
        // each such event.
        ArrayList<Water> wtList = null;

        WMApplication app = WMApplication.getInstance();
        for (DataEvent event : com.google.android.gms.common.data.g_2.a(dataEvents)) {
            Uri uri = event.getDataItem().getUri();
            // A null URI gives a null path, which the literal-first equals below treats as no
            // match instead of throwing.
            String path = uri != null ? uri.getPath() : null;
            // The sync-disabled flag is read again for every event, so changing it mid-batch
            // affects the remaining events.
            if ("/dataWear".equals(path) && !app.isWearSyncDisabled()) {
                // Events of any type other than TYPE_CHANGED are skipped.
                if (event.getType() == DataEvent.TYPE_CHANGED)
                {
                    DataItem dataItem = event.getDataItem();
                    if(dataItem.getUri().getPath().compareTo("/dataWear") == 0)
                    {
                        DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
                        ArrayList<DataMap> waters = dataMap.f("waters");
                        if(dataMap.a("profileData"))
                        {
                            // Starts true, so a stored profile that has no last-updated date is
                            // always overwritten by the incoming one.
                            boolean isUpdateProfileData = true;
                            DataMap profileData = dataMap.e("profileData");
                            WMApplication profileApp = WMApplication.getInstance();
                            if(profileData != null)
                            {
                                profileApp.loadProfileData();
                                ProfileModel objProfileModel = profileApp.getProfileData();

                                // Only take the watch's profile when it is newer than the stored one
                                if(objProfileModel.getLastUpdatedDate() != null) {
                                    Date lastUpdatedDate = objProfileModel.getLastUpdatedDate();
                                    // The value is turned into a string and parsed back as a long,
                                    // giving milliseconds for the Date constructor.
                                    String result = "" + profileData.m("lastUpdatedDate");
                                    Date newDate = new Date(Long.parseLong(result));
                                    // Only a strictly newer incoming date replaces the profile;
                                    // for example, equal timestamps make after() false, so the
                                    // stored profile is kept.
                                    if(!newDate.after(lastUpdatedDate))
                                        isUpdateProfileData = false;
                                }
                                if(isUpdateProfileData)
                                {
                                    // Builds a fresh model instead of editing the stored one, so
                                    // any field not set below takes the ProfileModel constructor
                                    // default rather than the stored value.
                                    objProfileModel = new ProfileModel();
                                    objProfileModel.setActivityLevel(profileData.k("activity_level"));

                                    objProfileModel.setWaterUnit(profileData.k("waterUnit"));
                                    objProfileModel.setDailyWaterGoal(profileData.g("dailyWaterGoal"));
                                    objProfileModel.setGender(profileData.k("gender"));
                                    objProfileModel.setWeather(profileData.k("weather"));
                                    objProfileModel.setWeightUnit(profileData.k("weightUnit"));
                                    objProfileModel.setWeight(profileData.i("weight"));
                                    objProfileModel.setCloudKitUpdate(profileData.c("isCloudKitUpdate"));
                                    objProfileModel.setCloudKitSync(profileData.c("isCloudKitSync"));
                                    objProfileModel.setName(profileData.o("name"));
                                    objProfileModel.setSelectedCharacter(profileData.o("selectedCharacter"));
                                    objProfileModel.setUniqueId(profileData.o("uniqueId"));

                                    // For optional keys, when the check is false the setter is
                                    // skipped and the fresh model keeps its default.
                                    if (profileData.a("otherSettings")) {
                                        objProfileModel.setOtherSettings(profileData.o("otherSettings"));
                                    }

                                    if (profileData.a("isCaffeineTracking")) {
                                        objProfileModel.setCaffeineTracking(profileData.c("isCaffeineTracking"));
                                    }
                                    if (profileData.a("caffeineTrackingStartDate")) {
                                        objProfileModel.setCaffeineTrackingStartDate(new Date(Long.parseLong("" + profileData.m("caffeineTrackingStartDate"))));
                                    }

                                    // Stores the incoming timestamp on the model, so the next
                                    // comparison above measures against this update.
                                    String result = "" + profileData.m("lastUpdatedDate");
                                    Date newDate = new Date(Long.parseLong(result));
                                    objProfileModel.setLastUpdatedDate(newDate);

                                    ProfileSaver.saver.save(profileApp, objProfileModel);
                                }
                            }
                        }

                        // Runs whether or not the profile was replaced; the flag is stored on the
                        // app and then passed to updateReminders.
                        if(dataMap.a("reminder_key"))
                        {
                            boolean flag = dataMap.c("reminder_key");
                            app.setRemindersEnabled(flag);
                            app.updateReminders( flag);
                        }

                        // With no waters list, nothing is saved and none of the three broadcasts
                        // is sent.
                        if (waters != null) {
                            wtList = new ArrayList<Water>();
                            for (int k = 0; k < waters.size(); k++) {
                                DataMap item = waters.get(k);
                                // Stays 0 when the caffeineValue check is false.
                                double caffeineValue = 0;
                                if(item.a("caffeineValue")) {
                                    caffeineValue = item.g("caffeineValue");
                                }

                                String lastUpdatedDateString = "";
                                if(item.a("lastUpdatedDate")) {
                                    lastUpdatedDateString = item.o("lastUpdatedDate");
                                }

                                // A missing or empty timestamp is replaced by the current time,
                                // formatted by CommonUtils.formatDateTime, which the Water
                                // constructor then parses back with CommonUtils.parseDate.
                                if(lastUpdatedDateString.isEmpty())
                                {
                                    Date lastUpdatedDate = new Date ();
                                    lastUpdatedDateString = CommonUtils.formatDateTime(lastUpdatedDate);
                                }

                                // Stays 0 when the drinkRecordType check is false.
                                int drinkRecordType = 0;
                                if(item.a("drinkRecordType")) {
                                    drinkRecordType = item.k("drinkRecordType");
                                }

                                // The argument order must match the twenty-parameter Water
                                // constructor exactly; the "Date" string is parsed by that
                                // constructor rather than here.
                                wtList.add(new Water(item.k("Id"), item.i("Amount"), item.o("Date"), item.o("DTString"), item.i("SugAmount"), item.o("CupColor"), item.o("CupIcon"), item.o("CupName"), item.o("DrinkType"), item.o("DTMonth"), item.k("IsArchived"), item.k("IsCloudKitSync"), item.k("IsCloudKitUpdate"), item.i("HydrationFactor"), item.i("OtherDrinkValue"), item.o("UniqueId"), item.o("Source"), caffeineValue, drinkRecordType, lastUpdatedDateString));
                            }
                            // Called for every non-null list, so an empty list (size 0) still
                            // triggers the save and all three broadcasts.
                            saveWaters(wtList);
                        }
                    }
                }
            }
        }
    }
}
