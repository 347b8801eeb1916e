/*
 * A Kotlin Function0 that bundles an integer selector with two captured objects. invoke switches
 * on kind and casts first and second to the types that case expects. It then either returns a
 * helper's result or performs side effects and returns UnitSingleton.INSTANCE. A kind paired with
 * objects of the wrong types throws ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class DelegatingFunction0 implements Function0 {
    /**
     * Chooses the branch of invoke; any value outside 0 to 28, negatives included, takes the
     * default sign-in branch.
     */
    public final int kind;
    /**
     * Captured arguments whose types depend on kind; they are final, so every invoke uses the same
     * pair.
     */
    public final Object first;
    public final Object second;

    public DelegatingFunction0(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Handles every kind not listed below, not only one specific value.
            default:
                return CredentialProviderBeginSignInController.$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c((CredentialProviderBeginSignInController) this.first, (GetCredentialResponseWrapper) this.second);
            case 28:
                return CreatePublicKeyCredentialController.$r8$lambda$cXqt7RJ41JfjJIeUD7hpYzA5MEM((CreatePublicKeyCredentialController) this.first, (CreateCredentialExceptionInfo) this.second);
            case 27:
                return CreatePublicKeyCredentialController.$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE((CreatePublicKeyCredentialController) this.first, (CreateCredentialResponseInfo) this.second);
            case 26:
                return CreatePasswordCredentialController.$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg((CreatePasswordCredentialController) this.first, (CreateCredentialExceptionInfo) this.second);
            case 25:
                return CreatePasswordCredentialController.$r8$lambda$OS0365DccPc0kfp3Wy5TuxWjQM0((CreatePasswordCredentialController) this.first, (CreateCredentialResponseInfo) this.second);
            case 24:
                return CreateDigitalCredentialController.$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk((CreateDigitalCredentialController) this.first, (CreateCredentialResponseInfo) this.second);
            case 23:
                return CreateDigitalCredentialController.$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus((CreateDigitalCredentialController) this.first, (CreateCredentialExceptionInfo) this.second);
            case 22:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) this.first, this.second);
            case 21:
                return ComposerImpl.f((ComposerImpl) this.first, (MovableContentStateReference) this.second);
            case 20:
                return ClickableAppBarItem.c((ClickableAppBarItem) this.first, (AppBarMenuState) this.second);
            case 19:
                ((c44) this.first).invoke(((CellOptionsMenuItem) this.second));
                return UnitSingleton.INSTANCE;
            case 18:
                // Runs a DelegatingRunnable with the owner and id inside a database transaction,
                // then schedules work with the owner's configuration, database and schedulers once
                // that call returns.
                final TaskOwner taskOwner = (TaskOwner) this.first;
                final UUID id = (UUID) this.second;
                final m19 workDatabase = taskOwner.getWorkDatabase();
                workDatabase.runInTransaction(new DelegatingRunnable(0, taskOwner, id));
                WorkScheduling.schedule(taskOwner.getConfiguration(), taskOwner.getWorkDatabase(), taskOwner.getSchedulers());
                return UnitSingleton.INSTANCE;
            case 17:
                ((CaffeineSearchViewModel) this.first).searchCaffeine((String) this.second, SearchCallback.KEYBOARD_SEARCH);
                return UnitSingleton.INSTANCE;
            case 16:
                final PremiumActions baseActivity = (PremiumActions) this.first;
                final PaywallEvent paywallEvent = (PaywallEvent) this.second;
                baseActivity.openPremiumScreen(paywallEvent, new IntStateInitializer(11));
                return UnitSingleton.INSTANCE;
            case 15:
                ((c44) this.first).invoke(((ValueHolder) this.second).value);
                return UnitSingleton.INSTANCE;
            case 14:
                return BasicTooltipKt.c((e82) this.first, (TooltipState) this.second);
            case 13:
                return BasicTextKt.s((TextLinkScope) this.first, (AnnotatedString) this.second);
            case 12:
                final TextFieldValue textFieldValue = (TextFieldValue) this.first;
                // The order is swapped here: second goes first to the helper, and first goes
                // second.
                return BasicTextFieldKt.r((MutableState) this.second, textFieldValue);
            case 11:
                final HasId hasId = (HasId) this.first;
                final ResultSender resultSender = (ResultSender) this.second;
                final DataTransfer dataTransfer = hasId.tracker;
                Object lock = dataTransfer.lock;
                // Under the tracker's lock, the sender is removed. Only when that removal succeeds
                // and leaves no listeners is the broadcast receiver unregistered. Removing an
                // absent sender changes nothing, so a repeated invoke does not unregister twice.
                synchronized (lock) {
                    if (dataTransfer.listeners.remove(resultSender) && dataTransfer.listeners.isEmpty()) {
                        // The tracker is cast to IntentConsumer to reach its receiver and context.
                        IntentConsumer intentConsumer = (IntentConsumer) dataTransfer;
                        WorkLogger.get().debug(TrackerTags.TAG, intentConsumer.getClass().getSimpleName() + ": unregistering receiver");
                        intentConsumer.getAppContext().unregisterReceiver(intentConsumer.receiver);
                    }
                }
                return UnitSingleton.INSTANCE;
            case 10:
                return BackdropScaffoldKt.x((BackdropScaffoldState) this.first, (Density) this.second);
            case 9:
                ((OnBackHandler) this.first).setCurrentOnBackCompleted((Function0) this.second);
                return UnitSingleton.INSTANCE;
            case 8:
                final UnitSingleton unit = UnitSingleton.INSTANCE;
                final c44 function1 = (c44) this.first;
                final ScopeContext scopeContext = (ScopeContext) this.second;
                // Any Throwable from the callback, errors included, is printed and swallowed, and
                // Unit is still returned.
                try {
                    function1.invoke(scopeContext);
                } catch (final Throwable t) {
                    t.printStackTrace();
                }
                return unit;
            case 7:
                return AnimatedShapeKt.a((DragChannel) this.first, (RoundedCornerShape) this.second);
            case 6:
                return AnimateAsStateKt.a((DragChannel) this.first, this.second);
            case 5:
                return AndroidTextContextMenuToolbarProvider.a((Nutrient) this.first, (Function0) this.second);
            case 4:
                return androidx.compose.material.AnchoredDraggableState.d((androidx.compose.material.AnchoredDraggableState) this.first, this.second);
            case 3:
                return AnchoredDraggableState.e((AnchoredDraggableState) this.first, this.second);
            case 2:
                // Rebuilds the entries from the selected nutrient and the one being edited, marks
                // the source as detached, and only then runs the callback.
                final NutrientPickerViewModel nutrientPickerViewModel = (NutrientPickerViewModel) this.first;
                final Function0 function2 = (Function0) this.second;
                final RegexSource selectedNutrient = nutrientPickerViewModel.getSelectedNutrient();
                ArrayList list = ListUtils.toArrayList((Iterable) ArrayUtils.asIterable(new RegexSource[] { selectedNutrient, nutrientPickerViewModel.editing }));
                SnapshotStateList entries = nutrientPickerViewModel.entries;
                CollectionAppender.updateWith(new NutrientPickerViewModel6(list, 8), entries);
                nutrientPickerViewModel.sourceDetached = true;
                function2.invoke();
                return UnitSingleton.INSTANCE;
            case 1:
                final Function0 callback = (Function0) this.first;
                ((MutableState) this.second).setValue(Boolean.FALSE);
                callback.invoke();
                return UnitSingleton.INSTANCE;
            case 0:
                ((c44) this.first).invoke(((AchievementItemData) this.second).getAchievement());
                return UnitSingleton.INSTANCE;
        }
    }
}
