package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.customui.CustomViewPager;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.notificationPermission.NotificationPermissionActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * Runs one of many unrelated actions chosen by kind; target is cast to the type that kind expects.
 * Any kind above 28 runs the backoff branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0: {
                QueuedSink call = (QueuedSink) this.target;
                SinkErrorHandler failureCallback = call.errorHandler;
                // Flush, sink close and socket close each have their own try, so one failure still
                // lets the later steps run. Each IOException goes to the error handler.
                try {
                    ByteSink writer = call.sink;
                    if (writer != null) {
                        SegmentBuffer buffer = call.buffer;
                        long byteCount = buffer.size;
                        // An empty buffer is not written.
                        if (byteCount > 0) {
                            writer.write(buffer, byteCount);
                        }
                    }
                } catch (IOException e) {
                    failureCallback.onException(e);
                }
                try {
                    ByteSink writer = call.sink;
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                    failureCallback.onException(e);
                }
                try {
                    Socket socket = call.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    failureCallback.onException(e);
                }
                return;

            }
            case 1: {
                ListAutoScroller host = (ListAutoScroller) this.target;
                PopupDropDownList recycler = host.view;
                ScrollAnimator scroller = host.scroller;
                // Returning without reposting ends the frame loop.
                if (!host.animating) {
                    return;
                }
                // The first frame after a reset restarts the ramp clock and zeroes both deltas.
                if (host.needsReset) {
                    host.needsReset = false;
                    long start = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1L;
                    scroller.lastTime = start;
                    scroller.stopValue = 0.5f;
                    scroller.deltaX = 0;
                    scroller.deltaY = 0;
                }
                // Stops once the ramp-down after stopTime has passed, or when the host no longer
                // wants to scroll.
                if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !host.shouldAnimate()) {
                    host.animating = false;
                    return;
                }
                if (host.needsCancel) {
                    host.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL; it drops any touch gesture in progress before
                    // scrolling starts.
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0f, 0f, 0);
                    recycler.onTouchEvent(event);
                    event.recycle();
                }
                // A lastTime of 0 means the scroller was never started.
                if (scroller.lastTime != 0L) {
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float interp = scroller.getValueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - scroller.lastTime;
                    scroller.lastTime = currentAnimationTimeMillis;
                    // 4v - 4v² is 0 at v 0 or 1 and peaks at 1 when v is 0.5. For example, v 0.25
                    // gives 0.75, and 16 ms elapsed makes delta 12.
                    float delta = ((interp * 4.0f) + ((-4.0f * interp) * interp)) * elapsed;
                    scroller.deltaX = (int) (scroller.targetVelocityX * delta);
                    scroller.deltaY = (int) (delta * scroller.targetVelocityY);
                    // Only the vertical delta is applied to the list.
                    scroller.getDeltaX();
                    int deltaY = scroller.getDeltaY();
                    host.listTarget.scrollListBy(deltaY);
                    WeakHashMap tags = ViewCompatTagStore.viewTags;
                    // Reposts itself for the next frame.
                    recycler.postOnAnimation(this);
                } else {
                    MultiHandler.fail("Cannot compute scroll delta before calling start()");
                }
                return;

            }
            case 2: {
                InsetTarget holder = (InsetTarget) this.target;
                View view = holder.view;
                if (view != null) {
                    WindowManager windowManager = (WindowManager) holder.context.getSystemService("window");

                    Rect bounds;
                    // API 30 and later read the current window bounds. Older devices use the real
                    // display size with origin 0,0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    } else {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        bounds = new Rect();
                        bounds.right = point.x;
                        bounds.bottom = point.y;
                    }

                    // Room from screenTop to the bottom of the bounds, adjusted by translationY.
                    // For example, 2400 - 2300 + 0 gives 100.
                    int viewHeight = bounds.height() - InsetUtils.screenTop(holder) + (int) view.getTranslationY();

                    int maxIntrusion = holder.requiredInset;

                    // With enough room the inset is recorded and the margin is left alone.
                    if (viewHeight >= maxIntrusion) {
                        holder.appliedInset = maxIntrusion;
                    } else {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Without margin params nothing is applied and appliedInset keeps its old
                        // value.
                        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                            Log.w(InsetUtils.TAG,
                                    "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        } else {
                            holder.appliedInset = holder.requiredInset;
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                            // Adds the shortfall to the margin. For example, required 48,
                            // viewHeight 30 and margin 8 give 26.
                            params.bottomMargin = holder.appliedInset - viewHeight + params.bottomMargin;
                            view.requestLayout();
                        }
                    }
                }
                return;
            }
            case 3: {
                SettleRunner sheet = (SettleRunner) this.target;
                // Cleared first, so the flag is false on every exit path.
                sheet.posted = false;
                Object sheetBehaviorObj2 = sheet.behavior;
                BottomSheetBehavior behavior = (BottomSheetBehavior) sheetBehaviorObj2;
                DragHelper tracker = behavior.Q;
                // Once settling has stopped, targetState is applied only when O equals 2;
                // otherwise nothing changes.
                if (tracker == null || !tracker.isSettling()) {
                    if (behavior.O == 2) {
                        behavior.setStateInternal(sheet.targetState);
                        return;
                    }
                    return;
                }
                // Still settling, so movement toward targetState continues.
                sheet.continueSettling(sheet.targetState);
                return;
            }
            case 4: {
                // The profile is reloaded before the view model and the owner refresh.
                ProfileSettingsRepository.Companion.getInstance().loadProfile();
                CommonCupsHost owner = (CommonCupsHost) this.target;
                CommonCupsViewModel viewModel = owner.viewModel;
                // The launch is skipped for a null view model, but refresh still runs.
                if (viewModel != null) {
                    AppUtils2.launch(CacheUtils.scopeOf(viewModel), null, null, new MultiTaskSuspendLambda(viewModel, null, 7), 3);
                }
                owner.refresh();
                SwitchSupplier supplier = new SwitchSupplier(1);
                WaterUtils waterUtils = WaterUtils.instance;
                Handler handler = new Handler(Looper.getMainLooper());
                // Posts a task on the main looper after 2000 ms.
                handler.postDelayed(new TaskRunnable4(supplier, 3), 2000L);
                return;
            }
            case 5: {
                // Skipped when this runnable is already in CrashShield's set.
                if (!CrashShield.crashingObjects.contains(this)) {
                    try {
                        // The target throwable is wrapped and handed to CrashShield instead of
                        // escaping run().
                        throw new RuntimeException((Throwable) this.target);
                    } catch (Throwable error) {
                        CrashShield.handleThrowable(this, error);
                    }
                }
                return;
            }
            case 6: {
                TransitionEndTask holder = (TransitionEndTask) this.target;
                holder.container.endViewTransition(holder.child);
                holder.callback.complete();
                return;
            }
            case 7: {
                CallbackDispatcher.dispatch((ArrayList) this.target, 4);
                return;
            }
            case 8: {
                HalfCloseRunnable scope = (HalfCloseRunnable) this.target;
                scope.delegate.halfClose();
                return;
            }
            case 9: {
                BufferingClientCallListener listener = (BufferingClientCallListener) this.target;
                listener.delegate.onReady();
                return;
            }
            case 10: {
                StreamStartTask ctx = (StreamStartTask) this.target;
                ctx.stream.drainPending();
                return;
            }
            case 11: {
                androidx.fragment.app.g manager = (androidx.fragment.app.g) this.target;
                manager.d.onDismiss(manager.z);
                return;
            }
            case 12: {
                PopupDropDownList view = (PopupDropDownList) this.target;
                // hoverRunnable is cleared before drawableStateChanged runs.
                view.hoverRunnable = null;
                view.drawableStateChanged();
                return;
            }
            case 13: {
                FastScrollHelper host = (FastScrollHelper) this.target;
                ValueAnimator animator = host.showHideAnimator;
                int state = host.animationState;
                switch (state) {
                    // State 1 cancels and then falls through to the state 2 path. Both fade from
                    // the current value to 0 over 500 ms and set state 3. Other states do nothing.
                    case 1:
                        animator.cancel();
                    case 2: {
                        host.animationState = 3;
                        Float current = (Float) animator.getAnimatedValue();
                        animator.setFloatValues(new float[]{current.floatValue(), 0.0f});
                        animator.setDuration(500L);
                        animator.start();
                        return;
                    }
                    default:
                        return;
                }

            }
            case 14: {
                androidx.fragment.app.a0 delegate = (androidx.fragment.app.a0) this.target;
                delegate.c();
                return;
            }
            case 15: {
                androidx.fragment.app.t manager = (androidx.fragment.app.t) this.target;
                manager.x(true);
                return;
            }
            case 16: {
                ListenableFuture future = (ListenableFuture) this.target;
                // true allows an already running task to be interrupted.
                future.cancel(true);
                return;
            }
            case 17: {
                TaggedHolder holder = (TaggedHolder) this.target;
                PendingTask runnable = (PendingTask) holder.task;
                // getAndSet(null) means only the first caller that finds the reference set removes
                // the callback.
                if (runnable.reference.getAndSet(null) != null) {
                    Handler handler = (Handler) holder.handler;
                    handler.removeCallbacks(runnable);
                }
                break;
            }
            case 18: {
                HistoryFragment fragment = (HistoryFragment) this.target;
                // All setup is skipped when the fragment has no activity or is not added.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    HistoryPagerAdapter adapter = new HistoryPagerAdapter(fragment.pageFragmentManager, Objects.requireNonNull(fragment.pageHost));
                    fragment.pagerAdapter = adapter;

                    fragment.currentFragment = new HistoryDayFragment();
                    HistoryPagerAdapter pagerAdapter = fragment.pagerAdapter;
                    pagerAdapter.getClass();
                    androidx.fragment.app.k fragment1 = fragment.currentFragment;

                    fragment1.getClass();
                    HistoryDayFragment nm = (HistoryDayFragment) fragment1;
                    // Pages are added in the order day, week, month, year.
                    pagerAdapter.fragments.add(nm);

                    HistoryPagerAdapter pagerAdapter2 = fragment.pagerAdapter;
                    pagerAdapter2.getClass();
                    HistoryWeekFragment sp = new HistoryWeekFragment();
                    pagerAdapter2.fragments.add(sp);

                    HistoryPagerAdapter pagerAdapter3 = fragment.pagerAdapter;
                    pagerAdapter3.getClass();
                    HistoryMonthFragment sn = new HistoryMonthFragment();
                    pagerAdapter3.fragments.add(sn);

                    HistoryPagerAdapter pagerAdapter4 = fragment.pagerAdapter;
                    pagerAdapter4.getClass();
                    HistoryYearFragment vp = new HistoryYearFragment();
                    pagerAdapter4.fragments.add(vp);

                    PagerView pager = fragment.viewPager;
                    pager.getClass();
                    pager.setAdapter(fragment.pagerAdapter);
                    ChartSettings chartSettings = DrinkEntryHelper.chartSettings;
                    CustomViewPager viewPager = fragment.viewPager;
                    viewPager.getClass();
                    chartSettings.setViewPagerObj(viewPager);

                    PagerView pager2 = fragment.viewPager;
                    pager2.getClass();
                    TabPageChangeListener listener = new TabPageChangeListener(fragment.tabLayout);
                    // The listener list is created on the first add.
                    if (pager2.pageChangeListeners == null) {
                        pager2.pageChangeListeners = new ArrayList();
                    }
                    pager2.pageChangeListeners.add(listener);

                    int selected = fragment.selectedTab;
                    HistoryPagerAdapter pagerAdapter5 = fragment.pagerAdapter;
                    pagerAdapter5.getClass();
                    // The saved tab is clamped to 0..count-1; with four pages, 7 becomes 3.
                    int p = RangeUtils.coerceIn(selected, 0, pagerAdapter5.getCount() - 1);

                    PagerView pager3 = fragment.viewPager;
                    if (pager3 != null) {
                        pager3.selectPage(p, false);
                    }

                    TabLayout tabLayout = fragment.tabLayout;
                    if (tabLayout != null) {
                        TabEntry tab = tabLayout.g(p);
                        if (tab != null) {
                            TabLayout parent = tab.parent;
                            if (parent == null) {
                                // A tab without a parent stops setup here, so later steps do not
                                // run.
                                Failures.fail("Tab not attached to a TabLayout");
                                return;
                            } else {
                                parent.j(tab, true);
                            }
                        }
                    }

                    // Page 0 keeps the day fragment created above; other pages fetch the active
                    // fragment and refresh it.
                    if (p != 0) {
                        fragment.currentFragment = fragment.getActiveFragment();
                        HistoryFragment.refreshPage(fragment, 2);
                    }

                    if (WaterUtils.broadCastForHistory) {
                        androidx.fragment.app.k active = fragment.currentFragment;
                        if (active != null && active instanceof HistoryDayFragment) {
                            HistoryDayViewModel historyDayViewModel = fragment.getHistoryDayViewModel();
                            historyDayViewModel.getClass();
                            AppUtils2.launch(CacheUtils.scopeOf(historyDayViewModel), null, null, new DaySyncSuspendLambda(historyDayViewModel, null, 1), 3);
                        }
                    }

                    TabLayout tabLayout2 = fragment.tabLayout;
                    tabLayout2.getClass();
                    HistoryTabListener tabListener = new HistoryTabListener(fragment, 0);
                    ArrayList tabListeners = tabLayout2.d0;
                    // Added only when an equal listener is not already registered.
                    if (!tabListeners.contains(tabListener)) {
                        tabListeners.add(tabListener);
                    }
                }
                return;
            }
            case 19: {
                AddressUpdateTask updater = (AddressUpdateTask) this.target;
                TransportSubchannel subchannel = (TransportSubchannel) updater.subchannel;
                ManagedTransport transport = subchannel.closingTransport;
                // Both fields are cleared before shutdown, so the subchannel no longer refers to
                // the closing transport.
                subchannel.shutdownTask = null;
                subchannel.closingTransport = null;
                EventType error = EventType.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change");
                transport.shutdown(error);
                return;
            }
            case 20: {
                SurfaceListFuture future = (SurfaceListFuture) this.target;
                future.completer = null;
                future.delegate = null;
                return;
            }
            case 21: {
                Object value = null;
                ObservableValue state1 = (ObservableValue) this.target;
                Object lock = state1.dataLock;
                // pendingData is taken and reset to NOT_SET under dataLock; setValue then runs
                // outside the lock.
                synchronized (lock) {
                    value = ((ObservableValue) this.target).pendingData;
                    ((ObservableValue) this.target).pendingData = ObservableValue.NOT_SET;
                }
                ((ObservableValue) this.target).setValue(value);
                return;
            }
            case 22: {
                MediaLoadPeriod movie = (MediaLoadPeriod) this.target;
                SampleBuffer[] queues = movie.sampleQueues;
                i = 0;
                int length = queues.length;
                // Every queue is reset, and any session it holds is released and cleared.
                while (i < length) {
                    SampleBuffer info = queues[i];
                    info.reset(true);
                    SessionHandle handle = info.session;
                    if (handle != null) {
                        handle.release(info.sessionEventDispatcher);
                        info.session = null;
                        info.sessionFormat = null;
                    }
                    i++;
                }
                ExtractorHolder holder = movie.extractorHolder;
                StreamExtractor extractor = holder.extractor;
                // The extractor is released only when present; input is cleared either way.
                if (extractor != null) {
                    extractor.release();
                    holder.extractor = null;
                }
                holder.input = null;
                return;
            }
            case 23: {
                WaterHomeViewModel viewModel = (WaterHomeViewModel) this.target;

                if (viewModel != null) {
                    AppUtils2.launch(CacheUtils.scopeOf(viewModel), null, null, new SuspendLambdaTask2(viewModel, null, 7), 3);
                }
                return;
            }
            case 24: {
                ExecutorBuilderConfig config = (ExecutorBuilderConfig) this.target;
                ManagedChannelCore handler = (ManagedChannelCore) config.owner;
                handler.enterIdle();
                return;
            }
            case 25: {
                ChannelCallback result = (ChannelCallback) this.target;
                ManagedChannelCore handler = result.channel;
                handler.idleTimer.cancel();
                // Termination is reported only after shutdown was requested; the idle timer is
                // cancelled either way.
                if (handler.shutdownRequested) {
                    handler.terminationListener.notifyTerminated();
                    break;
                }
                break;
            }
            case 26: {
                PendingCall owner = (PendingCall) this.target;
                ChannelImpl2 owningChannel = owner.channel;
                ChannelImpl2 originChannel = owner.channel;

                Collection collection = owningChannel.core.pendingCalls;
                // A null pendingCalls means nothing is tracked, so nothing is removed.
                if (collection != null) {
                    collection.remove(owner);
                    // Removing the last pending call clears the in-use mark and drops the set.
                    // Shutdown then proceeds if it is already under way.
                    if (originChannel.core.pendingCalls.isEmpty()) {
                        ManagedChannelCore handler2 = originChannel.core;
                        handler2.inUseTracker.setInUse(handler2.pendingCallsMarker, false);
                        ManagedChannelCore handler3 = originChannel.core;
                        handler3.pendingCalls = null;
                        if (handler3.shuttingDown.get()) {
                            originChannel.core.shutdownListener.shutdownWith(ManagedChannelCore.SHUTDOWN_EVENT);
                        }
                    }
                }
                return;
            }
            case 27: {
                ManagedSubchannelWrapper wrapper = (ManagedSubchannelWrapper) this.target;
                TransportSubchannel channel = wrapper.subchannel;

                EventType shutdownError = ManagedChannelCore.FORCED_SHUTDOWN_EVENT;
                // i is still 0 here, since only kind 22 changes it and that kind returns.
                channel.syncExecutor.execute(new ShutdownTask(channel, shutdownError, i));
                return;
            }
            case 28: {
                NotificationPermissionActivity activity = (NotificationPermissionActivity) this.target;
                ((ComposeView) activity.findViewById(ViewIds2.heal_connect_composeView)).setContent(ComposableLambdaKt.composableLambdaInstance(-2077761960, true, new NotificationPermissionContent(activity)));
                return;
            }
            default: {
                BackoffState backoff = (BackoffState) this.target;
                long prev = backoff.savedValue;
                // Doubles the saved value, for example 1000 to 2000. If 2 * prev overflows to a
                // negative, max keeps prev.
                long multiplied = Math.max(2L * prev, prev);
                SharedBackoff provider = backoff.backoff;
                // If another thread already changed the value, this update and its log are
                // skipped.
                if (!provider.value.compareAndSet(prev, multiplied)) {
                    return;
                }
                SharedBackoff.LOG.log(Level.WARNING, "Increased {0} to {1}", new Object[]{provider.name, Long.valueOf(multiplied)});
                break;
            }
        }
    }
}
