/*
 * Exports every non-archived drink log row to a CSV file in the app cache, then offers that file
 * through a share intent. Rows are read newest first. Each row is converted into the profile's
 * display unit and joined with its day's total and goal percentage. It is then given a localized
 * drink label and cup name and written as ten columns under a header row. After writing, the file
 * is exposed through FileProvider so the receiving app can read it.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.common.util.CSVWriter;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

public abstract class DrinkLogExporter {
    /**
     * The activity serves two roles: it is the Context for the 24-hour clock check, and it starts
     * the share intent. The application supplies the cache directory and package name, but the
     * database comes from the WMApplication singleton.
     */
    public static final void exportLogsToCsv(PremiumActions activity, WMApplication application) {
        File csvFile = new File(application.getCacheDir(), "waterminder-logs.csv");
        WMApplication context = WMApplication.instanceHolder.getInstatnce();
        DataBaseManager dbHelper = context.getDataBaseManager();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            // The file is deleted and recreated so that each export starts empty instead of
            // appending to an earlier one.
            if (csvFile.exists()) {
                csvFile.delete();
            }
            csvFile.createNewFile();
            CSVWriter csvWrite = new CSVWriter(new FileWriter(csvFile));
            // Rows whose isArchived is NULL or 0 are kept. They are sorted by date descending, and
            // rows on the same date keep ascending id order.
            String query = "SELECT * FROM " + dbHelper.getTABLE_WATER() + " where isArchived IS NULL OR isArchived = 0  order by " + dbHelper.getKEY_DATE() + " desc, " + dbHelper.getKEY_ID() + " asc";
            Cursor curCSV = database.rawQuery(query, null);
            // The header unit is "oz" for ounce profiles and "ml" for both milliliter and liter
            // profiles. Any other unit falls back to "oz", so liter exports are labeled in ml.
            String unit = ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz) ? "oz" : (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl) || ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) ? "ml" : "oz";
            // The ten header names line up one-to-one with strArr indices 0 to 9 below.
            csvWrite.writeNext(new String[]{"Drink Type", "Cup Name", "Amount Logged(" + unit + ')', "Water Value(" + unit + ')', "Caffeine(mg)", "Date", "Time", "Daily Goal Reached in %", "Day Total(" + unit + ')', "Daily Goal Amount(" + unit + ')'});
            while (curCSV.moveToNext()) {
                Date dateTime = WaterUtils.parseDateTime(curCSV.getString(curCSV.getColumnIndex(dbHelper.getKEY_DATE())));
                // The day total is looked up again for every row from that row's parsed date, so
                // rows sharing a day repeat the same total.
                float mDayTotal = WaterLogDao.getDailyTotal(dateTime);
                // The percentage uses unconverted values, and both values share one unit, so the
                // display unit cannot change it. For example, a day total of 32 against a goal of
                // 64 gives round(50.0) = 50, written as "50%".
                int reachedPercent = Math.round(100 * mDayTotal / curCSV.getFloat(curCSV.getColumnIndex(dbHelper.getKEY_SUGAMT())));
                float amountLogged = curCSV.getFloat(curCSV.getColumnIndex(dbHelper.getKEY_AMOUNT()));
                float waterLoggedFloat = curCSV.getFloat(curCSV.getColumnIndex(dbHelper.getKEY_OTHERDRINKVALUE()));
                float waterDailyGoal = curCSV.getFloat(curCSV.getColumnIndex(dbHelper.getKEY_SUGAMT()));
                // Milliliter values are rounded to whole numbers and ounce values are left
                // unrounded. Liter values stay milliliter figures rounded to two decimals.
                if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                    amountLogged = Math.round(amountLogged * WMApplication.instanceHolder.getUSOZTOML());
                    waterLoggedFloat = Math.round(waterLoggedFloat * WMApplication.instanceHolder.getUSOZTOML());
                    mDayTotal = Math.round(mDayTotal * WMApplication.instanceHolder.getUSOZTOML());
                    waterDailyGoal = Math.round(waterDailyGoal * WMApplication.instanceHolder.getUSOZTOML());
                } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                    amountLogged *= WMApplication.instanceHolder.getUSOZTOOZ();
                    waterLoggedFloat *= WMApplication.instanceHolder.getUSOZTOOZ();
                    mDayTotal *= WMApplication.instanceHolder.getUSOZTOOZ();
                    waterDailyGoal *= WMApplication.instanceHolder.getUSOZTOOZ();
                } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                    amountLogged = roundForLiters(amountLogged * WMApplication.instanceHolder.getUSOZTOML());
                    waterLoggedFloat = roundForLiters(waterLoggedFloat * WMApplication.instanceHolder.getUSOZTOML());
                    mDayTotal = roundForLiters(mDayTotal * WMApplication.instanceHolder.getUSOZTOML());
                    waterDailyGoal = roundForLiters(waterDailyGoal * WMApplication.instanceHolder.getUSOZTOML());
                }
                String cupName;
                if (curCSV.getString(curCSV.getColumnIndex(dbHelper.getKEY_CUPNAME())) != null) {
                    cupName = OtherDrinkModel.CREATOR.getDrinkNameForDisplay(curCSV.getString(curCSV.getColumnIndex(dbHelper.getKEY_CUPNAME())), context);
                } else {
                    cupName = OtherDrinkModel.CREATOR.getDrinkNameForDisplay("Water", context);
                    // Plain water counts fully towards the water value.
                    waterLoggedFloat = amountLogged;
                }
                float caffeineAmount = curCSV.getFloat(curCSV.getColumnIndex(dbHelper.getKEY_CAFFEINE_VALUE()));
                String drinkType = curCSV.getString(curCSV.getColumnIndex(dbHelper.getKEY_DRINKTYPE()));
                // The stored drink type is resolved to a Drink, then looked up again by its
                // English name to get a localized label resource.
                Drink storedType = Drink.Companion.invoke(drinkType);
                String drinkNameString = "";
                String englishName;
                if (storedType == null || (englishName = storedType.getEnglishName()) == null) {
                    englishName = "";
                }
                Drink localizedType = Drink.Companion.fromEnglishName(englishName);
                if (localizedType != null) {
                    drinkNameString = WaterUtils.getString(localizedType.getNameResId());
                }
                // If no localized label is found, the raw stored type is used with underscores
                // turned into spaces, e.g. "SPORTS_DRINK" becomes "SPORTS DRINK".
                if (drinkNameString.length() == 0) {
                    drinkNameString = drinkType.replace('_', ' ');
                }
                // Whether the time uses a 12- or 24-hour pattern follows the device setting,
                // checked against the activity for each row.
                String timeFormat = DateFormat.is24HourFormat(activity) ? DateProvider.formatter.getHour24HourFormat() : DateProvider.formatter.getHour12HourFormat();
                // An unparseable date falls back to the current moment, and only the time column
                // uses it.
                Date date = dateTime == null ? new Date() : dateTime;
                String[] strArr = new String[10];
                strArr[0] = drinkNameString;
                strArr[1] = cupName;
                String timeString = DateProvider.formatter.formatDate(timeFormat, date);
                // String concatenation prints the float's Java form, so a whole amount of 250
                // appears as "250.0".
                strArr[2] = "" + amountLogged;
                strArr[3] = "" + waterLoggedFloat;
                strArr[4] = String.valueOf(caffeineAmount);
                // The date column is copied from the stored date-string column, not formatted from
                // the parsed date.
                strArr[5] = curCSV.getString(curCSV.getColumnIndex(dbHelper.getKEY_DTSTRING()));
                strArr[6] = timeString;
                strArr[7] = reachedPercent + "%";
                strArr[8] = "" + mDayTotal;
                strArr[9] = "" + waterDailyGoal;
                csvWrite.writeNext(strArr);
            }
            // The writer is closed before sharing so that buffered rows reach the file.
            csvWrite.close();
            curCSV.close();
        } catch (Exception sqlEx) {
            sqlEx.printStackTrace();
        }
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for this package.
        Uri csvUri = FileProvider.getUriForFile(application, application.getPackageName() + ".provider", csvFile);
        if (csvUri != null) {
            Intent emailIntent = new Intent("android.intent.action.SEND");
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
            // open the content URI.
            emailIntent.addFlags(1);
            emailIntent.putExtra("android.intent.extra.SUBJECT", "Export Data");
            emailIntent.putExtra("android.intent.extra.STREAM", csvUri);
            emailIntent.setType("text/comma-separated-values");
            activity.startActivity(emailIntent);
        }
    }

    /** The ml figure of a liter profile, kept to two decimals. */
    private static float roundForLiters(float value) {
        // For example, 236.5882 becomes 23658.82, rounds to 23659, and divides back to 236.59.
        return Math.round(value * 100.0F) / 100.0F;
    }
}
