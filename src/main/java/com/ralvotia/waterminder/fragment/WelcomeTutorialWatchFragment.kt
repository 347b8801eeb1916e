/*
 * Shows the first page of the welcome flow. It asks the host WelcomeActivity to adjust the scroll
 * container with paddingToViewInRounded, as the other pages do. Continue moves the host to page 1.
 */
package com.ralvotia.waterminder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.view.WelcomeActivity

class WelcomeTutorialWatchFragment : Fragment() {

    var btnContinue: AppCompatTextView? = null
    var linear_scroll: LinearLayout? = null
    var welcomeActivity: WelcomeActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)
        // Any host that is not a WelcomeActivity makes this cast throw.
        welcomeActivity = activity as WelcomeActivity
        btnContinue = view.findViewById(R.id.btnContinue)
        linear_scroll = view.findViewById(R.id.linear_scroll)
        welcomeActivity!!.paddingToViewInRounded(linear_scroll!!)
        btnContinue!!.setOnClickListener {
            welcomeActivity!!.setSelection(1)
        }
        return view
    }
}
