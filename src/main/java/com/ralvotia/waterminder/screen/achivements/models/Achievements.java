/*
 * Holds one achievement's state as a serializable bean: which Achievement value it represents, a
 * display name, an id, whether it has been achieved, when, and any partial progress. A new
 * instance starts as the daily-goal achievement and copies that value's title as its name. Callers
 * then fill the remaining fields through the setters. The name and the enum value are stored
 * separately, so setting one leaves the other as it was.
 */
package com.ralvotia.waterminder.screen.achivements.models;

import java.io.Serializable;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Achievement;

public final class Achievements implements Serializable {
   public static final int $stable = 8;
   @NotNull
   private Achievement achievementsEnum;
   private boolean _isAchieved;
   @NotNull
   private String _name;
   private int _id;
   /**
    * Stays null until a date is set, including on any instance that was never achieved.
    */
   @Nullable
   private Date _Achieved_date;
   /**
    * No range is enforced here; whatever the caller sets is kept.
    */
   private int _PartialProgress;

   /**
    * The defaults come from Achievement.dailyGoalAchieved, so the name and the enum value agree
    * until a setter changes one of them.
    */
   public Achievements() {
      Achievement dailyGoalAchieved = Achievement.dailyGoalAchieved;
      this._name = dailyGoalAchieved.getTitle();
      this.achievementsEnum = dailyGoalAchieved;
   }

   @NotNull
   public final Achievement getAchievementsEnum() {
      return this.achievementsEnum;
   }

   @Nullable
   public final Date get_Achieved_date() {
      return this._Achieved_date;
   }

   public final int get_PartialProgress() {
      return this._PartialProgress;
   }

   public final int get_id() {
      return this._id;
   }

   public final boolean get_isAchieved() {
      return this._isAchieved;
   }

   @NotNull
   public final String get_name() {
      return this._name;
   }

   public final void setAchievementsEnum(@NotNull Achievement achievementsEnum) {
      this.achievementsEnum = achievementsEnum;
   }

   public final void set_Achieved_date(@Nullable Date date) {
      this._Achieved_date = date;
   }

   public final void set_PartialProgress(int partialProgress) {
      this._PartialProgress = partialProgress;
   }

   public final void set_id(int id) {
      this._id = id;
   }

   public final void set_isAchieved(boolean isAchieved) {
      this._isAchieved = isAchieved;
   }

   public final void set_name(@NotNull String name) {
      this._name = name;
   }
}
