package com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models

/**
 * One dynamic launcher shortcut as the shortcut list shows it: its labels and shortcut id. A
 * shortcut without a long label has an empty one.
 */
data class ActiveShortcutsModel(
    val shortLabel: String,
    val longLabel: String,
    val shortcutId: String,
)
