package unnamed

/**
 * The app's languages, each with its ISO 639-1 code as `Locale.getLanguage()` gives it. Written
 * from its caller (AppReviews, which picks the sample reviews by the device language); the
 * constant names are the ones it uses.
 */
enum class Language(val rawValue: String) {
    english("en"),
    Spanish("es"),
    French("fr"),
    Russian("ru"),
    German("de"),
    Korean("ko"),
    Turkish("tr"),
    Italian("it"),
    Polish("pl"),
    Chinese("zh"),
    Portuguese("pt"),
    Dutch("nl"),
    Japanease("ja"),
    Arabic("ar"),
}
