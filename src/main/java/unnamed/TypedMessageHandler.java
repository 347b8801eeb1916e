/*
 * Serves three handler roles, picked by handlerType, with target holding the object each role
 * needs. Type 0 routes dialog button clicks to the listener in msg.obj, passing the dialog from a
 * WeakReference in target, and dismisses the dialog for what 1. Type 1 runs queued MediaCodec
 * calls for an AsyncCodecHandler on this handler's looper. It records the first failure in
 * pendingError and returns used CodecBufferInfo objects to a shared pool. Any other type drains a
 * DeviceInfo's pending broadcasts for what 1, and passes other codes to Handler.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TypedMessageHandler extends Handler {
    /**
     * 0 and 1 select their own branches and any other value selects the broadcast branch; the
     * no-arg constructor fixes it at 0.
     */
    public final int handlerType;
    /**
     * Type 0 expects a WeakReference to a dialog, type 1 an AsyncCodecHandler, and other types a
     * DeviceInfo; the no-arg constructor leaves it null.
     */
    public Object target;

    public TypedMessageHandler() {
        super();
        this.handlerType = 0;
    }

    /**
     * Messages are handled on the given looper's thread.
     */
    public TypedMessageHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.handlerType = i;
        this.target = obj;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (this.handlerType) {
            case 0:
                int what = msg.what;
                // -1, -2 and -3 are DialogInterface's positive, negative and neutral button codes,
                // passed on as the which argument; if the weak reference was cleared, the listener
                // gets a null dialog.
                if (what == -1 || what == -2 || what == -3) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                } else if (what == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                }
                return;
            case 1:
                AsyncCodecHandler asyncCodecHandler = (AsyncCodecHandler) this.target;
                int command = msg.what;
                CodecBufferInfo codecBufferInfo = null;
                // Command 1 queues a plain input buffer at offset 0, using the index, size,
                // timestamp and flags carried in the pooled info.
                if (command == 1) {
                    codecBufferInfo = (CodecBufferInfo) msg.obj;
                    int index = codecBufferInfo.index;
                    int size = codecBufferInfo.size;
                    long presentationTimeUs = codecBufferInfo.presentationTimeUs;
                    int flags = codecBufferInfo.flags;
                    try {
                        asyncCodecHandler.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        AtomicReference atomicReference = asyncCodecHandler.pendingError;
                        // The error is stored only if none is pending: the empty loop retries a
                        // failed compareAndSet only while the slot is still null, so the first
                        // recorded error wins and later ones are dropped.
                        while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                        }
                    }
                } else if (command == 2) {
                    // Command 2 queues an encrypted buffer with the carried CryptoInfo, again at
                    // offset 0.
                    codecBufferInfo = (CodecBufferInfo) msg.obj;
                    int index = codecBufferInfo.index;
                    MediaCodec.CryptoInfo cryptoInfo = codecBufferInfo.cryptoInfo;
                    long presentationTimeUs = codecBufferInfo.presentationTimeUs;
                    int flags = codecBufferInfo.flags;
                    try {
                        // The lock is static, so secure queueing is serialised across all
                        // AsyncCodecHandler instances.
                        Object lock = AsyncCodecHandler.lock;
                        synchronized (lock) {
                            asyncCodecHandler.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                        }
                    } catch (RuntimeException e2) {
                        AtomicReference atomicReference = asyncCodecHandler.pendingError;
                        // The same first-error-wins rule as for command 1.
                        while (!atomicReference.compareAndSet(null, e2) && atomicReference.get() == null) {
                        }
                    }
                } else if (command != 3) {
                    // Any code other than 1 to 4 records an IllegalStateException whose message is
                    // the code, e.g. 7 gives "7", unless an error is already pending.
                    if (command != 4) {
                        AtomicReference atomicReference = asyncCodecHandler.pendingError;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(command));
                        do {
                            if (atomicReference.compareAndSet(null, illegalStateException) || atomicReference.get() != null) {
                                break;
                            }
                        } while (!atomicReference.compareAndSet(null, illegalStateException));
                    } else {
                        // Command 4 applies a Bundle of codec parameters; a failure follows the
                        // same first-error rule.
                        Bundle parameters = (Bundle) msg.obj;
                        try {
                            asyncCodecHandler.codec.setParameters(parameters);
                        } catch (RuntimeException e3) {
                            AtomicReference atomicReference2 = asyncCodecHandler.pendingError;
                            do {
                                if (atomicReference2.compareAndSet(null, e3) || atomicReference2.get() != null) {
                                    break;
                                }
                            } while (!atomicReference2.compareAndSet(null, e3));
                        }
                    }
                } else {
                    // Command 3 signals the callback and carries no buffer info, so nothing
                    // returns to the pool.
                    asyncCodecHandler.callback.signal();
                }
                // Only commands 1 and 2 set codecBufferInfo, so only their objects are recycled,
                // even when queueing failed. The pool is static, so additions are locked.
                if (codecBufferInfo != null) {
                    ArrayDeque arrayDeque = AsyncCodecHandler.pool;
                    synchronized (arrayDeque) {
                        arrayDeque.add(codecBufferInfo);
                    }
                    return;
                }
                return;
            default:
                // Codes other than 1 go to Handler's default handleMessage, which does nothing.
                if (msg.what != 1) {
                    super.handleMessage(msg);
                    return;
                }
                DeviceInfo deviceInfo = (DeviceInfo) this.target;
                // Repeats until a pass finds the pending list empty, so broadcasts added during
                // delivery are handled within this same message.
                while (true) {
                    int size;
                    ChartListenerHolder[] pending;
                    // receiverMap's lock guards pendingBroadcasts; the batch is copied and the
                    // list is cleared under that lock.
                    synchronized (deviceInfo.receiverMap) {
                        size = ((ArrayList) deviceInfo.pendingBroadcasts).size();
                        if (size <= 0) {
                            return;
                        }
                        pending = new ChartListenerHolder[size];
                        ((ArrayList) deviceInfo.pendingBroadcasts).toArray(pending);
                        ((ArrayList) deviceInfo.pendingBroadcasts).clear();
                    }
                    // Deliver outside the lock so receivers may post further broadcasts.
                    for (int holderIndex = 0; holderIndex < size; holderIndex++) {
                        ChartListenerHolder chartListenerHolder = pending[holderIndex];
                        // The receiver count is read once for each holder.
                        int receiverCount = ((ArrayList) chartListenerHolder.receivers).size();
                        for (int receiverIndex = 0; receiverIndex < receiverCount; receiverIndex++) {
                            ReceiverRecord receiverRecord = (ReceiverRecord) ((ArrayList) chartListenerHolder.receivers).get(receiverIndex);
                            // Records marked cancelled after the batch was taken are skipped.
                            if (!receiverRecord.cancelled) {
                                receiverRecord.receiver.onReceive((Context) deviceInfo.context, (Intent) chartListenerHolder.intent);
                            }
                        }
                    }
                }
        }
    }
}
