/*
 * Reacts to a wearable message by skipping the profile wizard on the phone side. Construction sets
 * up lazy holders for the MessageClient and the tutorial setup path, plus one listener that acts
 * only between registerMessageListener and unregisterMessageListener. On arrival, a message must
 * match the setup path, carry the UTF-8 text skip_profile_wizard, and find the in-progress
 * preference false before the application skips the wizard.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WearTutorialMessenger {
   public final Lazy messageClientLazy;
   public final Lazy tutorialPathLazy;
   public final MessageClient.OnMessageReceivedListener messageListener;

   public WearTutorialMessenger(MainActivity activity) {
      MainActivityAction clientAction = new MainActivityAction(activity, 10);
      // Nothing is resolved yet; the client and the path are produced on the first getValue call.
      this.messageClientLazy = LazyKt.lazy(clientAction);
      LazyProvider pathProvider = new LazyProvider(13);
      this.tutorialPathLazy = LazyKt.lazy(pathProvider);
      // Built once per messenger, so the same listener object reaches both addListener and
      // removeListener.
      this.messageListener = messageEvent -> onMessageReceived$lambda$0(this, messageEvent);
   }

   public static void onMessageReceived$lambda$0(WearTutorialMessenger messenger, MessageEvent messageEvent) {
      if (Objects.equals(messageEvent.getPath(), messenger.getTUTORIAL_SETUP_PATH())) {
         byte[] data = messageEvent.getData();
         // Any payload other than the exact text skip_profile_wizard is ignored silently.
         String message = new String(data, StandardCharsets.UTF_8);
         if (message.equals("skip_profile_wizard")) {
            // Only act when no tutorial is currently in progress
            if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
               StringBuilder logMessage = new StringBuilder();
               logMessage.append("Message received: ");
               logMessage.append(message);
               logMessage.append(" ");
               logMessage.append(messageEvent.getSourceNodeId());
               Log.d("Phone: ", logMessage.toString());
               WMApplication.Companion.getInstatnce().skipProfileWizard();
            }
         }
      }

   }

   private final MessageClient getMessageClient() {
      return (MessageClient)this.messageClientLazy.getValue();
   }

   private final String getTUTORIAL_SETUP_PATH() {
      return (String)this.tutorialPathLazy.getValue();
   }

   /**
    * Listens to messages from every connected node on any path; the path is checked on arrival.
    */
   public final void registerMessageListener() {
      this.getMessageClient().addListener(this.messageListener);
   }

   public final void unregisterMessageListener() {
      // The same listener instance as at registration, so the registered one is removed.
      this.getMessageClient().removeListener(this.messageListener);
   }
}
