/*
 * Deletes a signed-in user's cloud data, signs out of Google sync, resets the local sync
 * bookkeeping, and shows the app's confirmation dialogs. deleteAccount drives the deletion:
 * deleteUserData removes every sync sub-collection (batched by deleteCollectionBatch) and then the
 * user document; only after that does signOutAndResetSync clear the credentials and sync
 * preferences. resetLocalSyncState then runs on the IO dispatcher. The shared isAccountDeleting
 * flag in the companion stops a second deletion from starting while one is running. The companion
 * also holds prebuilt instances and two dialog helpers that pick the platform or Material builder
 * from a preference.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Account deletion and sign-out for Google sync, and the app's confirmation dialogs.
 */
class AppUtil(@JvmField val type: Int) {

    suspend fun deleteAccount(application: WMApplication): DeleteAccountResult {
        if (isAccountDeleting) {
           // A call made while another deletion runs fails at once with the generic failure text;
           // it doesn't wait for the first one to finish.
           return DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_delete_account_failed))
        }

        // Set before the try so that the finally block clears it on every path, including the
        // early return of a local failure and any thrown exception.
        isAccountDeleting = true
        return try {
            // Sign-out happens only after the cloud deletion, because deleteUserData needs the
            // current Firebase user to find the data it removes.
            when (val localDelete = deleteUserData(application)) {
                is DeleteAccountFailure -> {
                    // Returning here skips sign-out and the local reset, so the user stays signed
                    // in with sync still enabled.
                    return localDelete
                }
                else->{
                    // Reached when the cloud data was deleted, or when there was no signed-in user
                    // or user document to delete.
                    signOutAndResetSync(application)
                    // The local cleanup runs to completion on the IO dispatcher.
                    withContext(Dispatchers.IO) { resetLocalSyncState(application) }

                    // Mark now as the Health Connect read floor and block grant adoption
                    val preferences = AppPreferences.instance
                    // Stores the current time, formatted by WaterUtils, in preferences.
                    preferences.setHCHydrationReadFloor(WaterUtils.formatDateTime(Date()))
                    preferences.setHCGrantAdoptionBlocked(true)

                    // Send the delete-account message; a failure here doesn't fail the deletion
                    try {
                        WearDataSender.putDataItem("/data/delete_account", application)
                    } catch (e: Exception) {
                        // The exception is swallowed, so a failed message still ends in
                        // DeleteAccountSuccess.
                        e.toString()
                    }
                }
            }
            DeleteAccountSuccess

        } catch (e: Exception) {
            // An exception from the sign-out or the local reset lands here, so a failure can be
            // returned even though the cloud data is already gone and sign-out may have run.
            e.toString()
            DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_delete_account_failed))
        } finally {
            isAccountDeleting = false
        }
    }


    /**
     * Deletes the signed-in user's Firestore sub-collections and then the user document.
     */
    suspend fun deleteUserData(application: WMApplication): DeleteAccountResult {
        // With no Firebase user there is nothing in the cloud to remove, so deleteAccount goes on
        // with the local reset.
        val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        if(currentUser == null){
            return DeleteAccountSuccess
        }
        // The network is checked before any Firestore call, and this case gets its own network
        // error text.
        if (!WaterUtils.isNetworkAvailable(application)) {
            return DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_network_error))
        }
        return try {
            val firestore1 = FirestoreRepository.INSTANCE
            val firestore = firestore1.getFirestore()
            val userRef = firestore1.getUserDocRef()
            // No user document means no cloud data, which counts as success.
            if (userRef == null) {
                return DeleteAccountSuccess
            }
            userRef.path

            // Delete the sub-collection of every sync table
            DataSyncType.entries.forEach {
                // Each DataSyncType's tableName names one sub-collection under the user document,
                // and they are deleted one after another. An exception stops the loop, and the
                // remaining collections and the user document are kept. The call goes through
                // TYPE_TWO_INSTANCE, though deleteCollectionBatch reads no instance state.
                TYPE_TWO_INSTANCE.deleteCollectionBatch(
                    firestore = firestore,
                    parentRef = userRef,
                    colllectionPath = it.tableName
                )
            }

            // Delete the user document itself
            userRef.delete().await()

            // Only reached after all sub-collections and the user document were deleted. Deleting
            // a Firestore document doesn't delete its sub-collections, which is why they are
            // removed first.
            return DeleteAccountSuccess
        } catch (e: Exception) {
            e.toString()
            // Any Firestore error maps to the generic failure text, and whatever was already
            // deleted stays deleted.
            return DeleteAccountFailure(WaterUtils.getString(StringResourceIds.str_delete_account_failed))
        }

    }

    /**
     * Deletes a Firestore sub-collection in batches of up to 450 documents.
     */
    suspend fun deleteCollectionBatch(
        firestore: FirebaseFirestore,
        parentRef: DocumentReference,
        colllectionPath: String
    ) {
        val collectionRef = parentRef.collection(colllectionPath)

        // Fetch up to 450 documents
        val snapshot: QuerySnapshot =
            collectionRef.limit(450).get().await()

        // This is the base case of the recursion: an empty query means the collection is gone.
        if (snapshot.isEmpty) return

        // One write batch per fetch. Firestore caps a batch at 500 writes, so 450 deletes fit.
        val batch = firestore.batch()
        for (document in snapshot.documents) {
            batch.delete(document.reference)
        }

        // The commit is awaited before recursing, so the next query no longer returns these
        // documents.
        batch.commit().await()

        // A full batch means there may be more documents left
        if (snapshot.size() >= 450) {
            // For example, 1000 documents are deleted as 450, 450 and then 100, and 100 < 450
            // stops. For exactly 900 documents, a third call fetches nothing and returns at the
            // empty check.
            deleteCollectionBatch(firestore, parentRef, colllectionPath)
        }
    }

    /**
     * Signs out of Firebase and clears the Google sync settings; a failed sign-out is ignored.
     */
    suspend fun signOutAndResetSync(application: WMApplication) {
        try {
            // If signOut throws, clearCredentialState is skipped; either failure is swallowed.
            FirestoreRepository.signOut(FirebaseAuth.getInstance())
            // The Google account chosen for sync is forgotten too.
            CredentialManager.create(application).clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            e.toString()
        }

        // These preferences are reset whether or not the sign-out above succeeded.
        val preferences = AppPreferences.instance
        preferences.setGoogleSyncEnabled(false)
        preferences.setFirebaseEmailId("")
        preferences.setIsGoogleSyncError(false)
        preferences.setGoogleSyncErrorMessage("")
    }


    /**
     * After the cloud data is gone: every water row counts as not uploaded again and every sync
     * type starts reading from the beginning, so a later sign-in uploads and syncs everything.
     */
    private fun resetLocalSyncState(application: WMApplication) {
        val dbManager = application.dataBaseManager
        val values = ContentValues()
        values.put(dbManager.getKEY_ISCLOUDKITSYNC(), 0)
        values.put(dbManager.getKEY_ISCLOUDKITUPDATE(), 0)
        // A null where-clause updates every row of the water table. The write runs on the caller's
        // thread, which deleteAccount moves to Dispatchers.IO.
        dbManager.writableDatabase.update(dbManager.getTABLE_WATER(), values, null, null)
        val preferences = AppPreferences.instance
        // Setting these timestamps to 0 covers the profile, cup, multi-ingredient cup, reminder,
        // reminder text, other drink and water sync types.
        preferences.setProfileLastVisibleTimeStamp(0L)
        preferences.setCupDataLastVisibleTimeStamp(0L)
        preferences.setMultiIngredientCupLastVisibleTimeStamp(0L)
        preferences.setReminderLastVisibleTimeStamp(0L)
        preferences.setReminderTextLastVisibleTimeStamp(0L)
        preferences.setOtherDrinkLastVisibleTimeStamp(0L)
        preferences.setWaterLastVisibleTimeStamp(0L)
    }

    /**
     * State here is shared by the whole process.
     */
    companion object {
        /*
        Whether an account deletion is in progress
         */
        @Volatile
        @JvmField
        var isAccountDeleting: Boolean = false

        /**
         * Each constant is passed to the constructor and stored in the type field.
         */
        private const val TYPE_ZERO = 0
        private const val TYPE_TWO = 2
        private const val TYPE_THREE = 3
        private const val TYPE_FOUR = 4
        private const val TYPE_FIVE = 5
        private const val TYPE_TWENTY = 20
        private const val TYPE_TWENTY_ONE = 21
        private const val TYPE_TWENTY_TWO = 22
        private const val TYPE_TWENTY_THREE = 23
        private const val TYPE_TWENTY_FOUR = 24
        private const val TYPE_TWENTY_FIVE = 25
        private const val TYPE_TWENTY_SIX = 26
        private const val TYPE_TWENTY_SEVEN = 27
        private const val TYPE_TWENTY_EIGHT = 28
        private const val TYPE_TWENTY_NINE = 29


        /**
         * deleteUserData reaches deleteCollectionBatch through TYPE_TWO_INSTANCE.
         */
        @JvmField val TYPE_ZERO_INSTANCE = AppUtil(TYPE_ZERO)
        @JvmField val TYPE_TWO_INSTANCE = AppUtil(TYPE_TWO)
        @JvmField val TYPE_THREE_INSTANCE = AppUtil(TYPE_THREE)
        @JvmField val TYPE_FOUR_INSTANCE = AppUtil(TYPE_FOUR)
        @JvmField val TYPE_FIVE_INSTANCE = AppUtil(TYPE_FIVE)
        @JvmField val TYPE_TWENTY_INSTANCE = AppUtil(TYPE_TWENTY)
        @JvmField val TYPE_TWENTY_ONE_INSTANCE = AppUtil(TYPE_TWENTY_ONE)
        @JvmField val TYPE_TWENTY_TWO_INSTANCE = AppUtil(TYPE_TWENTY_TWO)
        @JvmField val TYPE_TWENTY_THREE_INSTANCE = AppUtil(TYPE_TWENTY_THREE)
        @JvmField val TYPE_TWENTY_FOUR_INSTANCE = AppUtil(TYPE_TWENTY_FOUR)
        @JvmField val TYPE_TWENTY_FIVE_INSTANCE = AppUtil(TYPE_TWENTY_FIVE)
        @JvmField val TYPE_TWENTY_SIX_INSTANCE = AppUtil(TYPE_TWENTY_SIX)
        @JvmField val TYPE_TWENTY_SEVEN_INSTANCE = AppUtil(TYPE_TWENTY_SEVEN)
        @JvmField val TYPE_TWENTY_EIGHT_INSTANCE = AppUtil(TYPE_TWENTY_EIGHT)


        // Shows a dialog with a positive and a negative button; the positive one runs onComplete
        @JvmStatic
        fun showConstAlertDialog(title:String,msg:String,posButton:String,nevButton:String,context:Activity,onComplete:()->Unit){
            // When getIsMaterialU returns true, a platform AlertDialog is built; otherwise a
            // MaterialAlertDialogBuilder is used. Both branches add the same title, message and
            // buttons.
            if(AppPreferences.instance.getIsMaterialU()) {
                val builder = AlertDialog.Builder(context)
                // An empty title or message is left unset, so the dialog shows no empty header or
                // body.
                if(title.isNotEmpty()) {
                    builder.setTitle(title)
                }
                if(msg.isNotEmpty()){
                    builder.setMessage(msg)
                }
                builder.setPositiveButton(posButton) { _, _ ->
                    onComplete()
                }
                // A null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton(nevButton, null)
                // Back or an outside tap dismisses the dialog without calling onComplete.
                builder.setCancelable(true)
                builder.show()
            }else{
                val builderMaterialDialog = MaterialAlertDialogBuilder(context)
                if(title.isNotEmpty()) {
                    builderMaterialDialog.setTitle(title)
                }
                if(msg.isNotEmpty()){
                    builderMaterialDialog.setMessage(msg)
                }
                builderMaterialDialog.setPositiveButton(posButton){_,_->
                    onComplete()
                }
                builderMaterialDialog.setNegativeButton(nevButton, null)
                builderMaterialDialog.setCancelable(true)
                builderMaterialDialog.create().show()
            }
        }

        // Shows a yes/no dialog whose buttons are set up by DialogBuilder
        @JvmStatic
        fun showYesNoDialog( title:String, msg:String, context:Activity,  onYesClick: OnYesClickListener,isCancelable:Boolean) {
            // Button labels come from the platform's yes and no strings. The builder choice
            // follows the same preference as in showConstAlertDialog.
            if(AppPreferences.instance.getIsMaterialU()) {
                val builder = AlertDialog.Builder(context)
                // onYesClick.OnYesClick runs only for the positive button; the negative button and
                // cancelling call nothing.
                builder.setPositiveButton(android.R.string.yes) { _, _ -> onYesClick.OnYesClick() }
                builder.setNegativeButton(android.R.string.no, null)
                if (title.isNotEmpty()) {
                    builder.setTitle(title)
                }
                if (msg.isNotEmpty()) {
                    builder.setMessage(msg)
                }

                // When isCancelable is false, back and outside taps are ignored and the user must
                // pick a button.
                builder.setCancelable(isCancelable)
                builder.show()
            }else{
                val materialDialogBuilder = MaterialAlertDialogBuilder(context)
                materialDialogBuilder.setPositiveButton(android.R.string.yes) { _, _ -> onYesClick.OnYesClick() }
                materialDialogBuilder.setNegativeButton(android.R.string.no, null)
                if (title.isNotEmpty()) {
                    materialDialogBuilder.setTitle(title)
                }
                if (msg.isNotEmpty()) {
                    materialDialogBuilder.setMessage(msg)
                }
                materialDialogBuilder.setCancelable(isCancelable)
                materialDialogBuilder.create().show()
            }

        }

    }
}
