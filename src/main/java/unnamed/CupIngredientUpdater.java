/*
 * Coroutine body with three behaviours chosen by variant, each acting on one AddCupViewModel.
 * Variant 0 closes the bottom sheet, variant 1 archives the current cup row in the database, and
 * every other value rebuilds the ingredient list and recomputes the cup size. create copies the
 * variant and view model into a fresh instance bound to the new continuation, and invoke runs that
 * instance's invokeSuspend straight away. No branch suspends, so each call finishes its work
 * before it returns Unit.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel;

import java.util.Date;
import java.util.Iterator;

public final class CupIngredientUpdater extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the branch taken in create, invoke and invokeSuspend; any value other than 0 or 1
     * behaves like 2.
     */
    public final int variant;
    public final AddCupViewModel this$0;

    public CupIngredientUpdater(AddCupViewModel addCupViewModel, Continuation2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.this$0 = addCupViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 obj2) {
        // The new instance must carry the same variant, or invoke would run a different branch
        // than the one this object was built for.
        int i = this.variant;
        AddCupViewModel addCupViewModel = this.this$0;
        switch (i) {
            case 0:
                return new CupIngredientUpdater(addCupViewModel, obj2, 0);
            case 1:
                return new CupIngredientUpdater(addCupViewModel, obj2, 1);
            default:
                return new CupIngredientUpdater(addCupViewModel, obj2, 2);
        }
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.variant;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation2 continuation = (Continuation2) o2;
        switch (i) {
            case 0:
                ((CupIngredientUpdater) create(coroutineScope, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            case 1:
                ((CupIngredientUpdater) create(coroutineScope, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            default:
                ((CupIngredientUpdater) create(coroutineScope, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        AddCupViewModel addCupViewModel = this.this$0;
        // The marker's value is not used; every branch below returns Unit without suspending.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (i) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any state is touched.
                ResultKt.throwOnFailure(obj);
                addCupViewModel.bottomSheetType.setValue(FocusClearSheetType.NONE);
                return unitSingleton;
            case 1: {
                ResultKt.throwOnFailure(obj);
                String[] strArr = {addCupViewModel.getCommonCupObj().getUniqueId()};
                WMApplication wMApplication = addCupViewModel.app;
                wMApplication.getClass();
                DataBaseManager dataBaseManager = wMApplication.getDataBaseManager();
                SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                // One formatted timestamp fills both the last-updated and timestamp columns, so
                // the two always match for this update.
                String now = WaterUtils.formatDateTime(new Date());
                // Archive the cup and flag it for the next cloud sync.
                ContentValues values = new ContentValues();
                values.put(dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED(), Integer.valueOf(1));
                values.put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), Boolean.TRUE);
                values.put(dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), now);
                values.put(dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP(), now);
                writableDatabase.update(dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), values, StringFormatter.concat(dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID(), " = ?"), strArr);
                return unitSingleton;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // Cleared and refilled in place, so observers of this snapshot list see the common
                // cup's ingredients instead of a new list object.
                SnapshotStateList ingredients = addCupViewModel.ingredients;
                ingredients.clear();
                ingredients.addAll(addCupViewModel.getCommonCupObj().getIngredients());
                MutableDoubleState mutableDoubleState = addCupViewModel.cupSize;
                // Sum of drink amounts. For example, ingredients of 200 and 150 give 350.0, and an
                // empty list leaves it at 0.0.
                double total = 0.0d;
                if (!addCupViewModel.getIngredientsList().isEmpty()) {
                    Iterator<CupIngredientModel> it = addCupViewModel.getIngredientsList().iterator();
                    while (it.hasNext()) {
                        total += it.next().getDrinkAmount();
                    }
                }
                mutableDoubleState.setDoubleValue(total);
                return unitSingleton;
            }
        }
    }
}
