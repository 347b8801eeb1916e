/*
 * Selects a hard-coded list of sample app reviews to show, based on the language of the device's
 * default locale. getAppReviews reads the locale's language code and compares it with the raw
 * values of SystemLanguageCode constants. Codes for Japanease and Arabic each get their own inline
 * list, and every other language gets the English list built by defaultReviews. A new list is
 * built on each call and no state is kept, so callers can change the returned list without
 * affecting later calls.
 */
package unnamed;

import com.ralvotia.waterminder.vo.AppReview;
import com.ralvotia.waterminder.vo.SystemLanguageCode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class AppReviews {
    /**
     * Builds eight English entries in a new raw ArrayList, in newest-first date order. Each
     * AppReview takes four strings: reviewer label, date text, headline and body. The dates are
     * plain display strings and are never parsed, so their format is free text. Being static, it
     * is also the shared fallback for getAppReviews.
     */
    public static ArrayList defaultReviews() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AppReview("Sample Reviewer 1", "Aug 22, 2022", "Get credit for all kinds of drinks!", "You can not only log water intake, but coffee, juices, and alcohol too! All with their own hydration factors!"));
        arrayList.add(new AppReview("Sample Reviewer 2", "Apr 28, 2022", "Stellar little app!", "I love this little app. I tend to forget at times when I am busy and this app keeps me very aware and on track. Thank you!!"));
        arrayList.add(new AppReview("Sample Reviewer 3", "Apr 10, 2022", "Great new Watch update", "I love the new Watch update! It is amazing! No need to use phone to update anything. It’s so great! It also saves time! Thank you so much for this update for the Watch."));
        arrayList.add(new AppReview("Sample Reviewer 4", "Jan 5, 2022", "Excellent!", "Love the UI and specially the Watch app and complications! Also its convenient Health app integration. Use it daily."));
        arrayList.add(new AppReview("Sample Reviewer 5", "Dec 27, 2021", "Must have app", "One of the best app that actually help you to drink more water, recent update with reminders is icing on the cake. Thanks for awesome app."));
        arrayList.add(new AppReview("Sample Reviewer 6", "Sep 21, 2021", "Increased Hydration", "I use my Drink Water Splash Alarm. I am drinking more water as a result of this app and my weight is down & health improved."));
        arrayList.add(new AppReview("Sample Reviewer 7", "Oct 8, 2020", "Just what I needed.", "I suffer from migraines, particularly if I don’t consume enough water.... this app is perfect for ensuring I keep up my liquid intake throughout the day."));
        arrayList.add(new AppReview("Sample Reviewer 8", "Mar 23, 2018", "Essential heath app!", "I use this app daily, it’s a great way to track not only your water consumption but also other liquids such as coffee and tea!"));
        return arrayList;
    }

    /**
     * Locale.getDefault() is read on every call, so a change to the default locale between calls
     * changes which list comes back. Objects.equals is used so that a null on either side compares
     * as unequal instead of throwing.
     */
    public final ArrayList<AppReview> getAppReviews() {
        String language = Locale.getDefault().getLanguage();
        // Every language in this chain gets the same result as the final else branch, so this
        // check only names those languages explicitly. For example, a device set to French and a
        // device set to a language missing here both get the eight English reviews. Japanease and
        // Arabic must stay out of this chain: the first match wins, so adding either one here
        // would hide its own list below.
        if (Objects.equals(language, SystemLanguageCode.english.getRawValue()) || Objects.equals(language, SystemLanguageCode.Spanish.getRawValue()) || Objects.equals(language, SystemLanguageCode.French.getRawValue()) || Objects.equals(language, SystemLanguageCode.Russian.getRawValue()) || Objects.equals(language, SystemLanguageCode.German.getRawValue()) || Objects.equals(language, SystemLanguageCode.Korean.getRawValue()) || Objects.equals(language, SystemLanguageCode.Turkish.getRawValue()) || Objects.equals(language, SystemLanguageCode.Italian.getRawValue()) || Objects.equals(language, SystemLanguageCode.Polish.getRawValue()) || Objects.equals(language, SystemLanguageCode.Chinese.getRawValue()) || Objects.equals(language, SystemLanguageCode.Portuguese.getRawValue()) || Objects.equals(language, SystemLanguageCode.Dutch.getRawValue())) {
            return defaultReviews();
        }
        // Japanese readers get eight reviews with labels 9 to 16, a separate set from the English
        // one. The dates stay in English month format even though the review text is Japanese.
        if (Objects.equals(language, SystemLanguageCode.Japanease.getRawValue())) {
            ArrayList<AppReview> arrayList = new ArrayList<>();
            arrayList.add(new AppReview("Sample Reviewer 9", "Dec 10, 2020", "色々試したけど手軽", "使いやすいです。ホーム画面のウィジェットに対応しているのでわかりやすいです。"));
            arrayList.add(new AppReview("Sample Reviewer 10", "May 25, 2020", "水を飲む習慣を得られる", "在宅勤務で歩くこと、水を飲むことを忘れてしまいがちでした。Watchをつけて通知を貰えば忘れることがないです。本当に素晴らしい！ ヘルスケアと連携されるのも、振り返ってモチベーションを保てます。 教えてくれた友人に感謝です。"));
            arrayList.add(new AppReview("Sample Reviewer 11", "Oct 27, 2019", "これは良い", "このアプリを使い出してから、水をよく飲むようになった。"));
            arrayList.add(new AppReview("Sample Reviewer 12", "May 14, 2019", "マジで助かる(笑)", "こう言うヘルスケア系のアプリ大好きです💓自分は自己管理が苦手なので本当に助かってます。"));
            arrayList.add(new AppReview("Sample Reviewer 13", "Dec 17, 2018", "イイですね！", "仕事に没頭していると、何となく摂取を忘れる水分。 それを定期的に通知してくれて、意識しなくてもこの通知で無理なく摂れる様になってます。 Watchバンザイですかね（笑） 続けていきます！"));
            arrayList.add(new AppReview("Sample Reviewer 14", "Oct 10, 2018", "役に立つ", "毎日２Lの水を飲むようにしています。 きちんと測ってみると、全く足りてない。 朝から身体のどのくらい水が入っているのか、目に見えるところがいい。 今では2.5Lは飲んでますよ。"));
            arrayList.add(new AppReview("Sample Reviewer 15", "May 2, 2018", "Watchに対応してていい", "リマインド通知もいいですが、時間での通知だけなので、何時間以上補給しなかったら通知となると嬉しい"));
            arrayList.add(new AppReview("Sample Reviewer 16", "Feb 7, 2017", "目安になります", "作業に集中して水分補給を忘れがちなので、通知が来たり、1日の水分摂取量が目に見えるのが便利だなと思います。"));
            return arrayList;
        } else if (Objects.equals(language, SystemLanguageCode.Arabic.getRawValue())) {
            ArrayList<AppReview> arrayList2 = new ArrayList<>();
            arrayList2.add(new AppReview("Sample Reviewer 1", "Aug 22, 2022", "احصل على الائتمان لجميع أنواع المشروبات!", "يمكنك تسجيل المشروبات المائية ولكن كذلك القهوة والعصائر والكحول أيضًا! كل ذلك مع معاملات التعقيم الخاصة به!"));
            arrayList2.add(new AppReview("Sample Reviewer 2", "Apr 28, 2022", "تطبيق قليل النجمي!", "أحب هذا التطبيق الصغير. أعتاد أن أنسى في بعض الأحيان عندما أكون مشغولًا وهذا التطبيق يحافظ على اعلامي وتتبعي للأداء. شكرًا لك!"));
            arrayList2.add(new AppReview("Sample Reviewer 3", "Apr 10, 2022", "تحديث رائع جديد للساعة", " أحب التحديث الجديد للساعة! إنه رائع للغاية! لم أعد بحاجة لاستخدام الهاتف لتحديث أي شيء. هذا مذهل جدًا! ويوفر الوقت أيضًا! شكرًا جزيلًا لكم على هذا التحديث للساعة."));
            arrayList2.add(new AppReview("Sample Reviewer 4", "Jan 5, 2022", "ممتاز!", "أحب واجهة المستخدم وخاصة تطبيق الساعة والوظائف الإضافية! بالإضافة إلى تكامل تطبيق الصحة المريح. أستخدمه يوميًا."));
            arrayList2.add(new AppReview("Sample Reviewer 5", "Dec 27, 2021", "يجب أن يكون التطبيق متاحًا", "أحب واجهة المستخدم وخاصة تطبيق الساعة والوظائف الإضافية! بالإضافة إلى تكامل تطبيق الصحة المريح. أستخدمه يوميًا."));
            arrayList2.add(new AppReview("Sample Reviewer 6", "Sep 21, 2021", "زيادة الترطيب", "أستخدم تنبيه الرطوبة المائية للشرب. ونتيجة لهذا التطبيق، أشرب المزيد من الماء ووزني منخفض وصحتي أصبحت أفضل."));
            arrayList2.add(new AppReview("Sample Reviewer 7", "Oct 8, 2020", "هذا ما كنت بحاجة إليه.", "أعاني من الصداع النصفي، وخصوصاً إذا لم أستهلك كافي من الماء. هذا التطبيق مثالي لضمان أن أبقى معدل استهلاك السوائل المائية في اليوم الكامل."));
            arrayList2.add(new AppReview("Sample Reviewer 8", "Mar 23, 2018", "تطبيق الصحة الأساسي", "أستخدم هذا التطبيق يوميًا، فهو وسيلة رائعة لمتابعة استهلاك الماء وأيضًا السوائل الأخرى مثل القهوة والشاي."));
            return arrayList2;
        } else {
            return defaultReviews();
        }
    }
}
