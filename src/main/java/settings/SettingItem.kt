package settings

import menu.SettingsMenuEnum

/** One row of the watch's settings list. */
data class SettingItem(val menu: SettingsMenuEnum)
