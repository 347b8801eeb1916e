package unnamed

/** Units a body weight is entered in (see Alignment2.convertWeight). */
enum class WeightUnit {
    Kg,
    Lbs
}
