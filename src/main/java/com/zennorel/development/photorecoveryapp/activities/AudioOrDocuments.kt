/*
 * Finds audio or document files on external storage and lists them in a three-column grid.
 * onCreate reads "dataType" and "scannedType" from the intent and picks the extension list and
 * root folder. It then starts one of two background tasks: ScanFiles walks the folder tree
 * recursively, while ScanFilesForEleven queries MediaStore. Both tasks share the activity's
 * allFiles list, numbers counter and isScanningFiles flag, and both show the scanning dialog
 * before they start. When they finish, they hand the list to Constants.allFiles and build a
 * FilesAdapter. While the activity is started, AdModel events from EventBus toggle linearLayout4.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.app.Dialog
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adapters.FilesAdapter
import com.zennorel.development.photorecoveryapp.databinding.ActivityAudioOrDocumentsBinding
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.utils.Constants
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioOrDocuments : AppCompatActivity() {
    lateinit var binding: ActivityAudioOrDocumentsBinding
    /**
     * Count of matches in the current scan. scanningDialogShow resets it to zero, the worker
     * thread increments it, and the runOnUiThread lambdas read it when they run, so a label may
     * show a later count than the one at posting time.
     */
    private var numbers = 0
    /**
     * Assigned in scanningDialogShow, which onPreExecute calls before doInBackground starts, so
     * worker-thread updates always find it initialised.
     */
    lateinit var textDialogLoading: TextView
    private lateinit var dialogLoading: Dialog
    /**
     * Set in onCreate to the same list object as audioExts or docsExts, not to a copy.
     */
    var fileExts = ArrayList<String>()
    /**
     * Full paths of matching files, appended on the worker thread; onPostExecute hands this same
     * list object to Constants.allFiles.
     */
    var allFiles = ArrayList<String>()
    val Audios = "Audios"
    val Documents = "Documents"
    val TAG = "AudioOrDocuments"
    var scannedType: String = "Scanned"
    /**
     * Overwritten from the intent; any value other than "Audios" takes the document branch
     * everywhere: docsExts, pathDocs and the MediaStore Files URI.
     */
    var dataType: String = Audios
    lateinit var adapter: FilesAdapter

    // Extensions are compared against the lowercased file extension
    var audioExts =
        arrayListOf<String>("mp3", "m4a", "m4a")

    var docsExts =
        arrayListOf<String>("txt", "pdf", "docx")

    var pathMain = Environment.getExternalStorageDirectory().path
    /**
     * On Android 11 and newer, onCreate replaces this with a PhotoRecovery/Audios folder under the
     * public Downloads directory.
     */
    var pathAudio = Environment.getExternalStorageDirectory().toString() +
            "/PhotoRecovery/Audios/"
    var pathDocs = Environment.getExternalStorageDirectory().path +
            "/PhotoRecovery/Documents/"

    /**
     * Builds a fresh non-cancelable translucent dialog on each call. The skip button clears
     * isScanningFiles and finishes the activity. The cancel text clears the flag but stays on
     * screen, so onPostExecute still runs and shows whatever was collected so far.
     */
    private fun scanningDialogShow(strTask: String, strDoing: String) {
        numbers = 0
        dialogLoading = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLoading.setCancelable(false)
        dialogLoading.setContentView(R.layout.scanning_loading)
        val tvName: TextView = dialogLoading.findViewById(R.id.tvName)
        val btnSkip: ImageView = dialogLoading.findViewById(R.id.btnSkip)
        val tvCancel: TextView = dialogLoading.findViewById(R.id.tvCancel)
        tvName.text = resources.getString(R.string.photo_recovery_app)

        btnSkip.setOnClickListener {
            isScanningFiles = false
            dialogLoading.dismiss()
            finish()
        }
        if (strDoing == "Images Scanned") {
            tvCancel.visibility = View.VISIBLE
        } else tvCancel.visibility = View.VISIBLE

        tvCancel.setOnClickListener {
            isScanningFiles = false
            dialogLoading.dismiss()
        }
        val adLayout: LinearLayout = dialogLoading.findViewById(R.id.adLayoutDialog)
        dialogLoading.setCanceledOnTouchOutside(false)
        dialogLoading.show()
        // tvNumber is the view that every "Recovered ..." counter update writes into.
        textDialogLoading = dialogLoading.findViewById(R.id.tvNumber)
        val task: TextView = dialogLoading.findViewById(R.id.tvTask)
        val doing: TextView = dialogLoading.findViewById(R.id.tvDoing)
        task.text = strTask
        doing.text = strDoing
    }

    /**
     * Root folder for the file walk: it stays the storage root for "Scanned" and becomes pathAudio
     * or pathDocs for "Saved".
     */
    var scannedPath = Environment.getExternalStorageDirectory().path
    /**
     * Set true in onPreExecute and false by the dialog buttons; walkFolders reads it on the worker
     * thread to stop early.
     */
    private var isScanningFiles: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)

        binding = ActivityAudioOrDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The intent must carry extras, or the !! throws; a missing "dataType" key keeps the
        // current default of Audios.
        dataType = intent.extras!!.getString("dataType", dataType)
        // Requires a theme that supplies an action bar, otherwise the !! throws.
        supportActionBar!!.hide()
        binding.tvTitleMain.text = "$dataType Recovery"
        scannedType = intent.extras!!.getString("scannedType", "Scanned")
        fileExts = if (dataType == Audios) {
            audioExts
        } else docsExts
        // This must run before the "Saved" branch below, so that a saved-audio scan on Android 11
        // and newer walks the Downloads-based folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pathAudio = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
                "/PhotoRecovery/Audios/"
            ).path
        }
        if (scannedType == "Saved") {
            scannedPath = if (dataType == Audios) {
                pathAudio
            } else pathDocs
        }
        // Android 11 and newer query MediaStore; older versions, and "Saved", walk the file system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && scannedType != "Saved") {
            ScanFilesForEleven().execute()

        } else ScanFiles().execute()
        // The layout's own skip button simply returns through onBackPressed.
        binding.btnSkip.setOnClickListener { onBackPressed() }
    }

    inner class ScanFiles : AsyncTask<Void, Void, Void>() {
        /**
         * Evaluated when the task object is constructed in onCreate, after scannedPath has already
         * been chosen.
         */
        var scanRoot = File(scannedPath)
        override fun onPreExecute() {
            super.onPreExecute()
            isScanningFiles = true
            scanningDialogShow("Scanning $dataType, Please be patient", "$dataType Scanned")
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            Log.e(TAG, "onPostExecute: ${allFiles.size}")

            // The list is published here before the adapter is constructed.
            Constants.allFiles = allFiles

            binding.rvAudioDocs.layoutManager =
                GridLayoutManager(applicationContext, 3)
            adapter = FilesAdapter(applicationContext, this@AudioOrDocuments, dataType, scannedType)
            binding.rvAudioDocs.adapter = adapter
            // An empty result shows tvNoDataM instead of the grid.
            if (Constants.allFiles.size == 0) {
                binding.tvNoDataM.visibility = View.VISIBLE
            } else binding.tvNoDataM.visibility = View.GONE
            // The guard covers the case where cancel or skip has already dismissed the dialog.
            if (dialogLoading.isShowing) dialogLoading.dismiss()
        }

        /**
         * Lists the root's direct entries, hands directories to walkFolders and matches files on
         * the text after the last dot. For example, "/x/Song.MP3" gives "MP3", lowercased to
         * "mp3", which matches for audio. A name with no dot gives an index of -1 + 1 = 0, so the
         * whole path is compared. A null from listFiles throws inside the try, which ends this
         * loop, and onPostExecute still runs with what was collected.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val files = scanRoot.listFiles()
                if (scanRoot != null) {
                    for (f in files) {
                        if (f.isDirectory) {
                            walkFolders(f)
                        } else {
                            val path = f.path
                            val extension = path.substring(path.lastIndexOf(".") + 1)
                            if (fileExts.contains(extension.lowercase(Locale.getDefault()))) {
                                Log.e(TAG, "doInBackground: $path")
                                numbers++
                                runOnUiThread {
                                    textDialogLoading.text =
                                        "Recovered $dataType $numbers"
                                }
                                allFiles.add(path)

                            }
                        }
                    }
                }
            } catch (unused: Exception) {
            }
            return null
        }

        /**
         * Depth-first recursion that checks isScanningFiles before each entry, so clearing the
         * flag unwinds every level. Each call has its own try, so an unreadable subfolder ends
         * only that call, and its parent goes on with the remaining siblings.
         */
        fun walkFolders(currDir: File) {
            try {
                for (f in currDir.listFiles()) {
                    if (isScanningFiles) {
                        if (f.isDirectory) {
                            walkFolders(f)
                        } else {
                            val path = f.path
                            if (fileExts.contains(
                                    (path.substring(
                                        path.lastIndexOf(".") + 1
                                    )).lowercase(
                                        Locale.getDefault()
                                    )
                                )
                            ) {
                                allFiles.add(path)
                                Log.e(TAG, "doInBackground: $path")
                                numbers++
                                runOnUiThread {
                                    textDialogLoading.text =
                                        "Recovered $dataType $numbers"
                                }
                            }
                        }
                    } else {
                        return
                    }
                }
            } catch (unused: Exception) {
            }
        }


    }

    // On Android 11 and newer the files are listed through MediaStore
    inner class ScanFilesForEleven : AsyncTask<Void, Void, Void>() {
        var scanRoot = File(scannedPath)
        override fun onPreExecute() {
            super.onPreExecute()
            isScanningFiles = true
            scanningDialogShow("Scanning $dataType, Please be patient", "$dataType Scanned")
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)

        }
        /**
         * Queries with no selection, so every row in the collection comes back and the extension
         * filter happens here in code. These suffix checks are case-sensitive and use fixed lists,
         * unlike the lowercased fileExts match in walkFolders; "a.MP3" is not taken here.
         */
        override fun doInBackground(vararg params: Void?): Void? {

            try {
                // Documents are not audio, so they are looked up among all files.
                val collection: Uri = if (dataType == Audios) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Files.getContentUri("external")
                // The Audio column constants name the generic "_id", "_display_name", "_data" and
                // "_size" columns, so the same projection also serves the Files URI.
                val projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE
                )

                // A null cursor leaves allFiles empty, which onPostExecute reports through
                // tvNoDataM.
                val cursor = contentResolver.query(collection, projection, null, null, null)
                if (cursor != null) {

                    while (cursor.moveToNext()) {
                        val displayName = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                        )
                        val path = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                        )

                        // Rows lacking a display name or a DATA path are skipped.
                        if (displayName != null && path != null) {
                            if (dataType == Audios) {
                                if (path.endsWith(".mp3") || path.endsWith(".aac")) {
                                    allFiles.add(path)
                                    numbers++
                                    runOnUiThread {
                                        textDialogLoading.text =
                                            "Recovered $dataType $numbers"
                                    }
                                }
                            } else {
                                if (path.endsWith(".txt") || path.endsWith(".pdf")) {
                                    allFiles.add(path)
                                    numbers++
                                    runOnUiThread {
                                        textDialogLoading.text =
                                            "Recovered $dataType $numbers"
                                    }
                                }
                            }

                        }

                    }
                    cursor.close()
                }

            } catch (unused: Exception) {
            }
            return null
        }


        fun walkFolders(currDir: File) {
            try {
                for (f in currDir.listFiles()) {
                    if (isScanningFiles) {
                        if (f.isDirectory) {
                            walkFolders(f)
                        } else {
                            val path = f.path
                            if (fileExts.contains(
                                    (path.substring(
                                        path.lastIndexOf(".") + 1
                                    )).lowercase(
                                        Locale.getDefault()
                                    )
                                )
                            ) {
                                allFiles.add(path)
                                Log.e(TAG, "doInBackground: $path")
                                numbers++
                                runOnUiThread {
                                    textDialogLoading.text =
                                        "Recovered $dataType $numbers"
                                }
                            }
                        }
                    } else {
                        return
                    }
                }
            } catch (unused: Exception) {
            }
        }

        /**
         * Same completion steps as in ScanFiles: publish the list, attach a fresh three-column
         * adapter, toggle the empty view and dismiss the dialog if it is still showing.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            Log.e(TAG, "onPostExecute: ${allFiles.size}")
            Constants.allFiles = allFiles
            binding.rvAudioDocs.layoutManager =
                GridLayoutManager(applicationContext, 3)
            adapter = FilesAdapter(applicationContext, this@AudioOrDocuments, dataType, scannedType)
            binding.rvAudioDocs.adapter = adapter
            if (Constants.allFiles.size == 0) {
                binding.tvNoDataM.visibility = View.VISIBLE
            } else binding.tvNoDataM.visibility = View.GONE
            if (dialogLoading.isShowing) dialogLoading.dismiss()
        }
    }

    /**
     * Registering here and unregistering in onStop keeps exactly one EventBus registration per
     * started period, so events arrive only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs this on the UI thread, so it can touch views directly; INVISIBLE keeps
     * the layout's space when the ad status is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: " + event.adStatus)
        binding.linearLayout4.visibility =
            if (event.adStatus) View.VISIBLE else View.INVISIBLE
    }
}
