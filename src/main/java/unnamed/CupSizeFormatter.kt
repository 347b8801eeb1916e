package unnamed

/** Servings as the number the user types on the log-a-drink keypad. */
object CupSizeFormatter {
    /**
     * A serving in US fluid ounces in the user's unit, without grouping: whole millilitres (8 oz of
     * any drink gives "250"), litres with two decimals, ounces with one.
     */
    @JvmStatic
    fun format(amount: Double, drinkId: String): String =
        WaterVolumes.formatVolumeForUnit(ProfileSettingsRepository.instance.getWaterUnitCode(), amount.toFloat(), true, drinkId)
}
