package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.Task;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Queries Firestore for the last visible or newest document of a sync type and stores
 * its timestamp in the app preferences.
 */
public abstract class FirestoreSync {

    /**
     * Looks up the one document whose unique-id field equals the stored last-visible id and
     * stores its timestamp as the sync position, then runs onDone. An empty stored id skips the
     * query and runs onDone at once. Exceptions thrown while building the query go to onError
     * directly; asynchronous failures reach it through the failure listener.
     */
    public static void fetchLastVisibleItem(CollectionReference getCollectionReference, DataSyncType v, Function0<Unit> onDone, Function1<Exception, Unit> onError) {
        try {
            String googleSyncLastVisibleId = v.getGoogleSyncLastVisibleId();
            if (googleSyncLastVisibleId.length() > 0) {
                // limit(1) means at most one matching document reaches the completion listener.
                getCollectionReference.whereEqualTo(v.getUniqueId(), googleSyncLastVisibleId).limit(1L).get()
                        .addOnCompleteListener(task -> storeFirstAndContinue(task, v, onDone))
                        .addOnFailureListener(onError::invoke);
                return;
            }
            onDone.invoke();
        } catch (Exception e) {
            onError.invoke(e);
        }
    }

    /**
     * Fetches the newest document of this sync type and stores its timestamp as the sync
     * position, then runs onDone. The order field is sorted descending and capped at one, so the
     * only result has the largest value. Exceptions thrown while building the query go straight
     * to onError.
     */
    public static void fetchLatestByOrder(CollectionReference getCollectionReference, DataSyncType v, Function0<Unit> onDone, Function1<Exception, Unit> onError) {
        try {
            getCollectionReference.orderBy(v.getOrderByField(), Query.Direction.DESCENDING).limit(1L).get()
                    .addOnCompleteListener(task -> storeFirstAndContinue(task, v, onDone))
                    .addOnFailureListener(onError::invoke);
        } catch (Exception e) {
            onError.invoke(e);
        }
    }

    /** A successful query's first document (if any) becomes the stored position; then onDone. */
    private static void storeFirstAndContinue(Task<QuerySnapshot> task, DataSyncType v, Function0<Unit> onDone) {
        if (!task.isSuccessful()) {
            return;
        }
        QuerySnapshot snapshot = task.getResult();
        DocumentSnapshot first = snapshot == null || snapshot.isEmpty() ? null : snapshot.getDocuments().get(0);
        updateLastVisibleTimestamp(v, first);
        onDone.invoke();
    }

    /**
     * A null document leaves every stored timestamp unchanged. Cases are keyed on the DataSyncType
     * ordinal, so reordering its constants changes which model class is read and which preference
     * is written.
     */
    public static void updateLastVisibleTimestamp(DataSyncType v, DocumentSnapshot document) {
        if (document != null) {
            int ordinal = v.ordinal();
            AppPreferences appPreferences = AppPreferences.instance;
            // Documents without a timestamp fall back to the current time.
            switch (ordinal) {
                case 0: {
                    ProfileModel models = document.toObject(ProfileModel.class);
                    Date timeStamp;
                    if (models == null || (timeStamp = models.getTimeStamp()) == null) {
                        timeStamp = new Date();
                    }
                    appPreferences.setProfileLastVisibleTimeStamp(timeStamp.getTime());
                    return;
                }
                case 1: {
                    CommonCup cups = document.toObject(CommonCup.class);
                    Date timeStamp3;
                    if (cups == null || (timeStamp3 = cups.getTimeStamp()) == null) {
                        timeStamp3 = new Date();
                    }
                    appPreferences.setCupDataLastVisibleTimeStamp(timeStamp3.getTime());
                    return;
                }
                case 2: {
                    MultiIngredientsCupDataModel cups2 = document.toObject(MultiIngredientsCupDataModel.class);
                    Date timeStamp4;
                    if (cups2 == null || (timeStamp4 = cups2.getTimeStamp()) == null) {
                        timeStamp4 = new Date();
                    }
                    appPreferences.setMultiIngredientCupLastVisibleTimeStamp(timeStamp4.getTime());
                    return;
                }
                case 3: {
                    ReminderNew rn = document.toObject(ReminderNew.class);
                    Date timeStamp2;
                    if (rn == null || (timeStamp2 = rn.getTimeStamp()) == null) {
                        timeStamp2 = new Date();
                    }
                    appPreferences.setReminderLastVisibleTimeStamp(timeStamp2.getTime());
                    return;
                }
                case 4: {
                    ReminderTextModel tip = document.toObject(ReminderTextModel.class);
                    Date timeStamp5;
                    if (tip == null || (timeStamp5 = tip.getTimeStamp()) == null) {
                        timeStamp5 = new Date();
                    }
                    appPreferences.setReminderTextLastVisibleTimeStamp(timeStamp5.getTime());
                    return;
                }
                case 5: {
                    OtherDrinkModel tip2 = document.toObject(OtherDrinkModel.class);
                    Date timeStamp6;
                    if (tip2 == null || (timeStamp6 = tip2.getTimeStamp()) == null) {
                        timeStamp6 = new Date();
                    }
                    appPreferences.setOtherDrinkLastVisibleTimeStamp(timeStamp6.getTime());
                    return;
                }
                case 6: {
                    Water waterData = document.toObject(Water.class);
                    Date serverTimeStamp;
                    // Water documents are read by their server timestamp rather than a timeStamp
                    // field.
                    if (waterData == null || (serverTimeStamp = waterData.getserverTimeStamp()) == null) {
                        serverTimeStamp = new Date();
                    }
                    appPreferences.setWaterLastVisibleTimeStamp(serverTimeStamp.getTime());
                    return;
                }
                // Any ordinal past 6 has no model mapping.
                default:
                    throw new IllegalStateException("No model for " + v);
            }
        }
    }
}
