/*
 * Builds the achievements screen state. prepareAchievementsList loads completed achievements from
 * AchievementRepository on viewModelScope and publishes one AchievementItem for each achievement
 * of every AchievementGroup into the achievements flow. The achievement set by
 * setPendingAchievement decides, through refreshAchievements, whether state holds a PartyState
 * with parties from PartyFactory or IdleState. A broadcast receiver rebuilds the list on
 * "refresh_watch_data" intents; registerReceiver attaches it and unregisterReceiver detaches it.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import I.X0_2
import I.i0_2
import party.PartyMember
import achievement.Achievement
import achievement.AchievementGroup
import models.AchievementItem
import u1.a_2
import celebration.PartyFactory
import data.AchievementRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ralvotia.waterminder.common.util.AchievementsEnum
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

class AchievementsViewModel : ViewModel() {
  sealed class AchievementState {
    class PartyState(
      val party: List<PartyMember>
    ) : AchievementState()

    object IdleState : AchievementState()
  }

  private var pendingAchievement: AchievementItem? = null
  val achievements: MutableStateFlow<ArrayList<AchievementItem>> = MutableStateFlow(ArrayList<AchievementItem>())
  val loading: i0_2<Boolean> = X0_2.j(false, null, 2, null)
  private val mutableState = MutableLiveData<AchievementState>(AchievementState.IdleState)
  /**
   * state is the same object as mutableState, so refreshAchievements (through state) and reset
   * (through mutableState) change one value, which starts as IdleState.
   */
  val state: MutableLiveData<AchievementState> = mutableState
  val app = WMApplication.getInstance()

  // Falls back to today's daily goal when no achievement is pending
  fun currentAchievement(): AchievementItem {
    val achievementItem = pendingAchievement
    if (achievementItem != null) {
      return achievementItem
    }
    val dateHelper = AchievementsEnum.Companion
    // The fallback item is created with its achieved flag false, so refreshAchievements leaves
    // state idle when nothing is pending.
    return AchievementItem(Achievement.dailyGoalAchieved, dateHelper.getFormattedDate(Date(), dateHelper.getDateFormat()), false, AchievementGroup.DAILY)
  }

  private fun postParty() {
    mutableState.m(AchievementState.PartyState(PartyFactory.createParties()))
  }

  fun reset() {
    mutableState.m(AchievementState.IdleState)
  }

  fun setPendingAchievement(achievementItem: AchievementItem?) {
    pendingAchievement = achievementItem
  }

  fun prepareAchievementsList() {
    viewModelScope.launch {
      val items = ArrayList<AchievementItem>()
      val completed = AchievementRepository.getCompletedAchievements(app)
      val groups: Iterator<AchievementGroup> = AchievementGroup.entries.iterator()
      while (groups.hasNext()) {
        val group = groups.next()
        for (achievement in group.list) {
          // The match uses reference identity (===), so a completed entry counts only if it holds
          // the very Achievement instance listed in the group.
          val completedInfo = completed.firstOrNull { it.achievement === achievement }
          // Achievements that are not completed get an empty date string.
          val id = completedInfo?.achievedDate ?: ""
          val item = AchievementItem(
            achievement,
            id,
            completedInfo != null,
            group
          )
          items.add(item)
        }
      }
      // The list is assigned once, after it is fully built, ordered by group entry and then by
      // each group's list.
      achievements.value = items
    }
  }

  private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(
      context: Context?,
      intent: Intent
    ) {
      // The list is rebuilt only when the extra is present and true. A missing extra or false does
      // nothing.
      if (intent.extras != null && intent.hasExtra("isFromPhone")) {
        val isFromPhone = intent.getBooleanExtra(
          "isFromPhone",
          false
        )
        if (isFromPhone) {
          prepareAchievementsList()
        }
      }
    }
  }

  fun registerReceiver(context: Context) {
    a_2.b(context).c(
      refreshReceiver,
      IntentFilter("refresh_watch_data")
    )
  }

  fun refreshAchievements() {
    if (currentAchievement().isAchieved) {
      postParty()
    } else {
      state.m(AchievementState.IdleState)
    }
  }

  fun unregisterReceiver(context: Context) {
    a_2.b(context).e(refreshReceiver)
  }
}
