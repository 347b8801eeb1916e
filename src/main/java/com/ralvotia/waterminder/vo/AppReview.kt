/*
 * Holds the user reviews shown as cards. There is one fixed English set and one fixed Japanese
 * set, and getAppReviews picks one of them by the device's default language. Each call reads
 * Locale.getDefault() again and returns a newly built list from englishReviews or japanesReviews.
 * Nothing is cached, so a caller may change the list it gets without affecting later calls.
 */
package com.ralvotia.waterminder.vo

import java.util.Locale

/**
 * All five properties are mutable vars. displayTime is ready-to-show text, not a parsed date, so
 * nothing here sorts or compares reviews by time. Each list keeps the order of its add calls,
 * which is newest first in both sets.
 */
class AppReview (var userName: String, var ratings: Double, var displayTime: String, var title: String, var description: String) {
    /** A card as the premium screen's lists give it (AppReviews): rated 5.0 like all shown reviews. */
    constructor(userName: String, displayTime: String, title: String, description: String) : this(userName, 5.0, displayTime, title, description)

    companion object{
       // Builds a new list of eight English reviews on every call. The texts are fixed literals,
       // not localized resources, so they show unchanged whatever the UI language is.
       fun englishReviews(): ArrayList<AppReview> {
            val review = ArrayList<AppReview>()
        review.add(AppReview("Reviewer 1", 5.0, "Aug 22, 2022", "Get credit for all kinds of drinks!", "You can not only log water intake, but coffee, juices, and alcohol too! All with their own hydration factors!"))
        review.add(AppReview("Reviewer 2", 5.0, "Apr 28, 2022", "Stellar little app!", "I love this little app. I tend to forget at times when I am busy and this app keeps me very aware and on track. Thank you!!"))
        review.add(AppReview("Reviewer 3", 5.0, "Apr 10, 2022", "Great new Watch update", "I love the new Watch update! It is amazing! No need to use Watch to update anything. It’s so great! It also saves time! Thank you so much for this update for the Watch."))
        review.add(AppReview("Reviewer 4", 5.0, "Jan 5, 2022", "Excellent!", "Love the UI and specially the Apple Watch app and complications! Also its convenient Health app integration. Use it daily."))
        review.add(AppReview("Reviewer 5", 5.0, "Dec 27, 2021", "Must have app", "One of the best app that actually help you to drink more water, recent update with reminders is icing on the cake. Thanks for awesome app."))
        review.add(AppReview("Reviewer 6", 5.0, "Sep 21, 2021", "Increased Hydration", "I use my Drink Water Splash Alarm. I am drinking more water as a result of this app and my weight is down & health improved."))
        review.add(AppReview("Reviewer 7", 5.0, "Oct 8, 2020", "Just what I needed.", "I suffer from migraines, particularly if I don’t consume enough water.... this app is perfect for ensuring I keep up my liquid intake throughout the day."))
        review.add(AppReview("Reviewer 8", 5.0, "Mar 23, 2018", "Essential heath app!", "I use this app daily, it’s a great way to track not only your water consumption but also other liquids such as coffee and tea!"))
        return review
    }
        // Builds a new list of eight Japanese reviews on every call. The titles and bodies are
        // Japanese, but the reviewer labels and the displayTime strings stay in English
        // month-day-year form, such as "Dec 10, 2020".
        fun  japanesReviews():ArrayList<AppReview> {
            val review = ArrayList<AppReview>()
            review.add(AppReview("Reviewer 9", 5.0, "Dec 10, 2020", "色々試したけど手軽", "使いやすいです。ホーム画面のウィジェットに対応しているのでわかりやすいです。"))
            review.add(AppReview("Reviewer 10", 5.0, "May 25, 2020", "水を飲む習慣を得られる", "在宅勤務で歩くこと、水を飲むことを忘れてしまいがちでした。Watchをつけて通知を貰えば忘れることがないです。本当に素晴らしい！ ヘルスケアと連携されるのも、振り返ってモチベーションを保てます。 教えてくれた友人に感謝です。"))
            review.add(AppReview("Reviewer 11", 5.0, "Oct 27, 2019", "これは良い", "このアプリを使い出してから、水をよく飲むようになった。"))
            review.add(AppReview("Reviewer 12", 5.0, "May 14, 2019", "マジで助かる(笑)", "こう言うヘルスケア系のアプリ大好き💓自分は自己管理が苦手なので本当に助かってます。"))
            review.add(AppReview("Reviewer 13", 5.0, "Dec 17, 2018", "イイですね！", "仕事に没頭していると、何となく摂取を忘れる水分。 それを定期的に通知してくれて、意識しなくてもこの通知で無理なく摂れる様になってます。 Watchバンザイですかね（笑） 続けていきます！"))
            review.add(AppReview("Reviewer 14", 5.0, "Oct 10, 2018", "役に立つ", "毎日２Lの水を飲むようにしています。 きちんと測ってみると、全く足りてない。 朝から身体のどのくらい水が入っているのか、目に見えるところがいい。 今では2.5Lは飲んでますよ。"))
            review.add(AppReview("Reviewer 15", 5.0, "May 2, 2018", "Watchに対応してていい", "リマインド通知もいいですが、時間での通知だけなので、何時間以上補給しなかったら通知となると嬉しい"))
            review.add(AppReview("Reviewer 16", 5.0, "Feb 7, 2017", "目安になります", "作業に集中して水分補給を忘れがちなので、通知が来たり、1日の水分摂取量が目に見えるのが便利だなと思います。"))

            return review
        }
        // Only Japanese has its own reviews; every other language falls back to English.
        fun  getAppReviews() :ArrayList<AppReview> {
            // Locale.language holds only the lowercase language part, so region variants take the
            // same branch: ja_JP and ja with any other region both give the same value.
            val preferredLanguage = Locale.getDefault().language
            if (preferredLanguage == SystemLanguageCode.english.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Japanease.rawValue) {
                return japanesReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Spanish.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.French.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Russian.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.German.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Korean.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Turkish.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Italian.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Polish.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Chinese.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Portuguese.rawValue) {
                return englishReviews()
            }
            else if (preferredLanguage == SystemLanguageCode.Dutch.rawValue) {
                return englishReviews()
            }
            else{
                return englishReviews()
            }
        }
    }
}
