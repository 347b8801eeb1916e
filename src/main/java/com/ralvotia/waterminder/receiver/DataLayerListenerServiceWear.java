/*
 * Receives synced data events and applies the "/data" item to local state: reminder settings, the
 * profile, drink records, cups and other drinks. The handler f reads each event's map and rebuilds
 * Profile, WaterRecord and Cup objects from its keyed entries. It hands the records to
 * syncDrinkRecords and the cups to refreshCupsAndWatch, and both write through WMApplication or
 * CupManager. Drink records are merged by unique ID, while cups are replaced wholesale. When cups
 * arrive and the profile wizard is not pending, the complications and watch screens are asked to
 * refresh.
 */
package com.ralvotia.waterminder.receiver;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.service.complication.CurrentHydrationComplication;
import com.ralvotia.waterminder.service.complication.IconWithLargeTextComplication;
import com.ralvotia.waterminder.service.complication.ProgressWithIconAndTextComplication;
import com.ralvotia.waterminder.service.complication.ProgressWithIconComplication;
import com.ralvotia.waterminder.service.complication.ProgressWithTextComplication;

import history.WaterRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

import manager.CupManager;
import manager.OtherDrinkManager;
import manager.ProfileManager;

import model.Cup;
import model.Profile;

import o1.h_2;

import o3.i_2;
import o3.j_2;
import o3.k_2;
import o3.m_2;
import o3.n_2;
import o3.w_2;

import q0.a_2;

import z2.g_2;

/**
 * Overrides f of w_2 and calls the superclass handler first; all per-event work uses local
 * variables, so events in one buffer are handled independently.
 */
public class DataLayerListenerServiceWear extends w_2 {

    /**
     * Receives the data synced to the watch through the data layer and updates
     * the local WaterMinder data with it.
     */
    int maxCount = 10000;
    /**
     * Tag for the per-event path line; it is the full class name, so it includes the package.
     */
    private static final String logTag = DataLayerListenerServiceWear.class.getName();

