/*
 * Runs the app's dashboard: onCreate inflates the view binding and attaches click handlers that
 * open other screens, store, share and privacy pages or the exit dialog, some passed as a callback
 * to AdsManager's interstitial call. Next it checks the permissions for the device's API level and
 * asks for any missing ones through the permissions library. The scan helpers gather file paths
 * from MediaStore or from PhotoRecovery folders, copy them into the shared Constants lists and
 * start a viewer whose extras name the media kind. Dialogs are rebuilt on each call and kept in
 * fields that their listeners use to dismiss them.
 */
package com.zennorel.development.photorecoveryapp.activitiesnew

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.zennorel.development.photorecoveryapp.AppOpenAd.AppOpenManager
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.activities.AudioOrDocuments
import com.zennorel.development.photorecoveryapp.activities.ImagesOrVideos
import com.zennorel.development.photorecoveryapp.activities.Intro_Asim
import com.zennorel.development.photorecoveryapp.activities.MobileInfo
import com.zennorel.development.photorecoveryapp.activities.ShowFiles
import com.zennorel.development.photorecoveryapp.activities.Utils
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressorMainMenuActivity
import com.zennorel.development.photorecoveryapp.adsManager.AdsManager
import com.zennorel.development.photorecoveryapp.databinding.ActivityDashboardBinding
import com.zennorel.development.photorecoveryapp.utils.Constants
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import java.io.File
import java.util.Objects

/**
 * Hosts a START navigation drawer (binding.drawerLayout) beside the main dashboard buttons;
 * ivDrawer opens and closes it, and back closes it.
 */
class DashboardActivity : AppCompatActivity() {
    var rippling = false
    val TAG = "DashboardActivity"
    lateinit var binding: ActivityDashboardBinding
    /**
     * Path lists, one per media kind. Each scan helper replaces its list with a fresh one before
     * filling it, so results never pile up across scans, and only a copy is handed on to
     * Constants.
     */
    var allPhoto = ArrayList<String>()
    var allDocs = ArrayList<String>()
    var allAudios = ArrayList<String>()
    var allVideos = ArrayList<String>()
    /**
     * Both exit dialog builders reassign this on every call, so it refers to the most recently
     * built exit dialog; being lateinit, reading it before either builder runs throws.
     */
    lateinit var dialog_exit: Dialog

    private lateinit var dialog_rating : Dialog
    var rateUser = 0.0
    private lateinit var dialogInfo: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated, so the views are built after the language change
        // has been applied to this activity.
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen supplies its own header and drawer button, so any action bar from the theme
        // is hidden.
        if (supportActionBar != null) {
            this.supportActionBar!!.hide()
        }
        binding.ivNumberLookup.setOnClickListener {
            startActivity(Intent(applicationContext, NumberLookupActivity::class.java))
        }
        binding.btnRecoverFiles.setOnClickListener {
            // Navigation is handed to AdsManager as a callback instead of starting the screen
            // here; whether and when RecoveredFilesActivityNew opens is decided inside that call.
            AdsManager.getInstance()
                .ShowAdmobInterstitalAds(this) {
                    startActivity(Intent(applicationContext, RecoveredFilesActivityNew::class.java))
                }
        }
        binding.ripple.setOnClickListener {
            GoToMain()
        }

        binding.btnCompressVideoDashboard.setOnClickListener {
            startActivity(Intent(applicationContext, CompressorMainMenuActivity::class.java))
        }
        binding.imageView16.setOnClickListener {
            startActivity(Intent(applicationContext, MobileInfo::class.java))
        }

