/*
 * Lets the user browse files saved under a "PhotoRecovery" folder on external storage, split into
 * images, videos, audio and documents, with one button per kind. Each button scans its subfolder
 * recursively, keeps the paths whose extension matches, copies them into a shared list in
 * Constants and starts a viewer activity, passing extras that tell it which kind of list to read.
 * A missing folder or an empty result shows a toast instead. One click counter is shared by all
 * four buttons. On Android 11 (API 30) and above, the image, video and audio folders are looked up
 * under the public Downloads directory, and the documents button is hidden.
 */
package com.zennorel.development.photorecoveryapp.activitiesnew

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.activities.AudioOrDocuments
import com.zennorel.development.photorecoveryapp.activities.ShowFiles
import com.zennorel.development.photorecoveryapp.adsManager.AdsManager
import com.zennorel.development.photorecoveryapp.databinding.ActivityRecoveredFilesNewBinding
import com.zennorel.development.photorecoveryapp.utils.Constants
import java.io.File

class RecoveredFilesActivityNew : AppCompatActivity() {
    lateinit var binding: ActivityRecoveredFilesNewBinding
    /**
     * Shared by all four scan methods and changed only after a successful scan: 1 becomes 2, and 2
     * becomes 1 again. For example, an image open moves it from 1 to 2, and a following audio open
     * calls AdsManager.getInstance() and resets it to 1.
     */
    var clickForSami = 1
    /**
     * Each check method assigns a new empty list to its field before walking, so paths from an
     * earlier click are not counted again.
     */
    var allPhoto = ArrayList<String>()
    var allDocs = ArrayList<String>()
    var allAudios = ArrayList<String>()
    var allVideos = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityRecoveredFilesNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // checkDocuments is the only scan with no Downloads-based path, and it always reads the
        // storage root, so its button is shown only below API 30.
        binding.btnSavedDocuments.visibility = Build.VERSION.SDK_INT.let {
            if (it >= Build.VERSION_CODES.R) View.GONE else View.VISIBLE
        }
        binding.btnSavedFiles.setOnClickListener {
            checkImages()
        }
        binding.btnSavedVideos.setOnClickListener {
            checkVideos()
        }

        binding.btnSavedAudios.setOnClickListener {
            checkAudios()
        }
        binding.btnSavedDocuments.setOnClickListener {
            checkDocuments()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun checkImages() {
        allPhoto = ArrayList<String>()
        // Clearing the shared list first means an empty or missing folder leaves
        // Constants.allPhotos empty rather than holding the previous result.
        Constants.allPhotos = ArrayList()
        // The result is <Downloads>/PhotoRecovery/Photos on API 30 and above, otherwise <storage
        // root>/PhotoRecovery/Photos.
        var folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "PhotoRecovery/Photos/"
        )
            else File(
            Environment.getExternalStorageDirectory(),
            "PhotoRecovery/Photos/"
        )

        if (folder.exists()) {
            // walk() visits the folder itself and every nested file and directory top-down. The
            // suffix test is case-sensitive, so "a.PNG" is skipped and only lowercase ".png" paths
            // are kept.
            folder.walk().forEach {
                if (it.path.endsWith(".png") )
                    allPhoto.add(it.path)
            }
            if (allPhoto.size > 0) {
                // The second successful open in the cycle calls AdsManager.getInstance() before
                // launching. Both branches otherwise hand over the same copied list and the same
                // "images" extra.
                if (clickForSami == 2) {
                    AdsManager.getInstance()
                    // ShowFiles receives no paths in the intent, so the shared list must be filled
                    // before startActivity is called.
                    Constants.allPhotos = ArrayList(allPhoto)
                    val intent = Intent(applicationContext, ShowFiles::class.java)
                    intent.putExtra("mediaType", "images")
                    startActivity(intent)
                    clickForSami = 1
                } else {
                    clickForSami += 1
                    Constants.allPhotos = ArrayList(allPhoto)
                    val intent = Intent(applicationContext, ShowFiles::class.java)
                    intent.putExtra("mediaType", "images")
                    startActivity(intent)
                }
            } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()

        } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()
    }

    private fun checkVideos() {

        // Unlike checkImages, this does not reset Constants.allVideos. The shared list is replaced
        // only when at least one ".mp4" file is found.
        allVideos = ArrayList<String>()
        var folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "PhotoRecovery/Videos/"
        )
            else File(
            Environment.getExternalStorageDirectory(),
            "PhotoRecovery/Videos/"
        )

