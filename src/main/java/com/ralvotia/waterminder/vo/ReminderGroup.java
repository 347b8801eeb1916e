/*
 * Holds a titled, numbered group of reminders; the children use the reminders-screen Reminder
 * model, not this package's Reminder class.
 */
package com.ralvotia.waterminder.vo;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.Reminder;

import java.util.List;

public class ReminderGroup {
    public String title;
    public int groupId;

    public ReminderGroup(int groupId, String title, List<Reminder> children) {
        this.title = title;
        this.groupId = groupId;
        this.children = children;
    }

    public List<Reminder> children;

}
