package unnamed

/**
 * R8 merged the app's character helpers below with lambdas and interface implementations of
 * outside libraries (gRPC executors, Firebase measurement and components, Lottie's JSON parser,
 * Crashlytics' stack trimming, protobuf writers, threeten queries, Tink key agreement and the
 * Facebook SDK's suggested events). Only the app's part is kept: the library parts were reached
 * only from decompiled library copies, and the real libraries bring their own.
 */
class FeatureDispatcher(@JvmField val type: Int) {

    companion object {
        /**
         * Get the scaling factor for the given key.
         *
         * @return Scaling factor, 1.0 for unknown keys
         */
        @JvmStatic
        fun getFaceScale(key: String): Float {
            // Male and female keys share a factor. Any key not listed, such as "male76", gives
            // 1.0.
            return when (key) {
                "male64", "female64" -> 0.59f
                "male91", "female91" -> 0.5f
                "male66", "female66" -> 0.65f
                "male67", "female67" -> 0.84f
                "male68", "female68" -> 0.975f
                "male69", "female69" -> 0.93f
                "male70", "female70" -> 0.715f
                "male71", "female71" -> 0.5f
                "male72", "female72" -> 0.75f
                "male73", "female73" -> 0.62f
                "male74", "female74" -> 0.5f
                "male75", "female75" -> 0.83f
                "male77", "female77" -> 0.95f
                "male78", "female78" -> 0.5f
                "male79", "female79" -> 0.71f
                "male80", "female80" -> 0.62f
                "male81", "female81" -> 0.6f
                "male82", "female82" -> 0.69f
                "male83", "female83", "male84", "female84" -> 0.72f
                "male85", "female85" -> 0.62f
                "male86", "female86" -> 0.63f
                "male87", "female87" -> 0.5f
                "male88", "female88" -> 0.71f
                "male99", "female99", "male100", "male102", "female100", "female102" -> 0.64f
                else -> 1.0f
            }
        }


        @JvmStatic
        fun isAgeRangeSupported(age: String): Boolean {
            // Exact, case-sensitive match against 77..100 plus 102 and 104. 101 and 103 are
            // absent.
            return arrayOf(
                "male77","female77","male78",
                "female78","male79","female79",
                "male80","female80","male81",
                "female81","male82","female82",
                "male83","female83","male84",
                "female84","male85","female85",
                "male86","female86","male87",
                "female87","male88","female88",
                "male89","female89","male90",
                "female90","male91","female91",
                "male92","female92","male93",
                "female93","male94","female94",
                "male95","female95","male96",
                "female96","male97","female97",
                "male98","female98","male99",
                "female99","male100","female100",
                "male102","female102","male104",
                "female104"
            ).any { it == age }
        }
    }
}
