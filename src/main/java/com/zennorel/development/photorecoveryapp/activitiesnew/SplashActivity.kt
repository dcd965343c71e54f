/*
 * Shows a launch screen that settles the UI language before inflating its layout, lets the user
 * switch language from a spinner, and reveals a start button after a fixed delay. onCreate reads
 * the saved code from the "PhotoRecovery" preferences, falling back to the device language when it
 * is in languageCode and to "en" otherwise. It applies that code through mKotlinConstants, then
 * builds the spinner, times the start button, sets up messaging and the AppLovin SDK, and shows
 * the version. Picking a different spinner entry saves the new code and recreates the activity, so
 * onCreate runs again in the new language. Permission helpers check or request storage and media
 * access and answer denials with dialogs.
 */
package com.zennorel.development.photorecoveryapp.activitiesnew

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.applovin.sdk.AppLovinSdk
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.activities.Utils
import com.zennorel.development.photorecoveryapp.adsManager.AdsManager
import com.zennorel.development.photorecoveryapp.databinding.ActivitySplashBinding
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import java.util.Locale

/**
 * The activity is its own spinner listener; initSpinner registers this instance, so language picks
 * arrive in onItemSelected.
 */
class SplashActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {
   lateinit var binding: ActivitySplashBinding
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results carrying any
     * other code are ignored there.
     */
    val PERMISSION_REQUEST_CODE = 1234
    /**
     * Only the entries not yet granted are requested by checkAndRequestPermissions.
     */
    var PERMISSIONS11 = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Same order as the names added in initSpinner, so one spinner position indexes both lists;
     * for example, position 4 is "English" and "en".
     */
    val languageCode = listOf("af", "ar", "da", "de", "en", "es", "fi", "fr", "hi", "it", "ms", "no", "pt", "ru", "zh")
    /**
     * Used only when no code has been saved yet; onCreate may replace it with the device language.
     */
    var defaultLangCode = "en"
    lateinit var sharedPreferences: SharedPreferences

    var languagesList: ArrayList<String> = ArrayList()
    var goToMain = false
    private var dialogLanguages: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same file and "languageCode" key are read here and in initSpinner and written in
        // onItemSelected.
        sharedPreferences =
            this.getSharedPreferences("PhotoRecovery", Context.MODE_PRIVATE)

        // For example, a device language of "fr" is in the list, so "fr" becomes the fallback,
        // while "ja" is not and leaves "en".
        if (languageCode.contains(Locale.getDefault().language)) {
            defaultLangCode = Locale.getDefault().language
        }

        Log.e("abc", "Default Language: " + Locale.getDefault().language)

        // A saved choice wins over the device language; the !! relies on getString returning the
        // non-null default when the key is absent.
        mKotlinConstants.languageCode =
            sharedPreferences.getString("languageCode", defaultLangCode)!!

