package com.ralvotia.waterminder.vo.caffeine

/**
 * calculatedAmount is held as text, so it must be parsed before any arithmetic.
 */
class CommonDrinkModel(var drinkName: String, var calculatedAmount: String) {
}
