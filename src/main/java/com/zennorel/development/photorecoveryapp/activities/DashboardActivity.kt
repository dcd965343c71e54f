/*
 * Runs the app's dashboard screen: it loads a banner ad, starts a ripple animation and wires
 * buttons to the scan-mode screen, a recovered-photos list and device info. Recovered photos are
 * found by walking the RecoveredPhotos folder on external storage for .png paths, which are copied
 * into the shared Constants.allPhotos list before ShowFiles starts. The back key never leaves
 * directly; it builds an exit dialog whose buttons rate the app, cancel, or close the task.
 * Interstitial ads are requested right after several of these navigations.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adsManager.AdsManager
import com.zennorel.development.photorecoveryapp.utils.Constants
import com.skyfishjy.library.RippleBackground

import java.io.File

class DashboardActivity : AppCompatActivity() {
    /**
     * Paths of the .png files found by checkImages; replaced with a fresh list on every scan.
     */
    var allPhoto = ArrayList<String>()
    /**
     * Set by ripple taps; GoToMain clears it again before starting the next screen.
     */
    var rippling = false
    /**
     * Assigned anew on each ShowExitDialog call, so it exists only after the first back press.
     */
    lateinit var dialog_exit: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        supportActionBar?.hide()
        AdsManager.getInstance().LoadAdmobBanner(
            this@DashboardActivity,
            findViewById<LinearLayout>(R.id.adLayoutDashboard)
        )
        // The animation starts with the screen and does not depend on taps.
        findViewById<RippleBackground>(R.id.ripple).startRippleAnimation()
        findViewById<RippleBackground>(R.id.ripple)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (rippling) {
                        rippling = false
                    } else {
                        rippling = true
                        GoToMain()
                    }
                }
            })
        findViewById<Button>(R.id.btnSavedFiles)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    checkImages()
                }
            })
        findViewById<Button>(R.id.btnMobileInfo)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    startActivity(Intent(applicationContext, MobileInfo::class.java))
                    // The ad is requested after the activity start, with an empty lambda as its
                    // callback.
                    AdsManager.getInstance().ShowAdmobInterstitalAds(this@DashboardActivity) {}
                }
            })
    }

    fun GoToMain() {
        rippling = false

        startActivity(Intent(applicationContext, SimpleOrDeep::class.java))
    }

    /**
     * Reports a toast when the folder is missing or holds no .png files; otherwise hands the list
     * to ShowFiles.
     */
    private fun checkImages() {
        allPhoto = ArrayList<String>()
        val directory =
            File(Environment.getExternalStorageDirectory(), "RecoveredPhotos/")
        if (directory.exists()) {

            // walk() goes top-down through subfolders too, and the endsWith test is
            // case-sensitive, so "a.PNG" or "b.jpg" are skipped.
            for (file in directory.walk()) {
                val path: String = file.getPath()
                if (path.endsWith(".png")) allPhoto.add(file.getPath())
            }
            if (allPhoto.size > 0) {


                // The list is copied into the shared holder before startActivity, so the next
                // screen can find it already filled.
                Constants.allPhotos=ArrayList(allPhoto)

                startActivity(
                    Intent(
                        applicationContext,
                        ShowFiles::class.java
                    ).putExtra("mediaType", "images")
                )
                AdsManager.getInstance().ShowAdmobInterstitalAds(this) {}

            } else {
                Toast.makeText(
                    applicationContext, "No recovered files",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                applicationContext, "No recovered files",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a new non-cancelable dialog on each back press and shows an interstitial right after
     * it.
     */
    private fun ShowExitDialog() {

        dialog_exit = Dialog(this@DashboardActivity)

        dialog_exit.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialog_exit!!.setCancelable(false)
        dialog_exit!!.setTitle("MyTitle")
        dialog_exit!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_exit!!.setCancelable(false)
        dialog_exit!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

                // Back still dismisses the dialog, and returning false leaves the key event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog_exit!!.dismiss()
                }
                return false
            }
        })
        // A transparent window background lets only the inflated layout's own drawing show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (dialog_exit!!.window != null) dialog_exit!!.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
        }
        dialog_exit!!.setContentView(R.layout.dialog_layout_exit)
        dialog_exit!!.setCanceledOnTouchOutside(false)
        // The exit button is looked up under the id btn_enable_wifi.
        val btn_exit: TextView = dialog_exit!!.findViewById<TextView>(R.id.btn_enable_wifi)
        val btn_cancel: TextView = dialog_exit!!.findViewById<TextView>(R.id.btn_cancel)
        val btn_rateus: TextView = dialog_exit!!.findViewById<TextView>(R.id.btn_rateus)
        btn_rateus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShowLink("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
            }
        })

        btn_exit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                dialog_exit!!.dismiss()

                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finishAffinity()
            }
        })

        btn_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                dialog_exit!!.dismiss()

            }
        })

        dialog_exit?.show()

        AdsManager.getInstance().ShowAdmobInterstitalAds(this) {}
    }


    /**
     * Sends a browsable ACTION_VIEW intent for the given URL; here it opens store web pages.
     */
    fun ShowLink(mUrl: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(mUrl)
        startActivity(intent)
    }


    /**
     * super is not called, so back only opens the exit dialog; leaving takes the dialog's exit
     * button.
     */
    override fun onBackPressed() {
        ShowExitDialog()
    }

    /**
     * The View parameter matches the signature a layout's onClick attribute needs.
     */
    fun GoToIntro(view: View) {
        val intent = Intent(applicationContext, Intro_Asim::class.java)
        startActivity(intent)
    }

    // The shared layout's info icon calls ShowInfo; on this screen it opens the intro.
    fun ShowInfo(view: View) = GoToIntro(view)

    /**
     * Tries the market: scheme first; without an app to handle it, startActivity throws
     * ActivityNotFoundException and the catch opens the web page.
     */
    fun GoToWhatsDelete(view: View) {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK makes the store open in its own task.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        marketIntent.data =
            Uri.parse("market://details?id=com.data.recovery.forwhatsapp.whatsdelete.recovery.whatsappdata")
        // Without a store app the page opens on the web.
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            ShowLink("https://play.google.com/store/apps/details?id=com.data.recovery.forwhatsapp.whatsdelete.recovery.whatsappdata")
        }
    }

}
