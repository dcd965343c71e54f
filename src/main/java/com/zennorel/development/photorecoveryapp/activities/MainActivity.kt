/*
 * Scans storage for images, shows them in a grid, and copies or deletes the ones the user picks.
 * onCreate wires the adapter and buttons, then starts one of two scan tasks depending on the API
 * level. Each background task shows the shared loading dialog in onPreExecute, works on a worker
 * thread while postCount bumps the shared counter, and updates the screen in onPostExecute. The
 * adapter callback keeps allImagesToSave in step with the grid's selection. The restore and delete
 * tasks copy that list when they are built and clear the selection when they finish. isStopped and
 * numbers belong to whichever task is running, and scanningDialogShow resets both, so no two tasks
 * should overlap.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.annotation.SuppressLint
import android.app.Dialog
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
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adapters.ImageAdapter
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.models.PictureModel
import com.zennorel.development.photorecoveryapp.utils.interfaces.PhotoClickInterface
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Image recovery: scans storage for images, shows them in a 3-column grid, and restores the
 * selected ones to PhotoRecovery/Photos or deletes them.
 */
class MainActivity : AppCompatActivity() {
    val TAG: String = MainActivity::class.java.name
    /**
     * The list the grid shows: scanDone replaces it with a scan's result, and DeleteImages removes
     * entries from it.
     */
    var allImages: ArrayList<PictureModel> = ArrayList()
    /**
     * Selected pictures in click order; remove takes out the first equal entry, and the Restore
     * and Delete buttons do nothing while this is empty.
     */
    var allImagesToSave: ArrayList<PictureModel> = ArrayList()
    lateinit var imageAdapter: ImageAdapter
    /**
     * scanningdialogDismiss reads this, so it may run only after scanningDialogShow has built a
     * dialog; each task's onPreExecute does that first.
     */
    private lateinit var dialogLoading: Dialog
    lateinit var textDialogLoading: TextView
    lateinit var rvFiles: RecyclerView
    lateinit var tvNoData: TextView
    lateinit var btnSelectAll: Button
    lateinit var clRestoreDelete: ConstraintLayout
    lateinit var adLayoutMain: LinearLayout
    /**
     * Count of items the current task has handled; only postCount increments it, on the worker
     * thread.
     */
    var numbers = 0
    // Set by the dialog's cancel and skip; the running task stops at its next file.
    @Volatile
    var isStopped = false
    /**
     * Only walkFolders reads this, so "deep" changes nothing on the MediaStore path used from API
     * 30 up.
     */
    var scanType: String = "simple"
    /**
     * Matched without case against the text after the last dot of a path.
     */
    val imageExtensions = arrayOf("jpg", "jpeg", "png", "gif", "bmp", "webp")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)
        setContentView(R.layout.activity_main)
        supportActionBar?.hide()
        rvFiles = findViewById(R.id.rvFiles)
        tvNoData = findViewById(R.id.tvNoData)
        btnSelectAll = findViewById(R.id.btnSelectAll)
        clRestoreDelete = findViewById(R.id.clRestoreDelete)
        adLayoutMain = findViewById(R.id.adLayoutMain)
        // Only "deep" walks hidden folders.
        scanType = intent.getStringExtra("simpleOrDeep") ?: "simple"

        // The adapter starts with the initial empty list; later lists reach it through setData in
        // showImages.
        imageAdapter = ImageAdapter(allImages, applicationContext, this, object : PhotoClickInterface {
            // The adapter has already flipped picture.selected when this is called.
            override fun onImageClick(pos: Int, picture: PictureModel) {
                if (picture.selected) {
                    allImagesToSave.add(picture)
                } else {
                    allImagesToSave.remove(picture)
                }
                // The Restore and Delete bar stays visible while at least one picture is selected.
                clRestoreDelete.visibility = if (allImagesToSave.size == 0) View.GONE else View.VISIBLE
            }

            override fun onAllImageSelected(pictures: ArrayList<PictureModel>) {
                // A copy, so later changes to the adapter's list leave the selection unchanged.
                allImagesToSave = ArrayList(pictures)
                clRestoreDelete.visibility = if (allImagesToSave.size == 0) View.GONE else View.VISIBLE
            }
        })
        rvFiles.layoutManager = GridLayoutManager(applicationContext, 3)
        rvFiles.adapter = imageAdapter

        // Each click builds a new task, since an AsyncTask instance can execute only once.
        findViewById<Button>(R.id.btnRestore).setOnClickListener {
            if (allImagesToSave.size > 0) {
                SaveImages().execute()
            }
        }
        findViewById<Button>(R.id.btnDelete).setOnClickListener {
            if (allImagesToSave.size > 0) {
                showDeleteDialog()
            }
        }
        // The label tells the mode: select all, or clear the selection.
        btnSelectAll.setOnClickListener {
            // The label is lowercased and trimmed before the comparison; any other text, such as
            // un_select_all, falls to clearSelection.
            if (btnSelectAll.text.toString().lowercase().trim() == resources.getString(R.string.select_all).lowercase()) {
                btnSelectAll.text = resources.getString(R.string.un_select_all)
                imageAdapter.selectAll()
            } else {
                clearSelection()
            }
        }

        // Build.VERSION_CODES.R is API 30; from there on the scan queries MediaStore instead of
        // walking the file system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            GetImagesAsync().execute()
        } else {
            GetImagesFromStorage().execute()
        }
    }

    /**
     * Called by the select-all toggle and after a restore or delete; it replaces the selection
     * list instead of clearing it, so a task holding the old list is unaffected.
     */
    private fun clearSelection() {
        allImagesToSave = ArrayList()
        btnSelectAll.text = resources.getString(R.string.select_all)
        clRestoreDelete.visibility = View.GONE
        imageAdapter.resetData()
        imageAdapter.notifyDataSetChanged()
    }

    /** Ends a scan: the found images replace the grid's list, with nothing selected. */
    private fun scanDone(found: ArrayList<PictureModel>) {
        // The task's own list becomes the activity's list, so no copy is made here.
        allImages = found
        showImages()
        scanningdialogDismiss()
        // Puts the toggle back in select-all mode to match a grid that now has nothing selected.
        btnSelectAll.text = resources.getString(R.string.select_all)
    }

    /** Shows allImages in the grid, or the no-data label when it is empty. */
    private fun showImages() {
        if (allImages.size == 0) {
            tvNoData.visibility = View.VISIBLE
            rvFiles.visibility = View.GONE
            btnSelectAll.visibility = View.GONE
        } else {
            tvNoData.visibility = View.GONE
            rvFiles.visibility = View.VISIBLE
            btnSelectAll.visibility = View.VISIBLE
        }
        // setData alone does not redraw; notifyDataSetChanged makes the grid rebind to the new
        // list.
        imageAdapter.setData(allImages)
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Confirmation step: only OK starts DeleteImages, after closing this dialog; Cancel and the
     * back key just close it.
     */
    private fun showDeleteDialog() {
        val dialogDelete = Dialog(this)
        dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogDelete.setCancelable(true)
        dialogDelete.setContentView(R.layout.dialog_layout_yes_no)
        dialogDelete.setCanceledOnTouchOutside(false)
        dialogDelete.findViewById<TextView>(R.id.btnOK).setOnClickListener {
            dialogDelete.dismiss()
            DeleteImages().execute()
        }
        dialogDelete.findViewById<TextView>(R.id.btnCancel).setOnClickListener { dialogDelete.dismiss() }
        val window = dialogDelete.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogDelete.show()
    }

    /** Shows the scanning_loading dialog with its counter at 0; each task shows its own. */
    private fun scanningDialogShow(strTask: String, strDoing: String) {
        // Both resets must happen before the task's loop starts; otherwise a stop flag left by an
        // earlier Cancel would end the new task at its first check.
        numbers = 0
        isStopped = false
        dialogLoading = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancel off, the back key cannot close the dialog, so Skip and Cancel are the only
        // ways out before the task ends.
        dialogLoading.setCancelable(false)
        dialogLoading.setContentView(R.layout.scanning_loading)
        dialogLoading.findViewById<TextView>(R.id.tvName).text = "Photo Recovery App"
        // Skip stops the running task and leaves the screen.
        dialogLoading.findViewById<ImageView>(R.id.btnSkip).setOnClickListener {
            isStopped = true
            scanningdialogDismiss()
            finish()
        }
        // Cancel stops the running task; its onPostExecute then shows what it has so far.
        val tvCancel = dialogLoading.findViewById<TextView>(R.id.tvCancel)
        tvCancel.visibility = View.VISIBLE
        tvCancel.setOnClickListener {
            isStopped = true
            scanningdialogDismiss()
        }
        dialogLoading.setCanceledOnTouchOutside(false)
        dialogLoading.show()
        // The view is looked up after show; postCount writes the running count into it.
        textDialogLoading = dialogLoading.findViewById(R.id.tvNumber)
        textDialogLoading.text = "0"
        dialogLoading.findViewById<TextView>(R.id.tvTask).text = strTask
        dialogLoading.findViewById<TextView>(R.id.tvDoing).text = strDoing
    }

    /**
     * Runs both from Cancel and from the task's onPostExecute, so the isShowing check turns the
     * second call into a no-op; any exception from dismiss is ignored.
     */
    private fun scanningdialogDismiss() {
        if (dialogLoading.isShowing) {
            try {
                dialogLoading.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /** Posts the running count to the dialog from a worker thread. */
    private fun postCount() {
        // The value is taken before posting, so each runnable shows the count of its own moment;
        // three quick finds post 1, 2 and 3 even if numbers is already 3 when they run.
        val count = ++numbers
        runOnUiThread { textDialogLoading.text = "" + count }
    }

    private fun isImage(path: String): Boolean {
        // For "a/b.JPG" this gives "JPG", which matches "jpg"; a path with no dot yields the whole
        // path, which matches no extension unless it equals one.
        val ext = path.substring(path.lastIndexOf(".") + 1)
        return imageExtensions.any { ext.equals(it, ignoreCase = true) }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so ad events reach the screen only
        // while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs the visibility change on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(adModel: AdModel) {
        Log.e("TAG", "onMessageEventBus: " + adModel.adStatus)
        // INVISIBLE hides the ad but keeps its space in the layout.
        adLayoutMain.visibility = if (adModel.adStatus) View.VISIBLE else View.INVISIBLE
    }

    /** API 30 and up: images come from a MediaStore query. */
    @SuppressLint("StaticFieldLeak")
    inner class GetImagesAsync : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Filled on the worker thread and read in onPostExecute, which runs on the main thread
         * after doInBackground returns.
         */
        val found = ArrayList<PictureModel>()

        override fun onPreExecute() {
            super.onPreExecute()
            scanningDialogShow("Scanning Images", "Images Scanned")
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA
            )
            try {
                // A null selection and sort order return every image row in the provider's default
                // order.
                val cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
                if (cursor != null) {
                    // The flag is checked before each row, so a stopped scan still reaches
                    // onPostExecute with the rows found so far.
                    while (!isStopped && cursor.moveToNext()) {
                        val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        // Rows without a name or without an image path are skipped.
                        if (title != null && path != null && isImage(path)) {
                            found.add(PictureModel(path, title, false))
                            postCount()
                        }
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                // On an exception the scan ends early, and found keeps whatever was gathered
                // before it.
                Log.e(TAG, "GetImagesAsync: " + e.message)
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            scanDone(found)
        }
    }

    /** Below API 30: a walk of external storage for image extensions. */
    @SuppressLint("StaticFieldLeak")
    inner class GetImagesFromStorage : AsyncTask<Void?, Void?, Void?>() {
        val found = ArrayList<PictureModel>()

        override fun onPreExecute() {
            super.onPreExecute()
            scanningDialogShow("Scanning Images", "Images Scanned")
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            walkFolders(Environment.getExternalStorageDirectory())
            return null
        }

        /** "simple" skips folders whose name starts with a dot; "deep" walks them too. */
        fun walkFolders(currDir: File) {
            // listFiles returns null for a folder it cannot read, and that folder is then skipped.
            val files = currDir.listFiles() ?: return
            for (file in files) {
                // A return in a nested call ends only that folder, but the flag stays set, so each
                // enclosing loop also returns at its next entry.
                if (isStopped) return
                if (file.isDirectory) {
                    // A folder such as ".thumbnails" is entered only in deep mode; hidden files
                    // inside walked folders are checked either way.
                    if (scanType == "deep" || !file.name.startsWith(".")) {
                        walkFolders(file)
                    }
                } else if (isImage(file.path)) {
                    found.add(PictureModel(file.path, file.name, false))
                    postCount()
                }
            }
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            scanDone(found)
        }
    }

    /** Copies each selected image to a new PhotoRecovery/Photos/<millis>.png. */
    @SuppressLint("StaticFieldLeak")
    inner class SaveImages : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Copied when the Restore click builds the task, so selection changes made while it runs
         * do not affect this run.
         */
        val toSave = ArrayList(allImagesToSave)
        // Set when a copy fails or the loop is cancelled, so the toast can say so.
        var failed = false

        override fun onPreExecute() {
            super.onPreExecute()
            scanningDialogShow(resources.getString(R.string.restoring_images), resources.getString(R.string.restoring_images))
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            for (image in toSave) {
                if (isStopped) {
                    failed = true
                    break
                }
                try {
                    val destFile = File(mKotlinConstants.getPathToSaveFile("Photos", "png"))
                    // copyTo without overwrite throws when destFile already exists; the catch then
                    // sets failed and the loop goes on to the next image.
                    File(image.path).copyTo(destFile)
                    // Asks the media scanner to index the new file so that other apps can list it.
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    mediaScanIntent.data = Uri.fromFile(destFile)
                    sendBroadcast(mediaScanIntent)
                } catch (e: Exception) {
                    Log.e(TAG, "SaveImages: " + e.message)
                    failed = true
                }
                // Counts every attempt, including failed copies.
                postCount()
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            // The selection is cleared even when some copies failed or the run was cancelled.
            clearSelection()
            scanningdialogDismiss()
            Toast.makeText(applicationContext, if (failed) "Some images could not be restored" else "Restored Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /** Deletes the selected files from storage, then their rows from the grid. */
    @SuppressLint("StaticFieldLeak")
    inner class DeleteImages : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Copied at construction, like toSave in SaveImages.
         */
        val toDelete = ArrayList(allImagesToSave)
        val deleted = ArrayList<PictureModel>()

        override fun onPreExecute() {
            super.onPreExecute()
            scanningDialogShow("Deleting Images", "Images Deleted")
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            for (image in toDelete) {
                if (isStopped) break
                try {
                    val file = File(image.path)
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: Exception) {
                }
                // Every picture the loop reaches is listed, even if its file was already gone or
                // the delete threw, so it leaves the grid either way.
                deleted.add(image)
                postCount()
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            // removeAll matches by equality, the same way onImageClick removes from the selection.
            allImages.removeAll(deleted)
            clearSelection()
            // showImages runs after clearSelection so the grid ends up with the trimmed list and
            // shows the no-data label once it is empty.
            showImages()
            scanningdialogDismiss()
        }
    }
}
