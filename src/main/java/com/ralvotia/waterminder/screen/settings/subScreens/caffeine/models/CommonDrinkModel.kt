/*
 * Plain holder pairing a drink name with its calculated amount text.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models

class CommonDrinkModel(var drinkName: String, var calculatedAmount: String) {
}
