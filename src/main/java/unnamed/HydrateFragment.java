/*
 * Drives the home hydration screen. onCreateView inflates the layout, binds the date, day, clock,
 * ad and social views, registers four local broadcast receivers and builds the shake detector.
 * onResume then starts that detector and calls refreshViews, which applies preferences and ends in
 * refreshData. Share results, undo gestures and view refreshes all lead to refreshData, which
 * reloads today's logs on the main activity's view model, rewrites the date and starts loading on
 * the bottom view model. View fields stay null until onCreateView runs, and refreshData skips the
 * bottom view model until its setter has supplied one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.ralvotia.waterminder.common.util.WMSoundManager;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.view.ViewCompat;

import androidx.core.graphics.Insets;

import android.content.res.TypedArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.Unit;

import androidx.core.content.res.ResourcesCompat;

import com.ralvotia.waterminder.R;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.home.hydrateLayout.subViews.WMDigitalClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class HydrateFragment extends Fragment implements ShakeListener {
  public final ActivityResultLauncher<Intent> shareLauncher;
  public final NavigationClickListener dateClickListener;
  public final NavigationClickListener twitterClickListener;
  public final HydrateBroadcastReceiver profileReceiver;
  public final HydrateBroadcastReceiver offerReceiver;
  public final HydrateBroadcastReceiver waterIntakeReceiver;
  public final HydrateBroadcastReceiver premiumReceiver;
  /**
   * Built lazily by the producer made in the constructor, so the insights state is created on the
   * first getInsightsViewModel call, not together with the fragment.
   */
  public final Lazy<HomeInsightsState> insightsViewModel;
  /**
   * Set in onCreateView to one fixed file in the app cache directory, so each share overwrites the
   * previous image; null before that.
   */
  public File shareFile;
  public AppCompatTextView dateText;
  public AppCompatTextView dayText;
  /**
   * Supplied from outside through setHydrateBottomViewModel; the getter throws while this is
   * unset, so refreshData reads the field directly before calling it.
   */
  public HydrateButtonState hydrateBottomViewModel;
  public WMDigitalClock digitalClock;
  public FrameLayout mainFrame;
  public LinearLayout socialLayout;
  public FrameLayout adLayout;
  public LinearLayout timeLayout;
  public LinearLayout dateTimeLayout;
  public LinearLayout twitterLayout;
  public ComposeView composeView;
  public WMApplication app;
  /**
   * Created in onCreateView with this fragment as listener, started in onResume only under the
   * wmstu preference, and stopped in onPause and onDestroy.
   */
  public ShakeDetector sensorHelper;

  public HydrateFragment() {
    this.app = WMApplication.Companion.getInstatnce();
    ActionFunction0 viewModelProducer = new ActionFunction0(this, 16);
    this.insightsViewModel = LazyKt.lazy(viewModelProducer);
    // All four receivers share one class and are told apart by the int argument; onCreateView
    // binds each one to its own broadcast action.
    this.premiumReceiver = new HydrateBroadcastReceiver(this, 1);
    this.waterIntakeReceiver = new HydrateBroadcastReceiver(this, 3);
    this.offerReceiver = new HydrateBroadcastReceiver(this, 0);
    this.profileReceiver = new HydrateBroadcastReceiver(this, 2);
    this.twitterClickListener = new NavigationClickListener(this, 0);
    this.dateClickListener = new NavigationClickListener(this, 1);
    // Registered in the constructor, as the activity result API requires before the fragment is
    // created; whatever the share sheet returns, the callback only calls refreshData.
    ActivityResultLauncher<Intent> activityResultLauncherCompat = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> this.refreshData());
    this.shareLauncher = activityResultLauncherCompat;
  }

  /**
   * Reading the value forces the lazy producer on first access.
   */
  final HomeInsightsState getInsightsViewModel() {
    return this.insightsViewModel.getValue();
  }

  /**
   * Casts the host without a check: returns null when the fragment is detached and throws
   * ClassCastException when the host is not a MainActivity.
   */
  private final MainActivity getMainActivity() {
    FragmentActivity activity = this.getActivity();
    return (MainActivity)activity;
  }

  /**
   * Lets code that holds only the fragment reach its main activity.
   */
  public static final MainActivity mainActivityOf(HydrateFragment fragment) {
    return fragment.getMainActivity();
  }

  // Shares a screenshot of the main frame together with today's progress message.
  public static void shareScreenshot(HydrateFragment fragment, View view) {
    // The whole body is wrapped so the checked IOException from createNewFile can leave through
    // sneakyThrow without a throws clause.
    try {
      PremiumActions activity = (PremiumActions) fragment.getActivity();
      activity.hapticPerform(view);
      View frame = fragment.mainFrame;
      Context mainActivity = fragment.getMainActivity();
      File file = fragment.shareFile;
      // The frame must already be laid out, because a zero width or height makes createBitmap
      // throw IllegalArgumentException.
      Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
      frame.draw(new Canvas(bitmap));
      int top = frame.getTop();
      int width = frame.getWidth();
      int height = frame.getHeight();
      Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height);
      if (file.exists()) {
        file.delete();
      }
      file.createNewFile();
      try {
        OutputStream stream = new FileOutputStream(file);
        // JPEG at quality 90 of 100.
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        stream.flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
      WMApplication instance = WMApplication.Companion.getInstatnce();
      String message = mainActivity.getString(R.string.social_msg);
      float goal = ProfileSettingsRepository.Companion.getInstance().getEffectiveGoal();
      ArrayList<Water> todayWaterLogs = WaterLogDao.INSTANCE.getTodayWaterLogs();
      int size = todayWaterLogs.size();
      double total = 0.0;
      int i = 0;
      // Adds up every amount logged today; an empty list leaves the total at zero and gives 0
      // percent.
      while (i < size) {
        Water water = todayWaterLogs.get(i);
        i++;
        total += (double) water.getAmount();
      }
      // Rounded percent of the goal: 1500 logged against a goal of 2000 gives 1500 * 100 / 2000 =
      // 75, which is formatted into the social_msg string.
      String text = String.format(message, Integer.valueOf(MathKt.roundToInt((float) total * 100.0F / goal)));
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      // The authority, the package name plus .provider, has to match a FileProvider declared for
      // the app, or getUriForFile throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(instance, instance.getPackageName() + ".provider", file);
      if (uri != null) {
        intent.setType("image/jpeg");
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // content URI.
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.putExtra("android.intent.extra.STREAM", uri);
        fragment.shareLauncher.launch(intent);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


   @Override
   public final void onDestroy() {
      super.onDestroy();
      ShakeDetector sh = this.sensorHelper;
      if (sh != null) {
         sh.stop();
      }

      // Unregisters the same four receiver objects that onCreateView registered, with the main
      // activity as context.
      LocalBroadcastManager.getInstance(this.getMainActivity()).unregisterReceiver(this.waterIntakeReceiver);
      LocalBroadcastManager.getInstance(this.getMainActivity()).unregisterReceiver(this.profileReceiver);
      LocalBroadcastManager.getInstance(this.getMainActivity()).unregisterReceiver(this.premiumReceiver);
      LocalBroadcastManager.getInstance(this.getMainActivity()).unregisterReceiver(this.offerReceiver);
   }

   @Override
   public final void onPause() {
      // Stops shake detection while paused; onResume starts it again.
      super.onPause();
      ShakeDetector sh = this.sensorHelper;
      if (sh != null) {
         sh.stop();
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      AppContextHolder companion = WMApplication.Companion;
      // Shake handling is opt-in: the detector starts only when wmstu is true, the fragment is
      // attached and the sensor service is a SensorManager, and in any other case nothing starts.
      if (companion.getInstatnce().getPreferences().getBoolean("wmstu", false)) {
         Context context = this.getActivity();
         Object service;
         if (context != null) {
            service = context.getSystemService("sensor");
         } else {
            service = null;
         }

        SensorManager sm;
         if (service instanceof SensorManager) {
            sm = (SensorManager)service;
         } else {
            sm = null;
         }

         if (sm != null) {
            // sensorHelper stays null until onCreateView, so a resume before that starts nothing.
            ShakeDetector detector = this.sensorHelper;
            if (detector != null) {
               detector.start(sm);
            }
         }
      }

      // Each resume takes the current application instance and reapplies preferences and data.
      this.app = companion.getInstatnce();
      this.refreshViews();
   }

   // Undoes the last water intake when the sensor helper reports the gesture.
   @Override
   public final void onUndoRequested() {
      AppContextHolder companion = WMApplication.Companion;
      WMApplication ctx = companion.getInstatnce();
      // The wmstu preference is checked again here, so gestures are ignored once it is off even
      // while a detector is still running.
      if (companion.getInstatnce().getPreferences().getBoolean("wmstu", false)) {
         // undoIntake works as a one-shot permit: it is cleared before the undo, so another shake
         // does nothing until the flag is set true again.
         if (ctx.undoIntake) {
            ctx.setUndoWaterIntake(false);
            WaterUndoHelper.INSTANCE.undoLastIntake();
            this.refreshData();
            // Sound and the pending-state flush run only while attached; the data refresh above
            // runs either way.
            if (this.getActivity() != null) {
               int undoId = WMSoundManager.UNDO_ACTION;
               ctx.playSound(this.getActivity(), undoId);
               PremiumActions activity = (PremiumActions)this.getActivity();
               PremiumActions.flushPendingState();
            }

         }
      }
   }

   public final WMApplication getApp() {
      return this.app;
   }

   /**
    * Kotlin's Intrinsics call throws UninitializedPropertyAccessException naming the property, so
    * the throw null after it is never reached.
    */
   public final HydrateButtonState getHydrateBottomViewModel() {
      HydrateButtonState viewModel = this.hydrateBottomViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("hydrateBottomViewModel");
         throw null;
      }
      return viewModel;
   }

   public final void setApp(WMApplication app) {
      this.app = app;
   }

   public final void setHydrateBottomViewModel(HydrateButtonState viewModel) {
      this.hydrateBottomViewModel = viewModel;
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Refreshes only when shown and already resumed; a hint that comes before resume is covered
      // by onResume, which refreshes anyway.
      if (isVisibleToUser && this.isResumed()) {
         this.refreshViews();
      }

   }

   public final void updateTextColors() {
      try {
         // A light theme gives black day text and a dark theme the white colour resource.
         boolean adjust = !this.app.isDarkTheme();
         TextView day = this.dayText;
         if (adjust) {
            day.setTextColor(Color.parseColor("#000000"));
         } else {
            Context context = this.app;
            day.setTextColor(context.getColor(R.color.white));
         }

         int textColor;
         // Under Material U the date and clock take the theme's colorAccent, falling back to 0
         // (transparent) when the attribute is missing; otherwise they use dark_grey_text.
         if (AppPreferences.instance.getIsMaterialU()) {
            FragmentActivity activity = this.getActivity();
            TypedArray accent = activity.obtainStyledAttributes(new int[]{R.attr.colorAccent});
            textColor = accent.getColor(0, 0);
            // Returns the TypedArray for reuse, so it must not be read after this.
            accent.recycle();
         } else {
            FragmentActivity activity = this.getActivity();
            textColor = ((PremiumActions)activity).getColor(R.color.dark_grey_text);
         }

         TextView date = this.dateText;
         date.setTextColor(textColor);
         TextView clock = this.digitalClock;
         clock.setTextColor(textColor);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public final void updateDate() {
      // The shown date is the start of the current day as SettingsHolder.dayBoundaries computes
      // it, not the raw current time.
      Date dt = SettingsHolder.dayBoundaries.atDayStart(new Date());
      TextView date = this.dateText;
      int day = WaterUtils.instance.getDAY();
      String formattedDate = WaterUtils.formatDate(dt);
      // The date text is DateProvider's format of the day number from WaterUtils and the formatted
      // date.
      date.setText("" + DateProvider.INSTANCE.format(day, formattedDate));
      TextView dayView = this.dayText;
      // EEEE gives the full weekday name in the default locale, such as Monday in English.
      SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
      String dayName = sdf.format(dt);
      dayView.setText(dayName);
   }

   public final void refreshViews() {
      AppPreferences pr = AppPreferences.instance;

      try {
         this.updateTextColors();
         View layout = this.socialLayout;
         if (layout != null) {
            // wmsse and wmce default to true, so both layouts show until a preference turns them
            // off; 0 is View.VISIBLE and 8 is View.GONE.
            layout.setVisibility(WMApplication.Companion.getInstatnce().getPreferences().getBoolean("wmsse", true) ? 0 : 8);
         }

         layout = this.dateTimeLayout;
         if (layout != null) {
            layout.setVisibility(WMApplication.Companion.getInstatnce().getPreferences().getBoolean("wmce", true) ? 0 : 8);
         }

         FragmentActivity activity = this.getActivity();
         MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity)activity : null;
         boolean nMode = false;
         // A detached fragment or a host that is not a MainActivity falls back to the 12-hour
         // format.
         if (mainActivity != null && DateFormat.is24HourFormat(mainActivity)) {
            nMode = true;
         }

         WMDigitalClock clock = this.digitalClock;
         if (clock != null) {
            String format;
            if (nMode) {
               // For example, 24-hour shows 14:05, while 12-hour shows 02:05 PM.
               format = "HH:mm";
            } else {
               format = "hh:mm a";
            }

            clock.setFormat(format);
         }

         View ads = this.adLayout;
         if (ads != null) {
            int visibility;
            // Ads show only when the ads variant is 1 and the REMOVE_ADS product is still locked;
            // any other case hides the frame.
            if (pr.getAdsVariant() == 1L && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            ads.setVisibility(visibility);
         }

         // Runs last, so when any step above throws, the empty catch swallows it and the data
         // refresh is skipped.
         this.refreshData();
      } catch (Exception e) {
      }

   }

   public final void refreshData() {
      try {
         WaterHomeViewModel mainViewModel = this.getMainActivity().getMainViewModel();
         if (mainViewModel != null) {
            // Clears the refreshing flag before reloading today's logs on the main view model.
            mainViewModel.setRefreshing(false);
            mainViewModel.loadTodayLogs();
         }

         this.updateDate();
         if (this.hydrateBottomViewModel != null) {
            HydrateButtonState viewModel = this.getHydrateBottomViewModel();
            // Starts loading on the bottom view model's scope through AppUtils2.launch with a new
            // AppDataLoadContinuation.
            AppUtils2.launch(CacheUtils.getViewModelScope(viewModel), null, null, new AppDataLoadContinuation(1, null, viewModel), 3);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Context context = this.requireContext();
      // On foldable devices the inflater is cloned onto a phone-style context, so the layout
      // inflates with phone resources.
      if (WindowLayoutInfoKt.isFoldableDevice(context)) {
         context = this.requireContext();
         inflater = inflater.cloneInContext(WindowLayoutInfoKt.createPhoneContext(context));
      }

      View root = inflater.inflate(R.layout.hydrate_fragment, container, false);
      View homeLayout = root.findViewById(R.id.homeLayout1);
      // The status bar height goes on top of the home layout as padding.
      ViewCompat.setOnApplyWindowInsetsListener(homeLayout, (v, insets) -> {
         // Only the top padding changes, to the status bar height; the insets are returned
         // unconsumed so child views still receive them.
         Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
         v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
         return insets;
      });
      AppContextHolder companion = WMApplication.Companion;
      this.app = companion.getInstatnce();
      Context appContext = this.app;
      File cacheDir = appContext.getCacheDir();
      this.shareFile = new File(cacheDir, "wm_achievement.jpeg");
      this.dateText = (AppCompatTextView)root.findViewById(R.id.txtDate);
      this.dayText = (AppCompatTextView)root.findViewById(R.id.textView2);
      View composeHost = root.findViewById(R.id.hydrateComposeView);
      this.composeView = (ComposeView)composeHost;
      this.adLayout = (FrameLayout)root.findViewById(R.id.frame_ad_layout);
      this.socialLayout = (LinearLayout)root.findViewById(R.id.llSocial);
      this.dateTimeLayout = (LinearLayout)root.findViewById(R.id.llDateTime);
      View clockView = root.findViewById(R.id.digitalClock1);
      this.digitalClock = (WMDigitalClock)clockView;
      AppCompatImageView twitterIcon = (AppCompatImageView)root.findViewById(R.id.tvTwitter);
      this.twitterLayout = (LinearLayout)root.findViewById(R.id.linear_twitter);
      this.timeLayout = (LinearLayout)root.findViewById(R.id.linear_timeLayout);
      this.mainFrame = (FrameLayout)root.findViewById(R.id.frameMain);
      View ads = this.adLayout;
      ads.setOnClickListener(new NavigationClickListener(this, 2));
      boolean showIndicator;
      // A manual choice wins: once isWaterIndicatorEnabledManually is true the stored flag
      // decides, otherwise DispatcherSchedule decides from the reminder type; water-level
      // reminders are synced only when the indicator is shown.
      if (companion.getInstatnce().getPreferences().getBoolean("isWaterIndicatorEnabledManually", false)) {
         showIndicator = companion.getInstatnce().getPreferences().getBoolean("isWaterIndicatorEnabled", false);
      } else {
         showIndicator = DispatcherSchedule.isWaterLevelReminderType();
      }

      if (showIndicator) {
         DispatcherSchedule.syncWaterLevelReminders();
      }

      AppCompatTextView date = this.dateText;
      CharSequence dateValue = date.getText();
      AppCompatTextView day = this.dayText;
      CharSequence dayValue = day.getText();
      String todayDateAccessbilityTxt = dateValue + ", " + dayValue;
      FragmentActivity activity = this.getActivity();
      // With accessibility on, the time layout reads date and day as one description, and
      // traversal runs from the time layout to the clock to the twitter layout.
      if (((PremiumActions)activity).isAccessibilityEnabled()) {
         View time = this.timeLayout;
         time.setContentDescription(todayDateAccessbilityTxt);
         View clock = this.digitalClock;
         clock.setAccessibilityTraversalAfter(R.id.linear_timeLayout);
         View twitter = this.twitterLayout;
         twitter.setAccessibilityTraversalAfter(R.id.digitalClock1);
      }

      // Uses the same 24-hour rule as refreshViews, so the clock format is right on first display.
      MainActivity mainActivity = (MainActivity)this.getActivity();
      if (mainActivity != null && DateFormat.is24HourFormat(mainActivity)) {
         WMDigitalClock clock = this.digitalClock;
         clock.setFormat("HH:mm");
      } else {
         WMDigitalClock clock = this.digitalClock;
         clock.setFormat("hh:mm a");
      }

      // Created here but started only in onResume.
      this.sensorHelper = new ShakeDetector(this);
      View dateView = this.dateText;
      dateView.setOnClickListener(this.dateClickListener);
      View twitterView = this.twitterLayout;
      twitterView.setOnClickListener(this.twitterClickListener);
      // One receiver per broadcast action, all unregistered in onDestroy; the premium receiver
      // uses requireActivity, which throws instead of returning null when detached.
      LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this.getMainActivity());
      IntentFilter waterFilter = new IntentFilter("refresh_water_intake");
      broadcasts.registerReceiver(this.waterIntakeReceiver, waterFilter);
      broadcasts = LocalBroadcastManager.getInstance(this.getMainActivity());
      IntentFilter profileFilter = new IntentFilter("refresh_profileData");
      broadcasts.registerReceiver(this.profileReceiver, profileFilter);
      broadcasts = LocalBroadcastManager.getInstance(this.requireActivity());
      IntentFilter premiumFilter = new IntentFilter("refreshFromPremium");
      broadcasts.registerReceiver(this.premiumReceiver, premiumFilter);
      broadcasts = LocalBroadcastManager.getInstance(this.getMainActivity());
      IntentFilter offerFilter = new IntentFilter("offer2_open");
      broadcasts.registerReceiver(this.offerReceiver, offerFilter);
      // Colours are set now, but the date and day texts are filled later by updateDate, which is
      // reached through onResume.
      this.updateTextColors();
      TextView label = this.dateText;
      WMApplication fontContext = this.app;
      // The date uses the medium rounded font, while the day and clock use the regular one.
      Typeface typeface = ResourcesCompat.getFont(fontContext, R.font.rounded_medium);
      label.setTypeface(typeface);
      label = this.dayText;
      fontContext = this.app;
      typeface = ResourcesCompat.getFont(fontContext, R.font.rounded_regular);
      label.setTypeface(typeface);
      label = this.digitalClock;
      fontContext = this.app;
      typeface = ResourcesCompat.getFont(fontContext, R.font.rounded_regular);
      label.setTypeface(typeface);
      if (this.composeView != null) {
         // Compose content gets the stored application, or the companion instance when the field
         // is null.
         WMApplication ctx = this.app;
         if (ctx == null) {
            ctx = companion.getInstatnce();
         }

         ComposeView hydrateComposeView = this.composeView;
         if (hydrateComposeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hydrateComposeView");
            throw null;
         }
         HydrateHomeContentKt.setHydrateHomeContent(hydrateComposeView, ctx, this);
      }

      return root;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
