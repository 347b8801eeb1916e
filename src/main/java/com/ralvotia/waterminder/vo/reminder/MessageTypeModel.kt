/*
 * Pairs a display name with a drawable resource id. Each call to messageTypeList builds a new list
 * with BASIC first and ADVANCED second.
 */
package com.ralvotia.waterminder.vo.reminder

import com.ralvotia.waterminder.R
import enums.ReminderType

class MessageTypeModel(var name : String,var defaultIcon: Int ) {

    companion object {
        fun messageTypeList(): ArrayList<MessageTypeModel> {
            val list = arrayListOf<MessageTypeModel>()
            list.add(MessageTypeModel(ReminderType.BASIC.title , R.drawable.static_default_svg))
            list.add(MessageTypeModel(ReminderType.ADVANCED.title , R.drawable.interval_default_svg))
            return list
        }
    }
}
