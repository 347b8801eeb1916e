/*
 * Reads and writes rows of the other-drinks table through the application's DataBaseManager, which
 * supplies the table and column names. Most readers build SQL from those names and run it on the
 * writable database. The list readers hand their query to readOtherDrinks, which maps each row to
 * an OtherDrinkModel and sorts the result by order index. getOtherDrinkById repeats the same row
 * mapping for a single drink. saveOtherDrinks writes a list of models inside one transaction,
 * either updating rows by unique id or inserting only unique ids that are new.
 */
package unnamed;

import java.util.Comparator;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class OtherDrinkQueries {
	/**
	 * Returns every row, archived and inactive ones included, ordered by order index.
	 */
	public static ArrayList getAllOtherDrinks() {
		DataBaseManager instance = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
		DataBaseManager helper = instance;
		return readOtherDrinks(
				helper.getWritableDatabase(), "SELECT  * FROM " + instance.getTABLE_OTHERDRINK(), instance);
	}

	public static ArrayList getOtherDrinksByActive(boolean active) {
		DataBaseManager instance = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
		// The flag becomes 1 or 0 in the WHERE clause, so active=true gives "= 1". Archived rows
		// are always excluded.
		String concat = ("SELECT * FROM " + instance.getTABLE_OTHERDRINK() + " ")
				.concat("WHERE " + instance.getKEY_OTHERDRINK_IS_ACTIVE() + " = " + (active ? 1 : 0) + " ");
		concat = concat.concat("AND " + instance.getKEY_OTHERDRINK_IS_ARCHIVED() + " = 0");
		DataBaseManager helper1 = instance;
		return readOtherDrinks(
				helper1.getWritableDatabase(),
				concat,
				instance);
	}

	public static OtherDrinkModel getOtherDrinkById(String drinkId) {
		DataBaseManager instance = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
		String concat = ("SELECT * FROM " + instance.getTABLE_OTHERDRINK() + " ")
				.concat("WHERE " + instance.getKEY_OTHERDRINK_DRINK_ID() + " = ?");
		DataBaseManager helper1 = instance;
		// The id is passed as a bound argument, so it needs no quoting in the SQL.
		Cursor cursor = helper1.getWritableDatabase().rawQuery(concat, new String[]{drinkId});

		// When no row matches, this model is returned with its default fields rather than null.
		OtherDrinkModel drinkModel = new OtherDrinkModel();
		// Only the first matching row is read; any further rows with the same drink id are
		// ignored.
		if (cursor.moveToFirst()) {
			Cursor cursor1 = cursor;
			drinkModel.setCaffeine_value((double) cursor1.getDouble(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_CAFFEINE_VALUE())));
			String value = cursor1.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_COLOR()));
			drinkModel.setColor(value);
			value = cursor1.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_DRINK_ID()));
			drinkModel.setDrinkId(value);
			Date parsedDate = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_DATE())));
			drinkModel.setDate(parsedDate);
			drinkModel.setDrinkType(cursor1.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_DRINK_TYPE())));
			drinkModel.setHydrationFactor((double) cursor1.getDouble(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_HYDRATION_FACTOR())));
			value = cursor1.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_ICON()));
			drinkModel.setIcon(value);
			// Flags are stored as integers, and only exactly 1 reads as true, so 0 or any other
			// value gives false.
			boolean z = cursor1.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_ACTIVE())) == 1;
			drinkModel.setActive(z);
			z = cursor1.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_ARCHIVED())) == 1;
			drinkModel.setArchived(z);
			z = cursor1.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC())) == 1;
			drinkModel.setCloudKitSync(z);
			z = cursor1.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE())) == 1;
			drinkModel.setCloudKitUpdate(z);
			parsedDate = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_LASTUPDATED_DATE())));
			drinkModel.setLastUpdatedDate(parsedDate);
			value = cursor1.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_NAME()));
			drinkModel.setName(value);
			drinkModel.setOrderIndex(cursor1.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_ORDERINDEX())));
			value = cursor1.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_UNIQUE_ID()));
			drinkModel.setUniqueId(value);
			// The nutrients column may be missing in older databases
			int columnIndex = cursor1.getColumnIndex(instance.getKEY_NUTRIENTS());
			// getColumnIndex gives -1 when the column is absent. That case and a NULL cell both
			// leave nutrients as an empty string.
			value = "";
			if (columnIndex != -1) {
				String string = cursor1.getString(columnIndex);
				if (string != null) {
					value = string;
				}
			}
			drinkModel.setNutrients(value);
		}
		cursor.close();
		OtherDrinkModel found = drinkModel;
		return found;
	}

	public static double getCaffeineValue(String drinkId) {
		DataBaseManager instance = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
		String sb = "SELECT  " + instance.getKEY_OTHERDRINK_CAFFEINE_VALUE() + " FROM "
				+ instance.getTABLE_OTHERDRINK() + " WHERE "
				+ instance.getKEY_OTHERDRINK_DRINK_ID() + " = ?";
		DataBaseManager helper1 = instance;
		Cursor cursor = helper1.getWritableDatabase().rawQuery(sb, new String[]{drinkId});

		boolean moveToFirst;
		// Each row replaces the model, so with several rows for one drink id the last row's
		// caffeine wins. With no rows, the value is whatever a new OtherDrinkModel holds by
		// default.
		OtherDrinkModel drinkModel = new OtherDrinkModel();
		moveToFirst = cursor.moveToFirst();
		if (moveToFirst) {
			do {
				drinkModel = new OtherDrinkModel();
				drinkModel.setCaffeine_value(cursor.getDouble(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_CAFFEINE_VALUE())));
				moveToFirst = cursor.moveToNext();
			} while (moveToFirst);
		}
		cursor.close();
		return drinkModel.getCaffeine_value();
	}

	/**
	 * Takes the application as an argument instead of reaching it through the shared instance
	 * holder.
	 */
	public static int getMaxOrderIndex(WMApplication application) {
		int index;
		DataBaseManager instance = application.getDataBaseManager();
		// The subquery finds the largest order index, and the outer query returns the rows that
		// hold it. On an empty table MAX is NULL, IN matches nothing, and 0 is returned.
		String sb = ((("SELECT * FROM " + instance.getTABLE_OTHERDRINK() + " ") +
				"WHERE ")
				+ instance.getKEY_OTHERDRINK_ORDERINDEX() + " IN (") +
				"SELECT MAX("
				+ instance.getKEY_OTHERDRINK_ORDERINDEX() + ") FROM "
				+ instance.getTABLE_OTHERDRINK() + ")";
		DataBaseManager helper1 = instance;
		Cursor cursor = helper1.getWritableDatabase().rawQuery(sb, null);

		boolean moveToFirst;
		moveToFirst = cursor.moveToFirst();
		if (moveToFirst) {
			// Several rows can tie at the maximum, but they share the same index, so reading the
			// first row is enough.
			index = cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_ORDERINDEX()));
		} else {
			index = 0;
		}
		cursor.close();
		return index;
	}

	/**
	 * Maps every row of the given query to an OtherDrinkModel. The query must select every column
	 * the mapping reads by name, except nutrients, which may be absent.
	 */
	public static ArrayList readOtherDrinks(
			SQLiteDatabase db,
			String sql, DataBaseManager instance) {
		Cursor cursor = db.rawQuery(sql, null);

		boolean moveToFirst;
		ArrayList arrayList = new ArrayList();
		moveToFirst = cursor.moveToFirst();
		if (moveToFirst) {
			do {
				OtherDrinkModel drinkModel = new OtherDrinkModel();
				drinkModel.setCaffeine_value(cursor.getDouble(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_CAFFEINE_VALUE())));
				String string = cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_COLOR()));
				drinkModel.setColor(string);
				string = cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_DRINK_ID()));
				drinkModel.setDrinkId(string);
				Date parseDateTime = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_DATE())));
				drinkModel.setDate(parseDateTime);
				drinkModel.setDrinkType(cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_DRINK_TYPE())));
				drinkModel.setHydrationFactor(cursor.getDouble(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_HYDRATION_FACTOR())));
				string = cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_ICON()));
				drinkModel.setIcon(string);
				boolean active = cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_ACTIVE())) == 1;
				drinkModel.setActive(active);
				boolean archived = cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_ARCHIVED())) == 1;
				drinkModel.setArchived(archived);
				boolean cloudkitSync = cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC())) == 1;
				drinkModel.setCloudKitSync(cloudkitSync);
				// The archived variable is reused here to hold the CloudKit update flag.
				archived = cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE())) == 1;
				drinkModel.setCloudKitUpdate(archived);
				parseDateTime = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_LASTUPDATED_DATE())));
				drinkModel.setLastUpdatedDate(parseDateTime);
				string = cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_NAME()));
				drinkModel.setName(string);
				drinkModel.setOrderIndex(cursor.getInt(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_ORDERINDEX())));
				string = cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_UNIQUE_ID()));
				drinkModel.setUniqueId(string);
				// The nutrients column may be missing in older databases
				int columnIndex = cursor.getColumnIndex(instance.getKEY_NUTRIENTS());
				string = "";
				if (columnIndex != -1) {
					String string2 = cursor.getString(columnIndex);
					if (string2 != null) {
						string = string2;
					}
				}
				drinkModel.setNutrients(string);
				arrayList.add(drinkModel);
				moveToFirst = cursor.moveToNext();
			} while (moveToFirst);
		}
		cursor.close();
		// Drinks keep their stored list order.
		List sorted = CollectionsKt.sortedWith(arrayList, Comparator.comparingInt(drink -> ((OtherDrinkModel) drink).getOrderIndex()));
		return new ArrayList(sorted);
	}

	public static String getNameByDrinkId(String drinkId) {
		DataBaseManager instance = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
		String sb = "SELECT  " + instance.getKEY_OTHERDRINK_NAME() + " FROM "
				+ instance.getTABLE_OTHERDRINK() + " WHERE "
				+ instance.getKEY_OTHERDRINK_DRINK_ID() + " = ?";
		DataBaseManager helper1 = instance;
		Cursor cursor = helper1.getWritableDatabase().rawQuery(sb, new String[]{drinkId});

		boolean moveToFirst;
		// As in getCaffeineValue, the last matching row's name wins, and an unknown drink id
		// returns the name of a fresh model.
		OtherDrinkModel drinkModel = new OtherDrinkModel();
		moveToFirst = cursor.moveToFirst();
		if (moveToFirst) {
			do {
				drinkModel = new OtherDrinkModel();
				drinkModel.setName(cursor.getString(cursor.getColumnIndex(instance.getKEY_OTHERDRINK_NAME())));
				moveToFirst = cursor.moveToNext();
			} while (moveToFirst);
		}
		cursor.close();
		return drinkModel.getName();
	}

	/**
	 * Returns true when every drink was written and the transaction was marked successful, and
	 * false when any exception was caught.
	 */
	public static boolean saveOtherDrinks(
			List drinks, WMApplication application, boolean alwaysUpdate) {
		boolean moveToFirst;
		DataBaseManager instance = application.getDataBaseManager();
		SQLiteDatabase writableDatabase = instance.getWritableDatabase();
		SQLiteDatabase db = writableDatabase;
		// All writes share one transaction, so a failure partway through leaves none of the list's
		// changes in place.
		db.beginTransaction();
		try {
			try {
				Iterator iterator = drinks.iterator();
				for (; ; ) {
					if (!iterator.hasNext()) {
						// This is reached only after the iterator is exhausted. An exception skips
						// it, so endTransaction in the finally block rolls everything back.
						db.setTransactionSuccessful();
						break;
					}
					OtherDrinkModel drinkModel = (OtherDrinkModel) iterator.next();
					ContentValues contentValues = new ContentValues();
					contentValues.put(instance.getKEY_OTHERDRINK_CAFFEINE_VALUE(), drinkModel.getCaffeine_value());
					contentValues.put(instance.getKEY_OTHERDRINK_COLOR(), drinkModel.getColor());
					contentValues.put(instance.getKEY_OTHERDRINK_DATE(), WaterUtils.formatDateTime(drinkModel.getDate()));
					contentValues.put(instance.getKEY_OTHERDRINK_DRINK_ID(), drinkModel.getDrinkId());
					contentValues.put(instance.getKEY_OTHERDRINK_DRINK_TYPE(), drinkModel.getDrinkType());
					contentValues.put(instance.getKEY_OTHERDRINK_HYDRATION_FACTOR(), drinkModel.getHydrationFactor());
					contentValues.put(instance.getKEY_OTHERDRINK_ICON(), drinkModel.getIcon());
					contentValues.put(instance.getKEY_OTHERDRINK_IS_ACTIVE(), drinkModel.isActive() ? 1 : 0);
					contentValues.put(instance.getKEY_OTHERDRINK_IS_ARCHIVED(), drinkModel.isArchived() ? 1 : 0);
					contentValues.put(instance.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC(), drinkModel.isCloudKitSync() ? 1 : 0);
					contentValues.put(instance.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE(), drinkModel.isCloudKitUpdate() ? 1 : 0);
					contentValues.put(instance.getKEY_OTHERDRINK_LASTUPDATED_DATE(), WaterUtils.formatDateTime(drinkModel.getLastUpdatedDate()));
					contentValues.put(instance.getKEY_OTHERDRINK_ORDERINDEX(), drinkModel.getOrderIndex());
					contentValues.put(instance.getKEY_OTHERDRINK_NAME(), drinkModel.getName());
					// The unique id is left out here because it is the match key for updates; it
					// is added only for inserts.
					contentValues.put(instance.getKEY_NUTRIENTS(), drinkModel.getNutrients());
					// In update mode, a drink whose unique id has no row is not inserted; the
					// update simply affects zero rows.
					if (alwaysUpdate) {
						db.update(instance.getTABLE_OTHERDRINK(), contentValues, instance.getKEY_OTHERDRINK_UNIQUE_ID() + " = ?", new String[]{drinkModel.getUniqueId()});
					} else {
						// Insert only when no row with this unique id exists yet
						Cursor cursor = db.rawQuery("SELECT 1 FROM " + instance.getTABLE_OTHERDRINK() + " WHERE " + instance.getKEY_OTHERDRINK_UNIQUE_ID() + " = ? LIMIT 1", new String[]{drinkModel.getUniqueId()});
						boolean exists;
						try {
							// If reading the cursor throws, closeFinally closes the cursor and the
							// error is rethrown to the outer catch, which reports failure.
							exists = cursor.moveToFirst();
						} catch (Throwable error) {
							CloseableKt.closeFinally(cursor, error);
							throw error;
						}
						cursor.close();
						// An existing unique id is skipped rather than overwritten, so a list
						// holding the same unique id twice inserts it only once.
						if (!exists) {
							contentValues.put(instance.getKEY_OTHERDRINK_UNIQUE_ID(), drinkModel.getUniqueId());
							db.insert(instance.getTABLE_OTHERDRINK(), null, contentValues);
						}
					}
				}
				moveToFirst = true;

			} catch (
					Exception ex) {
				// Exceptions are printed and turned into a false result instead of propagating to
				// the caller.
				ex.printStackTrace();
				moveToFirst = false;
			}
			return moveToFirst;
		} finally {
			// Runs on every exit path, committing when the transaction was marked successful and
			// rolling back otherwise.
			db.endTransaction();
		}
	}

}