        if (folder.exists()) {
            folder.walk().forEach {
                if (it.path.endsWith(".mp4")) {
                    allVideos.add(it.path)
                }
            }
            if (allVideos.size>0) {
                if (clickForSami==2){
                    AdsManager.getInstance()
                    Constants.allVideos= ArrayList(allVideos)
                    // Logs the number of paths handed to ShowFiles. It is logged at error level
                    // and appears in both branches.
                    Log.e("TAG", "checkVideos Video Size: "+Constants.allVideos.size )
                    val intent = Intent(applicationContext, ShowFiles::class.java)
                    intent.putExtra("mediaType","videos")
                    startActivity(intent)
                    clickForSami=1
                }
                else {
                    clickForSami += 1
                    Constants.allVideos= ArrayList(allVideos)
                    Log.e("TAG", "checkVideos Video Size: "+Constants.allVideos.size )
                    val intent = Intent(applicationContext, ShowFiles::class.java)
                    intent.putExtra("mediaType","videos")
                    startActivity(intent)
                }
            } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()

        } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()

    }

    private fun checkAudios() {
        allAudios = ArrayList<String>()
        // java.io.File treats the leading slash in the child as relative, so the folder still
        // resolves to <Downloads>/PhotoRecovery/Audios.
        var folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
            "/PhotoRecovery/Audios/"
        )
            else File(
            Environment.getExternalStorageDirectory().toString() + "/" + "PhotoRecovery/Audios/"
        )

        if (folder.exists()) {
            folder.walk().forEach {
                // A file counts as audio if its path ends in lowercase ".mp3" or ".aac". Each
                // match is also logged.
                if (it.path.endsWith(".mp3") || it.path.endsWith(".aac")) {
                    allAudios.add(it.path)
                    Log.e("TAG", "checkAudios: ${it.path}")
                }
            }
            if (allAudios.size>0) {
                if (clickForSami==2){
                    AdsManager.getInstance()
                    // Audio and documents share Constants.allFiles, so AudioOrDocuments depends on
                    // the "dataType" extra to know which kind the list holds.
                    Constants.allFiles = ArrayList()
                    Constants.allFiles= ArrayList(allAudios)
                    val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                    // "simple" and "Saved" are passed unchanged on both audio and document paths
                    // and describe the list to AudioOrDocuments.
                    intent.putExtra("dataType","Audios")
                    intent.putExtra("simpleOrDeep","simple")
                    intent.putExtra("scannedType","Saved")
                    startActivity(intent)
                    clickForSami=1
                }
                else {
                    clickForSami += 1
                    Constants.allFiles = ArrayList()
                    Constants.allFiles= ArrayList(allAudios)
                    val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                    intent.putExtra("dataType","Audios")
                    intent.putExtra("simpleOrDeep","simple")
                    intent.putExtra("scannedType","Saved")
                    startActivity(intent)
                }
            } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()

        } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()


    }
    private fun checkDocuments() {
        allDocs = ArrayList<String>()

        // Only one location is checked, whatever the API level, which is why the button is hidden
        // on API 30 and above.
        val folder = File(Environment.getExternalStorageDirectory().path + "/PhotoRecovery/Documents/")
        if (folder.exists()) {
            folder.walk().forEach {
                // Keeps only paths ending in lowercase ".txt", ".docx" or ".pdf".
                if (it.path.endsWith(".txt") || it.path.endsWith(".docx")||it.path.endsWith(".pdf")) allDocs.add(it.path)
            }
            if (allDocs.size>0) {
                // This branch makes no AdsManager call, but it still resets the shared counter, so
                // the ad step moves on to the next scan of another kind.
                if (clickForSami==2){
                    // The empty list assigned here is replaced at once by the copy on the next
                    // line.
                    Constants.allFiles = ArrayList()
                    Constants.allFiles= ArrayList(allDocs)
                    val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                    intent.putExtra("dataType","Documents")
                    intent.putExtra("simpleOrDeep","simple")
                    intent.putExtra("scannedType","Saved")
                    startActivity(intent)
                    clickForSami=1
                }
                else {
                    clickForSami += 1
                    Constants.allFiles = ArrayList()
                    Constants.allFiles= ArrayList(allDocs)
                    val intent = Intent(applicationContext, AudioOrDocuments::class.java)
                    intent.putExtra("dataType","Documents")
                    intent.putExtra("simpleOrDeep","simple")
                    intent.putExtra("scannedType","Saved")
                    startActivity(intent)
                }
            } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()

        } else Toast.makeText(applicationContext, resources.getString(R.string.no_recovered_files), Toast.LENGTH_SHORT).show()


    }
}
