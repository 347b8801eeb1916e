/*
 * Runs a raw SQL query and turns each result row into a multi-ingredient cup model, reading each
 * column by the name the database manager supplies. Integer flags become booleans by testing for
 * 1. Date text goes through the shared parser, with the current time as fallback. The text columns
 * read here must be non-null, or the read stops with a NullPointerException. On success the cursor
 * is walked from first to last row and closed before the list is returned.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public abstract class MultiIngredientCupReader {
    /**
     * The query is passed with null selection arguments, so it must contain no ? placeholders. The
     * result must include every column the model reads, because columns are looked up by name.
     */
    public static ArrayList queryMultiIngredientCups(SQLiteDatabase database, String query,DataBaseManager dataBaseManager) {
        Cursor cursor = database.rawQuery(query, null);
        Objects.requireNonNull(cursor);

        ArrayList multiIngredientCups = new ArrayList();

        // For an empty result moveToFirst is false and the loop never runs, so an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                MultiIngredientsCupDataModel model = new MultiIngredientsCupDataModel();

                String uniqueId = cursor.getString(
                        cursor.getColumnIndex(
                                dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID()
                        )
                );

                // A NULL id column aborts the whole read here, before any later column of this row
                // is read.
                Objects.requireNonNull(uniqueId);

                model.setUniqueId(uniqueId);
                // Flags are stored as integers and only exactly 1 counts as true. For example, 0
                // gives false and so does 2.
                model.setArchived(
                        cursor.getInt(
                                cursor.getColumnIndex(
                                        dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED()
                                )
                        ) == 1
                );

                model.setCloudKitSync(
                        cursor.getInt(
                                cursor.getColumnIndex(
                                        dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC()
                                )
                        ) == 1
                );

                model.setRelevantShortcut(
                        cursor.getInt(
                                cursor.getColumnIndex(
                                        dataBaseManager.getMULTI_INGREDIENT_IS_RELEVANT_SHORTCUT()
                                )
                        ) == 1
                );

                model.setCloudKitUpdate(
                        cursor.getInt(
                                cursor.getColumnIndex(
                                        dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE()
                                )
                        ) == 1
                );

                Date lastUpdatedDate =
                        WaterUtils.parseDateTime(
                                cursor.getString(
                                        cursor.getColumnIndex(
                                                dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE()
                                        )
                                )
                        );

                // When the parser yields null, the moment of reading is stored instead, so the
                // model gets a non-null date either way. The same fallback is applied to the time
                // stamp below.
                model.setLastUpdatedDate(
                        lastUpdatedDate != null
                                ? lastUpdatedDate
                                : new Date()
                );

                Date timeStamp =
                        WaterUtils.parseDateTime(
                                cursor.getString(
                                        cursor.getColumnIndex(
                                                dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP()
                                        )
                                )
                        );

                model.setTimeStamp(
                        timeStamp != null
                                ? timeStamp
                                : new Date()
                );

                String ingredients = cursor.getString(
                        cursor.getColumnIndex(
                                dataBaseManager.getMULTI_INGREDIENT_INGREDIENTS()
                        )
                );

                // Ingredients are kept as the raw column text; this method does not split or parse
                // them.
                Objects.requireNonNull(ingredients);

                model.setIngredients(ingredients);

                // Colour, icon and name follow the same rule as the id: a NULL column throws and
                // ends the read for all rows.
                String cupColor = cursor.getString(cursor.getColumnIndex(dataBaseManager.getMULTI_INGREDIENT_CUP_COLOR()));
                Objects.requireNonNull(cupColor);
                model.setCupColor(cupColor);
                String cupIcon = cursor.getString(cursor.getColumnIndex(dataBaseManager.getMULTI_INGREDIENT_CUP_ICON()));
                Objects.requireNonNull(cupIcon);
                model.setCupIcon(cupIcon);
                String cupName = cursor.getString(cursor.getColumnIndex(dataBaseManager.getMULTI_INGREDIENT_CUP_Name()));
                Objects.requireNonNull(cupName);
                model.setCupName(cupName);

                // Id and index are read as ints and size as a double, without a null check.
                model.setCupId(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getMULTI_INGREDIENT_CUP_ID())));

                model.setCupIndex(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getMULTI_INGREDIENT_CUP_INDEX())));

                model.setCupSize(cursor.getDouble(cursor.getColumnIndex(dataBaseManager.getMULTI_INGREDIENT_CUP_SIZE())));

                multiIngredientCups.add(model);
            } while (cursor.moveToNext());
        }

        // Reached only when every row was read without an exception.
        cursor.close();

        return multiIngredientCups;
    }
}
