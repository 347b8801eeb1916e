/*
 * Holds a user's name, current and goal water amounts as display strings, and percentage values,
 * all in mutable properties.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models

class ReminderMessageInfoModel(var userName: String, var waterLevelPercent: Int, var currentValueString: String, var goalAmountString: String, var remainingGoal: String, var percentWaterDataGoal: String, var currentPercentage: Int)
