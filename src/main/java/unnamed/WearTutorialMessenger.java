package unnamed;

import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class WearTutorialMessenger {
   public final LazyValue messageClientLazy;
   public final LazyValue tutorialPathLazy;
   public final WearMessageListener messageListener;

   /**
    * Client and path are lazy, so nothing is created until the listener is first registered or a
    * message arrives.
    */
   public WearTutorialMessenger(MainActivity activity) {
      MainActivityAction clientAction = new MainActivityAction(activity, 10);
      this.messageClientLazy = new LazyValue(clientAction);
      LazyProvider pathProvider = new LazyProvider(13);
      this.tutorialPathLazy = new LazyValue(pathProvider);
      this.messageListener = new WearMessageListener(this);
   }

   public static void onMessageReceived$lambda$0(WearTutorialMessenger messenger, fm6 messageEvent) {
      // Messages on any other path are ignored.
      if (DateUtils3.areEqual(messageEvent.getPath(), messenger.getTUTORIAL_SETUP_PATH())) {
         byte[] data = messageEvent.getData();
         // The payload is decoded as UTF-8 and must match the command exactly.
         String message = new String(data, Utf8Charsets.UTF_8);
         if (message.equals("skip_profile_wizard")) {
            AppGlobalsAccessor holder = WMApplication.instanceHolder;
            // Only act when no tutorial is currently in progress
            if (!SqlBuilder.getBoolean(holder, "wistutorialinprog", true)) {
               StringBuilder logMessage = new StringBuilder();
               logMessage.append("Message received: ");
               logMessage.append(message);
               logMessage.append(" ");
               logMessage.append(messageEvent.getSourceNodeId());
               Log.d("Phone: ", logMessage.toString());
               holder.getInstatnce().skipProfileWizard();
            }
         }
      }

   }

   private final yl6 getMessageClient() {
      return (yl6)this.messageClientLazy.getValue();
   }

   private final String getTUTORIAL_SETUP_PATH() {
      return (String)this.tutorialPathLazy.getValue();
   }

   public final void registerMessageListener() {
      HostHandler messageClient = (MessageClientImpl)this.getMessageClient();
      IntentFilter[] filters = new IntentFilter[]{new IntentFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED")};
      IntentFilter filter = filters[0];
      // Accepts wear URIs with any authority, so messages are not filtered by sending node.
      filter.addDataScheme("wear");
      filter.addDataAuthority("*", null);
      Looper looper = messageClient.getLooper();
      WearMessageListener listener = this.messageListener;
      jy5 listenerHolder = e21.g(looper, listener, "MessageListener");
      ListenerRegistrationBuilder builder = new ListenerRegistrationBuilder();
      builder.autoResolveMissingFeatures = true;
      builder.listenerHolder = listenerHolder;
      builder.registerCall = new ListenerRegistrationCall(listener, listenerHolder, filters, 8);
      builder.unregisterCall = new ListenerUnregistrationCall(listener, 19);
      builder.methodKey = 24016;
      messageClient.doRegisterEventListener(builder.build());
   }

   public final void unregisterMessageListener() {
      HostHandler messageClient = (MessageClientImpl)this.getMessageClient();
      // Built from the same looper, listener instance and tag as at registration, so the key
      // refers to the registered listener.
      jy5 listenerHolder = e21.g(messageClient.getLooper(), this.messageListener, "MessageListener");
      hy5 listenerKey = listenerHolder.getListenerKey();
      CompatHelpers.checkNotNull(listenerKey, "Key must not be null");
      messageClient.doUnregisterEventListener(listenerKey, 24007);
   }
}
