package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

public abstract class PredictiveBackHandlerKt {
   /**
    * Composable that connects a suspending back handler to whichever dispatcher the composition
    * provides. It looks for an owner first in the navigation-event local and then in the
    * back-pressed local, and fails if neither has one. It then remembers a holder for the owner's
    * dispatchers, a composition coroutine scope, and a handler object keyed on that holder and the
    * composite key hash. Three effects drive the handler: a SideEffect that hands it the latest
    * onBack, a lifecycle start effect keyed on enabled, and a DisposableEffect tied to the holder
    * and handler. Remembered values are read in a fixed order, so the slot sequence must stay
    * stable across recompositions.
    */
   public static final void PredictiveBackHandler(boolean enabled, SuspendFunction2 onBack, Composer composer, final int changedFlags, final int defaultFlags) {
      composer = composer.startRestartGroup(-642000585);
      int enabledDefault = defaultFlags & 1;
      int dirty;
      // When enabled was omitted, its change bits are forced to 6. Otherwise, unless the caller
      // already supplied them, composer.changed gives 4 for a new value and 2 for an unchanged
      // one.
      if(enabledDefault != 0) {
         dirty = changedFlags | 6;
      } else if((changedFlags & 6) == 0) {
         if(composer.changed(enabled)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changedFlags | dirty;
      } else {
         dirty = changedFlags;
      }

      // onBack's bits occupy 48. They become 32 when the instance changed and 16 when it did not.
      if((changedFlags & 48) == 0) {
         if(composer.changedInstance(onBack)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // The body can be skipped only when both parameters report unchanged. For example, dirty 18
      // (2 | 16) gives 18 & 19 == 18, so the body is skipped unless bit 1 forces execution.
      if(composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         // The default is applied only after the skip check, so a skipped recomposition keeps the
         // caller's value.
         if(enabledDefault != 0) {
            enabled = true;
         }

         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-642000585, dirty, -1, "androidx.activity.compose.PredictiveBackHandler (PredictiveBackHandler.kt:118)");
         }

         Object owner;
         // Each branch opens a replace group with its own key, so the slots used by the fallback
         // lookup never line up with those of the direct path.
         if((owner = NavigationEventOwnerLocal.INSTANCE.getCurrent(composer, 0)) == null) {
            composer.startReplaceGroup(1512740606);
            owner = BackPressedOwnerLocal.INSTANCE.getCurrent(composer, 6);
         } else {
            composer.startReplaceGroup(1512737723);
         }

         composer.endReplaceGroup();
         if(owner == null) {
            MultiHandler.throwIllegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
            return;
         } else {
            boolean ownerChanged = composer.changed(owner);
            Object holderValue = composer.rememberedValue();
            // The dispatcher holder is rebuilt only when the owner changes. An owner may implement
            // one interface, both, or neither, and each missing dispatcher is stored as null.
            if(ownerChanged || holderValue == Composer.Companion.getEmpty()) {
               NavigationDispatcherOwner navigationOwner;
               if(owner instanceof NavigationDispatcherOwner) {
                  navigationOwner = (NavigationDispatcherOwner)owner;
               } else {
                  navigationOwner = null;
               }

               NavigationDispatcher navigationDispatcher;
               if(navigationOwner != null) {
                  navigationDispatcher = navigationOwner.getNavigationEventDispatcher();
               } else {
                  navigationDispatcher = null;
               }

               LifecycleBackOwner backOwner;
               if(owner instanceof LifecycleBackOwner) {
                  backOwner = (LifecycleBackOwner)owner;
               } else {
                  backOwner = null;
               }

               BackPressedDispatcher backDispatcher;
               if(backOwner != null) {
                  backDispatcher = backOwner.getOnBackPressedDispatcher();
               } else {
                  backDispatcher = null;
               }

               holderValue = new DispatcherHolder(navigationDispatcher, backDispatcher);
               composer.updateRememberedValue(holderValue);
            }

            DispatcherHolder holder = (DispatcherHolder)holderValue;
            Object dispatcher = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The coroutine scope is created once and then reused for as long as this call stays
            // in the composition.
            if(dispatcher == companion.getEmpty()) {
               dispatcher = EffectsKt.createCompositionCoroutineScope(CoroutineContexts.EMPTY, composer);
               composer.updateRememberedValue(dispatcher);
            }

            CoroutineScope scope = (CoroutineScope)dispatcher;
            long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // The non-short-circuit | makes both changed calls run every time. Each call consumes
            // a slot, so skipping one would shift the reads that follow.
            boolean handlerChanged = composer.changed(holder) | composer.changed(keyHash);
            dispatcher = composer.rememberedValue();
            // A new BackHandlerOwner is created whenever the dispatchers or this call's position
            // in the tree change.
            if(handlerChanged || dispatcher == companion.getEmpty()) {
               OwnerKeyHolder key = new OwnerKeyHolder(owner, keyHash);
               dispatcher = new BackHandlerOwner(scope, key);
               composer.updateRememberedValue(dispatcher);
            }

            BackHandlerOwner dispatcher_0 = (BackHandlerOwner)dispatcher;
            composer.startReplaceGroup(-348514256);
            boolean effectChanged = composer.changedInstance(dispatcher_0) | composer.changedInstance(onBack);
            dispatcher = composer.rememberedValue();
            if(effectChanged || dispatcher == companion.getEmpty()) {
               dispatcher = new SideEffectAction(2, dispatcher_0, onBack);
               composer.updateRememberedValue(dispatcher);
            }

            // SideEffect runs after every successful composition, passing the current onBack to
            // the handler.
            EffectsKt.SideEffect((Function0)dispatcher, composer, 0);
            Boolean enabledValue = enabled;
            boolean handlerInstanceChanged = composer.changedInstance(dispatcher_0);
            int enabledBits = dirty & 14;
            // enabledBits == 4 means enabled actually changed. With a defaulted enabled the bits
            // are 6, so in that case only a new handler instance rebuilds the start effect.
            boolean startChanged = handlerInstanceChanged | enabledBits == 4;
            Object startEffect = composer.rememberedValue();
            if(startChanged || startEffect == companion.getEmpty()) {
               startEffect = new MultiFunction1(1, enabled, dispatcher_0);
               composer.updateRememberedValue(startEffect);
            }

            LifecycleEffects.LifecycleStartEffect(enabledValue, dispatcher_0, null, (Function1)startEffect, composer, enabledBits, 4);
            boolean disposeChanged = composer.changedInstance(holder) | composer.changedInstance(dispatcher_0);
            Object disposeEffect = composer.rememberedValue();
            if(disposeChanged || disposeEffect == companion.getEmpty()) {
               disposeEffect = new ActionHandler(17, holder, dispatcher_0);
               composer.updateRememberedValue(disposeEffect);
            }

            // Keying on holder and handler means the effect is disposed and re-registered whenever
            // either is replaced.
            EffectsKt.DisposableEffect(holder, dispatcher_0, (Function1)disposeEffect, composer, 0);
            composer.endReplaceGroup();
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope updateScope;
      // A scope is returned only when this group may need recomposition. It re-invokes the
      // composable with the same arguments and flags.
      if((updateScope = composer.endRestartGroup()) != null) {
         updateScope.updateScope(new BackHandlerLambda2(enabled, onBack, changedFlags, defaultFlags, 1));
      }

   }
}
