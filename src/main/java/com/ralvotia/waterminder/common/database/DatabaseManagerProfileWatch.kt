/*
 * Stores and reads the local user profile in a SQLite table, and keeps two flags per row that mark
 * whether the row still has to be sent to a remote copy. The app's own writes
 * (addProfileDataToDatabase, updateProfileField) key on ProfileModel.profileDefaultId and stamp
 * the current time. Writes from server data (addProfileFromServer, updateProfileOfServer) key on
 * the model's uniqueId and keep the model's own date and time stamp. Readers rebuild ProfileModel
 * objects column by column from a cursor, and a sync pass can pair fetchAllLocalUpdates with
 * updateProfileSyncStatus(id) to clear pending rows. Every method reaches the table through the
 * shared dbManager's writableDatabase.
 */
package com.ralvotia.waterminder.common.database

import android.content.ContentValues

import com.ralvotia.waterminder.common.util.Utility
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.ProfileModel

import java.util.ArrayList
import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

/**
 * Has no instance state; all behaviour sits in companion functions that callers invoke on the
 * class.
 */
class DatabaseManagerProfileWatch {

    companion object {
        /**
         * Upserts the default profile row. isProfileDataExist checks whether a row keyed by
         * profileDefaultId is present: if it is, that row is updated, otherwise a new row is
         * inserted. The last updated date is always set to now, whatever the model holds. After
         * the write, setUserProfileData runs, and a call from the tutorial also ends the
         * tutorial-in-progress state.
         */
        fun addProfileDataToDatabase(
            appData: WMApplication,
            profileData: ProfileModel,
            isFromTutorial: Boolean
        ) {
            val database = appData.dbManager.writableDatabase
            val dbManager = appData.dbManager


            val values = ContentValues()
            values.put(dbManager.KEY_PROFILE_ACTIVITY_LEVEL, profileData.activityLevel)
            values.put(dbManager.KEY_PROFILE_WATER_GOAL, profileData.dailyWaterGoal)
            values.put(dbManager.KEY_PROFILE_GENDER, profileData.gender)
            // Booleans are stored as 1 or 0, and the readers turn them back into booleans by
            // comparing with 1.
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC, if (profileData.isCloudKitSync) 1 else 0)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE, if (profileData.isCloudKitUpdate) 1 else 0)
            values.put(dbManager.KEY_PROFILE_LAST_UPDATED_DATE, ProfileModel.getUpdatedDateString(Date()))
            values.put(dbManager.KEY_PROFILE_NAME, profileData.name)
            values.put(dbManager.KEY_PROFILE_SELECTED_CHARACTER, profileData.selectedCharacter)
            values.put(dbManager.KEY_PROFILE_WATER_UNIT, profileData.waterUnit)
            values.put(dbManager.KEY_PROFILE_WEATHER, profileData.weather)
            values.put(dbManager.KEY_PROFILE_WEIGHT, profileData.weight)
            values.put(dbManager.KEY_PROFILE_WEIGHT_UNIT, profileData.weightUnit)

            if (isProfileDataExist(appData)) {
                // The WHERE clause binds profileDefaultId, not profileData.uniqueId, so an
                // existing row keeps its key and only the other columns change.
                database!!.update(dbManager.TABLE_PROFILE, values, "${dbManager.KEY_PROFILE_UNIQUE_ID} = ?", arrayOf(ProfileModel.profileDefaultId))
            } else {
                // The unique id goes into the values only on the insert path, which gives the new
                // row its key column.
                values.put(dbManager.KEY_PROFILE_UNIQUE_ID, profileData.uniqueId)
                database!!.insert(dbManager.TABLE_PROFILE, null, values)
            }
            // Runs after the write on both branches.
            appData.setUserProfileData()

