/*
 * Two helpers for the daily water goal. syncDailyGoal writes the profile's goal into today's
 * unarchived rows of the water table and then saves the profile through ProfileStore, rethrowing
 * any failure unchanged. parseAmountToOz turns typed text in a given unit into the WaterUnitUSOz
 * unit.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import java.util.Date;

public abstract class WaterGoalUpdater {
    public static void syncDailyGoal(ProfileModel profile, WMApplication application, Activity params) {
        try {
            // getClass throws NullPointerException for a null profile or application before
            // anything is written; params is not checked.
            profile.getClass();
            application.getClass();
            // The goal is a float, so it is written with a decimal point: a goal of 64 appears in
            // the SQL as 64.0.
            float dailyGoal = (float) profile.getDailyWaterGoal();
            DataBaseManager dbHelper = WMApplication.Companion.getInstatnce().getDataBaseManager();
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // Today's key in the water table's day column.
            String currentDate = new java.text.SimpleDateFormat(AchievementRecords.DATE_STRING_FORMAT, java.util.Locale.US).format(new Date());
            String updateDate = WaterUtils.formatDateTime(new Date());
            String part = "UPDATE " + dbHelper.getTABLE_WATER() + " SET ";
            String sql = "" + part + dbHelper.getKEY_ISCLOUDKITUPDATE() + " = 1, ";
            part = sql + dbHelper.getKEY_SUGAMT() + " = " + dailyGoal + ", ";
            sql = part + dbHelper.getKEY_UPDATEDATE() + " = '" + updateDate + "' ";
            part = "WHERE " + dbHelper.getKEY_ISARCHIVED() + " = 0 ";
            // The pieces join into one UPDATE that sets three columns on rows whose ISARCHIVED
            // column is 0 and whose DTSTRING column equals today's date; if no row exists for
            // today, execute changes nothing.
            sql = sql + part + "AND " + dbHelper.getKEY_DTSTRING() + " = '" + currentDate + "'";
            SQLiteStatement statement = database.compileStatement(sql);

            // The statement is closed whether or not it fails; a failure is rethrown, so the
            // profile is updated only after the SQL has run.
            try {
                statement.execute();
            } finally {
                statement.close();
            }

            ProfileStore.updateProfile(application, ProfileModel.Companion.getUPDATE_WATER_GOAL(), profile, params, 16);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static float parseAmountToOz(int unit, String text) {
        // A null text throws NullPointerException here; empty text counts as an amount of 0 and
        // returns 0.
        text.getClass();
        int length = text.length();
        double result = 0.0;
        double amount;
        if (length != 0) {
            try {
                // Accepts a comma as the decimal mark, so "1,5" parses as 1.5; text that still
                // fails to parse returns 0.
                amount = Double.parseDouble(text.replace(",", "."));
            } catch (NumberFormatException e) {
                return 0.0F;
            }
        } else {
            amount = 0.0;
        }

        if (!(amount <= 0.0)) {
            // Amounts in US ounces pass through unchanged, while ounces, millilitres and litres
            // are multiplied by their WMApplication factor, so 250 ml gives 250 times
            // getMLTOUSOZ(); a unit that matches none of the four leaves the result at 0.
            if (unit == ((WMApplication.WaterUnit) null).WaterUnitUSOz.toInt()) {
                result = amount;
            } else {
                float factor;
                if (unit == ((WMApplication.WaterUnit) null).WaterUnitOz.toInt()) {
                    factor = WMApplication.Companion.getOZTOUSOZ();
                    result = amount * (double) factor;
                } else if (unit == ((WMApplication.WaterUnit) null).WaterUnitMl.toInt()) {
                    factor = WMApplication.Companion.getMLTOUSOZ();
                    result = amount * (double) factor;
                } else if (unit == ((WMApplication.WaterUnit) null).WaterUnitL.toInt()) {
                    factor = WMApplication.Companion.getLTOUSOZ();
                    result = amount * (double) factor;
                }
            }

            return (float) result;
        } else {
            return 0.0F;
        }
    }
}
