/*
 * Keeps a lazily loaded ProfileModel and answers unit, goal, name and reminder queries from it,
 * with fixed defaults when no profile is stored. Every getter goes through getProfile, which loads
 * from ProfileStore on the calling thread the first time. refreshProfile reads on the IO
 * dispatcher and keeps its result only if no other load finished in between. notifyProfileChanged
 * pushes the current profile to collectors of profileUpdates. One shared instance is reached
 * through the companion.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * Caches the user's profile and derives unit, goal and reminder settings from it.
 */
class ProfileSettingsRepository {

    @Volatile
    private var cachedProfile: ProfileModel? = null

    // Bumped on every load so that a background refresh started earlier does not overwrite a newer profile.
    @Volatile
    private var loadVersion: Int = 0

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails or suspends, and a slow
     * collector sees only the newest profile. With replay at zero, a profile emitted while nobody
     * collects is not kept.
     */
    private val profileChannel = MutableSharedFlow<ProfileModel>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val profileUpdates: SharedFlow<ProfileModel> = profileChannel.asSharedFlow()

    /** The stored profile, as getProfile. */
    fun getProfileData(): ProfileModel? = getProfile()

    fun getProfile(): ProfileModel? {
        // If the store returns null, the cache stays null, so every later call loads again.
        if (cachedProfile == null) {
            loadProfile()
        }
        return cachedProfile
    }

    fun loadProfile() {
        cachedProfile = ProfileStore.loadProfile(WMApplication.getInstatnce())
        loadVersion++
    }

    suspend fun refreshProfile() {
        // Example: version is read as 3, and loadProfile runs during the IO read and raises it to
        // 4. The check then fails, and the older result is dropped instead of replacing the newer
        // profile.
        val version = loadVersion
        val profile = withContext(Dispatchers.IO) {
            ProfileStore.loadProfile(WMApplication.getInstatnce())
        }
        if (version == loadVersion) {
            cachedProfile = profile
            loadVersion++
        }
    }


    /** Emits the current profile to the collectors of [profileUpdates]; called after each save. */
    fun notifyProfileChanged() {
        getProfile()?.let { profileChannel.tryEmit(it) }
    }

    fun getUserName(): String = getProfile()?.name ?: ""

    /**
     * Gender is 1 when no profile is stored.
     */
    fun getGender(): Int = getProfile()?.gender ?: 1

    fun getCharacterName(): String {
        val selected = getProfile()?.selectedCharacter
        // A null or empty selected character falls back to the name chosen by gender.
        return if (selected.isNullOrEmpty()) {
            // ProfileModel (Java) has no static bridge for this companion member, and from Kotlin
            // "ProfileModel.Companion" names the nested class, not the field; a companion
            // instance is made to reach it.
            ProfileModel.Companion(null).getUserCharacterName(getGender())
        } else {
            selected
        }
    }

    fun getDailyGoal(): Double = getProfile()?.dailyWaterGoal ?: 0.0

    fun getWaterUnitCode(): Int = getProfile()?.waterUnit ?: 0

    fun getReminderType(): Int {
        val otherSettings = getProfile()?.otherSettings ?: ""
        val setting = if (otherSettings.isNotEmpty()) {
            // The reminder type is 0 when there is no profile, when otherSettings is empty, or
            // when the parsed setting is null.
            ReminderSettingModel.convertJsonToObj(getProfile()!!.otherSettings)
        } else {
            null
        }
        return setting?.reminderType ?: 0
    }

    fun getOtherSettingsJson(): String {
        // Without a profile, this returns the JSON of a default ReminderSettingModel.
        return getProfile()?.otherSettings ?: ReminderSettingModel.convertObjToJson(ReminderSettingModel())
    }

    fun isCaffeineTracked(): Boolean = getProfile()?.isCaffeineTracking == true

    /**
     * A positive stored goal is multiplied by the WMApplication factor for the current unit.
     * Otherwise half the weight is scaled the same way. Example: goal 0, weight 160 and a unit
     * code matching none of the three branches gives 160 / 2 = 80.
     */
    fun getGoalInCurrentUnit(): Float {
        val dbGoal = getDailyGoal().toFloat()
        if (dbGoal > 0f) {
            return when {
                isCurrentUnit(WaterUnit.WaterUnitMl) -> dbGoal * WMApplication.getUSOZTOML()
                isCurrentUnit(WaterUnit.WaterUnitOz) -> dbGoal * WMApplication.getUSOZTOOZ()
                isCurrentUnit(WaterUnit.WaterUnitL) -> dbGoal * WMApplication.getUSOZTOL()
                else -> dbGoal
            }
        }

        val weight = getProfile()?.weight ?: 0f
        return when {
            isCurrentUnit(WaterUnit.WaterUnitMl) -> weight * WMApplication.getUSOZTOML() / 2f
            isCurrentUnit(WaterUnit.WaterUnitOz) -> weight * WMApplication.getUSOZTOOZ() / 2f
            isCurrentUnit(WaterUnit.WaterUnitL) -> weight * WMApplication.getUSOZTOL() / 2f
            else -> weight / 2f
        }
    }

    fun isCurrentUnit(unit: WaterUnit): Boolean = getWaterUnitCode() == unit.toInt()

    /**
     * Indices run from 0 to 3. WaterUnitL and any unmatched code both give 3.
     */
    fun getUnitIndex(): Int = when {
        isCurrentUnit(WaterUnit.WaterUnitUSOz) -> 0
        isCurrentUnit(WaterUnit.WaterUnitOz) -> 1
        isCurrentUnit(WaterUnit.WaterUnitMl) -> 2
        else -> 3
    }

    /**
     * Weight unit 1 counts as kilograms; with no profile the result is false.
     */
    fun isWeightUnitKg(): Boolean = getProfile()?.weightUnit == 1

    fun getEffectiveGoal(): Float {
        val dbGoal = getDailyGoal().toFloat()
        if (dbGoal == 0f) {
            return (getProfile()?.weight ?: 0f) / 2f
        }
        return dbGoal
    }

    fun getUnitLabel(): String = unitLabel(WaterUnit.fromInt(getWaterUnitCode()))

    /**
     * -1 means use the profile's unit. Unlike unitLabel, both ounce units give a plain "oz" here.
     */
    fun getUnitLabelFor(unitOverride: Int): String {
        val unitCode = if (unitOverride == -1) getWaterUnitCode() else unitOverride
        return when (WaterUnit.fromInt(unitCode)) {
            WaterUnit.WaterUnitMl -> "ml"
            WaterUnit.WaterUnitL -> "L"
            else -> "oz"
        }
    }

    companion object {
        /**
         * With the JvmName, Java calls instance() to reach the same lazily created object that
         * getInstance returns.
         */
        @get:JvmName("instance")
        val instance: ProfileSettingsRepository by lazy { ProfileSettingsRepository() }

        @JvmStatic
        fun getInstance(): ProfileSettingsRepository = instance

        /**
         * Unlike getUnitLabelFor, this tells UK oz apart from US oz. Any unmatched unit is
         * labelled "US oz".
         */
        @JvmStatic
        fun unitLabel(unit: WaterUnit): String {
            return when (unit) {
                WaterUnit.WaterUnitMl -> "ml"
                WaterUnit.WaterUnitL -> "L"
                WaterUnit.WaterUnitOz -> "UK oz"
                else -> "US oz"
            }
        }

    }
}
