/*
 * Page order follows declaration order, so reordering the constants reorders the pages. No
 * constant passes a videoUri, which EasyTrackingVideo1View shows as an empty box.
 */
package unnamed

/**
 * The ways to log a drink shown on the onboarding easy-tracking page, in page order. description
 * is the text under the page title; videoUri is the demo video, null while the app ships none.
 */
enum class EasyTrackingStep(val description: String, val videoUri: String? = null) {
    LogCup("Tap a cup to log the drink you just had."),
    LogOtherDrink("Pick another drink type, like coffee or tea, and log it the same way."),
    LogFromWidget("Log a drink straight from the home screen widget."),
    LogDrinkFromNotification("Log a drink right from a reminder notification."),
    LogDrinkFromShortCut("Long-press the app icon and use a shortcut to log a drink."),
}
