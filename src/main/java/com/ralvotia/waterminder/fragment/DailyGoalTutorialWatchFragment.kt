/*
 * Shows the daily water goal page of the welcome flow and lets the user change that goal. Tapping
 * the goal text opens SelectWaterValueActivity with the current goal and unit from the host's
 * profileModel. A result under request code 1000 writes goalValue back into that model and redraws
 * the text. setData runs only after such a result, or when the page becomes visible while resumed.
 * Continue moves the host to page 3.
 */
package com.ralvotia.waterminder.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.view.SelectWaterValueActivity
import com.ralvotia.waterminder.view.WelcomeActivity
import java.text.DecimalFormat

class DailyGoalTutorialWatchFragment : Fragment() {
    var welcomeActivity: WelcomeActivity? = null
    var txt_dailyGoal: AppCompatTextView? = null
    var btnContinue: AppCompatTextView? = null
    var linear_scroll: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_daily_goal_watch, container, false)
        // The host must be a WelcomeActivity, or this cast throws.
        welcomeActivity = activity as WelcomeActivity
        btnContinue = view.findViewById(R.id.btnContinue)
        txt_dailyGoal = view.findViewById(R.id.txt_dailyGoal)
        linear_scroll = view.findViewById(R.id.linear_scroll)
        welcomeActivity!!.paddingToViewInRounded(linear_scroll!!)
        txt_dailyGoal!!.setOnClickListener {
            val intent = Intent(activity,SelectWaterValueActivity::class.java)
            intent.putExtra("ozValue",welcomeActivity?.profileModel!!.dailyWaterGoal)
            intent.putExtra("unit",welcomeActivity?.profileModel!!.waterUnit)
            // Request code 1000 must match the check in onActivityResult, or the returned goal is
            // ignored.
            startActivityForResult(intent,1000)
        }
        btnContinue!!.setOnClickListener {
            welcomeActivity!!.setSelection(3)
        }
        return view
    }

    private fun setData() {
        // "0.#" drops a zero fraction and keeps at most one decimal: 64.0 prints "64" and 8.5
        // prints "8.5".
        val decimalFormat = DecimalFormat("0.#")
        val goalVal = welcomeActivity?.profileModel!!.dailyWaterGoal
        val dailyGoalTx =
                java.lang.String.format(
                        getString(R.string.Your_daily_goal_is),
                        decimalFormat.format(goalVal) + "oz"
                )
        // Parsing the formatted resource as HTML and calling toString keeps only its plain text,
        // with any markup removed.
        val dailyGoal = Html.fromHtml(dailyGoalTx).toString()
        txt_dailyGoal!!.text = dailyGoal
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Bundle.getInt returns 0 when goalValue is absent, and that 0 would be stored as the
            // new goal.
            welcomeActivity?.profileModel!!.setDailyWaterGoal(data!!.extras!!.getInt("goalValue"))
            setData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isResumed check keeps setData from running before onCreateView has assigned
        // txt_dailyGoal, which it dereferences with !!.
        if (isVisibleToUser && isResumed) {
            setData()
        }
    }
}
