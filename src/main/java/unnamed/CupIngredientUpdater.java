package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CupIngredientUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final AddCupViewModel this$0;

    public CupIngredientUpdater(AddCupViewModel addCupViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.this$0 = addCupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation obj2) {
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
        Unit unitSingleton = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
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
        Unit unitSingleton = Unit.INSTANCE;
        AddCupViewModel addCupViewModel = this.this$0;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                addCupViewModel.openBottomSheet(BottomSheetType.FocusClearSheetType.INSTANCE);
                return unitSingleton;
            case 1: {
                ResultKt.throwOnFailure(obj);
                String[] strArr = {addCupViewModel.getCommonCupObj().getUniqueId()};
                WMApplication wMApplication = addCupViewModel.getApp();
                wMApplication.getClass();
                DataBaseManager dataBaseManager = wMApplication.getDataBaseManager();
                SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                String now = WaterUtils.formatDateTime(new Date());
                // Archive the cup and flag it for the next cloud sync.
                ContentValues values = new ContentValues();
                values.put(dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED(), Integer.valueOf(1));
                values.put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), Boolean.TRUE);
                values.put(dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), now);
                values.put(dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP(), now);
                writableDatabase.update(dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), values, dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID() + " = ?", strArr);
                return unitSingleton;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // The cup's ingredients are copied into the list and their amounts summed as the
                // cup size (the view model's refreshData).
                addCupViewModel.refreshData();
                return unitSingleton;
            }
        }
    }
}
