/*
 * Holds one point of a line graph: a time value, an increment, an amount, a date, a total flag and
 * an optional index, filled in by one of three constructors.
 */
package com.ralvotia.waterminder.vo.graph

import java.util.Date

class LineGraphModel{
 var time : Float = 0.0f
 var increamentamount : Float = 0.0f
 var amount : Float = 0.0f
 lateinit  var dateTime : Date
 var isTotal : Boolean = false
 var index : Int = 0

    constructor(time: Float, increamentamount: Float, amount: Float, date: Date, isTotal : Boolean) {
        // dateTime is lateinit, and each constructor assigns it, so reading it after construction
        // does not throw.
        dateTime = Date()
        this.time = time
        this.increamentamount = increamentamount
        this.amount = amount
        this.dateTime = date
        this.isTotal = isTotal
    }

    constructor(index : Int, time: Float, increamentamount: Float, amount: Float, date: Date,isTotal : Boolean) {
        dateTime = Date()
        this.index = index
        this.time = time
        this.increamentamount = increamentamount
        this.amount = amount
        this.dateTime = date
        this.isTotal = isTotal
    }

    /**
     * This form leaves time and index at 0 and isTotal false.
     */
    constructor(increamentamount: Float, amount: Float, dateTime: Date) {
        this.dateTime = Date()
        this.increamentamount = increamentamount
        this.amount = amount
        this.dateTime = dateTime
    }
}
