/*
 * Shows a character picker and saves the chosen character to the profile. onCreate inflates the
 * layout, builds a fresh ProfileModel, binds the views and loads the character name list, then
 * calls initViews and updateCharacterView in that order. When the adapter reports a pick through
 * onCharacterSelected, the name is written into that same ProfileModel and saved through
 * ProfileSaver with the selected-character update code. The view is then refreshed. Both the back
 * row and the system back button finish the activity.
 */
package com.ralvotia.waterminder.view.settings

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import adapters.CharacterAdapter

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.customui.WaveLoadingView
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.profile.ProfileModel

import data.ProfileSaver

import ui.FontHelper

class CharacterActivity : BaseActivity(), CharacterAdapter.Listener {

    private var recyclerView: RecyclerView? = null
    var app: WMApplication? = null
    var adapter: CharacterAdapter? = null
    var ivOutline: AppCompatImageView? = null
    var ivCharacter: AppCompatImageView? = null
    var bodyWater: WaveLoadingView? = null
    var characterslist=ArrayList<String>()
    var profileModel: ProfileModel? = null
    var txt_title: AppCompatTextView? = null

    var linear_back: LinearLayout? = null

    override fun onCharacterSelected(value: String?) {
        // The value is stored on the model before the save, so the save call sends the new name;
        // `value!!` throws if the adapter reports null.
        profileModel!!.selectedCharacter = value!!
        ProfileSaver.saveProfile(app!!, ProfileModel.UPDATE_SELECTED_CHARACTER, profileModel!!, this)
        updateCharacterView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CommonUtils.applyConfigurationChange(this@CharacterActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_character)
        // A new ProfileModel is built on every create, and onCharacterSelected writes into and
        // saves this instance.
        profileModel = ProfileModel()
        app= WMApplication.getInstance()

        txt_title= findViewById(R.id.txt_title)
        // appdata comes from BaseActivity, and `!!` throws if it is still null at this point.
        txt_title!!.typeface = FontHelper.getRegularFont(appdata!!)


        // These casts throw ClassCastException if the layout holds a view of another type under
        // the id.
        ivOutline=  findViewById<View>(R.id.ivOutline) as AppCompatImageView
        ivCharacter=  findViewById<View>(R.id.ivCharacter) as AppCompatImageView


        linear_back = findViewById(R.id.linear_back)
        bodyWater =  findViewById<View>(R.id.bodyWater) as WaveLoadingView
        recyclerView =  findViewById<View>(R.id.rvCharacters) as RecyclerView


        linear_back!!.setOnClickListener { closeOnClick(it) }

        // The list is loaded before initViews and updateCharacterView run below.
        characterslist=ProfileModel.nonFillAllCharacters()
        initViews()
        updateCharacterView()


        // The callback is created enabled and tied to this activity's lifecycle, so system back
        // goes straight to finish().
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
              finish()
            }
        })
    }

    fun updateCharacterView(){
    }

    private fun initViews() {
    }

    override fun onStart() {
        super.onStart()

    }

    private fun closeOnClick(view: View?) {
        // A null view throws here before finish() is reached.
        hapticPerform(view!!)
        finish()
    }

}
