/*
 * Backs the promo-code screen. It keeps the typed code and a loader flag as Compose state, and
 * fills promoCodeList from the Firestore "promoCodes" collection. On redeem it passes that list
 * and the input to PromoCodeValidator and turns the result into a toast or a completion callback.
 * Call loadPromoCodes before redeeming, because the list is only filled when its async Firestore
 * query completes.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.FirestoreRepository
import unnamed.PromoCodeExpired
import unnamed.PromoCodeInvalid
import unnamed.PromoCodeLimitExceeded
import unnamed.PromoCodeRedeemed
import unnamed.PromoCodeValidator
import unnamed.PremiumActions
import unnamed.StringResourceIds

class PromoCodeViewModel(private val appData: WMApplication) : BaseViewModel() {

    val promoCodeText = mutableStateOf("")                     // Store user input
    val isLoader = mutableStateOf(false)

    val refreshValue = mutableStateOf(false)

    /**
     * Cleared at the start of each loadPromoCodes call and appended to later from the Firestore
     * completion callback.
     */
    var promoCodeList : ArrayList<PromoCodesModel> = ArrayList()

    var mAuth: FirebaseAuth? = FirebaseAuth.getInstance()

    var fireStoreObj: FirebaseFirestore? = FirestoreRepository.INSTANCE.firestore

     fun handlePromoCodeInput(value: String) {
        promoCodeText.value = value
    }



    /**
     * Switches to the Main dispatcher so the toast is always shown on the UI thread, whatever
     * coroutine context calls this.
     */
    private fun showToast(baseActivity: PremiumActions, message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            baseActivity.showToast(message)
        }
    }

    fun handleRedeemPromoClick(onCompleteListener: () -> Unit, baseActivity: PremiumActions) {
        viewModelScope.launch {
            isLoader.value = true
            // Keeps the loader visible for at least 300 ms before validation starts.
            delay(300)

            try {
                PromoCodeValidator.redeemPromoCode(promoCodeList, promoCodeText.value, appData, fireStoreObj!!).let { result ->
                    when (result) {
                        is PromoCodeInvalid -> {
                            showToast(baseActivity, WaterUtils.getString(StringResourceIds.str_promo_valid))
                        }
                        is PromoCodeLimitExceeded -> {
                            showToast(baseActivity, WaterUtils.getString(StringResourceIds.str_promo_limit_exceed))
                        }
                        is PromoCodeExpired -> {
                            showToast(baseActivity, WaterUtils.getString(StringResourceIds.str_promo_expired))
                        }
                        is PromoCodeRedeemed -> {
                            // On success the input is cleared before onCompleteListener runs.
                            promoCodeText.value = ""
                            onCompleteListener()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown in the try block becomes a toast, with "Unknown error" when
                // the exception has no message.
                showToast(baseActivity, e.message ?: "Unknown error")
            } finally {
                // Runs on every path, so the loader is always switched off.
                isLoader.value = false
            }
        }
    }


    fun loadPromoCodes(activity: PremiumActions) {
        promoCodeList.clear()

        viewModelScope.launch(Dispatchers.IO) {
            // Without a signed-in user, sign in first and fetch once that succeeds
            if (mAuth == null || mAuth?.uid == null) {
                // The completion listener is scoped to the activity. The fetch runs only if
                // anonymous sign-in succeeds, so a failed sign-in leaves the list empty.
                mAuth!!.signInAnonymously().addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        fetchPromoCodes()
                    }
                }
            } else {
                fetchPromoCodes()
            }
        }
    }

    private fun fetchPromoCodes() {
        fireStoreObj!!.collection("promoCodes").get().addOnCompleteListener { task ->
            if(task.isSuccessful){
                // Each document is mapped to PromoCodesModel and appended. A failed query adds
                // nothing.
                for(document in task.result){
                    val data = document.toObject(PromoCodesModel::class.java)
                    promoCodeList.add(data)
                }
            }
        }
    }
}
