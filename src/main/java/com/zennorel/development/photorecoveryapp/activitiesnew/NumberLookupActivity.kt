/*
 * Lets the user pick a country, type a phone number, look that number up and open a details screen
 * with the result. The country picker is bound to the number field and reports whether the number
 * is valid. That result is copied into isValid and controls whether the search button is shown. A
 * search click checks for a Wi-Fi or mobile connection and then validity, shows a non-cancelable
 * loading dialog and calls NumberSearch.getDataFromApi. The callback closes the dialog and starts
 * LookUpDetailsActivity with the number, the returned name and the country name. While the
 * activity is started, AdModel events from EventBus set the ad banner's visibility.
 */
package com.zennorel.development.photorecoveryapp.activitiesnew

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adsManager.AdsManager
import com.zennorel.development.photorecoveryapp.databinding.ActivityNumberLookupBinding
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.numbersearch.LookUpDetailsActivity
import com.zennorel.development.photorecoveryapp.numbersearch.NumberSearch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NumberLookupActivity : AppCompatActivity() {
    /**
     * Holds the latest loading dialog so the search callback can dismiss it; every
     * showLoadingDialog call replaces it.
     */
    private var dialogLoadingData: Dialog? = null
    /**
     * Copies the picker's last validity callback and stays false until the picker reports a valid
     * number.
     */
    private var isValid = false
    private var phoneNumber: String? = null
    lateinit var binding: ActivityNumberLookupBinding
    val TAG: String = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNumberLookupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            supportActionBar?.hide()
        } catch (e: Exception) {

        }
        AdsManager.getInstance().LoadAdmobBanner(this, binding.adLayout)

        binding.ivBack.setOnClickListener { finish() }


        // Binding the edit text lets the picker join the country code with the typed digits and
        // raise the validity callback below.
        binding.ccp.registerCarrierNumberEditText(binding.etPhoneNumber)
        binding.ccp.setNumberAutoFormattingEnabled(true)
        binding.ivBack.setOnClickListener { v: View? -> onBackPressed() }
        binding.ccp.setPhoneNumberValidityChangeListener { isValidNumber ->
            isValid = isValidNumber
            if (isValidNumber) {
                binding.btnSearch.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space in the layout, so the form does not shift as
                // validity changes.
                binding.btnSearch.visibility = View.INVISIBLE
            }
        }

        // The connection is checked before validity, so an offline user sees the internet toast
        // even when the number is invalid.
        binding.btnSearch.setOnClickListener { _ ->
            if (checkNetworkConnection(applicationContext)) {
                if (isValid) {
                    searchNumber()
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Enter valid phone number",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    "Check your Internet Connection and Try Again!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    private fun showLoadingDialog() {
        // A dialog that is still showing is dismissed before it is replaced, so this method leaves
        // at most one on screen.
        if (dialogLoadingData != null) {
            if (dialogLoadingData!!.isShowing) {
                dialogLoadingData!!.dismiss()
            }
        }
        dialogLoadingData = Dialog(this)
        dialogLoadingData!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLoadingData!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so the dialog stays up until the lookup callback dismisses it.
        dialogLoadingData!!.setCancelable(false)
        dialogLoadingData!!.setContentView(R.layout.dialog_small_loading)
        dialogLoadingData!!.show()
    }

    private fun searchNumber() {
        showLoadingDialog()
        val phoneNumWithPlus = binding.ccp.fullNumberWithPlus

        NumberSearch.getDataFromApi(phoneNumWithPlus, object : NumberSearch.DataListener {
            override fun onDataReceive(name: String) {
                if (dialogLoadingData != null) {
                    if (dialogLoadingData!!.isShowing) {
                        dialogLoadingData!!.dismiss()
                    }
                }
                // The number is read from the picker again here, so it reflects the picker when
                // the callback runs, not when the button was clicked.
                startActivity(
                    Intent(applicationContext, LookUpDetailsActivity::class.java)
                        .putExtra("fullNumberWithPlus", binding.ccp.fullNumberWithPlus)
                        .putExtra("name", name)
                        .putExtra("selectedCountryName", binding.ccp.selectedCountryName)
                )
            }
        })

    }

    /**
     * Returns true only when the active network reports TYPE_WIFI or TYPE_MOBILE. No connectivity
     * service, no active network, or any other type such as Ethernet gives false.
     */
    fun checkNetworkConnection(context: Context): Boolean {
        var isConnectedMobile = false
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val info = cm.activeNetworkInfo
            if (info != null) {
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    return true
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    isConnectedMobile = true
                }
            }
        }
        return isConnectedMobile
    }
////////Event Bus list Ad Check Start/////////////
    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means ad events arrive only while the
        // activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the handler change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: " + event.adStatus)
        // INVISIBLE hides the banner but keeps its space in the layout.
        if (event.adStatus) {
            binding.adLayout.visibility = View.VISIBLE
        } else {
            binding.adLayout.visibility = View.INVISIBLE
        }
    }
    ////////Event Bus list Ad Check End/////////////
}