    @Override
    public void f(j_2 dataEventBuffer) {
        super.f(dataEventBuffer);

        // Each element returned by g_2.a is handled on its own; only a URI path of exactly "/data"
        // goes further, and a null URI gives a null path that fails that match.
        for (i_2 event : g_2.a(dataEventBuffer)) {

            Uri uri = event.j().f();
            String path = uri != null ? uri.getPath() : null;
            Logger.debug(logTag, "path = " + path);


            if ("/data".equals(path)) {
                // Message and abc are logged only for items that are not applied, either because
                // the event type is not 1 or because the path differs; applied items reach
                // continue and skip that log.
                String Message = "Not Changed", abc = "done";
                // 1 marks a changed data item
                if (event.d() == 1) {
                    k_2 dataItem = event.j();
                    if (dataItem.f().getPath().compareTo("/data") == 0) {
                        // Both lists are null-checked before use, so a map without them leaves
                        // stored cups or records untouched.
                        m_2 dataMap = n_2.a(dataItem).b();

                        WMApplication application = WMApplication.getInstance();
                        ArrayList<m_2> cups = dataMap.f("cups");
                        ArrayList<m_2> waters = dataMap.f("waters");
                        ArrayList<Cup> cupsData = new ArrayList<>();
                        ArrayList<WaterRecord> historyList = new ArrayList<>(); //All data Stored here
                        if (dataMap.a("reminder_key")) {
                            application.setReminderEnabled(dataMap.c("reminder_key"));
                            // The scheduled flag is reset whenever a reminder value arrives, even
                            // if it equals the current one.
                            application.setReminderScheduled(false);
                        }
                        if (dataMap.a("isWaterIndicatorEnabled")) {
                            application.setWaterIndicatorEnabled(dataMap.c("isWaterIndicatorEnabled"));
                        }
                        if (dataMap.a("water_level_reminder")) {
                            application.setWaterLevelReminder(dataMap.o("water_level_reminder"));
                        }
                        if (dataMap.a("profileData")) {

                            m_2 dm = dataMap.e("profileData");
                            if (dm != null) {
                                // The stored profile is loaded first so that its last update date
                                // can be compared; the incoming profile is saved only when it
                                // counts as newer.
                                application.loadProfile();
                                // Get the current profile from db
                                //Also compare the both profile dates here
                                Profile currentProfileFromDB = application.getProfile();

                                // Defaults to true, so a stored profile with no last update date
                                // is always overwritten. Otherwise the incoming date must be
                                // strictly later: with both dates at 1000 ms, isLatest is false
                                // and nothing is saved.
                                boolean isLatest = true;
                                if (currentProfileFromDB.getLastUpdatedDate() != null) {
                                    // The value is turned into text and parsed as a long, which
                                    // the Date constructor takes as milliseconds since the epoch.
                                    Date profileFromCloutkit = new Date(Long.parseLong("" + dm.m("lastUpdatedDate"))); //Last Update Date
                                    isLatest = profileFromCloutkit.after(currentProfileFromDB.getLastUpdatedDate());
                                }

                                if (isLatest) {
                                    // Update the db
                                    Profile profile = new Profile();
                                    profile.setActivityLevel(dm.k("activity_level"));
                                    profile.setWaterUnit(dm.k("waterUnit"));
                                    profile.setDailyWaterGoal(dm.g("dailyWaterGoal"));
                                    profile.setGender(dm.k("gender"));
                                    profile.setWeather(dm.k("weather"));
                                    profile.setWeightUnit(dm.k("weightUnit"));
                                    profile.setWeight(dm.i("weight"));
                                    profile.setCloudKitUpdate(dm.c("isCloudKitUpdate"));
                                    profile.setCloudKitSync(dm.c("isCloudKitSync"));
                                    profile.setName(dm.o("name"));
                                    profile.setSelectedCharacter(dm.o("selectedCharacter"));
                                    profile.setUniqueId(dm.o("uniqueId"));

                                    if (dm.a("otherSettings")) {
                                        profile.setOtherSettings(dm.o("otherSettings"));
                                    }
                                    if (dm.a("isCaffeineTracking")) {
                                        profile.setCaffeineTracking(dm.c("isCaffeineTracking"));
                                    }
                                    if (dm.a("caffeineTrackingStartDate")) {
                                        Date caffeineTrackingStartDate = new Date(Long.parseLong("" + dm.m("caffeineTrackingStartDate")));
                                        profile.setCaffeineTrackingStartDate(caffeineTrackingStartDate);
                                    }


                                    //Update the date now
                                    Date lastDate = new Date(Long.parseLong("" + dm.m("lastUpdatedDate")));
                                    // The saved profile takes the incoming date, so a later sync
                                    // carrying the same date will not overwrite it.
                                    profile.setLastUpdatedDate(lastDate);

                                    ProfileManager.Companion.saveProfile(application, profile, false);

                                }

                            }
                        }

                        // Records are built in list order; caffeine value and drink record type
                        // fall back to 0 when their guard fails, and every other field is read
                        // directly.
                        if (waters != null) {
                            Logger.debug("WaterSize", waters.size() + "**");
                            for (int i = 0; i < waters.size(); i++) {
                                m_2 item = waters.get(i);

                                double caffeineValue = item.a("caffeineValue") ? item.g("caffeineValue") : 0.0;
                                int drinkRecordType = item.a("drinkRecordType") ? item.k("drinkRecordType") : 0;

                                historyList.add(
                                        new WaterRecord(item.k("Id"), item.i("Amount"), item.o("Date"), item.o("DTString"), item.i("SugAmount"), item.o("CupColor"),
                                                item.o("CupIcon"), item.o("CupName"), item.o("DrinkType"), item.o("DTMonth"), item.k("IsArchived"),
                                                item.k("IsCloudKitSync"), item.k("IsCloudKitUpdate"), item.i("HydrationFactor"),
                                                item.i("OtherDrinkValue"), item.o("UniqueId"), item.o("Source"), caffeineValue, drinkRecordType)
                                );
                            }
                            // Drink records are synced before cups, so they are stored before any
                            // complication refresh triggered by the cups.
                            syncDrinkRecords(historyList);
                        }

                        if (cups != null) {
                            Logger.debug("Size", cups.size() + "++");
                            for (int i = 0; i < cups.size(); i++) {
                                m_2 item = cups.get(i);

                                // Cup caffeine is read as an int and falls back to 0 when its
                                // guard fails.
                                int caffeineValue = item.a("cup_caffeine_value") ? item.k("cup_caffeine_value") : 0;
                                cupsData.add(new Cup(item.k("ID"), item.k("Index"), item.i("CupSize"), item.i("HydrationFactor"), item.o("DrinkType"), item.o("CupName"), item.o("CupIcon"), item.o("CupColor"), caffeineValue));
                            }
                            // An empty but present cup list still reaches refreshCupsAndWatch,
                            // which then deletes every stored cup.
                            refreshCupsAndWatch(cupsData);
                        }

                        if (dataMap.a("otherDrink")) {
                            ArrayList<m_2> otherDrinkList = dataMap.f("otherDrink");
                            if (otherDrinkList != null) {
                                // The list is passed on only when both the guard and the list
                                // itself are present.
                                OtherDrinkManager.Companion.syncOtherDrinks(otherDrinkList, application);
                            }
                        }

                        // Runs only for an applied "/data" item, after every section has been
                        // written.
                        application.notifyWatchDataChanged();
                        // Skips the Message and abc log, which is meant for items that were not
                        // applied.
                        continue;
                    } else {
                        Message = "Path not Matched";
                        abc = "Done";
                    }
                }
                Logger.debug(Message, abc);
            }

        }
    }

