/*
 * Renders the settings detail pane. The pane has a root page chosen by the selected SettingsPane
 * value, and pages pushed onto the pane's navigator are layered above it with an animated switch.
 * SettingsDetailPane first wires the navigator: its actions reference, its page-closed callback
 * and system back. It then shows either the root page or the top stack entry. SettingsPanePage
 * picks the view model and screen for each category from the host's root store. Each pushed page
 * gets a view model store owner that wraps the entry's own store, and that store is cleared once
 * the entry has left the navigator stack.
 */
@file:JvmName("SettingsDetailPaneKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isBackPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.AppState
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModelFactory
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModelFactory

import java.lang.ref.WeakReference

/**
 * The detail pane of the settings screen. Renders the page of [pane] at the
 * root, with the pages pushed on the pane's [SettingsPaneNavigator] stacked
 * on top via [AnimatedContent].
 *
 * @param pane        The selected top-level category.
 * @param host        Holds the pane's [SettingsPaneNavigator] and the root
 *   view model store of its pages.
 * @param onBack      Back action of the root pages; also run when a pushed
 *   page is closed.
 * @param onClose     Close action handed to the theme page.
 */
@Composable
fun SettingsDetailPane(
    pane: SettingsPane,
    host: AppNavigationState,
    index: Int,
    actions: PremiumActions,
    application: WMApplication,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Long-lived callbacks read these holders instead of capturing the parameters. These are the
    // pointer loop, which starts once, and the navigator's page-closed lambda. A recomposition
    // with a new onBack or onClose is then picked up without restarting them.
    val latestOnBack = rememberUpdatedState(onBack)
    val latestOnClose = rememberUpdatedState(onClose)

    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // The pointer block is keyed on Unit, so this loop is started once for the Box and
                // keeps running until the Box leaves composition.
                awaitPointerEventScope {
                    while (true) {
                        // The Initial pass sees each event before any child does, so a press over
                        // a child still reaches this check. The event is not consumed, so children
                        // still receive it.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Only a press with the mouse back button pressed counts. Releases, moves
                        // and other buttons fall through and the loop waits for the next event.
                        if (event.type == PointerEventType.Press && event.buttons.isBackPressed) {
                            latestOnBack.value()
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The whole detail-pane subtree is marked as being inside the settings pane.
        CompositionLocalProvider(LocalIsInSettingsPane provides true) {
            // When either pane or index changes, everything remembered below is dropped and
            // rebuilt. This covers the saveable state holder, the page owners and the root page's
            // view models, and the disposal effects of the old pages run.
            key(pane, index) {
                // The host values are read again on each recomposition, so this subtree always
                // uses the host's current store and navigator.
                val rootStore = host.rootStore
                val navigator = host.navigator
                val entries = navigator.stack

                // Point the navigator at this pane's actions and route closed
                // pages to onBack.
                navigator.actionsRef = WeakReference(actions)
                // The callback is reassigned on every composition. It routes both pushed-page
                // closes and the close lambda handed to each page to whatever onBack is latest.
                navigator.onPageClosed = { latestOnBack.value() }

                // This handler is enabled only while at least one page is pushed, and it delegates
                // to the navigator. With an empty stack, system back is left to handlers further
                // out.
                BackHandler(enabled = entries.isNotEmpty()) {
                    navigator.onBackPressed()
                }

                // Keeps the saveable state of the root page and of each pushed
                // page under its own key.
                val entryStateHolder = rememberSaveableStateHolder()

                // Pages read this local to push more pages. The Profile branch below does so for
                // its character page.
                CompositionLocalProvider(LocalSettingsPaneNavigator provides navigator) {
                    // A null top entry means the stack is empty, and the root page of the pane is
                    // shown.
                    val topEntry = entries.lastOrNull()
                    // The contentKey is the entry id, with null for the root. Content is swapped
                    // and animated only when that key changes, not when an entry object with the
                    // same id is replaced.
                    AnimatedContent(
                        targetState = topEntry,
                        transitionSpec = {
                            if (initialState != null || targetState != null) {
                                (slideInHorizontally { it } + fadeIn(tween(120)))
                                    .togetherWith(fadeOut(tween(120)))
                            } else {
                                // When both the old and new state are null, the zero-length fades
                                // make the swap instant.
                                fadeIn(tween(0)).togetherWith(fadeOut(tween(0)))
                            }
                        },
                        label = "settingsPanePage",
                        contentKey = { it?.id },
                    ) { entry ->
                        if (entry == null) {
                            // The root page keeps its saveable state under a fixed key. Pushing a
                            // page and popping back therefore restores the root's rememberSaveable
                            // values instead of resetting them.
                            entryStateHolder.SaveableStateProvider("pane_root_page") {
                                SettingsPanePage(
                                    pane = pane,
                                    actions = actions,
                                    application = application,
                                    rootStore = rootStore,
                                    onBack = { latestOnBack.value() },
                                    onClose = { latestOnClose.value() },
                                )
                            }
                        } else {
                            // Each pushed page saves its state under its own id, so ids need to
                            // differ between entries for their saved state to stay apart.
                            entryStateHolder.SaveableStateProvider(entry.id) {
                                // One owner is built per entry and is rebuilt only when the entry
                                // object itself changes.
                                val pageOwner = remember(entry) {
                                    WaterViewModelStore(entry.viewModelStore, actions)
                                }
                                // A page leaves composition both when it is popped and when
                                // another page is pushed above it.
                                DisposableEffect(entry) {
                                    onDispose {
                                        // The entry's view models are cleared only if it is no
                                        // longer on the stack. Example: push A, then push B; A
                                        // leaves composition while still stacked, so its view
                                        // models survive for when B is popped.
                                        if (entry !in navigator.stack) {
                                            entry.viewModelStore.clear()
                                        }
                                    }
                                }
                                // Code inside the page that calls viewModel() resolves against the
                                // entry's store through this owner rather than the root store.
                                // Pushed pages are also told to show a back button.
                                CompositionLocalProvider(
                                    LocalViewModelStoreOwner provides pageOwner,
                                    LocalPaneShowsBackButton provides true,
                                ) {
                                    // The page's close lambda reads onPageClosed at call time.
                                    // Since that was set to the latest onBack above, closing a
                                    // page runs the caller's back action.
                                    entry.content(actions) { navigator.onPageClosed?.invoke() }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** View model scoped to [store], created with the default factory and extras of [actions]. */
@Composable
private inline fun <reified VM : ViewModel> rememberPaneViewModel(
    store: ViewModelStore,
    actions: PremiumActions,
): VM = remember(store) {
    // The provider returns the instance already held in the store for this class, or creates one
    // with the given factory and extras. Branches that ask for the same class from one root store
    // therefore share one instance.
    ViewModelProvider(
        store,
        actions.defaultViewModelProviderFactory,
        actions.defaultViewModelCreationExtras,
    )[VM::class]
}

/** View model scoped to [store], created with [factory]. */
@Composable
private inline fun <reified VM : ViewModel> rememberPaneViewModel(
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
): VM = remember(store) { ViewModelProvider(store, factory)[VM::class] }

/**
 * Top-level page content. Each branch fetches or constructs the view model it
 * needs from the pane's root store.
 */
@Composable
private fun SettingsPanePage(
    pane: SettingsPane,
    actions: PremiumActions,
    application: WMApplication,
    rootStore: ViewModelStore,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // Each branch obtains its view model from the root store. That view model stays alive across
    // pushes and is discarded when the enclosing key(pane, index) changes.
    when (pane) {
        SettingsPane.Profile -> {
            // With no key, remember runs loadProfile once each time this branch enters
            // composition. Its result is kept but never read.
            remember { ProfileSettingsRepository.getInstance().loadProfile() }
            val profileViewModel = rememberPaneViewModel<ProfileStateHolder>(rootStore, actions)
            val navigator = LocalSettingsPaneNavigator.current
            ProfileInitView(
                application,
                actions,
                profileViewModel,
                {
                    // The safe call makes the button do nothing when no navigator is provided. The
                    // pushed content receives page-level actions and close callback, and its
                    // CharacterViewModel comes from the entry's own store.
                    navigator?.push { pageActions, onPageClose ->
                        CharacterActivityInitView(
                            application,
                            pageActions,
                            viewModel<CharacterViewModel>(),
                            onPageClose,
                        )
                    }
                },
                onBack,
            )
        }

        SettingsPane.Theme -> {
            val themeViewModel = rememberPaneViewModel<ThemeViewModel>(rootStore, actions)
            // The theme page gets actions.recreate as a callback, along with both onBack and the
            // outer onClose.
            ThemeInitView(application, actions, themeViewModel, onBack, { actions.recreate() }, onClose)
        }

        SettingsPane.PremiumFeatures -> {
            // The flag is set once when this branch first enters composition, not on later
            // recompositions.
            remember { AppState.refreshRemoveAdsListener = true }
            PremiumInitView(
                rememberPaneViewModel<WaterMinderViewModel>(rootStore, actions),
                actions,
                application,
                onBack,
            )
        }

        SettingsPane.Reminders -> {
            RemindersInitView(
                actions,
                application,
                rememberPaneViewModel<RemindersNavigator>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.MyCups -> {
            // This branch, like PromoCode, uses its own factory that takes the application instead
            // of the default factory from actions.
            val model = rememberPaneViewModel<MyCupsViewModel>(rootStore, MyCupsViewModelFactory(application))
            MyCupInitView(actions, model, application, onBack)
        }

        SettingsPane.Shortcuts -> {
            ShortcutListInitView(
                actions,
                application,
                rememberPaneViewModel<LockStateHolder>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.PromoCode -> {
            val backgroundColor = themeBackgroundColor(actions)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor),
            ) {
                // The top bar uses the page background at 95% alpha, and its positioning callback
                // is left empty.
                TopAppBarView(
                    stringResource(R.string.str_add_promo_code),
                    application,
                    R.drawable.ic_back_arrow,
                    backgroundColor.copy(alpha = 0.95f),
                    onBackClick = onBack,
                    onPositioned = { },
                )
                // A weight of 1 gives the promo code screen all the height left under the top bar.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                ) {
                    val promoCodeViewModel = rememberPaneViewModel<PromoCodeViewModel>(
                        rootStore,
                        PromoCodeViewModelFactory(application),
                    )
                    PromoCodeScreenKt.PromoCodeScreen(actions, application, promoCodeViewModel, Modifier, currentComposer, 0, 0)
                }
            }
        }

        SettingsPane.NotificationPermission -> {
            NotificationPermissionScreen(application, actions, onBack)
        }

        SettingsPane.OtherDrinks -> {
            OtherDrinkListInitView(
                application,
                actions,
                rememberPaneViewModel<WaterSettingsViewModel>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.GoogleSync -> {
            GoogleSyncInitView(
                application,
                actions,
                rememberPaneViewModel<GoogleSyncViewModel>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.Fitbit -> {
            // The preference is cleared once on first composition of this branch, before the
            // Fitbit screen is shown.
            remember { AppPreferences.instance.setShouldShowFitbitActivity(false) }
            FitbitInitView(
                actions,
                application,
                rememberPaneViewModel<ScaffoldHeights>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.HealthConnect -> {
            // Shown when the Health Connect provider is available or only needs an update.
            val showHealthConnect = if (AppState.isHealthConnectEnabled) {
                // Any exception from the status query is mapped to the update-required status,
                // which still lets the page show.
                val sdkStatus = try {
                    HealthConnectClient.getSdkStatus(application, "com.google.android.apps.healthdata")
                } catch (e: Exception) {
                    HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
                }
                // The second status query runs only when the first one is not available. Example:
                // if both calls return SDK_UNAVAILABLE, the result is false and this branch draws
                // nothing.
                sdkStatus == HealthConnectClient.SDK_AVAILABLE || try {
                    HealthConnectClient.getSdkStatus(application, "com.google.android.apps.healthdata")
                } catch (e: Exception) {
                    HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
                } == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
            } else {
                // While Health Connect is disabled in AppState, the branch stays empty. The check
                // is not remembered, so it runs again on every recomposition.
                false
            }
            if (showHealthConnect) {
                val healthConnectViewModel = rememberPaneViewModel<HealthPermissionsViewModel>(rootStore, actions)
                // Permissions are refreshed each time the lifecycle resumes, so grants made in
                // another app show up on return. Nothing is done on pause.
                LifecycleResumeEffect(healthConnectViewModel) {
                    healthConnectViewModel.refreshPermissions()
                    onPauseOrDispose { }
                }
                HealthConnectContent(application, healthConnectViewModel, actions, onBack)
            }
        }

        SettingsPane.NotificationSounds -> {
            NotificationSoundInitView(
                actions,
                application,
                rememberPaneViewModel<SoundPlayerViewModel>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.HomeScreen -> {
            val homeScreenViewModel = rememberPaneViewModel<HomeScreenSettingsViewModel>(rootStore, actions)
            // onScreenClosed runs when this page leaves composition. That includes switching to
            // another pane or index through the outer key.
            DisposableEffect(homeScreenViewModel) {
                onDispose { homeScreenViewModel.onScreenClosed(actions) }
            }
            HomeScreenSettingInitView(homeScreenViewModel, application, actions, onBack)
        }

        SettingsPane.Units -> {
            // As in Profile, the profile is loaded once per entry into this branch, before the
            // units view model is fetched.
            remember { ProfileSettingsRepository.getInstance().loadProfile() }
            val unitsViewModel = rememberPaneViewModel<CupListState>(rootStore, actions)
            UnitsInitView(actions, unitsViewModel, application, onBack)
        }

        SettingsPane.WeekStart -> {
            WeekStartInitView(
                rememberPaneViewModel<WeekStartViewModel>(rootStore, actions),
                actions,
                application,
                onBack,
            )
        }

        SettingsPane.DayResetTime -> {
            val dayResetTimeViewModel = rememberPaneViewModel<DayResetState>(rootStore, actions)
            // The day reset state is told when the page is closed, and it is handed actions at
            // that moment.
            DisposableEffect(dayResetTimeViewModel) {
                onDispose { dayResetTimeViewModel.onScreenClosed(actions) }
            }
            DayResetTimeInitView(dayResetTimeViewModel, actions, application, onBack)
        }

        SettingsPane.ResetData -> {
            ResetDataInitView(
                rememberPaneViewModel<AppStateViewModel>(rootStore, actions),
                actions,
                application,
                onBack,
            )
        }

        SettingsPane.Advanced -> {
            AdvancedInitView(
                actions,
                application,
                rememberPaneViewModel<UpdateAnalyticsViewModel>(rootStore, actions),
                onBack,
            )
        }

        SettingsPane.Export -> {
            val exportViewModel = rememberPaneViewModel<ExportState>(rootStore, actions)
            // The unlock status is checked again on every resume, so a change made while away is
            // picked up before the export view draws.
            LifecycleResumeEffect(exportViewModel) {
                exportViewModel.refreshUnlock()
                onPauseOrDispose { }
            }
            ExportInitView(exportViewModel, actions, application, onBack)
        }
    }
}
