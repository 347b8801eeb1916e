package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import java.util.Date;

public abstract class WaterGoalUpdater {
    /**
     * Writes the profile's daily goal into today's non-archived water row and flags that row for
     * cloud update, then saves the profile.
     */
    public static void syncDailyGoal(ProfileModel profile, WMApplication application, Activity params) {
        try {
            profile.getClass();
            application.getClass();
            float dailyGoal = (float) profile.getDailyWaterGoal();
            DataBaseManager dbHelper = WMApplication.Companion.getInstatnce().getDataBaseManager();
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            String currentDate = DateProvider.instance.getCurrentDate();
            String updateDate = WaterUtils.formatDateTime(new Date());
            // Values are concatenated into the SQL text. A goal of 2000 appears as 2000.0, and
            // both dates are quoted.
            String part = "UPDATE " + dbHelper.getTABLE_WATER() + " SET ";
            String sql = "" + part + dbHelper.getKEY_ISCLOUDKITUPDATE() + " = 1, ";
            part = sql + dbHelper.getKEY_SUGAMT() + " = " + dailyGoal + ", ";
            sql = part + dbHelper.getKEY_UPDATEDATE() + " = '" + updateDate + "' ";
            part = "WHERE " + dbHelper.getKEY_ISARCHIVED() + " = 0 ";
            sql = sql + part + "AND " + dbHelper.getKEY_DTSTRING() + " = '" + currentDate + "'";
            SQLiteStatement statement = database.compileStatement(sql);

            // On failure, the statement is closed with the error and the error is rethrown. So the
            // profile is updated only after the SQL has run.
            try {
                statement.execute();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CursorUtils.closeFinally(statement, error);
                }
            }

            statement.close();
            ProfileStore.updateProfile(application, ProfileModel.Companion.getUPDATE_WATER_GOAL(), profile, params, 16);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Converts typed text to US ounces. Empty, unparsable or non-positive input gives 0, and so
     * does an unknown unit code. A comma is read as a decimal point, so "1,5" becomes 1.5.
     */
    public static float parseAmountToOz(int unit, String text) {
        text.getClass();
        int length = text.length();
        double result = 0.0;
        double amount;
        if (length != 0) {
            Double parsed = FloatParser.toDoubleOrNull(StringReplacer.replace(text, ",", "."));
            if (parsed == null) {
                return 0.0F;
            }

            amount = parsed;
        } else {
            amount = 0.0;
        }

        if (!(amount <= 0.0)) {
            if (unit == ((WMApplication.WaterUnit) null).WaterUnitUSOz.toInt()) {
                // US ounces pass through unscaled.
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
