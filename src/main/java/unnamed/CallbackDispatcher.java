package unnamed;

import android.content.ClipData;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.platform.FocusFinderCompat;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.superwall.sdk.billing.GoogleBillingWrapper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves whichever interface it is registered as. Methods with a switch pick their
 * behavior from kind, and target must be of the type that method casts to, or a ClassCastException
 * follows.
 */
public final class CallbackDispatcher
        implements ValueCallback,
        OnSuccessListener,
        EventHandler,
        Continuation,
        OnFailureListener,
        TimedDataConsumer,
        FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter,
        ResultHandler,
        DpConverter,
        PurchasesResponseListener,
        ActivityResultListener,
        FutureResolver,
        ResolutionFilter,
        Supplier,
        OnCommitContentListener,
        RequestSink,
        SampleIndexMapper,
        FileConsumer,
        ProviderHandler {

    public final int kind;
    public final Object target;

    @Override
    public View get(View arg0, View arg1) {
        return FocusFinderCompat.a((FocusFinderCompat) this.target, arg0, arg1);
    }

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public CallbackDispatcher(Object func, int kind) {
        this.kind = kind;
        this.target = func;
    }

    // Reads a rule model file (little-endian JSON header of tensor shapes, then float data) and
    // hands it to each configured use case.
    @Override
    public void accept(File file) {
        // target must be the list of ModelConfig entries to notify once the model loads.
        ArrayList tfliteFiles = (ArrayList) this.target;
        // getClass() here only forces a NullPointerException for a null file.
        file.getClass();
        HashMap keyMapping = RuleMap.keyMapping;
        HashMap weights;
        parsed: {
            failed: {
                if (!CrashShield.crashingObjects.contains(MlTextUtils.class)) {
                    try {
                        InputStream stream = new FileInputStream(file);
                        // available() is taken as the whole file length; the buffer is sized from
                        // it and read fully.
                        int available = stream.available();
                        DataInputStream dataStream = new DataInputStream(stream);
                        byte[] bytes = new byte[available];
                        dataStream.readFully(bytes);
                        dataStream.close();
                        // A file under 4 bytes, or one whose header claims more JSON than the file
                        // holds, yields no model.
                        if (available >= 4) {
                            ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                            header.order(ByteOrder.LITTLE_ENDIAN);
                            int jsonLength = header.getInt();
                            int offset = jsonLength + 4;
                            if (available >= offset) {
                                String json = new String(bytes, 4, jsonLength, ModelCharsets.DEFAULT);
                                JSONObject shapes = new JSONObject(json);
                                JSONArray names = shapes.names();
                                int length = names.length();
                                String[] keys = new String[length];
                                for (int i = 0; i < length; i++) {
                                    keys[i] = names.getString(i);
                                }
                                // Tensor data is laid out in sorted key order, so keys are sorted
                                // instead of taken in JSON order.
                                if (length > 1) {
                                    Arrays.sort(keys);
                                }
                                weights = new HashMap<>();
                                for (int i = 0; i < length; i++) {
                                    String key = keys[i];
                                    if (key != null) {
                                        JSONArray shapeArray = shapes.getJSONArray(key);
                                        int dims = shapeArray.length();
                                        int[] shape = new int[dims];
                                        int size = 1;
                                        for (int d = 0; d < dims; d++) {
                                            // Element count is the product of the dimensions; an
                                            // empty shape array gives 1.
                                            size *= shape[d] = shapeArray.getInt(d);
                                        }
                                        // Four bytes per float. Example: a JSON length of 20 puts
                                        // the first tensor at offset 24; shape [2,3] takes 24
                                        // bytes, so the next tensor starts at 48.
                                        int byteCount = size * 4;
                                        int end = offset + byteCount;
                                        // One truncated tensor discards all of them; no partial
                                        // model is returned.
                                        if (end > available) {
                                            break failed;
                                        }
                                        ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                        data.order(ByteOrder.LITTLE_ENDIAN);
                                        FloatTensor tensor = new FloatTensor(shape);
                                        data.asFloatBuffer().get(tensor.getData(), 0, size);
                                        weights.put(key, tensor);
                                        offset = end;
                                    }
                                }
                                break parsed;
                            }
                        }
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(MlTextUtils.class, e);
                    }
                }
            }
            // Every failure path falls through to here.
            weights = null;
        }
        HashMap renamed;
        mapped: {
            unmapped: {
                if (weights != null) {
                    renamed = new HashMap<>();
                    Map mapping;
                    if (!CrashShield.crashingObjects.contains(RuleMap.class)) {
                        try {
                            mapping = RuleMap.keyMapping;
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(RuleMap.class, e);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    // Keys absent from the mapping keep their name; a key mapped to null aborts
                    // the renaming, and no model is built.
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (mapping.containsKey(entry.getKey())) {
                            key = (String) mapping.get(entry.getKey());
                            if (key == null) {
                                break unmapped;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break mapped;
                }
            }
            renamed = null;
        }
        RuleMap model;
        if (renamed != null) {
            try {
                // A constructor failure also means no use case is notified.
                model = new RuleMap(renamed);
            } catch (Exception ignored) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            int size = tfliteFiles.size();
            int i = 0;
            while (i < size) {
                Object ai2 = tfliteFiles.get(i);
                i++;
                ModelConfig info = (ModelConfig) ai2;
                // For example, use case "x" with version 3 gives "x_3_rule" in the ML directory.
                String filename = info.getUseCase() + "_" + info.getVersionId() + "_rule";
                String ruleUri = info.getRuleUri();
                BiCallbackDispatcher listener = new BiCallbackDispatcher(23, info, model);
                File file2 = new File(MlTextUtils.getMlDir(), filename);
                // A download starts only when a rule URI exists and the file is missing; otherwise
                // the listener gets the file at once, even if it does not exist.
                if (ruleUri != null && !file2.exists()) {
                    new RuleDownloadTask(ruleUri, file2, listener).execute(new String[0]);
                    continue;
                }
                listener.accept(file2);
            }
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        ListenableFuture skuDetails = (ListenableFuture) this.target;
        skuDetails.addListener(new RunnableDispatcher(completer, 20), DirectExecutor2.getInstance());
        // The returned string is only a label for the future.
        return "transformVoidFuture [" + skuDetails + "]";
    }

    @Override
    public long getSampleIndex(long j) {
        SeekTable element = (SeekTable) this.target;
        // Treats j as microseconds: j times sampleRate, divided by one million, then clamped to
        // [0, totalSamples-1]. Example: 500000 at 44100 gives 22050. Multiplying before dividing
        // keeps precision.
        return ChannelMasks.constrain((j * element.sampleRate) / 1000000L, 0L, element.totalSamples - 1L);
    }

    @Override
    public void handle(PendingResult result) {
        ((FutureChain) this.target).dispatch(result);
    }

    @Override
    public float toPx(float f) {
        return ((Density) this.target).toPx_0680j_4(Dp.constructor_impl(f));
    }

    @Override
    public void onEvent(ValueSupplier valueSupplier) {
        int kind = this.kind;
        Object any = this.target;
        // Kind 4 goes to the App Check provider; every other kind goes to the auth provider.
        switch (kind) {
            case 4:
                FirebaseAppCheckTokenProvider.a((FirebaseAppCheckTokenProvider) any, valueSupplier);
                break;
            default:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) any, valueSupplier);
                break;
        }
    }

    @Override
    public void enqueue(QueuedRequest request) {
        RequestQueue element = (RequestQueue) this.target;
        // The count rises under the lock before process runs, so a lock holder sees the request as
        // pending during processing.
        synchronized (element.lock) {
            element.pendingCount++;
        }
        element.process(request);
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object any = this.target;
        // Kind 20 reads from the index backfiller; any other kind reads from the local store.
        switch (kind) {
            case 20:
                return IndexBackfiller.a((IndexBackfiller) any);
            default:
                return LocalStore.k((LocalStore) any);
        }
    }

    @Override
    public void consume(long j, BitReader2 bitReader2) {
        ClampHelper.consume(j, bitReader2, ((SampleReader) this.target).outputs);
    }

    @Override
    public void invoke(Object obj) {
        ValueEvent event = (ValueEvent) this.target;
        ((ValueListener) obj).onValue(event);
    }

    @Override
    public void onActivityResult(Object obj) {
        try {
            int kind = this.kind;
            Object any = this.target;
            switch (kind) {
                case 14:
                    {
                        HydrateFragment hydrateFragment = (HydrateFragment) any;
                        ActivityResult result = (ActivityResult) obj;
                        result.getClass();
                        // -1 is Activity.RESULT_OK; any other result code does nothing. The
                        // follow-up is posted to the main thread after 100 ms.
                        if (result.getResultCode() == -1) {
                            WaterUtils utils = WaterUtils.INSTANCE;
                            new Handler(Looper.getMainLooper()).postDelayed(new HydrateFragmentTask(hydrateFragment, 0), 100L);
                        }
                        break;
                    }
                case 17:
                    {
                        Uri result4 = (Uri) obj;
                        ImportCSVActivity activity2 = (ImportCSVActivity) any;
                        // A null Uri, or an activity with no view model yet, leaves the import
                        // untouched.
                        if (result4 != null) {
                            if (activity2.viewModel != null) {
                                ResetDataViewModel viewModel = activity2.getViewModel();
                                viewModel.getClass();
                                // Only the display name is read, to test the extension; the cursor
                                // is closed on both the normal and the throwing path.
                                Cursor query = activity2.getContentResolver().query(result4, null, null, null, null);
                                String string;
                                if (query != null) {
                                    try {
                                        int columnIndex = query.getColumnIndex("_display_name");
                                        if (columnIndex != -1 && query.moveToFirst()) {
                                            string = query.getString(columnIndex);
                                        } else {
                                            string = null;
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            Closeables.closeFinally(query, e);
                                        }
                                    }
                                    query.close();
                                } else {
                                    string = null;
                                }
                                if (string != null) {
                                    String lowerCase = string.toLowerCase(Locale.ROOT);
                                    lowerCase.getClass();
                                    // Lowercasing with Locale.ROOT makes ".CSV" match too. A name
                                    // that is missing or lacks the .csv ending takes the second
                                    // checkFileType path.
                                    if (StringReplacer.endsWith(lowerCase, ".csv", false)) {
                                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                                new ResetDataViewModel$checkFileType$1(viewModel, result4, activity2, null, 3), 3);
                                        break;
                                    }
                                }
                                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                        new ResetDataViewModel$checkFileType$2(viewModel, activity2, null, 28), 3);
                            }
                        } else {
                            int i2 = ImportCSVActivity.defaultValue;
                        }
                        break;
                    }
                default:
                    {
                        NewProfileActivity activity3 = (NewProfileActivity) any;
                        ActivityResult result5 = (ActivityResult) obj;
                        int z2 = NewProfileActivity.defaultValue;
                        result5.getClass();
                        // Without a view model the result is ignored.
                        if (activity3.viewModel != null) {
                            ProfileStateHolder stateHolder = activity3.getProfileViewModel();
                            stateHolder.getClass();
                            CoroutineLauncher.launch(ViewModelScopes.scopeOf(stateHolder), null, null,
                                    new ProfileStateHolder$showWeatherInfo$1(stateHolder, null, 13), 3);
                        }
                        break;
                    }
            }
        } catch (Throwable th) {
            // Lets checked throwables from the branches escape unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    @Override // OnCommitContentListener
    public boolean onCommitContent(InputContentInfoLike inputContentInfoCompat, int i2, Bundle bundle) {
        EditableText textView = (EditableText) this.target;
        // When the lowest flag bit is set, permission must be granted first; if requesting it
        // fails, the content is refused.
        if ((i2 & 1) != 0) {
            try {
                inputContentInfoCompat.impl.contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) inputContentInfoCompat.impl.getInputContentInfo();
            // The caller's bundle is copied, never modified.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));

        ContentBuilder contentBuilder;
        // Both branches build content with the same clip, source 2, link and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new PlatformContentBuilder(clipData, 2);
        } else {
            CompatContentBuilder fallback = new CompatContentBuilder();
            fallback.clip = clipData;
            fallback.source = 2;
            contentBuilder = fallback;
        }
        contentBuilder.setLinkUri(inputContentInfoCompat.getLinkUri());
        contentBuilder.setExtras(bundle);
        // Returns true only when the receiver consumed all content and nothing is left over.
        return ViewCompatTagStore.performReceiveContent(textView, contentBuilder.build()) == null;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        // getClass() throws on a null exception before either branch runs.
        e.getClass();
        int kind = this.kind;
        Object any = this.target;
        // Kind 7 forwards the exception; any other kind only clears the flag.
        switch (kind) {
            case 7:
                ((ErrorCallback) any).invoke(e);
                break;
            default:
                ((AtomicBoolean) any).set(false);
                break;
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the original throwable is thrown
     * as is; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override // PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        GoogleBillingWrapper.b((PurchasesContinuation) this.target, billingResult, list);
    }

    // com.google.android.gms.tasks.OnSuccessListener (covers multiple index cases)
    @Override
    public void onSuccess(Object o) {
        int idx = this.kind;
        Object target = this.target;
        // Kinds 18 and 19 behave the same; any kind not listed goes to ActionHandler.
        switch (idx) {
            case 2:
                ((TargetFunction1) target).invoke(o);
                break;
            case 3:
                ((TaskResultHandler) target).invoke(o);
                break;
            case 12:
                GetCredentialController.$r8$lambda$VpJuJ2CUiiSK4UYrH3k6NDY1DmI((CredentialCallback) target, o);
                break;
            case 18:
                ((ResultFunction) target).invoke(o);
                break;
            case 19:
                ((ResultFunction) target).invoke(o);
                break;
            default:
                ((ActionHandler) target).invoke(o);
                break;
        }
    }

    @Override // Continuation
    public Object then(Task task) {
        return FirebaseFirestore.b((FirebaseFirestore) this.target, task);
    }
}
