/*
 * A screen that lists video files so the user can restore them to a recovery folder or delete
 * them. All long work runs in AsyncTask inner classes, which share the activity's lists, cancel
 * flags and a single progress dialog. Below Android R it first clears a hidden temp folder, then
 * walks external storage for files with video extensions, then copies each one into that temp
 * folder; each of these tasks starts the next from its onPostExecute. From R on it reads .mp4
 * entries from MediaStore instead. allVideos holds what the grid shows and allVideosToSave holds
 * the current selection, which SaveVideos copies out and DeleteVideos removes. Ad visibility
 * follows AdModel events received over EventBus while the activity is started.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adapters.VideoAdapter
import com.zennorel.development.photorecoveryapp.databinding.ActivityRecoverVideosBinding
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.models.PictureModel
import com.zennorel.development.photorecoveryapp.utils.interfaces.PhotoClickInterface
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecoverVideos : AppCompatActivity() {
    lateinit var binding: ActivityRecoverVideosBinding
    val TAG: String = RecoverVideos::class.java.name
    /**
     * Videos shown in the grid. GetVideosAsync and DeleteVideosPermenently replace this field with
     * a new list, while the storage walk and DeleteVideos change it in place. Code that kept the
     * old reference, such as a running task's allFile, does not see a replacement.
     */
    var allVideos: ArrayList<PictureModel> = ArrayList()
    lateinit var videoAdapter: VideoAdapter
    private lateinit var dialogLoading: Dialog
    private lateinit var dialogDelete: Dialog
    /**
     * The current selection, filled by the click callbacks below. The save and delete loops
     * iterate this field rather than their constructor argument. Several places replace it with a
     * new empty list instead of clearing it.
     */
    var allVideosToSave: ArrayList<PictureModel> = ArrayList()
    lateinit var textDialogLoading: TextView
    /**
     * Progress count shown in the dialog's tvNumber view. scanningDialogShow resets it to 0.
     * GetVideosAsync raises it on the background thread; the copy, save and delete loops raise it
     * inside runOnUiThread.
     */
    var numbers = 0
    /**
     * Cancel flags read by the background loops. isCopyingFiles is read by the copy loop,
     * isGettingVideos by walkFolders, isSavingVideos by SaveVideos, and isDeletingFiles by both
     * delete tasks.
     */
    var isCopyingFiles = false
    var isGettingVideos = false
    var isSavingVideos = false
    var isDeletingFiles = false
    var isDeletingTemp = false
    /**
     * Set by the confirm dialog's OK button just before DeleteVideos starts, and cleared in that
     * task's onPostExecute. While it is true, DeleteVideos also removes each selected file from
     * disk.
     */
    var shouldDeletePermenentaly = false
    lateinit var tvTask: TextView
    lateinit var tvDoing: TextView
    /**
     * A new task object is built for every run, because an AsyncTask instance can execute only
     * once.
     */
    lateinit var savingVideos: SaveVideos
    lateinit var copyVideos: CopyVideosToTempFolder
    lateinit var deletFiles: DeleteVideos
    lateinit var getFilesFromGallery: getFilesFromGalleryClass
    lateinit var deletTempFiles: DeleteTempFile
    /**
     * Counts DeleteTempFile's delete attempts. Keeping it apart from numbers means the copy step's
     * count still starts at the 0 that the dialog reset it to.
     */
    var tempNumber = 0
    /**
     * Taken from the "simpleOrDeep" extra; getFilesFromGalleryClass compares it with "deep".
     */
    var scanType: String = "simple"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)
        binding = ActivityRecoverVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.hide()
        val extras = intent.extras
        // extras!! throws if the activity was started without extras; a missing key falls back to
        // "simple".
        scanType = extras!!.getString("simpleOrDeep", "simple")
        // Below Android R the chain DeleteTempFile, getFilesFromGalleryClass,
        // CopyVideosToTempFolder runs. From R on, only the MediaStore query runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            deletTempFiles = DeleteTempFile()
            deletTempFiles.execute()
        } else {
            GetVideosAsync().execute()
        }
        // Safe to assign after execute(). onPreExecute runs synchronously and does not touch
        // videoAdapter, and onPostExecute, which does, is posted to the main thread, so it cannot
        // run before onCreate returns.
        videoAdapter = VideoAdapter(allVideos, applicationContext, this, object : PhotoClickInterface {

            override fun onImageClick(pos: Int, picture: PictureModel) {
                // When the button shows the un-select label, the picture's own selected flag
                // decides whether it is added or removed. Otherwise membership is toggled: the
                // first click on a picture adds it, and a second click removes it.
                if (binding.btnSelectAllR.text.toString()
                        .lowercase() != resources.getString(R.string.select_all).lowercase()
                ) {
                    if (picture.selected) {
                        picture.selected = true
                        allVideosToSave.add(picture)
                    } else {
                        picture.selected = false
                        allVideosToSave.remove(picture)
                    }
                } else {
                    if (allVideosToSave.contains(picture)) {
                        allVideosToSave.remove(picture)
                    } else {
                        allVideosToSave.add(picture)
                    }
                }
                // The restore/delete bar is visible exactly when the selection holds at least one
                // item.
                if (allVideosToSave.size == 0) {
                    binding.clRestoreDeleteV.visibility = View.GONE
                } else {
                    binding.clRestoreDeleteV.visibility = View.VISIBLE
                }
            }

            override fun onAllImageSelected(pictures: ArrayList<PictureModel>) {
                // Copied into a new ArrayList, so later changes to the caller's list do not alter
                // the selection.
                allVideosToSave = ArrayList<PictureModel>(pictures)
                if (allVideosToSave.size == 0) {
                    binding.clRestoreDeleteV.visibility = View.GONE
                } else {
                    binding.clRestoreDeleteV.visibility = View.VISIBLE
                }
            }
        })
        binding.btnSkip.setOnClickListener { v: View? -> onBackPressed() }
        // An empty selection does nothing; otherwise a fresh SaveVideos copies out whatever
        // allVideosToSave holds.
        binding.btnSaveR.setOnClickListener { v: View? ->
            if (allVideosToSave.size > 0) {
                savingVideos = SaveVideos(allVideosToSave)
                savingVideos.execute()
            }
        }
        binding.btnDeleteR.setOnClickListener { v: View? -> ShowPermanentDeleteFiles() }
        // The button label carries the select state. Comparing the trimmed, lowercased label with
        // the select_all string decides whether this click selects or deselects.
        binding.btnSelectAllR.setOnClickListener { v: View ->
            if (binding.btnSelectAllR.text.toString()
                    .lowercase()
                    .trim() == resources.getString(R.string.select_all).lowercase()
            ) {
                binding.btnSelectAllR.text = resources.getString(R.string.un_select_all)
                binding.clRestoreDeleteV.visibility = View.VISIBLE
                // Adapter errors are swallowed, so the label and bar, already changed above, stay
                // changed.
                try {
                    videoAdapter.selectAll()
                    videoAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            } else {
                // Deselecting replaces the selection with a new empty list and resets the
                // adapter's marks.
                allVideosToSave = ArrayList()
                binding.btnSelectAllR.text = resources.getString(R.string.select_all)
                binding.clRestoreDeleteV.visibility = View.GONE
                try {
                    videoAdapter.resetData()
                    videoAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Builds a yes/no dialog. OK starts DeleteVideos with file deletion turned on; Cancel or the
     * back key only dismiss it. The requestWindowFeature calls come before setContentView, as
     * Android requires.
     */
    private fun ShowPermanentDeleteFiles() {
        dialogDelete = Dialog(this)
        dialogDelete.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogDelete.setCancelable(false)
        dialogDelete.setTitle("MyTitle")
        dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogDelete.setCancelable(false)
        // Returns false after dismissing, so the back key event is not marked as handled.
        dialogDelete.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogDelete.dismiss()
            }
            false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // requireNonNull throws if the dialog has no window.
            val window = Objects.requireNonNull(dialogDelete.window)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialogDelete.setContentView(R.layout.dialog_layout_yes_no)
        dialogDelete.setCanceledOnTouchOutside(false)
        val btnOK = dialogDelete.findViewById<TextView>(R.id.btnOK)
        val btnCancel = dialogDelete.findViewById<TextView>(R.id.btnCancel)
        btnOK.setOnClickListener { v: View? ->
            dialogDelete.dismiss()
            // Set before the task is built, so its doInBackground sees deletion turned on.
            shouldDeletePermenentaly = true
            deletFiles = DeleteVideos(allVideosToSave)
            deletFiles.execute()
        }
        btnCancel.setOnClickListener { v: View? -> dialogDelete.dismiss() }
        val window = dialogDelete.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogDelete.show()
    }

    private fun loadingDialogShow() {
        // Uses the same dialogLoading field as scanningDialogShow, so showing either dialog
        // replaces the reference the dismiss methods act on.
        dialogLoading = Dialog(this)
        dialogLoading.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogLoading.setCancelable(false)
        dialogLoading.setTitle("MyTitle")
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLoading.setCancelable(false)
        dialogLoading.setContentView(R.layout.dialog_loading)
        dialogLoading.setCanceledOnTouchOutside(false)
        dialogLoading.show()
    }

    private fun loadingdialogDismiss() {
        // dialogLoading is lateinit, so this throws if no dialog was ever created.
        if (dialogLoading.isShowing) {
            dialogLoading.dismiss()
        }
    }

    /**
     * Creates a new full-screen dialog on every call and rebinds textDialogLoading, tvTask and
     * tvDoing to its views. getFilesFromGalleryClass and CopyVideosToTempFolder only change its
     * texts, so they rely on the dialog DeleteTempFile opened.
     */
    private fun scanningDialogShow(strTask: String, strDoing: String) {
        // Each dialog's count starts from 0.
        numbers = 0
        dialogLoading = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLoading.setCancelable(false)
        dialogLoading.setContentView(R.layout.scanning_loading)
        val tvName = dialogLoading.findViewById<TextView>(R.id.tvName)
        val tvCancel = dialogLoading.findViewById<TextView>(R.id.tvCancel)
        tvName.text = "Video Recovery App"
        val btnSkip = dialogLoading.findViewById<ImageView>(R.id.btnSkip)
        // Skip raises every cancel flag and closes the screen. finish() does not stop a running
        // task; it ends when its loop reads its own flag or runs out of items.
        btnSkip.setOnClickListener { v ->
            isSavingVideos = true
            isCopyingFiles = true
            isGettingVideos = true
            isDeletingFiles = true
            scanningdialogDismiss()
            finish()
        }
        if (strDoing == "Images Scanned") {
            tvCancel.visibility = View.VISIBLE
        } else {
            tvCancel.visibility = View.VISIBLE
        }
        // Cancel raises the same flags but stays on the screen, showing whatever allVideos holds
        // at that moment in the three-column grid.
        tvCancel.setOnClickListener { v ->
            isSavingVideos = true
            isCopyingFiles = true
            isGettingVideos = true
            isDeletingFiles = true
            scanningdialogDismiss()
            if (allVideos.size == 0) {
                binding.tvNoDataR.visibility = View.VISIBLE
                binding.rvFilesR.visibility = View.GONE
                binding.btnSelectAllR.visibility = View.GONE
            } else {
                binding.tvNoDataR.visibility = View.GONE
                binding.rvFilesR.visibility = View.VISIBLE
                binding.btnSelectAllR.visibility = View.VISIBLE
            }
            videoAdapter.setData(allVideos)
            binding.rvFilesR.setLayoutManager(GridLayoutManager(applicationContext, 3))
            binding.rvFilesR.setAdapter(videoAdapter)
            videoAdapter.notifyDataSetChanged()
            // During the cache-clearing step nothing has been collected yet, so cancelling stops
            // the chain and closes the screen instead.
            if (tvTask.text == resources.getString(R.string.clearing_cache)) {
                // cancel(false) does not interrupt doInBackground. It keeps onPostExecute from
                // running, and that is what keeps the next step from starting.
                deletTempFiles.cancel(false)
                finish()
            }
        }

        val adLayoutDialog = dialogLoading.findViewById<LinearLayout>(R.id.adLayoutDialog)

        dialogLoading.setCanceledOnTouchOutside(false)
        dialogLoading.show()
        // The views are looked up after show(); the tasks write progress into them later.
        textDialogLoading = dialogLoading.findViewById(R.id.tvNumber)
        tvTask = dialogLoading.findViewById(R.id.tvTask)
        tvDoing = dialogLoading.findViewById(R.id.tvDoing)
        tvTask.text = strTask
        tvDoing.text = strDoing
    }

    private fun scanningdialogDismiss() {
        // Errors thrown by dismiss are ignored, and a dialog that is not showing is left alone.
        if (dialogLoading.isShowing) {
            try {
                dialogLoading.dismiss()
            } catch (e: Exception) {
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started, so onMessageEvent is not delivered while
        // it is stopped.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A false status makes the ad area INVISIBLE, which keeps its
     * space in the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(adModel: AdModel) {
        Log.e("TAG", "onMessageEventBus: " + adModel.adStatus);
        binding.adLayoutMainR.visibility = if (adModel.adStatus) View.VISIBLE else View.INVISIBLE;
    }

    @SuppressLint("StaticFieldLeak")
    inner class GetVideosAsync : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Clears the list the adapter may already hold; doInBackground then fills a new list.
            allVideos.clear()
            scanningDialogShow("Scanning videos", "Scan")
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // A new list replaces the field, so the list cleared in onPreExecute is not the one
            // filled here.
            allVideos = ArrayList()
            numbers = 0
            allVideos = ArrayList()
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE
            )
            // No selection or sort order is given, so every external video row is read.
            val cursor = contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val title =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    // Rows with a null name or path are skipped. The suffix test is
                    // case-sensitive: "clip.mp4" is kept and "clip.MP4" is not.
                    if (title != null && path != null) {
                        if (path.endsWith(".mp4")) {
                            allVideos.add(PictureModel(path, title, false))
                            numbers++
                            Log.e(TAG, "loadImages: " + numbers)
                            // numbers is read when the posted block runs, so the view can show a
                            // higher count than this iteration's.
                            runOnUiThread {
                                val tvNumber = dialogLoading.findViewById<TextView>(R.id.tvNumber)
                                tvNumber.text = "" + numbers
                            }
                        }
                    }
                }
                cursor.close()
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            // An empty result shows the no-data text and hides both the grid and the select-all
            // button.
            if (allVideos.size == 0) {
                binding.tvNoDataR.visibility = View.VISIBLE
                binding.rvFilesR.visibility = View.GONE
                binding.btnSelectAllR.visibility = View.GONE
            } else {
                binding.tvNoDataR.visibility = View.GONE
                binding.rvFilesR.visibility = View.VISIBLE
                binding.btnSelectAllR.visibility = View.VISIBLE
            }
            // Each delivery of results gives the grid a new three-column layout manager and resets
            // the select button to its select label.
            videoAdapter.setData(allVideos)
            binding.rvFilesR.setLayoutManager(GridLayoutManager(applicationContext, 3))
            binding.rvFilesR.setAdapter(videoAdapter)
            videoAdapter.notifyDataSetChanged()
            Log.e(TAG, "onPostExecute Size: " + allVideos.size)
            scanningdialogDismiss()
            binding.btnSelectAllR.text = resources.getString(R.string.select_all)
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class DeleteTempFile : AsyncTask<Void?, Void?, Void?>() {
        /**
         * The folder the copy step fills, under the external storage root.
         */
        val tempFolder =
            File(Environment.getExternalStorageDirectory().toString() + "/.VideoRecoveryTemp/")

        override fun onPreExecute() {
            super.onPreExecute()
            tempNumber = 0
            // Opens the progress dialog that the next two steps keep updating.
            scanningDialogShow(resources.getString(R.string.clearing_cache), resources.getString(R.string.cleaning))
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            getFilesFromGallery = getFilesFromGalleryClass()
            getFilesFromGallery.execute()
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            deleteRecursive(tempFolder)
            return null
        }

        /**
         * Directories are recursed into but never deleted, so the folder tree stays and only files
         * go. Each non-directory path counts as one attempt whether or not delete succeeds. A
         * folder holding 3 files shows 3; a missing folder shows 1, because it is not a directory.
         * A null listFiles result throws inside the try, and that directory is skipped.
         */
        fun deleteRecursive(fileOrDirectory: File) {
            try {
                if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursive(child) else {

                    fileOrDirectory.delete()
                    // Copied into a local so the posted block shows this attempt's number, not a
                    // later one.
                    val deleted = ++tempNumber
                    runOnUiThread { textDialogLoading.text = deleted.toString() }
                }
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class getFilesFromGalleryClass : AsyncTask<Void?, Void?, Void?>() {
        var storageRoot = File(Environment.getExternalStorageDirectory().path)
        /**
         * Reuses the dialog DeleteTempFile opened and only changes its texts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            isGettingVideos = false
            tvTask.text = resources.getString(R.string.scanning_videos)
            tvDoing.text = resources.getString(R.string.scan)
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            // The copy task gets the same list object as allVideos, so its onPostExecute shows the
            // walk's results.
            copyVideos = CopyVideosToTempFolder(allVideos)
            copyVideos.execute()
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // The whole walk sits in one try, so an exception ends it and keeps what was collected
            // up to that point.
            try {
                val rootFiles = storageRoot.listFiles()
                if (scanType == "deep") {
                    if (storageRoot != null) {
                        // Files directly under the root are tested here, and each directory goes
                        // to walkFolders. This loop reads no cancel flag, so after a cancel it
                        // still visits the remaining root entries, and each walkFolders call
                        // returns at once.
                        for (file in rootFiles) {
                            if (file.isDirectory) {
                                walkFolders(file, allVideos)
                            } else {
                                val path = file.path
                                // The text after the last dot. "/storage/emulated/0/a.b.MOV" gives
                                // "MOV", which matches "mov" ignoring case. A path with no dot
                                // yields the whole path, which contains "/" and so matches no
                                // extension.
                                val ext = path.substring(path.lastIndexOf(".") + 1)
                                if (ext.equals("mp4", ignoreCase = true)) {
                                    // The full path is passed as both of the first two arguments,
                                    // where GetVideosAsync passes the display name second.
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("3gp", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("ogg", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("webm", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("AVI", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("m4v", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("f4v", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("f4a", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("m4b", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("m4r", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("f4b", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("mov", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                }
                            }
                        }
                    }
                } else {
                    if (storageRoot != null) {
                        for (file in rootFiles) {
                            if (file.isDirectory) {
                                walkFolders(file, allVideos)
                            } else {
                                val path = file.path
                                val ext = path.substring(path.lastIndexOf(".") + 1)
                                if (ext.equals("mp4", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("3gp", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("ogg", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("webm", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("AVI", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("m4v", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("f4v", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("f4a", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("m4b", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("m4r", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("f4b", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                } else if (ext.equals("mov", ignoreCase = true)) {
                                    allVideos.add(PictureModel(path, path, false))
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * Depth-first: each subdirectory is finished before the next entry of its parent. Every
         * level has its own try, so an unreadable directory, whose null listFiles throws, is
         * skipped without stopping its siblings.
         */
        fun walkFolders(currDir: File, fileNames: ArrayList<PictureModel>) {
            try {
                val folderFiles = currDir.listFiles()
                for (file in folderFiles) {
                    // The cancel flag is checked before each entry. It stays set, so every level
                    // returns; the next walk's onPreExecute clears it.
                    if (isGettingVideos) {
                        // The other three flags are cleared here, so the copy step that follows
                        // still runs over the videos found so far.
                        isSavingVideos = false
                        isCopyingFiles = false
                        isDeletingFiles = false
                        return
                    }
                    if (file.isDirectory) {
                        walkFolders(file, fileNames)
                    } else {
                        val path = file.path
                        val ext = path.substring(path.lastIndexOf(".") + 1)
                        if (ext.equals("mp4", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("3gp", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("ogg", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("webm", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("AVI", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("m4v", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("f4v", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("f4a", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("m4b", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("m4r", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("f4b", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        } else if (ext.equals("mov", ignoreCase = true)) {
                            fileNames.add(PictureModel(path, path, false))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Last step below R: copies each found video into the hidden temp folder under a new name. It
     * then shows the found list, with the original paths rather than the copies, in the grid.
     */
    @SuppressLint("StaticFieldLeak")
    inner class CopyVideosToTempFolder(var allFile: ArrayList<PictureModel>) :
        AsyncTask<Void?, Int?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Reuses the open dialog; its count continues from the 0 set when DeleteTempFile
            // opened it.
            tvTask.text = resources.getString(R.string.retrieving)
            tvDoing.text = resources.getString(R.string.retrieving_videos)
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            if (allFile.size == 0) {
                binding.tvNoDataR.visibility = View.VISIBLE
                binding.rvFilesR.visibility = View.GONE
                binding.btnSelectAllR.visibility = View.GONE
            } else {
                binding.tvNoDataR.visibility = View.GONE
                binding.rvFilesR.visibility = View.VISIBLE
                binding.btnSelectAllR.visibility = View.VISIBLE
            }
            videoAdapter.setData(allFile)
            binding.rvFilesR.setLayoutManager(GridLayoutManager(applicationContext, 3))
            binding.rvFilesR.setAdapter(videoAdapter)
            videoAdapter.notifyDataSetChanged()
            Log.e(TAG, "onPostExecute Size: " + allFile.size)
            scanningdialogDismiss()
            binding.btnSelectAllR.text = resources.getString(R.string.select_all)
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // The loop bound is taken once, from the list size at the start.
            val loopTo = allFile.size - 1
            var i = 0
            while (i <= loopTo) {
                // The is* flags are cancel requests. The dialog's skip and cancel buttons set all
                // four to true. The first loop that sees its own flag resets every flag to false
                // and stops, so a request is used up once. The storage walk keeps its own flag
                // set so that every level of it returns.
                if (isCopyingFiles) {
                    isSavingVideos = false
                    isCopyingFiles = false
                    isGettingVideos = false
                    isDeletingFiles = false
                    break
                }
                // Each copy gets a new name: the current millisecond count plus ".mp4", whatever
                // the source extension.
                val pathToScannedfiles = getPathToSaveVideo("temp")
                // A failed copy is ignored and is still counted in the progress number.
                try {
                    copyFile(
                        File(allFile[i].path),
                        File(pathToScannedfiles)
                    )
                } catch (e: java.lang.Exception) {
                }
                runOnUiThread {
                    textDialogLoading.text = "" + ++numbers
                }
                Log.e(TAG, "Number:" + numbers)
                i++
            }
            return null
        }

        /**
         * Creates the parent folders and the target, then copies the whole source in one
         * transferFrom call. FileOutputStream opens the target truncated, so an existing file of
         * that name is overwritten. The finally block closes both channels even when the copy
         * throws; the ?. calls skip any channel that never opened.
         */
        @Throws(IOException::class)
        fun copyFile(sourceFile: File?, destFile: File) {
            if (!destFile.parentFile.exists()) destFile.parentFile.mkdirs()
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            var source: FileChannel? = null
            var destination: FileChannel? = null
            try {
                source = FileInputStream(sourceFile).channel
                destination = FileOutputStream(destFile).channel
                destination.transferFrom(source, 0, source.size())
            } finally {
                source?.close()
                destination?.close()
            }
            // From KitKat on, the media scanner is asked to index this one file; older versions
            // get a media-mounted broadcast carrying the path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri = Uri.fromFile(destFile)
                mediaScanIntent.data = contentUri
                sendBroadcast(mediaScanIntent)
            } else {
                sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse(destFile.path)
                    )
                )
            }
        }

        /**
         * Called here only with "temp". That type creates the temp folder when it is missing and
         * returns the folder plus a millisecond-based .mp4 name. Any other type uses the
         * RecoveredVideos folder the same way.
         */
        private fun getPathToSaveVideo(type: String): String {
            var path = ""
            val videoName: String
            if (type == "temp") {
                val tempFolder = File("/sdcard/.VideoRecoveryTemp/")
                if (!File(Environment.getExternalStorageDirectory(), ".VideoRecoveryTemp/").exists()) {
                    tempFolder.mkdirs()
                }
                videoName = System.currentTimeMillis().toString() + ".mp4"
                return Environment.getExternalStorageDirectory()
                    .toString() + "/.VideoRecoveryTemp/" + videoName
            } else {
                val folder = File("/sdcard/RecoveredVideos/")
                if (!File(Environment.getExternalStorageDirectory(), "RecoveredVideos/").exists()) {
                    folder.mkdirs()
                }
                videoName = System.currentTimeMillis().toString() + ".mp4"
                path = Environment.getExternalStorageDirectory().toString() + "/RecoveredVideos/" + videoName
            }
            return path
        }
    }

    /**
     * Runs on each Restore click. It copies every selected file out, clears the selection on the
     * UI thread, and reports through a toast whether any copy failed or the run was cancelled.
     */
    @SuppressLint("StaticFieldLeak")
    inner class SaveVideos(var allFile: ArrayList<PictureModel>) :
        AsyncTask<Void?, Void?, Void?>() {
        // Set when a copy fails or the loop is cancelled, so the toast can say so.
        var failed = false

        /**
         * Shows a new progress dialog, which onPostExecute dismisses.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            // A cancel request left over from an earlier step must not stop this run.
            isSavingVideos = false
            scanningDialogShow(resources.getString(R.string.restoring_images), resources.getString(R.string.restoring_images))
            // The bar hides and the adapter's marks reset at once. allVideosToSave keeps its items
            // until doInBackground finishes, and the loop reads that field.
            binding.clRestoreDeleteV.visibility = View.GONE
            if (videoAdapter != null) {
                try {
                    videoAdapter.resetData()
                    videoAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // An exception outside the per-file try ends the loop; onPostExecute still dismisses
            // the dialog and shows the toast.
            try {
                // For an empty selection, 0..-1 is an empty range and nothing is copied.
                for (i in 0..allVideosToSave.size - 1) {
                    if (isSavingVideos) {
                        isSavingVideos = false
                        isSavingVideos = false
                        isCopyingFiles = false
                        isGettingVideos = false
                        isDeletingFiles = false
                        failed = true
                        break
                    }
                    try {
                        // The target path comes from mKotlinConstants.getPathToSaveFile with
                        // "Videos" and "mp4". A failure on one file is noted and the next file
                        // is tried.
                        copyFile(
                            File(allVideosToSave[i].path),
                            File(mKotlinConstants.getPathToSaveFile("Videos", "mp4"))
                        )
                    } catch (e: java.lang.Exception) {
                        failed = true
                    }
                    runOnUiThread {
                        textDialogLoading.text = "" + ++numbers
                    }
                }
                // The label reset and the new empty selection are posted to the UI thread, where
                // the click handlers also change them.
                runOnUiThread {
                    binding.btnSelectAllR.text = resources.getString(R.string.select_all)
                    allVideosToSave = ArrayList()
                }
            } catch (e: java.lang.Exception) {
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            scanningdialogDismiss()
            // For example, with 4 files selected and one missing on disk, its FileInputStream
            // throws, failed becomes true, and the failure toast appears while the other 3 are
            // still copied.
            Toast.makeText(applicationContext, if (failed) "Some videos could not be restored" else "Restored Successfully", Toast.LENGTH_SHORT).show()
            super.onPostExecute(unused)
        }

        @Throws(IOException::class)
        fun copyFile(sourceFile: File?, destFile: File) {
            if (!destFile.parentFile.exists()) destFile.parentFile.mkdirs()
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            var source: FileChannel? = null
            var destination: FileChannel? = null
            try {
                source = FileInputStream(sourceFile).channel
                destination = FileOutputStream(destFile).channel
                destination.transferFrom(source, 0, source.size())
            } finally {
                source?.close()
                destination?.close()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri = Uri.fromFile(destFile)
                mediaScanIntent.data = contentUri
                sendBroadcast(mediaScanIntent)
            } else {
                sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse(destFile.path)
                    )
                )
            }
        }

        private fun getPathToSaveVideo(type: String): String {
            var path = ""
            val videoName: String
            if (type == "temp") {
                val tempFolder = File("/sdcard/.PhotoRecoveryTemp/")
                if (!File(Environment.getExternalStorageDirectory(), ".VideoRecoveryTemp/").exists()) {
                    tempFolder.mkdirs()
                }
                videoName = System.currentTimeMillis().toString() + ".mp4"
                return Environment.getExternalStorageDirectory()
                    .toString() + "/.PhotoRecoveryTemp/" + videoName
            } else {
                val folder = File("/sdcard/RecoveredVideos/")
                if (!File(Environment.getExternalStorageDirectory(), "RecoveredVideos/").exists()) {
                    folder.mkdirs()
                }
                videoName = System.currentTimeMillis().toString() + ".mp4"
                path = Environment.getExternalStorageDirectory().toString() + "/RecoveredVideos/" + videoName
            }
            return path
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class DeleteVideos(var allFile: ArrayList<PictureModel>) :
        AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // A cancel request left over from an earlier step must not stop this run.
            isDeletingFiles = false
            scanningDialogShow(resources.getString(R.string.deleting_videos), resources.getString(R.string.videos_deleted))
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // Iterates the allVideosToSave field, which still holds the selection because nothing
            // clears it before onPostExecute.
            for (i in 0..allVideosToSave.size - 1) {
                try {
                    if (isDeletingFiles) {
                        isSavingVideos = false
                        isCopyingFiles = false
                        isGettingVideos = false
                        isDeletingFiles = false
                        break
                    }
                    if (shouldDeletePermenentaly) {
                        try {
                            // A file already gone is skipped. A failed delete is ignored, and the
                            // entry is still removed from the list.
                            val file = File(allVideosToSave[i].path)
                            if (file.exists()) {
                                file.delete()
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }
                    allVideosToSave[i].selected = true
                    // ArrayList.remove takes out the first element equal to this model.
                    allVideos.remove(allVideosToSave[i])
                    runOnUiThread {
                        textDialogLoading.text = "" + ++numbers
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            // Clears the flag, so a later delete removes files only if OK is pressed again.
            shouldDeletePermenentaly = false
            if (allVideos.size == 0) {
                binding.tvNoDataR.visibility = View.VISIBLE
                binding.rvFilesR.visibility = View.GONE
                binding.btnSelectAllR.visibility = View.GONE
            } else {
                binding.tvNoDataR.visibility = View.GONE
                binding.rvFilesR.visibility = View.VISIBLE
                binding.btnSelectAllR.visibility = View.VISIBLE
            }
            allVideosToSave = ArrayList()
            binding.btnSelectAllR.text = resources.getString(R.string.select_all)
            allVideosToSave = ArrayList()
            // The adapter gets the same allVideos the loop shrank, then its selection marks are
            // reset.
            videoAdapter.setData(allVideos)
            binding.clRestoreDeleteV.visibility = View.GONE
            videoAdapter.resetData()
            videoAdapter.notifyDataSetChanged()
            scanningdialogDismiss()
            super.onPostExecute(unused)
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class DeleteVideosPermenently(var allFile: ArrayList<PictureModel>) :
        AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            scanningDialogShow(resources.getString(R.string.deleting_videos), resources.getString(R.string.videos_deleted))
            // When everything is selected, both lists are replaced by new empty ones up front, so
            // the loop below finds nothing to do. With 5 of 5 selected the grid empties at once.
            // With 2 of 5, the loop removes the 2 and leaves 3.
            if (allVideosToSave!!.size == allVideos.size) {
                allVideosToSave = ArrayList()
                allVideos = ArrayList()
                videoAdapter.setData(allVideos)
                videoAdapter.notifyDataSetChanged()
            }
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            for (i in 0..allVideosToSave.size - 1) {
                try {
                    if (isDeletingFiles) {
                        isSavingVideos = false
                        isCopyingFiles = false
                        isGettingVideos = false
                        isDeletingFiles = false
                        break
                    }
                    allVideosToSave[i].selected = true
                    allVideos.remove(allVideosToSave[i])
                    // Same progress count as the other loops, raised on the UI thread.
                    runOnUiThread { textDialogLoading.text = (++numbers).toString() }
                } catch (e: java.lang.Exception) {
                }
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            if (allVideos.size == 0) {
                binding.tvNoDataR.visibility = View.VISIBLE
                binding.rvFilesR.visibility = View.GONE
                binding.btnSelectAllR.visibility = View.GONE
            } else {
                binding.tvNoDataR.visibility = View.GONE
                binding.rvFilesR.visibility = View.VISIBLE
                binding.btnSelectAllR.visibility = View.GONE
            }
            // Both branches leave the selection empty, the bar hidden, and the adapter holding the
            // current allVideos.
            allVideosToSave = ArrayList()
            binding.btnSelectAllR.text = resources.getString(R.string.select_all)
            allVideosToSave = ArrayList()
            videoAdapter.setData(allVideos)
            binding.clRestoreDeleteV.visibility = View.GONE
            videoAdapter.resetData()
            videoAdapter.notifyDataSetChanged()
            scanningdialogDismiss()
            super.onPostExecute(unused)
        }
    }
}
