/*
 * Packs many small one-shot actions into one suspend lambda: stateIndex picks the body that
 * invokeSuspend runs, and three object slots carry that body's captured values. A caller builds an
 * instance holding the arguments for one index. invoke then calls create, which copies those slots
 * into a new instance with the same index, and runs invokeSuspend on that copy. For indexes 5, 7
 * and 13, create also stores the invoke argument as receiver. The bodies cover dialogs, launcher
 * shortcuts, search job restarts, DataStore edits, reminder and profile settings, Lottie image
 * loading, health-SDK error dialogs and bridging callback futures to a CancellableContinuation. No
 * body suspends, so each call finishes its own work, or hands it to a launched coroutine or
 * callback, before returning.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import com.google.firebase.firestore.CollectionReference;
import com.samsung.android.sdk.health.data.error.HealthDataException;
import com.samsung.android.sdk.health.data.response.AsyncSingleFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Suspend lambda whose body is selected by {@code stateIndex}.
 */
public final class SuspendActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * First captured value for the chosen body; its type differs by stateIndex and is fixed only by
    * the casts in create and invokeSuspend.
    */
   public final Object firstArg;
   /**
    * Second captured value; for several indexes it is a Function0 or Function1 callback that runs
    * at the end of the body.
    */
   public final Object secondArg;
   /**
    * Not final because create fills it after construction for indexes 5, 7 and 13, where it holds
    * the invoke argument (Preferences, MutablePreferences or CoroutineScope); for other indexes it
    * is captured at construction and often holds the activity.
    */
   public Object receiver;
   /**
    * Selects the body in invoke, create and invokeSuspend; create keeps it for indexes 0 to 22 and
    * rebuilds anything else as 23, the FutureHolder body.
    */
   public final int stateIndex;


   /**
    * Builds a fresh instance for this call and runs its body. Only indexes 4, 5 and 8 return the
    * body's result: the deferred outcome, the edited preferences and the resolved icon. Every
    * other index discards the result and returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object p1, Object cont) {
      int state = this.stateIndex;
      Unit unit = Unit.INSTANCE;

      // The casts on p1 do not choose an overload, because create takes Object; they only fail
      // fast with ClassCastException when an index receives the wrong argument type.
      switch(state) {
         case 0:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 3:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 4:
            // Index 4 hands back the value of invokeSuspend: Unit normally, or the Boolean from
            // completing the deferred when the fetch call threw.
            return ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
         case 5:
            // Index 5 works as an edit transform: p1 is the current Preferences, and the value
            // returned is the edited Preferences built in invokeSuspend.
            return ((SuspendActionCoroutine)this.create((Preferences)p1, (Continuation)cont)).invokeSuspend(unit);
         case 6:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 7:
            ((SuspendActionCoroutine)this.create((MutablePreferences)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 8:
            // Index 8 returns the icon resolved by DrinkIconCache.resolveIcon to the caller.
            return ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
         case 9:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 10:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 11:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 12:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 13:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 14:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 15:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 16:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 17:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 18:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 19:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 20:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 21:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         case 22:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
         default:
            ((SuspendActionCoroutine)this.create((CoroutineScope)p1, (Continuation)cont)).invokeSuspend(unit);
            return unit;
      }
   }

   /**
    * Copies the captured arguments into a new instance with the same index, so starting the
    * coroutine again never shares state with an earlier run. The static type of each cast chooses
    * the constructor overload, and with it the field an argument lands in. Dropping a PremiumActions
    * cast would route the call to the generic overload and move the activity into firstArg or
    * secondArg.
    */
   @Override
   public final Continuation create(Object p1, Continuation cont) {
      // The slots are read from this template instance; the new instance gets the same references,
      // so the objects they point to are shared, but the fields themselves are not.
      int state = this.stateIndex;
      Object second = this.secondArg;
      Object first = this.firstArg;
      Object receiverArg = this.receiver;
      SuspendActionCoroutine command;
      switch(state) {
         case 0:
            // For index 0 the activity sits in the receiver position of the generic overload,
            // where the dialog body reads it.
            command = new SuspendActionCoroutine((PremiumActions)receiverArg, (OtherDrinkViewModel)first, (Function0)second, cont, 0);
            return command;
         case 1:
            // The PremiumActions-typed middle argument selects the activity-second overload, which
            // still stores the activity in receiver.
            command = new SuspendActionCoroutine((ShortcutViewModel)first, (PremiumActions)receiverArg, (Function0)second, cont, 1);
            return command;
         case 2:
            command = new SuspendActionCoroutine((CaffeineSearchViewModel)receiverArg, (String)first, (SearchCallback)second, cont, 2);
            return command;
         case 3:
            command = new SuspendActionCoroutine((GoalProgressState)receiverArg, (OnboardingViewModel)first, (State)second, cont, 3);
            return command;
         case 4:
            command = new SuspendActionCoroutine((CollectionReference)receiverArg, (DataSyncType)first, (CompletableDeferred)second, cont, 4);
            return command;
         case 5:
            // Index 5 uses the two-slot overload and then stores p1, the current Preferences, as
            // receiver; the template's own receiver is not used.
            command = new SuspendActionCoroutine((String)first, (String)second, cont, 5);
            command.receiver = p1;
            return command;
         case 6:
            command = new SuspendActionCoroutine((ScrollState)receiverArg, (ScrollState)first, (OpenKeyHolder)second, cont, 6);
            return command;
         case 7:
            // Index 7 keeps the key and the Long value; p1, the MutablePreferences being edited,
            // becomes receiver on the next line.
            command = new SuspendActionCoroutine((Preferences.Key)first, (Long)second, cont, 7);
            command.receiver = p1;
            return command;
         case 8:
            command = new SuspendActionCoroutine((Context)receiverArg, (NutrientListState)first, (String)second, cont, 8);
            return command;
         case 9:
            command = new SuspendActionCoroutine((NotificationTask)receiverArg, (String)first, (String)second, cont, 9);
            return command;
         case 10:
            command = new SuspendActionCoroutine((NutrientViewModel)receiverArg, (ArrayList)first, (Function0)second, cont, 10);
            return command;
         case 11:
            // Indexes 11, 12, 14, 16, 18 and 19 reach receiver through the PremiumActions-typed
            // overloads, whichever position the activity takes in the call.
            command = new SuspendActionCoroutine((WaterSettingsViewModel)first, (List)second, (PremiumActions)receiverArg, cont, 11);
            return command;
         case 12:
            command = new SuspendActionCoroutine((WaterSettingsViewModel)first, (Function0)second, (PremiumActions)receiverArg, cont, 12);
            return command;
         case 13:
            // Index 13 captures the Animatable list and the selected-index state; p1, the scope
            // the animations launch in, becomes receiver.
            command = new SuspendActionCoroutine((List)first, (MutableIntState)second, cont, 13);
            command.receiver = p1;
            return command;
         case 14:
            command = new SuspendActionCoroutine((String)first, (ProfileStateHolder)second, (PremiumActions)receiverArg, cont, 14);
            return command;
         case 15:
            command = new SuspendActionCoroutine((LottieComposition)receiverArg, (Context)first, (String)second, cont, 15);
            return command;
         case 16:
            command = new SuspendActionCoroutine((ReminderAdvancedState)first, (ReminderAdvancedSettingModel)second, (PremiumActions)receiverArg, cont, 16);
            return command;
         case 17:
            command = new SuspendActionCoroutine((Set)receiverArg, (Set)first, (Function1)second, cont, 17);
            return command;
         case 18:
            command = new SuspendActionCoroutine((Exception)first, (PremiumActions)receiverArg, (Function1)second, cont, 18);
            return command;
         case 19:
            command = new SuspendActionCoroutine((String)first, (PremiumActions)receiverArg, (CupListState)second, cont, 19);
            return command;
         case 20:
            command = new SuspendActionCoroutine((ChatBubbleHolder)receiverArg, (State)first, (State)second, cont, 20);
            return command;
         case 21:
            command = new SuspendActionCoroutine((View)receiverArg, (State)first, (MutableState)second, cont, 21);
            return command;
         case 22:
            command = new SuspendActionCoroutine((AsyncSingleFuture)receiverArg, (ExecutorService)first, (CancellableContinuation)second, cont, 22);
            return command;
         default:
            // Any index outside 0 to 22 is rebuilt with index 23, which invokeSuspend handles in
            // its default branch with FutureHolder.
            command = new SuspendActionCoroutine((FutureHolder)receiverArg, (ExecutorService)first, (CancellableContinuation)second, cont, 23);
            return command;
      }
   }

   /**
    * Each branch calls ResultKt.throwOnFailure first, so a failed resume result is rethrown before
    * any work is done. No branch returns the suspended marker, so one call completes the body.
    * Most bodies act on the activity, context or state object read from receiver.
    */
   @Override
   public final Object invokeSuspend(Object $result) {
      int state = this.stateIndex;
      // Shared preferences singleton, written by index 16 and read by indexes 18 and 19.
      AppPreferences prefs = AppPreferences.instance;
      // Default result; index 4 replaces it only on its exception path.
      Object obj = Unit.INSTANCE;
      Object secondArg = this.secondArg;
      Object firstArg = this.firstArg;
      switch(state) {
         case 0: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            OtherDrinkViewModel viewModel = (OtherDrinkViewModel)firstArg;
            Function0 onDeleteSuccess = (Function0)secondArg;
            // The delete action is passed to showYesNoDialog rather than run here, so this body
            // deletes nothing by itself.
            DeleteCupAction deleteAction = new DeleteCupAction(viewModel, onDeleteSuccess, 0);
            AppUtil.showYesNoDialog("Delete Cup", WaterUtils.getString(StringResourceIds.DELETE_CUP_WARNING), (PremiumActions)this.receiver, deleteAction, false);
            return obj;
         }
         case 1: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ShortcutViewModel vm = (ShortcutViewModel)firstArg;
            // Every shortcut field is read from the view model at this moment; later edits to its
            // inputs do not change the shortcut built here.
            String drinkId = vm.getOtherDrinkObj().getDrinkId();
            String amount = vm.getAmountValueForInput();
            String unit = vm.getWaterUnit();
            String name = vm.getDrinkDisplayName();
            String iconName = vm.getOtherDrinkObj().getIcon();
            PremiumActions activity = (PremiumActions)this.receiver;
            // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on as
            // iconRes.
            int iconRes = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
            String color = vm.getOtherDrinkObj().getColor();
            // The spoken phrase is trimmed, so a phrase made only of spaces counts as blank in the
            // check below.
            String command = StringsKt.trim((CharSequence)vm.getPromptInput()).toString();
            ShortcutData shortcutData = new ShortcutData(drinkId, amount, unit, name, iconRes, color, command);
            if (StringsKt.isBlank(shortcutData.getCommand())) {
               Toast.makeText(activity, activity.getString(StringResourceIds.str_please_enter_phrase), 0).show();
            } else {
               String amountInput = StringsKt.trim((CharSequence)shortcutData.getAmount()).toString();
               String amountValue;
               // Empty text, the amount placeholder string and a lone "." are rejected with a
               // toast, and amountValue stays null, so no shortcut is built.
               if (amountInput.length() == 0 || amountInput.equals(activity.getString(StringResourceIds.Enter_Amount)) || amountInput.equals(".")) {
                  Toast.makeText(activity, activity.getString(StringResourceIds.Please_enter_amount), 0).show();
                  amountValue = null;
               } else {
                  // Commas become dots, so "1,5" is sent as "1.5"; no other check is made that the
                  // text is a number.
                  amountValue = amountInput.replace(",", ".");
               }

               if (amountValue != null) {
                  Intent[] intents = new Intent[1];
                  String linkDrinkId = shortcutData.getDrinkId();
                  String linkUnit = shortcutData.getUnit();
                  // The drink id, the normalised amount and the unit go into the view intent's URI
                  // as query parameters.
                  Uri uri = Uri.parse("waterminder://app.example/addShortcutsAssistant?drinkTypeID=" + linkDrinkId + "&amount=" + amountValue + "&unit=" + linkUnit);
                  // A random UUID is appended to the drink id, so each call pushes a new shortcut
                  // instead of updating an earlier one for the same drink.
                  String id = shortcutData.getDrinkId() + UUID.randomUUID();
                  ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(activity, id);
                  // For amount "250", unit "ml" and drink "Tea", the long label reads "Log 250ml
                  // of Tea"; the short label is the user's phrase.
                  shortcut.setLongLabel("Log " + amountValue + shortcutData.getUnit() + " of " + shortcutData.getDrinkName());
                  shortcut.setShortLabel(shortcutData.getCommand());
                  // The icon bitmap is the drawable named by iconRes, tinted with the drink's
                  // colour through ListUtils2.createTintedIcon.
                  shortcut.setIcon(IconCompat.createWithBitmap(ListUtils2.createTintedIcon(shortcutData.getIconRes(), activity, shortcutData.getColor())));
                  // The intent targets MainActivity explicitly, with ACTION_VIEW and the deep-link
                  // URI built above.
                  intents[0] = new Intent("android.intent.action.VIEW", uri, activity, MainActivity.class);
                  shortcut.setIntents(intents);
                  // build throws IllegalArgumentException ("Shortcut must have a non-empty label",
                  // "Shortcut must have an intent") when the label or the intents are missing.
                  ShortcutManagerCompat.pushDynamicShortcut(activity, shortcut.build());
                  // secondArg runs only on this path, after the shortcut was pushed.
                  Toast.makeText(activity, activity.getString(StringResourceIds.str_shortcut_created_message), 0).show();
                  ((Function0)secondArg).invoke();
               }
            }
            return obj;
         }
         case 2: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            CaffeineSearchViewModel viewModel = (CaffeineSearchViewModel)this.receiver;
            // The query is recorded on the search model before the job swap, so it holds the
            // latest text even if the new search never finishes.
            viewModel.searchModel.setQuery((String)firstArg);
            Job existingJob = viewModel.searchJob;
            // Cancelling the previous job keeps an older query's search from running alongside the
            // new one; null means no search has started yet.
            if (existingJob != null) {
               existingJob.cancel((CancellationException)null);
            }

            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            SearchCallback onResult = (SearchCallback)secondArg;
            // The new Job is stored in searchJob so the next call can cancel it;
            // SearchResultCoroutine delivers its results to onResult.
            viewModel.searchJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchResultCoroutine(onResult, viewModel, null, 8));
            return obj;
         }
         case 3: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Reveals the goal progress once the animated value reaches 0.15, and only while it is
            // not already shown. For example, 0.1 leaves the state alone, and 0.2 triggers one
            // update.
            if (((Number)((State)secondArg).getValue()).floatValue() >= 0.15F && !((GoalProgressState)this.receiver).getShouldShowGoalProgress()) {
               kotlinx.coroutines.flow.MutableStateFlow<OnboardingGoalUiState> goalState = ((OnboardingViewModel)firstArg).getCalculateUiState();
               // The copy is set back into the flow, so collectors receive a new UI state value.
               goalState.setValue(OnboardingGoalUiState.copy$default(goalState.getValue(), 61));
            }

            return obj;
         }
         case 4: {
            // Read before throwOnFailure so that both callback lambdas below can capture it.
            CompletableDeferred deferred = (CompletableDeferred)secondArg;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);

            // The collection and the sync type passed to fetchLastVisibleItem come from receiver
            // and firstArg.
            try {
               // Success completes the deferred with true, a failure with false.
               FirestoreSync.fetchLastVisibleItem((CollectionReference)this.receiver, (DataSyncType)firstArg, () -> {
                  deferred.complete(Boolean.TRUE);
                  return Unit.INSTANCE;
               }, error -> {
                  deferred.complete(Boolean.FALSE);
                  return Unit.INSTANCE;
               });
            } catch (Exception e) {
               // If the call throws before either callback fires, the deferred completes with
               // false. The Boolean from complete (true if this call completed it) becomes the
               // body's result.
               obj = deferred.complete(Boolean.FALSE);
            }

            return obj;
         }
         case 5: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            Preferences preferences = (Preferences)this.receiver;
            // Edits go into a mutable copy; the Preferences passed in is left as it was.
            MutablePreferences mutablePreferences = preferences.toMutablePreferences();
            String drinkId = (String)firstArg;
            String name = (String)secondArg;
            Preferences.Key prefsKey = PreferenceKeys.drinkIdsKey;
            Set currentIds = (Set)preferences.get(prefsKey);
            // With no stored set yet, SetsKt.emptySet() is used as the starting set.
            if (currentIds == null) {
               currentIds = SetsKt.emptySet();
            }

            // Sized for the existing ids plus the new one, so the set need not grow while it is
            // filled.
            int capacity = MapsKt.mapCapacity(currentIds.size() + 1);
            // LinkedHashSet keeps the stored order and ignores a drinkId already present. Saving
            // the same drink twice leaves one id, but its name is still overwritten.
            AbstractCollection updatedIds = new LinkedHashSet<>(capacity);
            updatedIds.addAll((Collection)currentIds);
            updatedIds.add(drinkId);
            mutablePreferences.set(prefsKey, updatedIds);
            // The name is stored under a key derived from drinkId by
            // DataStoreProperties.createProvider.
            mutablePreferences.set(DataStoreProperties.createProvider(PreferenceKeys.nameKeyProperties, drinkId), name);
            // Returns a read-only Preferences snapshot of the edited copy as the body's result.
            return mutablePreferences.toPreferences();
         }
         case 6: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Movement in either scroll state clears the open key; when both are idle nothing
            // changes.
            if (((ScrollState)this.receiver).isScrollInProgress() || ((ScrollState)firstArg).isScrollInProgress()) {
               ((OpenKeyHolder)secondArg).clearOpenKey();
            }

            return obj;
         }
         case 7: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((MutablePreferences)this.receiver).set((Preferences.Key)firstArg, (Long)secondArg);
            return obj;
         }
         case 8: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // The drink id comes from the list state, and secondArg is passed through as the third
            // argument; the result goes back to invoke unchanged.
            return DrinkIconCache.resolveIcon((Context)this.receiver, ((NutrientListState)firstArg).getDrinkId(), (String)secondArg);
         }
         case 9: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            NotificationTask task = (NotificationTask)this.receiver;
            String reminderName = (String)firstArg;
            String reminderTime = (String)secondArg;
            // Name and time reach the task as one Pair, with the name first.
            task.invoke(new Pair(reminderName, reminderTime));
            return obj;
         }
         case 10: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            NutrientViewModel viewModel10 = (NutrientViewModel)this.receiver;
            // The entries state is replaced by the captured list as a whole, before the
            // serving-size text is refreshed.
            viewModel10.getEntriesState().setValue((ArrayList)firstArg);
            MutableState servingSizeText = viewModel10.getServingSizeTextState();
            ParsedAmount delegate = viewModel10.getDelegate();
            // A null delegate sets the text state to null rather than skipping the update. The
            // callback in secondArg runs only after both state writes.
            servingSizeText.setValue(delegate != null ? delegate.getDisplayText() : null);
            ((Function0)secondArg).invoke();
            return obj;
         }
         case 11: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ao2 dispatcher = n65.c;
            WMApplication appData = ((WaterSettingsViewModel)firstArg).getAppData();
            List list = (List)secondArg;
            PremiumActions context = (PremiumActions)this.receiver;
            // The list, the view model's app data and the activity go into an
            // AppDataSyncCoroutine, which sv0.h receives together with n65.c.
            sv0.h(new AppDataSyncCoroutine(list, appData, context, 13), dispatcher);
            return obj;
         }
         case 12: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            WaterSettingsViewModel vm = (WaterSettingsViewModel)firstArg;
            // While nutrient onboarding is needed, only the callback runs and the tracking flag
            // keeps its value.
            if (vm.getNeedsNutrientOnboarding()) {
               ((Function0)secondArg).invoke();
            } else {
               // The flag flips in the view model first, but it is saved only when a profile is
               // loaded; with no profile the change exists only in memory.
               boolean newValue = !vm.getNutrientTrackingEnabled();
               vm.setNutrientTrackingEnabled(newValue);
               ProfileModel profile = vm.getProfileModelObj();
               if (profile != null) {
                  NutrientTrackingHelper.saveNutrientTracking(newValue, profile, (PremiumActions)this.receiver);
               }
            }

            return obj;
         }
         case 13: {
            CoroutineScope scope = (CoroutineScope)this.receiver;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            Iterable items = (List)firstArg;
            IntState selectedIndex = (MutableIntState)secondArg;
            int index = 0;

            // index follows the position of each Animatable in the list and is compared with the
            // selected index.
            for (Object item : items) {
               int nextIndex = index + 1;
               // An int counter that wraps past Integer.MAX_VALUE turns negative;
               // throwIndexOverflow throws then, so the throw null after it is never reached.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               Animatable animatable = (Animatable)item;
               // Only the item at the selected index grows to 1.15 scale; every other item returns
               // to 1.0. With selection 2 in a list of four, the scales are 1.0, 1.0, 1.15 and
               // 1.0.
               float targetScale = index == selectedIndex.getIntValue() ? 1.15F : 1.0F;
               // One animation is started per item, each on the receiver scope, with the default
               // spring.
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (itemScope, continuation) ->
                     animatable.animateTo(Float.valueOf(targetScale), animatable.getDefaultSpringSpec$animation_core(), animatable.getVelocity(), null, continuation));
               index = nextIndex;
            }

            return obj;
         }
         case 14: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            String displayText = (String)firstArg;
            ProfileStateHolder holder = (ProfileStateHolder)secondArg;
            // The entered text is converted to US ounces using the holder's current water unit.
            float ozValue = WaterGoalUpdater.parseAmountToOz(holder.getWaterUnit(), displayText);
            // A result of zero or below changes nothing and saves nothing.
            if (ozValue > 0.0F) {
               // The holder always formats its goal with decimals, so the text below keeps them.
               holder.setWaterGoalInUsOz(ozValue);
               // The goal is written to both the holder and its profile object before the
               // formatted text is rebuilt.
               holder.getProfileObj().setDailyWaterGoal(ozValue);
               holder.updateFormattedGoal();
               PremiumActions activity = (PremiumActions)this.receiver;
               // The save writes the goal column of the holder's profile, with sync.
               BuildersKt.launch(ViewModelKt.getViewModelScope(holder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                  holder.updateProfile(ProfileModel.Companion.getUPDATE_WATER_GOAL(), activity);
                  return Unit.INSTANCE;
               });
            }

            return obj;
         }
         case 15: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // An image that already has a bitmap skips both loading steps below.
            for (LottieImageAsset asset : ((LottieComposition)this.receiver).getImages().values()) {
               if (asset.getBitmap() == null) {
                  String fileName = asset.getFileName();
                  // Inline images are embedded as base64 data URLs
                  if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                     try {
                        // Only the text after the first comma is decoded. A malformed payload is
                        // logged, and the asset then falls through to the file lookup below.
                        byte[] bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), 0);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inScaled = true;
                        options.inDensity = 160;
                        asset.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
                     } catch (IllegalArgumentException e) {
                        Logger.warning("data URL did not have correct base64 format.", e);
                     }
                  }
               }

               // The asset folder path is read for each image; a null path skips file loading, so
               // those images keep no bitmap.
               Context context = (Context)firstArg;
               String assetPath = (String)secondArg;
               if (asset.getBitmap() == null && assetPath != null) {
                  String fileName = asset.getFileName();
                  InputStream inputStream;
                  try {
                     // The folder prefix is joined directly to the file name, so "images/" and
                     // "img_0.png" give "images/img_0.png".
                     inputStream = context.getAssets().open(assetPath + fileName);
                  } catch (IOException e) {
                     Logger.warning("Unable to open asset.", e);
                     // An asset that fails to open is logged and skipped, and the loop moves on to
                     // the next image.
                     continue;
                  }

                  Bitmap bitmap;
                  try {
                     BitmapFactory.Options options = new BitmapFactory.Options();
                     options.inScaled = true;
                     options.inDensity = 160;
                     bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                  } catch (IllegalArgumentException e) {
                     Logger.warning("Unable to decode image.", e);
                     // After a decode error, bitmap is null and the asset keeps no image.
                     bitmap = null;
                  }

                  if (bitmap != null) {
                     // The decoded bitmap passes through Utils.resizeBitmapIfNeeded with the
                     // asset's declared width and height before it is set.
                     asset.setBitmap(Utils.resizeBitmapIfNeeded(bitmap, asset.getWidth(), asset.getHeight()));
                  }
               }
            }

            return obj;
         }
         case 16: {
            PremiumActions activity = (PremiumActions)this.receiver;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ReminderAdvancedState state16 = (ReminderAdvancedState)firstArg;
            // The flow's value is treated as a List of ReminderAdvancedSettingModel throughout the
            // loop below.
            MutableStateFlow settingsFlow = (MutableStateFlow)state16.getReminderAdvancedSettings();
            ReminderAdvancedSettingModel setting16 = (ReminderAdvancedSettingModel)secondArg;
            Object previous;
            ArrayList updatedList;

            // Toggle the matching setting and publish the new list atomically
            do {
               // Each pass rebuilds from the value read here. If compareAndSet finds that another
               // writer changed it in the meantime, the pass repeats on the newer list, so neither
               // toggle is lost.
               previous = settingsFlow.getValue();
               Iterable settings = (List)previous;
               // The new list is presized to the old list's size, falling back to 10 for an
               // Iterable that is not a Collection.
               updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));

               for (ReminderAdvancedSettingModel item : (Iterable<ReminderAdvancedSettingModel>)settings) {
                  // Items match on the raw value of their setting enum, not by identity. A match
                  // is replaced by a new model carrying only the enum and the flipped flag; the
                  // old object is not changed.
                  if (item.getSettingEnum().getRawValue() == setting16.getSettingEnum().getRawValue()) {
                     boolean enabled = !item.enabled;
                     NotificationMode settingEnum = item.settingEnum;
                     item = new ReminderAdvancedSettingModel();
                     item.settingEnum = settingEnum;
                     item.enabled = enabled;
                  }

                  updatedList.add(item);
               }
            } while (!settingsFlow.compareAndSet(previous, updatedList));

            WMApplication appData16 = state16.getAppData();
            NotificationMode settingEnum = setting16.getSettingEnum();
            // setting16 is the caller's model from before the toggle, so !setting16.enabled is the
            // new state: a setting that was off stores true.
            switch (settingEnum) {
               case Stop100Percent:
                  prefs.setNotificationDisabledOnGoalReach(!setting16.enabled);
                  break;
               case Snooze:
                  prefs.setIsSnoozeTimeEnabled(!setting16.enabled);
                  break;
               // Summary notifications change no preference in this switch; the code after it
               // handles them.
               case SummaryNotification:
                  break;
               case AlwaysShowNotification: {
                  // The preference is written once from the new state, then written again inside
                  // the branch after the notification work succeeds.
                  prefs.setToggleNotification(!setting16.enabled);
                  boolean wasEnabled = setting16.enabled;
                  Context applicationContext = activity.getApplicationContext();
                  NotificationManager service = (NotificationManager)activity.getSystemService("notification");
                  // wasEnabled false means the ongoing notification is being turned on.
                  if (!wasEnabled) {
                     try {
                        // Importance 2 is IMPORTANCE_LOW, and the null sound makes the channel
                        // silent.
                        NotificationChannel channel = new NotificationChannel("Channel_1111", "OnGoing Reminder", 2);
                        channel.setSound(null, null);
                        ((NotificationManager)applicationContext.getSystemService("notification")).createNotificationChannel(channel);
                        // If creating the channel or showing the notification throws, the stack
                        // trace is printed and the preference keeps the value written before the
                        // branch.
                        NotificationHelper.showOngoingNotification(applicationContext, appData16);
                        prefs.setToggleNotification(true);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  } else {
                     try {
                        // Turning the notification off cancels notification id 1111 and records
                        // false; any exception here is ignored.
                        service.cancel(1111);
                        prefs.setToggleNotification(false);
                     } catch (Exception ignored) {
                     }
                  }
                  break;
               }
               case StopWhenAbovePercentage:
                  prefs.setStopReminderWhenAboveWaterLevel(!setting16.enabled);
                  break;
               default:
                  // Reached only for an enum constant that has no branch above.
                  throw new NoWhenBranchMatchedException();
            }

            if (setting16.getSettingEnum() == NotificationMode.SummaryNotification) {
               ReminderSettingModel reminderSettingModel = state16.getReminderSettingObj();
               if (reminderSettingModel != null) {
                  ReminderSettingModel current = state16.getReminderSettingObj();
                  // XOR with 1 flips the flag: a stored 1 becomes 0, and any other value, or a
                  // null current model, becomes 1.
                  reminderSettingModel.setSummaryNotification((current != null && current.getSummaryNotification() == 1 ? 1 : 0) ^ 1);
               }

               // Launched for SummaryNotification even when reminderSettingModel is null.
               // The launch stores the reminder settings as the profile's other settings, with sync.
               BuildersKt.launch(ViewModelKt.getViewModelScope(state16), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                  // Profile and settings are read again inside the launched coroutine, and nothing
                  // is saved unless both are present.
                  ProfileModel profile = state16.getProfileModelObj();
                  ReminderSettingModel settings = state16.getReminderSettingObj();
                  if (profile != null && settings != null) {
                     profile.setOtherSettings(ReminderSettingModel.Companion.convertObjToJson(settings));
                     ProfileStore.updateProfile(appData16, ProfileModel.Companion.getUPDATE_OTHER_SETTINGS(), profile, activity, 16);
                  }
                  return Unit.INSTANCE;
               });
            }

            return obj;
         }
         case 17: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            Set granted = (Set)this.receiver;
            Set required = (Set)firstArg;
            Function1 callback = (Function1)secondArg;

            // An empty required set counts as granted, because containsAll of an empty collection
            // is true.
            if (granted.containsAll((Collection)required)) {
               callback.invoke(Boolean.TRUE);
            } else {
               callback.invoke(Boolean.FALSE);
            }

            return obj;
         }
         case 18: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Whatever happens, the callback receives false at the end, whether or not a dialog
            // was shown.
            Exception e = (Exception)firstArg;
            PremiumActions activity = (PremiumActions)this.receiver;
            // Only a HealthDataException produces a dialog; any other exception goes straight to
            // the false callback.
            if (e instanceof HealthDataException) {
               HealthDataException healthError = (HealthDataException)e;
               Integer errorCode = healthError.getErrorCode();
               Triple dialogText;
               // Each known code picks a title, message and button label; for example, 3001
               // selects the update-required text with an UPDATE button. A null code fails every
               // test and reaches the unexpected-error text, which then reads "code: null".
               if (errorCode == null || errorCode.intValue() != 3000) {
                  if (errorCode == null || errorCode.intValue() != 3001) {
                     if (errorCode == null || errorCode.intValue() != 2003) {
                        if (errorCode == null || errorCode.intValue() != 2005) {
                           if (errorCode == null || errorCode.intValue() != 9004) {
                              if (errorCode == null || errorCode.intValue() != 9000) {
                                 if (errorCode == null || errorCode.intValue() != 2004) {
                                    if (errorCode == null || errorCode.intValue() != 3002) {
                                       if (errorCode == null || errorCode.intValue() != 3003) {
                                          if (errorCode == null || errorCode.intValue() != 2001) {
                                             String message = "Unexpected error occurred (code: " + healthError.getErrorCode() + ")";
                                             dialogText = new Triple("Samsung Health Error", message, "OK");
                                          } else {
                                             dialogText = new Triple("Samsung Health Error", "This action isn't supported. Please check your Samsung Health version.", "OK");
                                          }
                                       } else {
                                          dialogText = new Triple("Samsung Health Required", "Please open Samsung Health and complete the initial setup.", "OPEN");
                                       }
                                    } else {
                                       dialogText = new Triple("Samsung Health Error", "Samsung Health is currently disabled. Please enable it in settings.", "OK");
                                    }
                                 } else {
                                    dialogText = new Triple("Samsung Health Error", "Samsung Health installation appears corrupted. Please reinstall Samsung Health.", "OK");
                                 }
                              } else {
                                 dialogText = new Triple("Samsung Health Error", "An internal error occurred in Samsung Health. Please restart the app and try again.", "OK");
                              }
                           } else {
                              dialogText = new Triple("Samsung Health Error", "Failed to connect to Samsung Health \u2014 please try again.", "OK");
                           }
                        } else {
                           dialogText = new Triple("Samsung Health Error", "Cannot perform action: your Samsung account is a child account. Please use an adult account.", "OK");
                        }
                     } else {
                        dialogText = new Triple("Samsung Health Error", "You\u2019re not permitted to perform this action. Please check that you\u2019ve granted necessary access or contact support.", "OK");
                     }
                  } else {
                     dialogText = new Triple("Samsung Health Required", "Please update Samsung Health to the latest version.", "UPDATE");
                  }
               } else {
                  dialogText = new Triple("Samsung Health Required", "Samsung Health is not installed. Please install it to continue.", "INSTALL");
               }

               String title = (String)dialogText.getFirst();
               String message = (String)dialogText.getSecond();
               String positiveText = (String)dialogText.getThird();
               // Each Triple above has a non-empty message, so this check passes for every
               // HealthDataException.
               if (message.length() != 0) {
                  // When the MaterialU preference is set, a platform AlertDialog with ListUtils2's
                  // theme is used; otherwise a MaterialAlertDialogBuilder builds the dialog.
                  if (prefs.getIsMaterialU()) {
                     int theme = ListUtils2.getDialogTheme();
                     AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
                     AndroidAlertDialog2.setPositiveButton(builder, activity, positiveText);
                     // setCancelable(false) stops back presses and outside touches from dismissing
                     // the dialog.
                     builder.setTitle(title).setMessage(message).setCancelable(false).show();
                  } else {
                     MaterialAlertDialogBuilder materialBuilder = new MaterialAlertDialogBuilder(activity, 0);
                     AndroidAlertDialog2.setPositiveButton(materialBuilder, activity, positiveText);
                     materialBuilder.setTitle(title).setMessage(message).setCancelable(false);
                     materialBuilder.create().show();
                  }
               }
            }

            ((Function1)secondArg).invoke(Boolean.FALSE);
            return obj;
         }
         case 19: {
            // Read before throwOnFailure; the cup count refresh at the end uses it.
            CupListState state19 = (CupListState)secondArg;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ProfileSettingsRepository.Companion companion = ProfileSettingsRepository.Companion;
            ProfileModel profile = companion.getInstance().getProfile();
            String unitName = (String)firstArg;
            PremiumActions activity = (PremiumActions)this.receiver;
            // Maps display names to unit codes; a name missing from the map, or null, keeps the
            // profile's current unit.
            Pair[] units = new Pair[4];
            Integer usOz = WMApplication.WaterUnit.WaterUnitUSOz.toInt();
            units[0] = new Pair("US Oz", usOz);
            Integer ukOz = WMApplication.WaterUnit.WaterUnitOz.toInt();
            units[1] = new Pair("UK Oz", ukOz);
            Integer ml = WMApplication.WaterUnit.WaterUnitMl.toInt();
            units[2] = new Pair("ml", ml);
            Integer liters = WMApplication.WaterUnit.WaterUnitL.toInt();
            units[3] = new Pair("L", liters);
            Map unitsByName = MapsKt.mapOf(units);
            // With no profile nothing is saved, but the broadcast and the cup count update still
            // run.
            if (profile != null) {
               Integer unitValue = (Integer)unitsByName.get(unitName);
               profile.setWaterUnit(unitValue != null ? unitValue.intValue() : profile.getWaterUnit());
               ProfileStore.updateProfile(WMApplication.Companion.getInstatnce(), ProfileModel.Companion.getUPDATE_WATER_UNIT(), profile, activity, 16);
            }

            // Only the ring layout is told to refresh its cup listing.
            if (prefs.getLayoutType() == LayoutType.RING_LAYOUT.getRawValue()) {
               LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refresh_cup_listingData"));
            }

            // The cup count state is set to the repository's unit index.
            state19.getCupCountState().setIntValue(companion.getInstance().getUnitIndex());
            return obj;
         }
         case 20: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Shows the chat bubble once the animation reaches 0.65, and only while the bubble is
            // not yet visible.
            if (((Number)((State)firstArg).getValue()).floatValue() >= 0.65F && !((WelcomeAnimationState)((State)secondArg).getValue()).getShowChatBubble()) {
               MutableStateFlow welcomeState = ((ChatBubbleHolder)this.receiver).welcomeState;
               welcomeState.setValue(WelcomeAnimationState.copy$default((WelcomeAnimationState)welcomeState.getValue(), 59));
            }

            return obj;
         }
         case 21: {
            MutableState p0 = (MutableState)secondArg;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            State p1 = (State)firstArg;
            // Fires at exactly 1.0 while the flag is false. The flag is set before the haptic
            // click, so later runs at 1.0 skip the click while the flag stays true.
            if (((Number)p1.getValue()).floatValue() == 1.0F && !(Boolean)p0.getValue()) {
               p0.setValue(Boolean.TRUE);
               CustomTopBar.performHapticClick((View)this.receiver);
            }

            return obj;
         }
         case 22: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            AsyncSingleFuture future = (AsyncSingleFuture)this.receiver;
            ExecutorService executor = (ExecutorService)firstArg;
            CancellableContinuation continuation = (CancellableContinuation)secondArg;
            // Both callbacks run on the given executor and resume the continuation through two
            // ResumeHandler instances built with different indexes.
            future.setCallback(executor, (new ResumeHandler(continuation, 1))::invoke, (new ResumeHandler(continuation, 2))::invoke);
            return obj;
         }
         default: {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            FutureHolder holder = (FutureHolder)this.receiver;
            ExecutorService executor = (ExecutorService)firstArg;
            CancellableContinuation continuation = (CancellableContinuation)secondArg;
            // Same bridge for a FutureHolder, with a ResumeRunnable as the first callback.
            holder.setCallback(executor, new ResumeRunnable(continuation, 16), (new ResumeHandler(continuation, 4))::invoke);
            return obj;
         }
      }
   }

   /**
    * This overload puts the activity third. It is chosen when the third argument's static type is
    * PremiumActions.
    */
   public SuspendActionCoroutine(Object first, Object second, PremiumActions activity, Continuation continuation, int index) {
      // Arity 2 matches Function2: invoke takes the lambda's argument plus the continuation.
      super(2, continuation);
      this.stateIndex = index;
      this.firstArg = first;
      this.secondArg = second;
      this.receiver = activity;
   }

   /**
    * Used by indexes 5, 7 and 13; receiver stays null until create assigns the invoke argument.
    */
   public SuspendActionCoroutine(Object first, Object second, Continuation continuation, int index) {
      super(2, continuation);
      this.stateIndex = index;
      this.firstArg = first;
      this.secondArg = second;
   }

   /**
    * Generic overload: the first argument goes to receiver. A PremiumActions-typed argument in
    * second or third position makes Java pick one of the more specific overloads instead.
    */
   public SuspendActionCoroutine(Object receiverArg, Object first, Object second, Continuation continuation, int index) {
      super(2, continuation);
      this.stateIndex = index;
      this.receiver = receiverArg;
      this.firstArg = first;
      this.secondArg = second;
   }

   /**
    * This overload puts the activity second. It is chosen when the second argument's static type
    * is PremiumActions.
    */
   public SuspendActionCoroutine(Object first, PremiumActions activity, Object second, Continuation continuation, int index) {
      super(2, continuation);
      this.stateIndex = index;
      this.firstArg = first;
      this.receiver = activity;
      this.secondArg = second;
   }
}
