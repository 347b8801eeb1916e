/*
 * Gathers several unrelated roles in one class, selected by the kind field and served through the
 * untyped target field, which each method casts to the type its role stored. One role compiles a
 * parsed regular-expression tree into a growable instruction program, building fragments whose
 * dangling exits are patched together as sequences, loops and branches are joined. Another opens
 * the Android Keystore, creates AES-256 GCM keys, and wraps a loaded key to encrypt and decrypt
 * byte arrays laid out as IV, ciphertext and tag, retrying once after transient Keystore errors.
 * The remaining methods are callback adapters that forward menu, window-inset, billing, analytics,
 * connection and camera-session events to the object held in target, so calling one on an instance
 * built for another role fails at the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureRegexHelper implements ItemTracker, MenuItemListener, ProgressListener, ConnectionReportCallback, WindowInsetsListener, MenuHoverListener, BillingClientStateListener, AnalyticsEventListener, BreadcrumbSource, ResultCallback4, ViewHider {
   /**
    * Process-wide helper for the sign-in storage role, created lazily by getInstance and reused
    * afterwards.
    */
   public static SecureRegexHelper instance;
   /**
    * Pairs of inclusive code-point ranges, 0–9 and 11–0x10FFFF, so every Unicode code point except
    * newline (10) matches; addCharClass recognises this exact array and switches to op 11.
    */
   public static final int[] anyCharNotNlRanges = new int[]{0, 9, 11, 1114111};
   /**
    * One inclusive range covering every code point up to 0x10FFFF; addCharClass turns this exact
    * pair into op 10.
    */
   public static final int[] anyCharRanges = new int[]{0, 1114111};
   /**
    * Shared monitor that makes the has-key check and the key generation in createKeyIfMissing one
    * step for all callers of that method.
    */
   public static final Object lock = new Object();
   // Selects the role of this instance; the type of target depends on it.
   public final int kind;
   /**
    * Role-specific payload: a Prog, a KeyStore, a SecretKey, a listener, a view or a wrapped
    * helper, depending on kind; each method casts it to what its role expects.
    */
   public Object target;

   /**
    * Kind 3 holds the runner through a WeakReference, so this helper does not keep the runner
    * reachable on its own.
    */
   public SecureRegexHelper(StopActionRunner runner) {
      this.kind = 3;
      this.target = new WeakReference<>(runner);
   }

   /**
    * Kind 13 requires a client, because onConnectionReport dereferences it without a null check.
    */
   public SecureRegexHelper(RemoteServiceClient client) {
      this.kind = 13;
      this.target = Objects.requireNonNull(client);
   }

   /**
    * Kind 0 wraps the shared sign-in storage, which clearStore later empties.
    */
   public SecureRegexHelper(Context context) {
      this.kind = 0;
      SignInStorage storage = SignInStorage.getInstance(context);
      this.target = storage;
      storage.getSavedDefaultGoogleSignInAccount();
      storage.getSavedDefaultGoogleSignInOptions();
   }

   /**
    * Kind 6 stores the quirk's range, or null when the quirk is not present.
    */
   public SecureRegexHelper(SharedFuture quirks) {
      this.kind = 6;
      AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk)quirks.getQuirk(AeFpsRangeLegacyQuirk.class);
      Object range;
      if (quirk == null) {
         range = null;
      } else {
         range = quirk.getRange();
      }

      this.target = range;
   }

   /**
    * Kind 24 keeps the session itself; any other kind stores a nested kind-24 helper that wraps
    * the same session.
    */
   public SecureRegexHelper(CameraCaptureSession session, int kind) {
      this.kind = kind;
      switch(kind) {
      case 24:
         this.target = session;
         break;
      default:
         this.target = new SecureRegexHelper(session, 24);
      }

   }

   /**
    * Like the session constructor: kind 26 keeps the device, and any other kind wraps it in a
    * nested kind-26 helper after a null check.
    */
   public SecureRegexHelper(CameraDevice device, int kind) {
      this.kind = kind;
      switch(kind) {
      case 26:
         this.target = device;
         break;
      default:
         this.target = new SecureRegexHelper((CameraDevice)Objects.requireNonNull(device), 26);
      }

   }

   /**
    * Kind 8 loads a secret key by alias with no password; encrypt and decrypt use it as their key.
    * A missing alias yields null and is reported as InvalidKeyException naming the alias.
    */
   public SecureRegexHelper(String alias, KeyStore keyStore) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
      this.kind = 8;
      SecretKey key = (SecretKey)keyStore.getKey(alias, (char[])null);
      this.target = key;
      if (key == null) {
         StringBuilder message = new StringBuilder();
         message.append("Keystore cannot load the key with ID: ");
         message.append(alias);
         throw new InvalidKeyException(message.toString());
      }
   }

   /**
    * Kind 16 keeps the action that onBillingSetupFinished invokes once setup succeeds.
    */
   public SecureRegexHelper(DelegatingFunction0 action, IntStateInitializer initializer) {
      this.kind = 16;
      this.target = action;
   }

   public SecureRegexHelper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 2 starts an empty regex program, kind 12 a copy-on-write list, kind 21 leaves target
    * null, and every other kind opens and loads the Android Keystore.
    */
   public SecureRegexHelper(int kind) {
      this.kind = kind;
      Object program;
      switch(kind) {
      case 2:
         program = new Prog();
         ((Prog)program).insts = new Inst[10];
         ((Prog)program).instCount = 0;
         ((Prog)program).numCap = 2;
         this.target = program;
         // Occupies instruction index 0, so a fragment with start 0 can stand for one that never
         // matches; concatFrags and ALTERNATE rely on that.
         this.newInst(5);
         break;
      case 12:
         this.target = new CopyOnWriteArrayList<>();
         break;
      case 21:
         break;
      default:
         KeyStore keyStore;
         try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
         } catch (IOException | GeneralSecurityException e) {
            KindedDispatcher.throwIllegalStateCause(e);
            // Only lets keyStore count as assigned after the try; the preceding call is expected
            // to throw.
            throw null;
         }

         this.target = keyStore;
         break;
      }

   }

   /**
    * Serialises one event as {"name": name, "parameters": {...}}, copying each bundle value
    * unconverted; for example name "buy" with key item = "x" gives
    * {"name":"buy","parameters":{"item":"x"}}.
    */
   public static String bundleToJson(Bundle bundle, String name) throws JSONException {
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();

      for(String key : bundle.keySet()) {
         parameters.put(key, bundle.get(key));
      }

      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   /**
    * Recursively turns a node into a fragment: start is the entry instruction index, and out
    * encodes the unfilled exits as index<<1 for an instruction's out field or index<<1|1 for its
    * arg field, which prog.patch and prog.append consume.
    */
   public Frag compileNode(RegexNode node) {
      Prog prog = (Prog)this.target;
      Frag result = null;
      switch(node.op) {
      case NO_MATCH:
         // Start 0 marks a fragment that never matches; concatenating with it keeps it
         // non-matching.
         return new Frag(0, 0, 1);
      case EMPTY_MATCH:
         return this.addEmpty();
      case LITERAL: {
         int[] runes = node.runes;
         if (runes.length == 0) {
            return this.addEmpty();
         }

         // Each rune becomes its own one-rune class chained in order; for "ab", the exit of the
         // 'a' instruction is patched to the start of the 'b' instruction.
         for(int rune : runes) {
            int[] single = new int[]{rune};
            Frag next = this.addCharClass(node.flags, single);
            if (result == null) {
               result = next;
            } else {
               result = this.concatFrags(result, next);
            }
         }

         return result;
      }
      case CHAR_CLASS:
         return this.addCharClass(node.flags, node.runes);
      case ANY_CHAR_NOT_NL:
         return this.addCharClass(0, anyCharNotNlRanges);
      case ANY_CHAR:
         return this.addCharClass(0, anyCharRanges);
      case BEGIN_LINE:
         // Each zero-width assertion gets its own condition bit: 1, 2, 4, 8, 16 and 32 for the six
         // kinds.
         return this.addAssertion(1);
      case END_LINE:
         return this.addAssertion(2);
      case BEGIN_TEXT:
         return this.addAssertion(4);
      case END_TEXT:
         return this.addAssertion(8);
      case WORD_BOUNDARY:
         return this.addAssertion(16);
      case NO_WORD_BOUNDARY:
         return this.addAssertion(32);
      case CAPTURE: {
         // Capture number n uses slots 2n and 2n+1, so group 1 records into slots 2 and 3.
         Frag open = this.addGroupMark(node.cap << 1);
         Frag body = this.compileNode(node.subs[0]);
         Frag close = this.addGroupMark(node.cap << 1 | 1);
         return this.concatFrags(this.concatFrags(open, body), close);
      }
      case STAR:
         // Bit 32 of the node flags selects the non-greedy form of every repetition operator.
         return this.addRepeat(this.compileNode(node.subs[0]), (node.flags & 32) != 0);
      case PLUS: {
         Frag body = this.compileNode(node.subs[0]);
         boolean nonGreedy = (node.flags & 32) != 0;
         // Enters at the body, so at least one pass is required, then exits through the loop split
         // that addRepeat wires back to the body.
         return new Frag(body.start, this.addRepeat(body, nonGreedy).out, 1);
      }
      case QUEST: {
         Frag body = this.compileNode(node.subs[0]);
         boolean nonGreedy = (node.flags & 32) != 0;
         Frag split = this.newInst(1);
         int index = split.start;
         Inst inst = ((Inst[])prog.insts)[index];
         // The body goes into arg for the non-greedy form and into out for the greedy one; the
         // other field stays dangling and becomes one of the fragment's exits.
         if (nonGreedy) {
            inst.arg = body.start;
            split.out = index << 1;
         } else {
            inst.out = body.start;
            split.out = index << 1 | 1;
         }

         // Skipping the body and finishing the body both lead to whatever follows, so their exit
         // lists are merged.
         split.out = prog.append(split.out, body.out);
         return split;
      }
      case CONCAT: {
         RegexNode[] parts = node.subs;
         if (parts.length == 0) {
            return this.addEmpty();
         }

         // Folds left through concatFrags; one never-matching part makes the whole sequence never
         // match.
         for(int i = 0; i < parts.length; ++i) {
            Frag next = this.compileNode(parts[i]);
            if (result != null) {
               next = this.concatFrags(result, next);
            }

            result = next;
         }

         return result;
      }
      case ALTERNATE: {
         RegexNode[] choices = node.subs;
         if (choices.length == 0) {
            return this.addEmpty();
         }

         // Branches are joined left to right into nested splits, so a|b|c becomes split(split(a,
         // b), c); a result that never matches is replaced by the next branch, and if every branch
         // never matches the last one is returned.
         for(int i = 0; i < choices.length; ++i) {
            Frag next = this.compileNode(choices[i]);
            if (result != null && result.start != 0) {
               // a branch that never matches is skipped
               if (next.start == 0) {
                  continue;
               }

               Frag split = this.newInst(1);
               Inst inst = ((Inst[])prog.insts)[split.start];
               inst.out = result.start;
               inst.arg = next.start;
               // The split's exits are the union of both branches' exits, so either branch
               // continues with the same next fragment.
               split.out = prog.append(result.out, next.out);
               result = split;
               continue;
            }

            result = next;
         }

         return result;
      }
      default:
         // Reached for any operator not listed above.
         MultiHandler.throwIllegalState("regexp: unhandled case in compile");
         return null;
      }
   }

   /**
    * Sets visibility 8 (View.GONE) only on a view that has a parent, but resets the target
    * layout's state to 0 either way.
    */
   public void hideView(View view) {
      if (view.getParent() != null) {
         view.setVisibility(8);
      }

      ((InsetsLayoutBase)this.target).setState(0);
   }

   /**
    * Appends one instruction with the given op and returns a fragment starting at it; out is left
    * 0, so callers set it themselves. When the array is full it doubles, for example from 10 to 20
    * slots on the eleventh instruction.
    */
   public Frag newInst(int op) {
      Prog prog = (Prog)this.target;
      Inst[] insts = (Inst[])prog.insts;
      if (prog.instCount >= insts.length) {
         prog.insts = (Inst[])Arrays.copyOf(insts, insts.length * 2);
      }

      int index = prog.instCount;
      Inst inst = new Inst();
      inst.op = op;
      ((Inst[])prog.insts)[index] = inst;
      prog.instCount = index + 1;
      return new Frag(index, 0, 1);
   }

   /**
    * Both the synchronized method and the inner block lock the class object, and the lock is
    * reentrant; the application context is used so the cached helper does not hold a shorter-lived
    * context.
    */
   public static synchronized SecureRegexHelper getInstance(Context context) {
      Context appContext = context.getApplicationContext();
      SecureRegexHelper helper;
      synchronized(SecureRegexHelper.class) {
         helper = instance;
         if (helper == null) {
            helper = new SecureRegexHelper(appContext);
            instance = helper;
         }
      }

      return helper;
   }

   // Returns true when a new key was generated, false when the alias already existed.
   public static boolean createKeyIfMissing(String keyUri) throws GeneralSecurityException {
      // Kind 1 falls to the default branch of the int constructor, so this helper holds a freshly
      // loaded Android Keystore.
      SecureRegexHelper keyStoreHelper = new SecureRegexHelper(1);
      synchronized(lock) {
         if (keyStoreHelper.hasKey(keyUri)) {
            return false;
         }

         generateKey(keyUri);
      }

      return true;
   }

   /**
    * Purpose 3 combines encrypt and decrypt; the key is 256-bit AES for GCM without padding,
    * generated inside the Android Keystore under the alias derived from the URI.
    */
   public static void generateKey(String keyUri) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
      String alias = KeyUriParser.toAlias(keyUri);
      KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      generator.init(new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
      generator.generateKey();
   }

   /**
    * Locking on the activity ensures concurrent callers share one runner registered on its
    * lifecycle fragment under "LifecycleObserverOnStop" instead of each adding their own.
    */
   public static final SecureRegexHelper forActivity(Activity activity) {
      StopActionRunner runner;
      synchronized(activity) {
         ActivityResultHost fragment = LifecycleCallbackBase.getFragment(activity);
         runner = (StopActionRunner)fragment.getCallbackOrNull(StopActionRunner.class, "LifecycleObserverOnStop");
         if (runner == null) {
            runner = new StopActionRunner(fragment);
            runner.pendingActions = new ArrayList<>();
            runner.mLifecycleFragment.addCallback("LifecycleObserverOnStop", runner);
         }
      }

      return new SecureRegexHelper(runner);
   }

   /**
    * Emits a rune-class instruction (op 8) and then narrows it to a cheaper op when the runes
    * allow.
    */
   public Frag addCharClass(int flags, int[] runes) {
      Frag frag = this.newInst(8);
      Prog prog = (Prog)this.target;
      int index = frag.start;
      Inst inst = ((Inst[])prog.insts)[index];
      inst.runes = runes;
      int foldCase = flags & 1;
      // case folding only matters for a single rune that has another case
      if (runes.length != 1 || ObjectsCheck.simpleFold(runes[0]) == runes[0]) {
         foldCase = 0;
      }

      inst.arg = foldCase;
      frag.out = index << 1;
      // The && binds tighter, so op 9 is used for one rune without folding or a degenerate pair
      // such as {97, 97}; a pair never keeps the fold flag because folding needs exactly one rune.
      if ((foldCase & 1) == 0 && runes.length == 1 || runes.length == 2 && runes[0] == runes[1]) {
         inst.op = 9;
         return frag;
      }

      // The pair {0, 0x10FFFF} matches every code point and becomes op 10.
      if (runes.length == 2 && runes[0] == 0 && runes[1] == 1114111) {
         inst.op = 10;
         return frag;
      }

      // The exact anyCharNotNlRanges layout becomes op 11; any other class stays op 8.
      if (runes.length == 4 && runes[0] == 0 && runes[1] == 9 && runes[2] == 11 && runes[3] == 1114111) {
         inst.op = 11;
      }

      return frag;
   }

   /**
    * Op 7 consumes no input; its out field is the single exit.
    */
   public Frag addEmpty() {
      Frag frag = this.newInst(7);
      frag.out = frag.start << 1;
      return frag;
   }

   /**
    * Records the capture slot in arg and grows numCap to cover it, so slot 5 raises numCap to 6
    * when it was lower.
    */
   public Frag addGroupMark(int slot) {
      Frag frag = this.newInst(3);
      frag.out = frag.start << 1;
      ((Inst[])((Prog)this.target).insts)[frag.start].arg = slot;
      if (((Prog)this.target).numCap < slot + 1) {
         ((Prog)this.target).numCap = slot + 1;
      }

      return frag;
   }

   public Frag addAssertion(int condition) {
      Frag frag = this.newInst(4);
      Prog prog = (Prog)this.target;
      int index = frag.start;
      ((Inst[])prog.insts)[index].arg = condition;
      frag.out = index << 1;
      return frag;
   }

   /**
    * Places a split (op 1) in front of the body and patches every body exit back to it, forming a
    * loop; the fragment enters at the split, so zero passes are possible.
    */
   public Frag addRepeat(Frag body, boolean nonGreedy) {
      Frag split = this.newInst(1);
      Prog prog = (Prog)this.target;
      int index = split.start;
      Inst inst = ((Inst[])prog.insts)[index];
      if (nonGreedy) {
         inst.arg = body.start;
         split.out = index << 1;
      } else {
         inst.out = body.start;
         split.out = index << 1 | 1;
      }

      prog.patch(body.out, index);
      return split;
   }

   /**
    * The 28-byte minimum is the 12-byte IV plus the 16-byte GCM tag.
    */
   public byte[] decryptWithRetry(byte[] ciphertext, byte[] aad) {
      try {
         if (ciphertext.length >= 28) {
            try {
               // keeps the AEADBadTagException handler below reachable for the compiler
               if (false) {
                  throw (AEADBadTagException)null;
               }

               return this.decrypt(ciphertext, aad);
            } catch (AEADBadTagException e) {
               // A failed tag check is rethrown without a retry, since repeating with the same key
               // and data cannot change the outcome.
               throw e;
            } catch (ProviderException | GeneralSecurityException e) {
               Log.w("mxb", "encountered a potentially transient KeyStore error, will wait and retry", e);
               // Waits a random 0–99 ms before the single retry; a failure on the retry propagates
               // to the caller.
               long delay = (int)(Math.random() * 100.0);

               try {
                  Thread.sleep(delay);
               } catch (InterruptedException ignored) {
               }

               return this.decrypt(ciphertext, aad);
            }
         }

         FeatureInitializer.throwSecurityException("ciphertext too short");
         return null;
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves undeclared through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // The first 12 bytes of the ciphertext hold the IV.
   public byte[] decrypt(byte[] ciphertext, byte[] aad) {
      try {
         // A 128-bit tag with the IV taken from bytes 0–11; mode 2 is Cipher.DECRYPT_MODE.
         GCMParameterSpec spec = new GCMParameterSpec(128, ciphertext, 0, 12);
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         cipher.init(2, (SecretKey)this.target, spec);
         // The aad must equal the one used when encrypting, or doFinal fails the tag check.
         cipher.updateAAD(aad);
         // Decrypts and verifies everything after the IV, which is the ciphertext followed by its
         // tag.
         return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Kind 14 copies only the bottom, left and right system-window insets into its layout and
    * re-applies them; any other kind treats target as a sheet dialog.
    */
   @Override
   public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
      switch(this.kind) {
      case 14: {
         InsetsLayoutBase layout = (InsetsLayout)this.target;
         layout.insetBottom = insets.getSystemWindowInsetBottom();
         layout.insetLeft = insets.getSystemWindowInsetLeft();
         layout.insetRight = insets.getSystemWindowInsetRight();
         layout.applyInsets();
         return insets;
      }
      default: {
         SheetDialog dialog = (SheetDialog)this.target;
         // The old edge-to-edge callback is removed before a new one is built from the latest
         // insets, so the behavior's list never keeps a stale one.
         EdgeInsetsCallback previous = dialog.edgeToEdgeCallback;
         if (previous != null) {
            dialog.behavior.b0.remove(previous);
         }

         dialog.edgeToEdgeCallback = new EdgeInsetsCallback(dialog.sheetView, insets);
         dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
         BottomSheetBehavior behavior = dialog.behavior;
         EdgeInsetsCallback current = dialog.edgeToEdgeCallback;
         ArrayList callbacks = behavior.b0;
         // Guarded so a repeated inset dispatch does not register the same callback twice.
         if (!callbacks.contains(current)) {
            callbacks.add(current);
         }

         return insets;
      }
      }
   }

   public byte[] encrypt(byte[] plaintext, byte[] aad) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
      // 2147483619 is Integer.MAX_VALUE minus 28, so plaintext.length + 28 cannot overflow.
      if (plaintext.length <= 2147483619) {
         // Output layout is 12-byte IV, then ciphertext, then 16-byte tag; a 10-byte plaintext
         // yields 38 bytes.
         byte[] output = new byte[plaintext.length + 28];
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         // Mode 1 is Cipher.ENCRYPT_MODE; with no parameter spec the cipher picks a fresh IV,
         // which is read back after doFinal.
         cipher.init(1, (SecretKey)this.target);
         cipher.updateAAD(aad);
         // Writes ciphertext and tag starting at offset 12, leaving the first 12 bytes free for
         // the IV.
         cipher.doFinal(plaintext, 0, plaintext.length, output, 12);
         byte[] iv = cipher.getIV();
         System.arraycopy(iv, 0, output, 0, 12);
         return output;
      } else {
         FeatureInitializer.throwSecurityException("plaintext too long");
         return null;
      }
   }

   @Override
   public void onBillingServiceDisconnected() {
      BillingStateCompanion companion = BillingState.companion;
   }

   /**
    * Response code 0 is the billing OK result; only then is the stored action invoked.
    */
   @Override
   public void onBillingSetupFinished(BillingResult result) {
      if (result.getResponseCode() == 0) {
         ((DelegatingFunction0)this.target).invoke();
      }

   }

   /**
    * Runs under the session lock so the state check and the close happen together; after stopping
    * the opener, failures other than cancellation close the session when its state ordinal is 3, 5
    * or 6.
    */
   @Override
   public void onFailure(Throwable error) {
      synchronized(((CaptureSessionController)this.target).sessionLock) {
         ((CaptureSessionController)this.target).opener.stop();
         int state = ((CaptureSessionController)this.target).state.ordinal();
         if ((state == 3 || state == 5 || state == 6) && !(error instanceof CancellationException)) {
            Logger3.error("CaptureSession", "Opening session with fail " + ((CaptureSessionController)this.target).state, error);
            ((CaptureSessionController)this.target).finishClose();
         }
      }
   }

   @Override
   public void onSuccess(Object result) {
      Void unused = (Void)result;
   }

   /**
    * Field b equal to 0 counts as success and leads to a remote-service request with the client's
    * scopes; otherwise the result goes to the failure listener if one is set.
    */
   @Override
   public void onConnectionReport(ConnectionResult result) {
      boolean success;
      if (result.b == 0) {
         success = true;
      } else {
         success = false;
      }

      RemoteServiceClient client = (RemoteServiceClient)this.target;
      if (success) {
         client.getRemoteService(null, client.getScopes());
      } else if (client.getConnectionFailedListener() != null) {
         client.getConnectionFailedListener().onConnectionFailed(result);
      }

   }

   /**
    * Closing a submenu closes its whole root menu first; the event is then forwarded to the
    * presenter's callback when present.
    */
   @Override
   public void onClosed(MenuContainer menu, boolean allMenusAreClosing) {
      if (menu instanceof SubMenuContainer) {
         menu.getRootMenu().close(false);
      }

      ItemTracker callback = ((androidx.appcompat.widget.b)this.target).getCallback();
      if (callback != null) {
         callback.onClosed(menu, allMenusAreClosing);
      }

   }

   /**
    * Cancels only the delayed actions posted with this menu as their token by onItemHoverEnter.
    */
   @Override
   public void onItemHoverExit(MenuContainer menu, MenuItem item) {
      ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Replaces target, so later analytics events become breadcrumbs for this receiver.
    */
   @Override
   public void registerBreadcrumbReceiver(BreadcrumbReceiver receiver) {
      this.target = receiver;
      CrashlyticsLogger.getLogger().debug("Registered Firebase Analytics event receiver for breadcrumbs", null);
   }

   /**
    * Clears every pending hover action, finds the hovered menu among the showing menus, and posts
    * a deferred action 200 ms later, tokened by the menu so onItemHoverExit can cancel it.
    */
   @Override
   public void onItemHoverEnter(MenuContainer menu, MenuItemEntry item) {
      CascadingPopup popup = (CascadingPopup)this.target;
      Handler handler = popup.handler;
      CascadingMenuEntry next = null;
      handler.removeCallbacksAndMessages(null);
      ArrayList menus = popup.showingMenus;
      int size = menus.size();
      int index = 0;

      while(true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((CascadingMenuEntry)menus.get(index)).menu) {
            break;
         }

         ++index;
      }

      // A menu that is not showing gets no deferred action.
      if (index == -1) {
         return;
      }

      ++index;
      // The entry after the hovered menu is passed along, or null when the hovered menu is the
      // last one showing.
      if (index < menus.size()) {
         next = (CascadingMenuEntry)menus.get(index);
      }

      handler.postAtTime(new DeferredMenuAction(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
   }

   /**
    * For any menu other than the presenter's c menu, stores its item id in N and defers to the
    * callback; otherwise, or without a callback, returns false.
    */
   @Override
   public boolean isTracked(MenuContainer menu) {
      androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b)this.target;
      ItemTracker callback;
      if (menu != presenter.c) {
         presenter.N = ((SubMenuContainer)menu).getItem().getItemId();
         callback = presenter.getCallback();
         if (callback != null) {
            return callback.isTracked(menu);
         }
      }

      return false;
   }

   /**
    * Prefixes the JSON event with "$A$:" and queues it on the disk-write worker with the
    * milliseconds elapsed since the session started; events are dropped when no receiver is
    * registered.
    */
   @Override
   public void onAnalyticsEvent(Bundle params, String name) {
      BreadcrumbReceiver receiver = (BreadcrumbReceiver)this.target;
      if (receiver != null) {
         try {
            String breadcrumb = "$A$:" + bundleToJson(params, name);
            SessionLogger session = receiver.logger;
            long elapsed = System.currentTimeMillis() - session.startTime;
            session.workers.diskWrite.submit(new ServiceTask(session, elapsed, breadcrumb, 0));
         } catch (JSONException e) {
            // An event that cannot be serialised is logged and dropped rather than failing the
            // caller.
            CrashlyticsLogger.getLogger().warn("Unable to serialize Firebase Analytics event to breadcrumb.", null);
         }

      }
   }

   /**
    * Tries the toolbar's U handler first, then the W listener's window callback with feature id 0;
    * returns true only when one of them handles the item.
    */
   @Override
   public boolean onMenuItemSelected(MenuContainer menu, MenuItem item) {
      ItemClickListener listener = ((ActionMenuView)this.target).O;
      if (listener != null) {
         Toolbar toolbar = ((ToolbarMenuProvider)listener).toolbar;
         boolean handled;
         if (toolbar.U.a(item)) {
            handled = true;
         } else {
            ToolbarItemClickListener clickListener = toolbar.W;
            if (clickListener != null) {
               handled = ((ToolbarItemClickHandler)clickListener).actionBar.windowCallback.onMenuItemSelected(0, item);
            } else {
               handled = false;
            }
         }

         if (handled) {
            return true;
         }
      }

      return false;
   }

   /**
    * Forwards to the menu view's J listener when one is set.
    */
   @Override
   public void onMenuChanged(MenuContainer menu) {
      MenuItemListener listener = ((ActionMenuView)this.target).J;
      if (listener != null) {
         listener.onMenuChanged(menu);
      }

   }

   /**
    * Invokes the stored function only for state 0; every other state is ignored.
    */
   @Override
   public void onProgress(int state) {
      if (state == 0) {
         ((Function0)this.target).invoke();
         return;
      }

   }

   /**
    * Patches the first fragment's exits to the second's start; if either never matches, so does
    * the result, e.g. concatFrags(Frag(3,…), Frag(0,…)) returns Frag(0, 0, 1).
    */
   public Frag concatFrags(Frag first, Frag second) {
      if (first.start != 0 && second.start != 0) {
         ((Prog)this.target).patch(first.out, second.start);
         return new Frag(first.start, second.out, 1);
      } else {
         return new Frag(0, 0, 1);
      }
   }

   /**
    * Loads the key for the URI's alias, then round-trips 10 random bytes with empty aad to prove
    * the Keystore works; the key helper is returned only when the decrypted bytes match.
    */
   public synchronized SecureRegexHelper createCipher(String keyUri) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
      SecureRegexHelper aead = new SecureRegexHelper(KeyUriParser.toAlias(keyUri), (KeyStore)this.target);
      byte[] probe = new byte[10];
      ((SecureRandom)SecureRandomHolder.local.get()).nextBytes(probe);
      byte[] emptyAad = new byte[0];
      byte[] ciphertext;
      try {
         // Encryption is retried once after a random 0–99 ms wait; a second failure propagates.
         ciphertext = aead.encrypt(probe, emptyAad);
      } catch (ProviderException | GeneralSecurityException e) {
         Log.w("mxb", "encountered a potentially transient KeyStore error, will wait and retry", e);
         long delay = (int)(Math.random() * 100.0);

         try {
            Thread.sleep(delay);
         } catch (InterruptedException ignored) {
         }

         ciphertext = aead.encrypt(probe, emptyAad);
      }

      byte[] decrypted = aead.decryptWithRetry(ciphertext, emptyAad);
      if (Arrays.equals(probe, decrypted)) {
         return aead;
      } else {
         throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
      }
   }

   /**
    * Synchronized so the Keystore replacement below cannot overlap other synchronized calls on
    * this helper.
    */
   public synchronized boolean hasKey(String keyUri) throws GeneralSecurityException {
      String alias = KeyUriParser.toAlias(keyUri);
      try {
         return ((KeyStore)this.target).containsAlias(alias);
      } catch (NullPointerException e) {
         // A NullPointerException from containsAlias is treated as a transient outage: wait 0–39
         // ms, reload a fresh Keystore into target and ask once more.
         Log.w("mxb", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
         try {
            long delay = (int)(Math.random() * 40.0);

            try {
               Thread.sleep(delay);
            } catch (InterruptedException ignored) {
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.target = keyStore;
            keyStore.load(null);
         } catch (IOException ioException) {
            // A load failure is wrapped so callers only see GeneralSecurityException.
            throw new GeneralSecurityException(ioException);
         }

         return ((KeyStore)this.target).containsAlias(alias);
      }
   }

   /**
    * Clears every stored preference while holding the storage's lock; apply commits in memory at
    * once and writes to disk asynchronously.
    */
   public synchronized void clearStore() {
      SignInStorage storage = (SignInStorage)this.target;
      ReentrantLock storageLock = storage.lock;
      storageLock.lock();

      try {
         storage.prefs.edit().clear().apply();
      } finally {
         storageLock.unlock();
      }

   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(e).
      throw (T)thrown;
   }
}