    /**
     * Replaces all stored cups with cupsData in the given order. This happens only when the
     * database exists; otherwise the received cups are dropped.
     */
    private void refreshCupsAndWatch(ArrayList<Cup> cupsData) {

        WMApplication application = WMApplication.getInstance();

        if (application.getDatabase() != null) {
            // Deleting before adding makes the stored cups match the received list exactly,
            // including any duplicates, and an empty list leaves no cups.
            CupManager.Companion.deleteAllCups();
            for (int i = 0; i < cupsData.size(); i++) {
                Cup cup = cupsData.get(i);
                CupManager.Companion.addCup(cup);
            }

            // While the profile wizard is pending, the complications are not refreshed. The wizard
            // is cleared only once a profile and at least one cup exist, and the skip intent is
            // sent only if the wizard is visible.
            if (application.isProfileWizardPending()) {
                if (application.getProfile() != null && application.getCups() != null && !application.getCups().isEmpty()) {
                    application.setProfileWizardPending(false);
                    if (application.profileWizardVisible) {
                        a_2.b(this).d(new Intent("skip_profile_wizard"));
                    }
                }
            } else {
                // Refresh every complication, then the watch screens
                h_2 mainTestComplicationRequester = h_2.c(this, new ComponentName(this, ProgressWithIconComplication.class));
                // Each of the five complication classes gets its own h_2 from h_2.c with a
                // ComponentName for that class, and a() is called on it; the variable is just
                // reused.
                mainTestComplicationRequester.a();
                mainTestComplicationRequester = h_2.c(this, new ComponentName(this, ProgressWithIconAndTextComplication.class));
                mainTestComplicationRequester.a();
                mainTestComplicationRequester = h_2.c(this, new ComponentName(this, ProgressWithTextComplication.class));
                mainTestComplicationRequester.a();
                mainTestComplicationRequester = h_2.c(this, new ComponentName(this, IconWithLargeTextComplication.class));
                mainTestComplicationRequester.a();
                mainTestComplicationRequester = h_2.c(this, new ComponentName(this, CurrentHydrationComplication.class));
                mainTestComplicationRequester.a();
                // Sent through a_2 only after all five complication calls.
                a_2.b(this).d(new Intent("refresh_watch_data"));
            }
        }
    }


    /**
     * Merges incoming records into the stored list by unique ID: unmatched ones are added and
     * matched ones are updated. A null stored list means nothing is written, and an empty one
     * means every incoming record is added without matching. Example: stored A, B with incoming B,
     * C adds C and updates B.
     */
    private void syncDrinkRecords(ArrayList<WaterRecord> historyList) {
        WMApplication application = (WMApplication) getApplication();
        List<WaterRecord> list = application.getWaterRecords();

        List<WaterRecord> waterRecordList = list;
        List<WaterRecord> tempList = new ArrayList<>();
        // Despite its name, notFoundList collects the incoming records whose ID was found; these
        // are the ones updated.
        List<WaterRecord> notFoundList = new ArrayList<>();

        if (waterRecordList != null) {
            if (waterRecordList.size() > 0) {

                for (int i = 0; i < historyList.size(); i++) {

                    WaterRecord record = historyList.get(i);
                    boolean isFound = false;

                    for (int j = 0; j < waterRecordList.size(); j++) {
                        // Find the entries which are already stored by checking the unique ID against the stored WaterRecords
                        WaterRecord historyObject = waterRecordList.get(j);
                        // A linear scan per incoming record, so the cost grows with incoming count
                        // times stored count.
                        if (record.getUniqueId().equals(historyObject.getUniqueId())) {
                            isFound = true;
                            notFoundList.add(record);
                            // Removing the matched stored entry lets it match at most one incoming
                            // record; a second incoming record with the same ID then finds no
                            // match and is added.
                            waterRecordList.remove(j);
                            break;
                        }
                    }


                    if (!isFound) {
                        // Not stored yet, so it gets added to the local WaterRecords
                        tempList.add(record);
                    }
                }


                //To insert the data in local WaterRecords those who are not in local records
                for (int i = 0; i < tempList.size(); i++) {
                    WaterRecord mHistory = tempList.get(i);
                    // All additions run before any updates.
                    application.addWaterRecord(mHistory);
                }
                //To update the records which are already in local WaterRecords
                for (int i = 0; i < notFoundList.size(); i++) {
                    WaterRecord mHistory = notFoundList.get(i);
                    application.updateWaterRecord(mHistory);
                }

            } else {
                for (int i = 0; i < historyList.size(); i++) {
                    WaterRecord mHistory = historyList.get(i);
                    application.addWaterRecord(mHistory);
                }
            }
        }

    }

}
