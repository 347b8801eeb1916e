/*
 * Lets many unrelated pieces of deferred work share one Runnable class by pairing an integer
 * selector with two untyped objects. run() switches on kind, casts target and argument to the
 * types that branch expects, and acts on them: it completes a future, wires GL camera surfaces,
 * applies a player playback update, reports media metrics, sends a health permission token over
 * Binder, and more. The three final fields are the only state held here; everything else is read
 * from or written to the cast objects.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import com.ralvotia.waterminder.screen.achivements.models.Achievements;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.ExponentialBackoff;
import com.revenuecat.purchases.common.Dispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target} and {@code argument}. */
public final class PostAchievementRunnable implements Runnable {
    /**
     * Chooses the branch in run(); 0 to 28 have their own cases, and every other value, including
     * negatives, reaches the final branch that reports a PlaybackStateEvent.
     */
    public final int kind;
    /**
     * Primary object of the chosen branch, cast without a check, so a kind paired with the wrong
     * type fails with ClassCastException only when run() is called.
     */
    public final Object target;
    /**
     * Second object of the chosen branch; kind 15 is the branch that explicitly allows it to be
     * null.
     */
    public final Object argument;

    public PostAchievementRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            // Runs the callable on the current thread and completes the future with its result;
            // any Exception becomes the future's failure instead of escaping run(), while Errors
            // still propagate.
            case 0: {
                Callable callable = (Callable) this.target;
                CallableFuture future = (CallableFuture) this.argument;
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 1:
                Dispatcher.a((Runnable) this.target, (Dispatcher) this.argument);
                return;
            case 2: {
                GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                StreamSurfaceRequest request = (StreamSurfaceRequest) this.argument;
                // The count is raised first, before the renderer checks below can throw.
                processor.inputSurfaceCount++;
                GlRenderer renderer = processor.renderer;
                boolean primary = request.isPrimary;
                // Both checks run before any SurfaceTexture is made, so a request that arrives
                // before initialization or off the GL thread fails without creating one.
                GlChecks.checkInitState(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                // isPrimary decides which of the renderer's two texture ids backs the new
                // SurfaceTexture.
                SurfaceTexture texture = new SurfaceTexture(primary ? renderer.primaryTextureId : renderer.secondaryTextureId);
                // The default buffer size matches the requested resolution, e.g. a 1280x720
                // request yields 1280x720 buffers.
                texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
                Surface surface = new Surface(texture);
                // The surface goes to the requester together with the processor's executor and a
                // release callback that holds this texture and surface.
                request.provideSurface(surface, processor.executor, new SurfaceReleaseCallback(processor, texture, surface));
                if (primary) {
                    processor.primaryTexture = texture;
                } else {
                    processor.secondaryTexture = texture;
                    // Only the secondary texture registers the processor as frame listener here,
                    // with callbacks delivered on glHandler.
                    texture.setOnFrameAvailableListener(processor, processor.glHandler);
                }
                return;
            }
            case 3: {
                GlSurfaceProcessor processor = (GlSurfaceProcessor) this.target;
                CameraSurfaceRequest output = (CameraSurfaceRequest) this.argument;
                Callback2 executor = processor.executor;
                SwitchingCallback callback = new SwitchingCallback(2, processor, output);
                SurfaceOutputNode outputNode = (SurfaceOutputNode) output;
                // Gets the output node's surface, passing a SwitchingCallback of kind 2 for this
                // processor and output, then registers that surface with the renderer and records
                // it in outputSurfaces keyed by the node.
                Surface surface = outputNode.getSurface(executor, callback);
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(outputNode, surface);
                return;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) this.target;
                PublishEvent event = (PublishEvent) this.argument;
                ((EventSubscriber) entry.getKey()).getClass();
                boolean enabled = ((DataCollectionEvent) event.getPayload()).enabled;
                // The holder is read under the class lock and checked with checkNotNull before the
                // enabled flag is passed to its analytics client.
                synchronized (AnalyticsHolder.class) {
                    AnalyticsHolder holder = AnalyticsHolder.instance;
                    CommonUtils.checkNotNull(holder);
                    holder.analytics.client.zzK(enabled);
                }
                return;
            }
            case 5: {
                SharedExoPlayerHolder player = (SharedExoPlayerHolder) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                boolean positionDiscontinuity = true;
                // Acknowledged operations are subtracted first, and the rest of the update is
                // applied only when the count reaches zero: 3 pending minus 2 leaves 1, so only
                // the discontinuity flag is recorded, and a later update of 1 brings it to 0 and
                // applies.
                int pendingAcks = player.pendingOperationAcks -= update.pendingOperationCount;
                // The reason is stored even while acks remain, so an earlier partial update can
                // still mark the final applied one as discontinuous.
                if (update.hasPositionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    PlayerTimeline newTimeline = update.playbackInfo.timeline;
                    boolean oldTimelineEmpty = player.playbackInfo.timeline.isEmpty();
                    int mediaItemIndex = -1;
                    // Going from a non-empty to an empty timeline resets the masking index to -1
                    // and the masking position to 0.
                    if (!oldTimelineEmpty && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List<PlayerTimeline> childTimelines = ((PlaylistTimeline) newTimeline).getChildTimelines();
                        // Each source snapshot takes the child timeline at its own index, so the
                        // two counts must agree.
                        Checks.checkState(childTimelines.size() == player.sourceSnapshots.size());
                        for (int i = 0; i < childTimelines.size(); i++) {
                            ((SourceSnapshot) player.sourceSnapshots.get(i)).timeline = childTimelines.get(i);
                        }
                    }
                    // Sentinel position kept when no position discontinuity is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = update.playbackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = update.playbackInfo.periodId.equals(player.playbackInfo.periodId);
                        boolean samePosition = update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period is unchanged and the new start equals the current position, e.g.
                        // the same period with start 2000000 and position 2000000.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            mediaItemIndex = player.getCurrentMediaItemIndex();
                            // For a content period the start is moved into window time by adding
                            // the period's offset, e.g. offset 5000000 plus start 1000000 gives
                            // 6000000; ads and empty timelines use the raw start position.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackSnapshot info = update.playbackInfo;
                                MediaPeriodKey periodId = info.periodId;
                                long startPositionUs = info.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                TimelinePeriod period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = period.getPositionInWindowUs() + startPositionUs;
                            } else {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        mediaItemIndex = -1;
                        discontinuityPositionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // Clearing the flag after use stops the same discontinuity from being reported
                    // again with a later update; the stored reason is left unchanged.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason,
                            discontinuityPositionUs, mediaItemIndex, false);
                }
                return;
            }
            // Cases 6 through 10 only forward the cast objects to static methods of the named
            // classes; in case 10 the list is passed before the client.
            case 6:
                ExponentialBackoff.a((ExponentialBackoff) this.target, (Runnable) this.argument);
                return;
            case 7:
                FirebaseFirestore.a((FirebaseFirestore) this.target, (TaskCompletionSource) this.argument);
                return;
            case 8:
                FirestoreClient.o((FirestoreClient) this.target, (TaskCompletionSource) this.argument);
                return;
            case 9:
                FirestoreClient.v((FirestoreClient) this.target, (User) this.argument);
                return;
            case 10: {
                FirestoreClient client = (FirestoreClient) this.target;
                FirestoreClient.s((List) this.argument, client);
                return;
            }
            case 11: {
                String fragmentName = (String) this.target;
                FragmentException violation = (FragmentException) this.argument;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(fragmentName), violation);
                // The violation is logged and then rethrown, so it escapes run() into whatever
                // thread executes this runnable.
                throw violation;
            }
            case 12: {
                ArrayList callbacks = (ArrayList) this.target;
                RequestBatch batch = (RequestBatch) this.argument;
                // The getClass() calls here and on each response act as null checks before the
                // objects are used.
                batch.getClass();
                int size = callbacks.size();
                int index = 0;
                // Each pair's callback receives its own response in list order, and the batch's
                // own callbacks run only after all of them.
                while (index < size) {
                    Object item = callbacks.get(index);
                    index++;
                    Pair pair = (Pair) item;
                    ResponseCallback callback = (ResponseCallback) pair.first;
                    Object response = pair.second;
                    response.getClass();
                    callback.onCompleted((BatchResponse) response);
                }
                for (BatchCallback batchCallback : batch.getCallbacks()) {
                    batchCallback.action.run();
                }
                return;
            }
            case 13:
                ((ResumableTask) this.target).deliver((HandlerHolder2) this.argument);
                return;
            case 14: {
                PermissionTokenProvider provider = (PermissionTokenProvider) this.target;
                PermissionTokenCallbackProxy callback = (PermissionTokenCallbackProxy) this.argument;
                try {
                    // A missing stored token is sent as an empty string rather than null.
                    String token = provider.context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                            .getString("token", null);
                    if (token == null) {
                        token = "";
                    }
                    // The parcel is recycled in finally, so it is released even when transact
                    // throws.
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                        data.writeString(token);
                        // One-way call, so no reply parcel is needed.
                        callback.remote.transact(1, data, null, 1);
                    } finally {
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    Log.e("uk4", "HealthDataSdkService#getPermissionToken failed: " + e.getMessage());
                }
                return;
            }
            case 15: {
                Stoppable first = (Stoppable) this.target;
                Stoppable second = (Stoppable) this.argument;
                // The first stoppable is always stopped; the second is stopped only when present.
                first.stop();
                if (second != null) {
                    second.stop();
                }
                return;
            }
            case 16: {
                EventSink sink = (EventSink) this.target;
                PurchaseType event = (PurchaseType) this.argument;
                // Sending is skipped once EventDispatcher is listed in crashingClasses, and any
                // Throwable from sending is caught and passed to handleThrowable.
                if (!ErrorReporter.crashingClasses.contains(EventDispatcher.class)) {
                    try {
                        DefaultCacheProvider cacheProvider;
                        // The same DefaultCacheProvider instance fills both provider slots of the
                        // payload, with the flag set to false.
                        sink.send(new EventPayload(event, false, cacheProvider = DefaultCacheProvider.INSTANCE, cacheProvider));
                    } catch (Throwable e) {
                        ErrorReporter.handleThrowable(EventDispatcher.class, e);
                    }
                }
                return;
            }
            case 17: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                int ignored = JobInfoSchedulerService.a;
                // Reports the job as finished without asking for it to be rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 18: {
                LiveDataSource source = (LiveDataSource) this.target;
                ObserverAdapter adapter = (ObserverAdapter) this.argument;
                source.liveData.addObserver(adapter);
                return;
            }
            case 19: {
                ObserverAdapter adapter = (ObserverAdapter) this.target;
                ValueResult result = (ValueResult) this.argument;
                PreviewStreamController controller = adapter.observer;
                // The active flag is read when this runs rather than when it was posted, so a
                // value that arrives after deactivation is dropped.
                if (adapter.active.get()) {
                    result.getClass();
                    controller.onNewData(result.getValue());
                }
                return;
            }
            case 20:
                LoadBundleTask.a((LoadBundleTask) this.target, (OnProgressListener) this.argument);
                return;
            case 21:
                LocalStore.h((LocalStore) this.target, (BundleMetadata) this.argument);
                return;
            case 22:
                LocalStore.q((LocalStore) this.target, (ByteString3) this.argument);
                return;
            case 23: {
                PremiumActions activity = (MainActivity) this.target;
                Achievements achievements = (Achievements) this.argument;
                int ignored = MainActivity.sharedState;
                activity.showAchievement(achievements);
                return;
            }
            case 24: {
                PlayerStateHolder holder = (PlayerStateHolder) this.target;
                MediaItemHolder item = (MediaItemHolder) this.argument;
                // Builds a state from the item and the current config, with 0 as the last
                // argument, and puts it into pendingState.
                holder.pendingState.set(holder.buildState(item, holder.currentConfig, 0));
                return;
            }
            // Cases 25 to 28 and the default each forward one media-metrics object to the report
            // method of the reporter's playbackSession that matches its type.
            case 25: {
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) this.target;
                TrackChangeEvent event = (TrackChangeEvent) this.argument;
                reporter.playbackSession.reportTrackChangeEvent(event);
                return;
            }
            case 26: {
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) this.target;
                NetworkEvent event = (NetworkEvent) this.argument;
                reporter.playbackSession.reportNetworkEvent(event);
                return;
            }
            case 27: {
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) this.target;
                PlaybackErrorEvent event = (PlaybackErrorEvent) this.argument;
                reporter.playbackSession.reportPlaybackErrorEvent(event);
                return;
            }
            case 28: {
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) this.target;
                PlaybackMetrics metrics = (PlaybackMetrics) this.argument;
                reporter.playbackSession.reportPlaybackMetrics(metrics);
                return;
            }
            default: {
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) this.target;
                PlaybackStateEvent event = (PlaybackStateEvent) this.argument;
                reporter.playbackSession.reportPlaybackStateEvent(event);
                return;
            }
        }
    }
}