            // The flag is cleared only when the call comes from the tutorial and the tutorial is
            // still marked in progress; any other case leaves it as it is.
            if (isFromTutorial) {
                if (appData.isTutorialInProgress()) {
                    appData.setisTutorialInProgress(false)
                }
            }
        }

        /**
         * Inserts server data as a new row without first checking whether that unique id is
         * already stored. lastUpdatedDate must be non-null, or the !! throws a
         * NullPointerException before anything is written. Both sync flags are copied from the
         * model instead of being reset.
         */
        fun addProfileFromServer(profileData: ProfileModel) {

            val database = WMApplication.getInstance().dbManager.writableDatabase
            val dbManager = WMApplication.getInstance().dbManager
            val values = ContentValues()
            values.put(dbManager.KEY_PROFILE_ACTIVITY_LEVEL, profileData.activityLevel)
            values.put(dbManager.KEY_PROFILE_WATER_GOAL, profileData.dailyWaterGoal)
            values.put(dbManager.KEY_PROFILE_GENDER, profileData.gender)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC, if (profileData.isCloudKitSync) 1 else 0)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE, if (profileData.isCloudKitUpdate) 1 else 0)
            values.put(dbManager.KEY_PROFILE_LAST_UPDATED_DATE, ProfileModel.getUpdatedDateString(profileData.lastUpdatedDate!!))
            values.put(dbManager.KEY_PROFILE_NAME, profileData.name)
            values.put(dbManager.KEY_PROFILE_SELECTED_CHARACTER, profileData.selectedCharacter)
            values.put(dbManager.KEY_PROFILE_WATER_UNIT, profileData.waterUnit)
            values.put(dbManager.KEY_PROFILE_WEATHER, profileData.weather)
            values.put(dbManager.KEY_PROFILE_WEIGHT, profileData.weight)
            values.put(dbManager.KEY_PROFILE_WEIGHT_UNIT, profileData.weightUnit)
            values.put(dbManager.KEY_PROFILE_UNIQUE_ID, profileData.uniqueId)
            // The time stamp column is written only when the model carries one. Concatenating with
            // "" stores its string form.
            if (profileData.timeStamp != null) {
                values.put(dbManager.KEY_PROFILE_TIME_STAMP, "" + profileData.timeStamp)
            }
            database!!.insert(dbManager.TABLE_PROFILE, null, values)
        }


        /**
         * Overwrites the row whose unique id matches the model's, with the same columns as
         * addProfileFromServer apart from the key. When no row matches, nothing is written and
         * there is no insert fallback. lastUpdatedDate must be non-null.
         */
        fun updateProfileOfServer(profileData: ProfileModel) {
            val database = WMApplication.getInstance().dbManager.writableDatabase
            val dbManager = WMApplication.getInstance().dbManager

            val values = ContentValues()
            values.put(dbManager.KEY_PROFILE_ACTIVITY_LEVEL, profileData.activityLevel)
            values.put(dbManager.KEY_PROFILE_WATER_GOAL, profileData.dailyWaterGoal)
            values.put(dbManager.KEY_PROFILE_GENDER, profileData.gender)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC, if (profileData.isCloudKitSync) 1 else 0)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE, if (profileData.isCloudKitUpdate) 1 else 0)
            values.put(dbManager.KEY_PROFILE_LAST_UPDATED_DATE, ProfileModel.getUpdatedDateString(profileData.lastUpdatedDate!!))
            values.put(dbManager.KEY_PROFILE_NAME, profileData.name)
            values.put(dbManager.KEY_PROFILE_SELECTED_CHARACTER, profileData.selectedCharacter)
            values.put(dbManager.KEY_PROFILE_WATER_UNIT, profileData.waterUnit)
            values.put(dbManager.KEY_PROFILE_WEATHER, profileData.weather)
            values.put(dbManager.KEY_PROFILE_WEIGHT, profileData.weight)
            values.put(dbManager.KEY_PROFILE_WEIGHT_UNIT, profileData.weightUnit)


            // A null time stamp leaves the stored value untouched, because the column is not put
            // into the values.
            if (profileData.timeStamp != null) {
                values.put(dbManager.KEY_PROFILE_TIME_STAMP, "" + profileData.timeStamp)
            }

            // The id is bound as a selection argument, so it is not spliced into the SQL text.
            database!!.update(dbManager.TABLE_PROFILE, values, "${dbManager.KEY_PROFILE_UNIQUE_ID} = ?", arrayOf(profileData.uniqueId))
        }


        /**
         * Reports whether a row keyed by profileDefaultId is present: true when the query returns
         * at least one row. The cursor is closed on both branches before the result is returned.
         */
        private fun isProfileDataExist(appData: WMApplication): Boolean {
            var isProfileDataExist = false
            val database = appData.dbManager.writableDatabase
            val dbManager = appData.dbManager
            val selectQuery = "SELECT *  FROM " + dbManager.TABLE_PROFILE + " WHERE " + dbManager.KEY_PROFILE_UNIQUE_ID + " = '" + ProfileModel.profileDefaultId + "'"
            val cursor = database!!.rawQuery(selectQuery, null)
            if (cursor.count > 0) {
                isProfileDataExist = true
                cursor.close()
            } else {
                cursor.close()
            }

            return isProfileDataExist
        }


        /**
         * Writes one profile column chosen by index, copying its value from profileModel. Every
         * call also sets the update flag to 1, the sync flag to 0 and the last updated date to
         * now, so even an index matching no branch marks the row pending. For example,
         * UPDATE_WEIGHT writes weight plus those three columns to the default row.
         */
        fun updateProfileField(appData: WMApplication, index: Int, profileModel: ProfileModel) {
            val database = appData.dbManager.writableDatabase
            val dbManager = appData.dbManager
            val values = ContentValues()
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE, 1)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC, 0)
            values.put(dbManager.KEY_PROFILE_LAST_UPDATED_DATE, ProfileModel.getUpdatedDateString(Date()))
            if (index == ProfileModel.UPDATE_NAME) {
                values.put(dbManager.KEY_PROFILE_NAME, profileModel.name)
            } else if (index == ProfileModel.UPDATE_GENDER) {
                values.put(dbManager.KEY_PROFILE_GENDER, profileModel.gender)
            } else if (index == ProfileModel.UPDATE_WEIGHT) {
                values.put(dbManager.KEY_PROFILE_WEIGHT, profileModel.weight)
            } else if (index == ProfileModel.UPDATE_WEIGHT_UNIT) {
                values.put(dbManager.KEY_PROFILE_WEIGHT_UNIT, profileModel.weightUnit)
            } else if (index == ProfileModel.UPDATE_ACTIVITY_LEVEL) {
                values.put(dbManager.KEY_PROFILE_ACTIVITY_LEVEL, profileModel.activityLevel)
            } else if (index == ProfileModel.UPDATE_WEATHER) {
                values.put(dbManager.KEY_PROFILE_WEATHER, profileModel.weather)
            } else if (index == ProfileModel.UPDATE_WATER_GOAL) {
                values.put(dbManager.KEY_PROFILE_WATER_GOAL, profileModel.dailyWaterGoal)
            } else if (index == ProfileModel.UPDATE_SELECTED_CHARACTER) {
                values.put(dbManager.KEY_PROFILE_SELECTED_CHARACTER, profileModel.selectedCharacter)
            } else if (index == ProfileModel.UPDATE_WATER_UNIT) {
                values.put(dbManager.KEY_PROFILE_WATER_UNIT, profileModel.waterUnit)
            }
            // doAsync runs the update off the calling thread, so this method returns before the
            // row changes. A caller that reads the profile straight after may still see the old
            // values.
            doAsync {
                database!!.update(dbManager.TABLE_PROFILE, values, dbManager.KEY_PROFILE_UNIQUE_ID + " = ?", arrayOf(ProfileModel.profileDefaultId))
                // sendDataToPhone is called only after the update statement has returned inside
                // the async block.
                onComplete {
                    appData.sendDataToPhone()
                }
            }
        }

        /**
         * Returns the default profile. When no such row exists, it returns a freshly constructed
         * ProfileModel with its default field values. If several rows matched, the loop overwrites
         * profileData on each pass, so the last row wins. The time stamp column is not read back.
         */
        fun fetchProfileData(appData: WMApplication): ProfileModel {
            val database = appData.dbManager.writableDatabase
            val dbManager = appData.dbManager
            var profileData = ProfileModel()
            val selectQuery = "SELECT *  FROM " + dbManager.TABLE_PROFILE + " WHERE " + dbManager.KEY_PROFILE_UNIQUE_ID + " = '" + ProfileModel.profileDefaultId + "'"
            val cursor = database!!.rawQuery(selectQuery, null)
            // The count check keeps moveToFirst and the column reads from running on an empty
            // result.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    profileData = ProfileModel()
                    profileData.activityLevel = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_ACTIVITY_LEVEL))
                    profileData.dailyWaterGoal = cursor.getDouble(cursor.getColumnIndex(dbManager.KEY_PROFILE_WATER_GOAL))
                    profileData.gender = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_GENDER))
                    profileData.isCloudKitUpdate = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE)) == 1
                    profileData.isCloudKitSync = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC)) == 1
                    profileData.weight = cursor.getFloat(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEIGHT))
                    profileData.waterUnit = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WATER_UNIT))
                    profileData.weightUnit = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEIGHT_UNIT))
                    profileData.uniqueId = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_UNIQUE_ID))
                    profileData.name = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_NAME))
                    profileData.selectedCharacter = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_SELECTED_CHARACTER))
                    profileData.weather = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEATHER))
                    // The stored text was written by ProfileModel.getUpdatedDateString, and
                    // Utility.getDBDateTime parses it back into the model's date.
                    val entryDate = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_LAST_UPDATED_DATE))
                    profileData.lastUpdatedDate = Utility.getDBDateTime(entryDate)
                } while (cursor.moveToNext())
            }
            cursor?.close()

            return profileData
        }


        /**
         * Collects every row still waiting to be synced: its sync flag is 0, or its update flag is
         * 1, as set by updateProfileField. An empty list comes back when nothing is pending.
         * Unlike fetchProfileData, the two flags are not copied into the returned models.
         */
        fun fetchAllLocalUpdates(appData: WMApplication): ArrayList<ProfileModel> {
            val database = appData.dbManager.writableDatabase
            val dbManager = appData.dbManager
            var updatedEntries:ArrayList<ProfileModel> = ArrayList<ProfileModel>()
            // OR picks up both newly written rows and rows edited after an earlier sync.
            val selectQuery = "SELECT  * FROM ${dbManager.TABLE_PROFILE} WHERE ${dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC} = 0 OR ${dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE} = 1"
            val cursor = database!!.rawQuery(selectQuery, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                do {
                   val profileData = ProfileModel()
                    profileData.activityLevel = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_ACTIVITY_LEVEL))
                    profileData.dailyWaterGoal = cursor.getDouble(cursor.getColumnIndex(dbManager.KEY_PROFILE_WATER_GOAL))
                    profileData.gender = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_GENDER))
                    profileData.weight = cursor.getFloat(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEIGHT))
                    profileData.waterUnit = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WATER_UNIT))
                    profileData.weightUnit = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEIGHT_UNIT))
                    profileData.uniqueId = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_UNIQUE_ID))
                    profileData.name = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_NAME))
                    profileData.selectedCharacter = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_SELECTED_CHARACTER))
                    profileData.weather = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEATHER))
                    val entryDate = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_LAST_UPDATED_DATE))
                    profileData.lastUpdatedDate = Utility.getDBDateTime(entryDate)

                    updatedEntries!!.add(profileData)

                } while (cursor.moveToNext())
            }
            cursor?.close()

            return updatedEntries
        }

        /**
         * Returns every row whose unique id equals id, bound as a query argument. The list is
         * empty when none match. The models carry both sync flags but no time stamp.
         */
        fun fetchProfileById(id: String): ArrayList<ProfileModel> {
            val database = WMApplication.getInstance().dbManager.writableDatabase
            val dbManager = WMApplication.getInstance().dbManager
            var updatedEntries:ArrayList<ProfileModel> = ArrayList<ProfileModel>()
            val selectQuery = "SELECT *  FROM ${dbManager.TABLE_PROFILE} WHERE ${dbManager.KEY_PROFILE_UNIQUE_ID} = ?";
            val cursor = database!!.rawQuery(selectQuery, arrayOf(id))
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val profileData = ProfileModel()
                    profileData.activityLevel = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_ACTIVITY_LEVEL))
                    profileData.dailyWaterGoal = cursor.getDouble(cursor.getColumnIndex(dbManager.KEY_PROFILE_WATER_GOAL))
                    profileData.gender = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_GENDER))
                    profileData.isCloudKitUpdate = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE)) == 1
                    profileData.isCloudKitSync = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC)) == 1
                    profileData.weight = cursor.getFloat(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEIGHT))
                    profileData.waterUnit = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WATER_UNIT))
                    profileData.weightUnit = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEIGHT_UNIT))
                    profileData.uniqueId = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_UNIQUE_ID))
                    profileData.name = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_NAME))
                    profileData.selectedCharacter = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_SELECTED_CHARACTER))
                    profileData.weather = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_PROFILE_WEATHER))
                    val entryDate = cursor.getString(cursor.getColumnIndex(dbManager.KEY_PROFILE_LAST_UPDATED_DATE))
                    profileData.lastUpdatedDate = Utility.getDBDateTime(entryDate)

                    updatedEntries!!.add(profileData)

                } while (cursor.moveToNext())
                // Runs only on the non-empty branch, after the loop has read every row.
                cursor.close()
            }

            return updatedEntries
        }

        /**
         * Marks the row with this id as synced by reversing the pair of flags that
         * updateProfileField sets, so fetchAllLocalUpdates no longer returns it. An id with no row
         * changes nothing.
         */
        fun updateProfileSyncStatus(id:String){
            val database = WMApplication.getInstance().dbManager.writableDatabase
            val dbManager = WMApplication.getInstance().dbManager
            val values = ContentValues()
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC, 1)
            values.put(dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE, 0)

            database!!.update(dbManager.TABLE_PROFILE, values, "${dbManager.KEY_PROFILE_UNIQUE_ID} = ?", arrayOf(id))
        }

        /**
         * This overload has no WHERE clause, so it marks every profile row pending again: update
         * flag 1, sync flag 0. The next fetchAllLocalUpdates then returns all rows.
         */
        fun updateProfileSyncStatus(){
            val database = WMApplication.getInstance().dbManager.writableDatabase
            val dbManager = WMApplication.getInstance().dbManager
            val updateQuery = "UPDATE ${dbManager.TABLE_PROFILE} SET  ${dbManager.KEY_PROFILE_IS_CLOUDKIT_UPDATE} = 1 , ${dbManager.KEY_PROFILE_IS_CLOUDKIT_SYNC} = 0"
            // The UPDATE is compiled and executed directly, with no ContentValues, and the method
            // returns no affected-row count.
            val statement = database.compileStatement(updateQuery)
            statement.execute()
        }
    }
}
