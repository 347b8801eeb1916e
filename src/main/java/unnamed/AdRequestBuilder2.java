/*
 * Turns an AdRequestConfig into the Mobile Ads SDK's zzm request parcel. It merges per-request
 * values with the global request configuration from MobileAdsManager. The device counts as a test
 * device if either source lists it. The child-directed tag is the larger of the two, and the
 * content rating is the maximum under AdComparators.CONTENT_RATING. It walks the current stack to
 * find the class that called loadAd on one of five loader classes. That class is reported only
 * when its name does not contain the app's package trimmed to three segments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Builds the internal ad request parcel from an ad request configuration.
 */
public final class AdRequestBuilder2 {
    /**
     * Shared instance; buildAdRequest itself is static and keeps no state between calls.
     */
    public static final AdRequestBuilder2 INSTANCE = new AdRequestBuilder2();

    public static zzm buildAdRequest(Context context, AdRequestConfig adRequestConfig) {
        String contentUrl = adRequestConfig.contentUrl;
        Set keywordSet = adRequestConfig.keywordSet;
        // An empty keyword set becomes null rather than an empty list. A non-empty set becomes an
        // unmodifiable copy.
        List keywords = !keywordSet.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(keywordSet)) : null;
        RequestSettings requestConfiguration = MobileAdsManager.getInstance().requestConfiguration;
        AdRequestHelper adRequestHelper = AdsProvider.instance.requestHelper;
        Set testDeviceIds = adRequestConfig.testDeviceIds;
        String deviceId = AdRequestHelper.getDeviceId(context);
        boolean contains = testDeviceIds.contains(deviceId);
        int index = 0;
        // True when the device id appears in the request's own test ids or in the global
        // configuration's test ids.
        boolean isTestDevice = contains || requestConfiguration.getTestDeviceIds().contains(deviceId);
        // AdMob adapter extras are stored in the extras bundle under the adapter class's name.
        Bundle bundle = adRequestConfig.extras.getBundle(AdMobAdapter.class.getName());
        String requestAgent = adRequestConfig.requestAgent;
        Context applicationContext = context.getApplicationContext();
        String callerClass;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Find the class that called loadAd on one of the known loader classes
            while (true) {
                int next = index + 1;
                // The loop stops one frame short of the end, because a match reads its caller from
                // stackTrace[next]. If no frame matches, callerClass stays null.
                if (next >= stackTrace.length) {
                    callerClass = null;
                    break;
                }
                StackTraceElement element = stackTrace[index];
                String className = element.getClassName();
                if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (AdRequestHelper.firstLoaderClassName.equalsIgnoreCase(className)
                        || AdRequestHelper.secondLoaderClassName.equalsIgnoreCase(className) || AdRequestHelper.thirdLoaderClassName.equalsIgnoreCase(className)
                        || AdRequestHelper.fourthLoaderClassName.equalsIgnoreCase(className) || AdRequestHelper.fifthLoaderClassName.equalsIgnoreCase(className))) {
                    // Deeper frames come later in a stack trace, so the frame after the matching
                    // loadAd frame is the code that called it.
                    callerClass = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Keep at most the first three segments of the package name
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (tokenizer.hasMoreElements()) {
                    builder.append(tokenizer.nextToken());
                    // Keeps the first token plus at most two more. For example, "a.b.c.d" becomes
                    // "a.b.c", and "a" stays "a".
                    for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
                        builder.append(".");
                        builder.append(tokenizer.nextToken());
                    }
                    packageName = builder.toString();
                }
                // contains is a substring test, so any caller whose name includes the trimmed
                // package is treated as the app's own code and dropped.
                if (callerClass == null || callerClass.contains(packageName)) {
                    callerClass = null;
                }
            } else {
                callerClass = null;
            }
        } else {
            callerClass = null;
        }
        boolean manualImpressionsEnabled = adRequestConfig.manualImpressionsEnabled;
        // The first slot is always null here. The result therefore depends on how the comparator
        // ranks null against the global maximum rating.
        String[] ratings = new String[2];
        ratings[0] = null;
        RequestSettings settings = MobileAdsManager.getInstance().requestConfiguration;
        // Takes the larger tag. For example, a request tag of 1 and a global tag of -1 give 1.
        int tag = Math.max(adRequestConfig.childDirectedTag, settings.getTagForChildDirectedTreatment());
        ratings[1] = settings.getMaxAdContentRating();
        String maxRating = Collections.max(Arrays.asList(ratings), AdComparators.CONTENT_RATING);
        ArrayList extraList = new ArrayList<>(adRequestConfig.extraList);
        // The constructor arguments are positional. Keywords, test flag, tag, request agent,
        // content URL, extras, excluded list copy, caller class, merged rating and start time each
        // sit in a fixed slot, so reordering them changes the request.
        return new zzm(8, -1L, bundle, -1, keywords, isTestDevice, tag, false, requestAgent, null, null, contentUrl,
                adRequestConfig.extras, adRequestConfig.customTargeting,
                Collections.unmodifiableList(new ArrayList<>(adRequestConfig.excludedList)), adRequestConfig.mediationExtras,
                callerClass, manualImpressionsEnabled, null, settings.getTagForUnderAgeOfConsent(), maxRating, extraList,
                adRequestConfig.requestUniqueId, null, settings.getPublisherPrivacyPersonalizationState().getValue(),
                adRequestConfig.startTimeMs, 0L);
    }
}
