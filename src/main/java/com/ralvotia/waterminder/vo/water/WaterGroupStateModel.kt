/*
 * Mutable holder for one grouped intake entry: amount, sugAmount, date and its string form, and
 * drink type and color. Only the second constructor sets dtMonth, which otherwise stays empty.
 * drinkType and drinkColor have no default, so every constructor must assign them.
 */
package com.ralvotia.waterminder.vo.water

import java.util.Date

class WaterGroupStateModel {

    var sugAmount : Double = 0.0
    var amount : Double = 0.0
    var dtString : String = ""
    var date : Date = Date()
    var drinkType : String
    var drinkColor : String
    var dtMonth : String = ""


    constructor(amount: Double , dtString: String, date: Date, sugAmount: Double, drinkType: String, drinkColor: String) {
        this.amount = amount
        this.dtString = dtString
        this.date = date
        this.sugAmount = sugAmount
        this.drinkColor = drinkColor
        this.drinkType = drinkType
    }
    constructor(amount: Double , dtString: String, date: Date, sugAmount: Double, drinkType: String, drinkColor: String, dtMonth: String) {
        this.amount = amount
        this.dtString = dtString
        this.date = date
        this.sugAmount = sugAmount
        this.drinkColor = drinkColor
        this.drinkType = drinkType
        this.dtMonth = dtMonth
    }
}
