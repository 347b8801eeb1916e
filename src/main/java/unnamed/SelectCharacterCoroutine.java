/*
 * Coroutine body that applies a chosen character: it sets it on the CharacterViewModel, builds a
 * ProfileModel with only that character set, and passes it to ProfileStore.updateProfile with the
 * app data, the UPDATE_SELECTED_CHARACTER code and the activity, then calls
 * PremiumActions.flushPendingState. Nothing in the body suspends, so invoke runs it to completion
 * on the calling thread and returns Unit.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

public final class SelectCharacterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumActions activity;
    public final CharacterViewModel characterViewModel;
    public final String character;

    public SelectCharacterCoroutine(CharacterViewModel characterViewModel, String character, PremiumActions activity, Continuation continuation) {
        super(2, continuation);
        this.characterViewModel = characterViewModel;
        this.character = character;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance carrying the same three captured values and the new
        // continuation.
        return new SelectCharacterCoroutine(this.characterViewModel, this.character, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectCharacterCoroutine coroutine = (SelectCharacterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine is resumed with a failure result, before any state changes.
        ResultKt.throwOnFailure(obj);
        this.characterViewModel.setSelectedCharacter(this.character);
        ProfileModel profileModel = new ProfileModel();
        profileModel.setSelectedCharacter(this.character);
        WMApplication appData = this.characterViewModel.getAppData();
        int updateSelectedCharacter = ProfileModel.Companion.getUPDATE_SELECTED_CHARACTER();
        PremiumActions baseActivity = this.activity;
        ProfileStore.updateProfile(appData, updateSelectedCharacter, profileModel, baseActivity, 16);
        // getClass here only throws a NullPointerException when activity is null, because the
        // static flushPendingState call never touches the instance.
        baseActivity.getClass();
        PremiumActions.flushPendingState();
        return Unit.INSTANCE;
    }
}