        binding.rate.setOnClickListener {
            // The market: scheme targets an installed store app; if none can handle it,
            // ActivityNotFoundException sends the same package page to the web URL below.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${packageName}")
                    )

                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                    )

                )
            }

        }

        binding.privacy.setOnClickListener {
            // The link comes from a new Utils instance on each click; the first attempt and the
            // fallback use the same string.
            val uri = Uri.parse(Utils().privacyPolicyLink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and
            // MULTIPLE_TASK with NEW_DOCUMENT lets it open as its own task rather than inside this
            // one.
            val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            intent.addFlags(flags)
            try {
                // Cleared just before leaving for the browser; onResume sets it back to true when
                // the user returns to this screen.
                AppOpenManager.shouldShowAppOpenAd = false
                Log.e(TAG, "onCreateAppopenCheck1: " + AppOpenManager.shouldShowAppOpenAd)

                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The second try drops the task flags and asks only for a browsable VIEW handler;
                // if that also fails, the exception is swallowed and the click does nothing.
                try {
                    AppOpenManager.shouldShowAppOpenAd = false
                    Log.e(TAG, "onCreateAppopenCheck2: " + AppOpenManager.shouldShowAppOpenAd)
                    startActivity(
                        Intent().apply {
                            action = Intent.ACTION_VIEW
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            data = Uri.parse(
                                Utils().privacyPolicyLink,
                            )
                        }
                    )
                } catch (e1: Exception) {

                }
            }
        }

        binding.share.setOnClickListener {
            // Built from this app's own packageName, so the shared text always points at this
            // app's store page.
            val playStoreLink = "https://play.google.com/store/apps/details?id=$packageName"
            if (playStoreLink.isNotEmpty()) {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject Here")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, playStoreLink)
                startActivity(Intent.createChooser(sharingIntent, "Share Using"))
            } else {
                Toast.makeText(
                    applicationContext,
                    "Empty message cannot be sent",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.exit.setOnClickListener {
            // The drawer is closed first, so the exit dialog does not appear over an open drawer.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            ShowExitDialogNew()
        }

        // No toolbar is passed, so the toggle only follows the drawer's slide state through the
        // listener below; the visible drawer button is ivDrawer.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.nav_drawer_open,
            R.string.nav_drawer_close
        )
        actionBarDrawerToggle.drawerArrowDrawable.color =
            this.resources.getColor(R.color.appWhite)
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)

        // Called after the listener is attached, so the indicator starts in step with the drawer's
        // current open or closed state.
        actionBarDrawerToggle.syncState()


        // Fills tvCurrentVersion, so it has to run after setContentView has bound the views.
        this.getVersionNo()

        // On API 33 and up, storage access is split into per-media permissions plus notifications.
        // Any one of the four missing triggers the request: for example, images and video granted
        // but audio denied still calls permissionDialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_MEDIA_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionDialog()
            }
        } else {
            // Below API 33 the legacy pair is checked instead; a missing read or a missing write
            // permission triggers the same request.
            if ((ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED)
            ) {

                permissionDialog()
            }
        }
        // The compress entry and its icon are shown only on API 23 (M) and newer; on older devices
        // GONE removes them from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.btnCompressVideoDashboard.visibility = View.VISIBLE
            binding.iconCompressVideo.visibility = View.VISIBLE
        } else {
            binding.btnCompressVideoDashboard.visibility = View.GONE
            binding.iconCompressVideo.visibility = View.GONE
        }

        binding.ivDrawer.setOnClickListener {
            clickEventSlide()
        }
    }

    /**
     * Toggles the START drawer, opening it when closed and closing it when open.
     */
    fun clickEventSlide() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }
    /**
     * Back first closes an open drawer; only with the drawer closed does it show the exit dialog.
     * super is not called, so back never finishes the activity directly and leaving is left to
     * that dialog's buttons.
     */
    override fun onBackPressed() {

        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            ShowExitDialogNew()
        } else {
            binding.drawerLayout.closeDrawer(
                GravityCompat.START
            )
        }
    }
    /**
     * Reads this package's own PackageInfo with no extra flags and shows its versionName.
     */
    private fun getVersionNo() {
        try {
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                0
            )
            // versionName is nullable; string templating shows a null value as "Version: null".
            val version: String? = packageInfo.versionName
            binding.tvCurrentVersion.text = "Version: ${version}"
        } finally {
            //nothing
        }
    }

    /**
     * Queries MediaStore's external images, keeps only paths ending in .png, copies them to
     * Constants.allPhotos and opens ShowFiles in images mode, or shows a toast when nothing
     * matched.
     */
    private fun loadImages() {
        allPhoto = ArrayList<String>()
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        val projection: Array<String> = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.SIZE
        )
        // No selection, arguments or sort order are given, so every external image row comes back
        // in the provider's default order. A null cursor skips both the launch and the toast.
        val cursor = contentResolver.query(collection, projection, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val name: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val path: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                // Rows with no display name or no file path are skipped; the DATA column holds the
                // absolute path stored in the list.
                if (name != null && path != null) {
                    // The suffix test is case-sensitive: /sdcard/a.png is kept, while a.PNG and
                    // b.jpg are not.
                    if (path.endsWith(".png")) {

                        allPhoto.add(path)
                    }
                }
            }

            cursor.close()
            if (allPhoto.size > 0) {
                // A copy is stored, so later resets of allPhoto do not change what ShowFiles reads
                // from Constants.
                Constants.allPhotos = ArrayList(allPhoto)
                val intent = Intent(applicationContext, ShowFiles::class.java)
                intent.putExtra("mediaType", "images")
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Same flow as loadImages, for videos: only .mp4 paths are kept, and ShowFiles gets mediaType
     * "videos".
     */
    private fun loadVideos() {
        allVideos = ArrayList<String>()
        val collection: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        val projection: Array<String> = arrayOf(
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.SIZE
        )
        val cursor = contentResolver.query(collection, projection, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {

                val name: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                val path: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                if (name != null && path != null) {
                    if (path.endsWith(".mp4")) {
                        allVideos.add(path)
                    }
                }
            }
            cursor.close()

            if (allVideos.size > 0) {
                Constants.allVideos = ArrayList(allVideos)
                Log.e(TAG, "checkVideos Video Size: " + Constants.allVideos.size)
                val intent = Intent(applicationContext, ShowFiles::class.java)
                intent.putExtra("mediaType", "videos")
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Same MediaStore flow for audio: keeps .mp3 and .aac paths and opens AudioOrDocuments with
     * dataType Audios and scannedType Saved.
     */
    private fun loadAudios() {
        allAudios = ArrayList<String>()
        val collection: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        val projection: Array<String> = arrayOf(
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.DISPLAY_NAME,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.SIZE
        )
        val cursor = contentResolver.query(collection, projection, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {

                val name: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                val path: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                if (name != null && path != null) {
                    if (path.endsWith(".mp3") || path.endsWith(".aac")) {
                        allAudios.add(path)
                    }
                }
            }
            cursor.close()
            if (allAudios.size > 0) {
                // Constants.allFiles is shared by the audio and document paths, so each launch
                // replaces whatever the previous scan left there.
                Constants.allFiles = ArrayList()
                Constants.allFiles = ArrayList(allAudios)
                val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                intent.putExtra("dataType", "Audios")
                intent.putExtra("simpleOrDeep", "simple")
                intent.putExtra("scannedType", "Saved")
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun GoToMain() {
        AdsManager.getInstance()
            .ShowAdmobInterstitalAds(this) {
                startActivity(Intent(applicationContext, ImagesOrVideos::class.java))
            }
    }

    /**
     * Scans PhotoRecovery/Documents under the external storage root, not MediaStore, and keeps
     * .txt, .docx and .pdf files.
     */
    private fun checkDocuments() {
        allDocs = ArrayList<String>()
        val documentFolder = File(
            Environment.getExternalStorageDirectory().path + "/PhotoRecovery/Documents/"
        )
        if (documentFolder.exists()) {
            // walk() goes top-down through the folder and every subfolder, so files nested at any
            // depth are included. The folder entry itself has no matching suffix and is never
            // added.
            documentFolder.walk().forEach {
                var path = it.path
                if (
                    path.endsWith(".txt")
                    || path.endsWith(".docx")
                    || path.endsWith(".pdf")
                ) {
                    allDocs.add(it.path)
                }
            }
            if (allDocs.size > 0) {
                Constants.allFiles = ArrayList()
                Constants.allFiles = ArrayList(allDocs)
                val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                intent.putExtra("dataType", "Documents")
                intent.putExtra("simpleOrDeep", "simple")
                intent.putExtra("scannedType", "Saved")
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // A missing folder shows the same no-files toast as an empty one.
            Toast.makeText(
                applicationContext,
                (resources.getString(R.string.no_recovered_files)),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Looks for saved audio in a PhotoRecovery/Audios folder whose base depends on the API level,
     * and passes .mp3 and .aac paths to AudioOrDocuments.
     */
    private fun checkAudios() {
        allAudios = ArrayList<String>()
        val audioFolder: File
        // From API 30 (R) the folder sits under the public Downloads directory, for example
        // Download/PhotoRecovery/Audios; older versions use the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // java.io.File resolves the child against the parent even though the child starts with
            // a slash, so this does not become an absolute /PhotoRecovery path.
            audioFolder =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
                    "/PhotoRecovery/Audios/"
                )
        } else {
            audioFolder =
                File(Environment.getExternalStorageDirectory().toString() + "/PhotoRecovery/Audios/")
        }

        if (audioFolder.exists()) {
            audioFolder.walk().forEach {
                val path = it.path
                if (path.endsWith(".mp3") || path.endsWith(".aac")) {
                    allAudios.add(it.path)
                    Log.e(TAG, "checkAudios: " + it.path)
                }
            }
            if (allAudios.size > 0) {
                Constants.allFiles = ArrayList()
                Constants.allFiles = ArrayList(allAudios)
                val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                intent.putExtra("dataType", "Documents")
                intent.putExtra("simpleOrDeep", "simple")
                intent.putExtra("scannedType", "Saved")
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                (resources.getString(R.string.no_recovered_files)),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Collects .png files from PhotoRecovery/Photos and opens ShowFiles in images mode. The folder
     * is under Downloads on API 30 and up, and under the storage root before that.
     */
    private fun checkImages() {
        allPhoto = ArrayList<String>()
        // Constants.allPhotos is cleared before the folder check, so a missing or empty folder
        // leaves it empty rather than holding an earlier scan's list.
        Constants.allPhotos = ArrayList()
        val photoFolder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "PhotoRecovery/Photos/"
                )
            } else {
                File(Environment.getExternalStorageDirectory(), "PhotoRecovery/Photos/")
            }

        if (photoFolder.exists()) {
                photoFolder.walk().forEach {
                    var path = it.path
                    if (path.endsWith(".png")) {
                        allPhoto.add(it.path)
                    }
                }

                if (allPhoto.size > 0) {
                    Constants.allPhotos = ArrayList(allPhoto)
                    val intent = Intent(applicationContext, ShowFiles::class.java)
                    intent.putExtra("mediaType", "images")
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        applicationContext,
                        (resources.getString(R.string.no_recovered_files)),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Same folder scan for PhotoRecovery/Videos: keeps .mp4 paths and opens ShowFiles in videos
     * mode. Unlike checkImages, it leaves Constants.allVideos untouched when nothing is found.
     */
    private fun checkVideos() {
        allVideos = ArrayList<String>()
        val videoFolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhotoRecovery/Videos/"

            )
        } else {
            File(
                Environment.getExternalStorageDirectory(),
                "PhotoRecovery/Videos/"
            )
        }

        if (videoFolder.exists()) {
            videoFolder.walk().forEach {
                var path = it.path
                if (path.endsWith(".mp4")) {
                    allVideos.add(it.path)
                }
            }
            if (allVideos.size > 0) {
                Constants.allVideos = ArrayList(allVideos)
                Log.e(TAG, "checkVideos Video Size: " + Constants.allVideos.size)
                val intent = Intent(applicationContext, ShowFiles::class.java)
                intent.putExtra("mediaType", "videos")
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    (resources.getString(R.string.no_recovered_files)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                (resources.getString(R.string.no_recovered_files)),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Builds the image-button exit dialog: like opens the store page, dislike opens the rating
     * dialog, and exit calls finishAffinity.
     */
    private fun ShowExitDialog() {
        dialog_exit = Dialog(this)
        dialog_exit!!.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialog_exit!!.setCancelable(false)
        dialog_exit!!.setTitle("MyTitle")
        dialog_exit!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_exit!!.setCancelable(false)
        // Returning false leaves the key unconsumed; because the dialog is not cancelable, this
        // dismiss is what lets back close it.
        dialog_exit!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog_exit!!.dismiss()
            }
            false
        }
        // requireNonNull throws if the dialog has no window; the transparent background lets the
        // layout's own shape show instead of the default dialog frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = Objects.requireNonNull(dialog_exit!!.window)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog_exit!!.setContentView(R.layout.dialog_layout_exit)
        dialog_exit!!.setCanceledOnTouchOutside(false)
        val btnLike = dialog_exit!!.findViewById<ImageView>(R.id.btnLike)
        val btnDislike = dialog_exit!!.findViewById<ImageView>(R.id.btnDislike)
        val btnExit = dialog_exit!!.findViewById<TextView>(R.id.btnExit)
        btnLike.setOnClickListener {
            dialog_exit!!.dismiss()
            ShowLink("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
        }
        btnExit.setOnClickListener {
            dialog_exit!!.dismiss()
            finishAffinity()
        }
        btnDislike.setOnClickListener {
            dialog_exit!!.dismiss()
            ShowRatingDialog()
        }
        dialog_exit!!.show()
    }
      /**
       * Builds the text-button exit dialog that back and the drawer's exit entry show; window
       * setup matches ShowExitDialog, but it uses a different layout.
       */
      private fun ShowExitDialogNew() {
        dialog_exit = Dialog(this)
        dialog_exit!!.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialog_exit!!.setCancelable(false)
        dialog_exit!!.setTitle("MyTitle")
        dialog_exit!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_exit!!.setCancelable(false)
        dialog_exit!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog_exit!!.dismiss()
            }
            false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = Objects.requireNonNull(dialog_exit!!.window)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog_exit!!.setContentView(R.layout.dialog_layout_exit_new)
        dialog_exit!!.setCanceledOnTouchOutside(false)
        val btnLike = dialog_exit!!.findViewById<TextView>(R.id.btnLike)
        val btnDislike = dialog_exit!!.findViewById<TextView>(R.id.btnDislike)
        val btnExit = dialog_exit!!.findViewById<TextView>(R.id.btnExit)
        // Like only dismisses the dialog, returning the user to the dashboard.
        btnLike.setOnClickListener {
            dialog_exit!!.dismiss()

        }
        // Exit dismisses the dialog and opens this app's store page through ShowLink.
        btnExit.setOnClickListener {
            dialog_exit!!.dismiss()
            ShowLink("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)

        }
        // Dislike dismisses the dialog and calls finishAffinity, which finishes this activity and
        // every activity below it in the same task.
        btnDislike.setOnClickListener {
            dialog_exit!!.dismiss()
            finishAffinity()

        }
        dialog_exit!!.show()
    }

    /**
     * Rating dialog opened from the image-button exit dialog's dislike button. The submit handler
     * reads no rating value and only dismisses and shows a confirmation toast.
     */
    private fun ShowRatingDialog() {
        dialog_rating = Dialog(this)
        dialog_rating.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialog_rating.setCancelable(false)
        dialog_rating.setTitle("MyTitle")
        dialog_rating.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_rating.setCancelable(false)
        dialog_rating.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog_rating.dismiss()
            }
            false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = Objects.requireNonNull(dialog_rating.window)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog_rating.setContentView(R.layout.dialog_layout_rating)
        // Unlike the other dialogs here, a touch outside closes this one.
        dialog_rating.setCanceledOnTouchOutside(true)
        val btnSubmit = dialog_rating.findViewById<TextView>(R.id.tvSubmitRating)
        btnSubmit.setOnClickListener {
            dialog_rating.dismiss()


            Toast.makeText(applicationContext, (resources.getString(R.string.review_submitted)), Toast.LENGTH_SHORT).show()
        }
        dialog_rating.show()
    }

    /**
     * Opens a URL with a VIEW intent limited to activities in the browsable category.
     */
    fun ShowLink(mUrl: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(mUrl)
        startActivity(intent)
    }

    /**
     * The View parameter fits the click-handler form that a layout's android:onClick attribute
     * calls; the body does not use it.
     */
    fun GoToIntro(view: View) {
        startActivity(Intent(applicationContext, Intro_Asim::class.java))
    }

    fun GoToWhatsDelete(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK opens the store page in its own task instead of on top of this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("market://details?id=" + "com.data.recovery.forwhatsapp.whatsdelete.recovery.whatsappdata")
        // Without a store app the page opens on the web, as the rate entry does.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ShowLink("https://play.google.com/store/apps/details?id=" + "com.data.recovery.forwhatsapp.whatsdelete.recovery.whatsappdata")
        }
    }

    /**
     * Shows the info dialog; tapping its root layout opens Intro_Asim and then dismisses the
     * dialog. Like the exit dialogs, it is rebuilt on each call.
     */
    fun ShowInfo(view: View) {

        dialogInfo = Dialog(this)
        dialogInfo!!.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogInfo!!.setCancelable(false)
        dialogInfo!!.setTitle("MyTitle")
        dialogInfo!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogInfo!!.setCancelable(false)
        dialogInfo!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInfo!!.dismiss()
            }
            false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = Objects.requireNonNull(dialogInfo!!.window)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialogInfo!!.setContentView(R.layout.dialog_layout_info)
        dialogInfo!!.setCanceledOnTouchOutside(false)
        val infoLayout = dialogInfo!!.findViewById<ConstraintLayout>(R.id.constraintLayout)
        // Passes the tapped layout on as GoToIntro's View argument, which that method ignores.
        infoLayout.setOnClickListener {
            GoToIntro(it)
            dialogInfo!!.dismiss()
        }
        dialogInfo!!.show()

    }

    /**
     * Restores the flag that the privacy handler clears, so it is true again whenever this screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.shouldShowAppOpenAd = true
    }

    /**
     * Only forwards to checkPermissions; both permission branches in onCreate call it when
     * something is missing.
     */
    private fun permissionDialog() {
        checkPermissions()
    }

    /**
     * Picks the permission set for the API level and hands it to Permissions.check along with a
     * rationale message and dialog titles; the granted and denied callbacks take no further
     * action.
     */
    fun checkPermissions() {
        val grandWriteAndReadPermission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        val grandTIRAMISUPermission = arrayOf(

            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )




        // Splits at API 33 (TIRAMISU), as the check in onCreate does, so the set requested is the
        // same set that was tested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val options = Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning")

            Permissions.check(this, grandTIRAMISUPermission, "Please provide the following permission.", options, object : PermissionHandler() {
                override fun onGranted() {
                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                    // containsAll is true only when every requested permission was denied, so
                    // three of four denied gives false. The null-safe call makes a null list count
                    // as false.
                    if (deniedPermissions?.containsAll(grandTIRAMISUPermission.toList()) == true) {

                    }
                }
            })
        } else {

            val options = Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning")


            Permissions.check(this, grandWriteAndReadPermission, "Please provide the following permission.", options, object : PermissionHandler() {
                override fun onGranted() {
                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                    // Same test for the legacy pair: both the read and the write permission must
                    // be in the denied list.
                    if (deniedPermissions?.containsAll(grandWriteAndReadPermission.toList()) == true) {
                    }
                }
            })
        }

    }
}
