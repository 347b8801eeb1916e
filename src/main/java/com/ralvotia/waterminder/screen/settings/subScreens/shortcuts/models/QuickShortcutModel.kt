package com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models

/**
 * One cup offered on the shortcut list: the cup's id (the "cupid" of the shortcut link), its icon
 * and colour for the launcher icon, and the "Log 8 oz of Water" label the dialog prefills.
 */
data class QuickShortcutModel(
    val cupId: String,
    val shortLabel: String,
    val cupIcon: String,
    val cupColor: String,
)