        // Runs before the layout is inflated so its strings resolve in the chosen language; after
        // recreate() this path runs again with the new code.
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)


        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Needs binding and sharedPreferences to be set, so it must follow the preference load and
        // inflation.
        initSpinner()
            loadAllAds()
        AdsManager.getInstance().loadAdmobInterstitial(this)
        getVersionNo()
        subscribeToTopic()
        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max")
        AppLovinSdk.initializeSdk(applicationContext)



        Log.e("TAG", "onSdkInitialized: " )

        binding.tvPrivacyPolicy.setOnClickListener {
            PrivacyPolicy()
        }
        // Reachable only after loadAllAds makes the button visible.
        binding.btnStart.setOnClickListener {
            startActivity(Intent(applicationContext, DashboardActivity::class.java))
        }



    }
    fun ChangeLanguage(view: View) {
    }

    fun TestCrash(view: View) {
    }


    fun getLanguageFromCode() {
    }

    private fun subscribeToTopic() {
        // Subscribes this device to the "release" messaging topic; the completion only logs the
        // task, whether it succeeded or failed.
        FirebaseMessaging.getInstance().subscribeToTopic("release").addOnCompleteListener { task: Task<Void?>? ->
                try {
                    Log.e("TAG", "onComplete: $task")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {

            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
    private fun PrivacyPolicy() {
        // Tries any ACTION_VIEW handler first; if none exists it retries with the browsable
        // category, and if that also fails it does nothing.
        val uri = Uri.parse(Utils().privacyPolicyLink)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it; NEW_DOCUMENT
        // with MULTIPLE_TASK opens it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse(Utils().privacyPolicyLink)
                startActivity(i)
            } catch (_: Exception) {
            }
        }
    }

    private fun initSpinner() {
        // The order must match languageCode, because a spinner position is used as an index into
        // that list.
        languagesList = ArrayList<String>()
        languagesList.add("African")
        languagesList.add("Arabic")
        languagesList.add("Danish")
        languagesList.add("Germany")
        languagesList.add("English")
        languagesList.add("Spanish")
        languagesList.add("Finish")
        languagesList.add("French")
        languagesList.add("Hindi")
        languagesList.add("Italian")
        languagesList.add("Malay")
        languagesList.add("Norwegian")
        languagesList.add("Portuguese")
        languagesList.add("Russian")
        languagesList.add("Chinese")
        binding.spinner.onItemSelectedListener = this

        val lang =
            sharedPreferences.getString("languageCode", defaultLangCode)!!

        // Maps the stored code to a spinner position, for example "de" to 3.
        val code = languageCode.indexOf(lang)
        Log.e("abc", "Code is new: $code")
        val adapter = ArrayAdapter(
            this, R.layout.spinner_layout,
            languagesList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        // This position maps back to the code already held in mKotlinConstants.languageCode, so
        // the selection callback it triggers does not recreate the activity.
        binding.spinner.setSelection(code)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This guard stops an endless recreate loop: after recreate() the spinner reports the
        // saved position, which now equals the current code.
        if (mKotlinConstants.languageCode != languageCode[position]) {

            sharedPreferences = this.getSharedPreferences("PhotoRecovery", MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.apply()

            // Persisting the code lets the next onCreate load it; apply() writes in the
            // background.
            editor.putString("languageCode", languageCode[position])

            editor.apply()
            mKotlinConstants.languageCode = languageCode[position]
            // Destroys and rebuilds the activity, so onCreate reapplies the language and
            // reinflates the views.
            recreate()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}


    /**
     * Only toggles views: the button stays hidden and the progress bar shows for 5500 ms whatever
     * state any ads are in, and then they swap.
     */
    fun loadAllAds() {
           binding.btnStart.visibility = View.INVISIBLE
           binding.progressBar2.visibility = View.VISIBLE
           // Reveal the start button after a fixed delay
           Handler(Looper.getMainLooper()).postDelayed(Runnable {

               binding.btnStart.visibility = View.VISIBLE
               binding.progressBar2.visibility = View.GONE
           }, 5500)

    }

    /**
     * Same check as hasPermissions, but it logs the first permission that is missing before
     * returning false.
     */
    private fun appHavePermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("TAG", "appHavePermissions: $permission")

                return false
            }
        }
        return true
    }
    /**
     * Requests only the PERMISSIONS11 entries still missing and returns false when a request was
     * made; the user's answer comes back through onRequestPermissionsResult. Returns true with no
     * prompt when everything is already granted.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val listPermissionsNeeded = ArrayList<String>()
        for (permission in PERMISSIONS11) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission)
            }
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toArray(arrayOfNulls(listPermissionsNeeded.size)),
                PERMISSION_REQUEST_CODE
            )
            return false
        }
        return true
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Keyed by permission name; only denied entries are stored, so an all-granted result
            // leaves it empty and shows no dialog.
            val perms = HashMap<String, Int>()
            // Collect only the denied permissions

            var notGrantedPermissionCount = 0
            // grantResults and permissions are parallel arrays, so the same index names the
            // permission and its result.
            for (i in grantResults.indices) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms[permissions[i]] = grantResults[i]
                    ++notGrantedPermissionCount
                }

            }
            if (notGrantedPermissionCount != 0) {

                // While a rationale may still be shown, the dialog offers to ask again or exit.
                // Otherwise the system will no longer prompt, so the dialog points to app
                // settings. Only the settings branch returns, so at most one settings dialog is
                // shown.
                for ((permission) in perms) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showDialog(
                            "",
                            "This App needs Permissions.",
                            "Yes, Grant Permissions",
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                                // Asks again; the new answer returns through this same method.
                                checkAndRequestPermissions()
                            },
                            "No, Exit App",
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                                finish()
                            },
                            false
                        )
                    } else {
                        showDialog(
                            "",
                            "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings",
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                                // Opens this package's details screen in the system settings in a
                                // new task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            },
                            "No Exit App",
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                                finish()
                            },
                            false
                        )
                        return
                    }
                }
            }
        }
    }
    /**
     * Builds, shows and returns the dialog; both callers pass false for isCancelAble, so the user
     * must press one of the two buttons.
     */
    private fun showDialog(
        title: String, msg: String, positiveLabel: String,
        positiveOnClick: DialogInterface.OnClickListener,
        negativeLabel: String, negativeOnClick: DialogInterface.OnClickListener, isCancelAble: Boolean
    ): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancelAble)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)
        val alertDialog = builder.create()
        alertDialog.show()
        return alertDialog
    }
    private fun getVersionNo() {
        // Flags of 0 request only the basic package info, which includes versionName.
        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        binding.tvVersion.text   = "Version: $version"
    }
    private fun SetLanguageAdapter() {

    }
    private fun permissionDialog() {
        checkPermissions()
    }
    /**
     * On API 33 and above it requests media and notification permissions; below that it requests
     * legacy storage read and write. The Permissions library shows rationale and settings dialogs
     * with the titles "Info" and "Warning".
     */
    fun checkPermissions() {
        val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mediaPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.POST_NOTIFICATIONS)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val options = Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning")
            Permissions.check(this, mediaPermissions, "Please provide the following permission.", options, object : PermissionHandler() {
                override fun onGranted() {
                }
                override fun onDenied(context: Context?, deniedPermissions: java.util.ArrayList<String>?) {
                    if (deniedPermissions != null) {

                        if (deniedPermissions.containsAll(mediaPermissions.asList())) {

                        }
                    }
                }
                })
        } else {
            val options = Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning")
            Permissions.check(this, storagePermissions, "Please provide the following permission.", options, object : PermissionHandler() {
                override fun onGranted() {

                }
                override fun onDenied(context: Context?, deniedPermissions: java.util.ArrayList<String>?) {
                    if (deniedPermissions != null) {
                        if (deniedPermissions.containsAll(storagePermissions.asList())) {

                        }
                    }
                }
            })
        }
    }
    /**
     * On API 30 and above only all-files access counts. Below that, storage, contacts, fine
     * location and camera permissions must all be granted for a true result.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else {
            val readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val readContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            val writeContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
            val fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val cameraPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)
            return (readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    writeStoragePermission == PackageManager.PERMISSION_GRANTED&&
                    readContactsPermission == PackageManager.PERMISSION_GRANTED&&
                    writeContactsPermission == PackageManager.PERMISSION_GRANTED&&
                    fineLocationPermission == PackageManager.PERMISSION_GRANTED&&
                    cameraPermission == PackageManager.PERMISSION_GRANTED)
        }
    }
}
