/*
 * Shows recovered images or videos in a three-column grid, choosing the kind from the "mediaType"
 * extra. It first reuses the list cached in Constants.allPhotos or Constants.allVideos. Only when
 * that cache is null or empty does checkImages or checkVideos walk the PhotoRecovery folder on
 * disk, fill the cache and hand the list to the adapter through setData. If the folder is missing
 * or has no matching files, the activity closes with a toast. A loading dialog that cannot be
 * cancelled is shown around the scan, and while the activity is started it listens on the default
 * EventBus for AdModel events that show or hide the ad area.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adapters.SavedImageAdapter
import com.zennorel.development.photorecoveryapp.adapters.SavedVideoAdapter
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.utils.Constants
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowFiles : AppCompatActivity() {

    lateinit var binding: com.zennorel.development.photorecoveryapp.databinding.ActivityShowFilesBinding
    lateinit var dialogLoading: Dialog
    /**
     * Working lists passed to the adapters. They are reassigned to copies of the Constants caches
     * or to fresh scan results, so an adapter only sees a new list through setData.
     */
    var allPhotosCons = ArrayList<String>()
    var allVideosCons = ArrayList<String>()
    val TAG = "ShowFiles"
    /**
     * Any value other than "images" selects the video branch in onCreate.
     */
    var mediaType = "images"
    lateinit var savedImageAdapter: SavedImageAdapter
    lateinit var savedVideoAdapter: SavedVideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mKotlinConstants.changeLanguage(this,mKotlinConstants.languageCode)
        binding =
            com.zennorel.development.photorecoveryapp.databinding.ActivityShowFilesBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        supportActionBar?.hide()
        // intent.extras is forced non-null, so starting this activity without extras throws. A
        // missing key falls back to "images".
        mediaType = intent.extras!!.getString("mediaType", "images")
        // Both adapters are built before the branch so the scan methods can call setData on them.
        // They start with the empty lists created when the fields were initialised.
        savedImageAdapter = SavedImageAdapter(allPhotosCons, applicationContext, this@ShowFiles)
        savedVideoAdapter = SavedVideoAdapter(allVideosCons, applicationContext, this@ShowFiles)
        if (mediaType == "images") {
            binding.tvTitle.text = resources.getString(R.string.recovered_images)
            // This assignment does not reach the adapter, which keeps its constructor list until
            // setData runs below or in checkImages.
            allPhotosCons =  Constants.allPhotos ?: ArrayList<String>()
            binding.rvSaved.layoutManager =
                GridLayoutManager(applicationContext, 3)
            binding.rvSaved.adapter = savedImageAdapter

            // A non-empty cache is copied into a new ArrayList, so later changes to the working
            // list leave Constants.allPhotos untouched. A null or empty cache triggers a disk scan
            // instead.
            if (Constants.allPhotos != null && Constants.allPhotos.size>0){
                allPhotosCons = ArrayList(Constants.allPhotos)
                savedImageAdapter.setData(allPhotosCons)
                savedImageAdapter.notifyDataSetChanged()
                Log.e(TAG, "onCreate Images Size: "+allPhotosCons.size )
            }
            else{
                checkImages()
            }
        } else {
            binding.tvTitle.text = "Recovered Videos"
            // Falls back to an empty list if reading the cache throws.
            allVideosCons = try {
                Constants.allVideos
            } catch (e: Exception) {
                ArrayList()
            }
            binding.rvSaved.layoutManager =
                GridLayoutManager(applicationContext, 3)
            binding.rvSaved.adapter = savedVideoAdapter

            // Same rule as for photos: a cached non-empty list is copied and shown, otherwise the
            // Videos folder is scanned.
            if (Constants.allVideos!=null && Constants.allVideos.size>0){
                Log.e(TAG, "onCreate Videos Size: "+allVideosCons.size )
                allVideosCons = ArrayList(Constants.allVideos)
                savedVideoAdapter.setData(allVideosCons)
                savedVideoAdapter.notifyDataSetChanged()
            }
            else{
                checkVideos()
            }
        }

        binding.btnSkip.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Walks the recovered-photos folder on the calling thread and collects every path ending in
     * ".png". The check is case-sensitive, so ".PNG" files are skipped. The result is cached and
     * shown. If the folder is missing or holds no PNGs, the activity closes.
     */
    private fun checkImages() {
        loadingDialogShow("Loading Image")
        allPhotosCons = ArrayList()

        // From Android 11 (API 30, VERSION_CODES.R) the folder is looked up under the public
        // Downloads directory. On older versions it is looked up at the root of external storage.
        val f: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
                "PhotoRecovery/Photos/"
            )

        } else {
            File(Environment.getExternalStorageDirectory().path, "PhotoRecovery/Photos/")

        }
        if (f.exists()) {
            // walk() also descends into subfolders, so Photos/a.png and Photos/x/b.png both end up
            // in the list.
            f.walk().forEach {
                if (it.path.endsWith(".png")) {
                    allPhotosCons.add(it.path)
                }
            }
            if (allPhotosCons.size > 0) {
                // Caching a copy means the next onCreate takes the cached branch and skips this
                // scan.
                Constants.allPhotos = ArrayList(allPhotosCons)
                savedImageAdapter.setData(allPhotosCons)
                if (allPhotosCons.size == 0) {
                    binding.tvNoDataSaved.visibility =
                        View.VISIBLE
                    binding.rvSaved.visibility =
                        View.GONE
                } else {
                    binding.tvNoDataSaved.visibility =
                        View.GONE
                    binding.rvSaved.visibility =
                        View.VISIBLE
                }
                savedImageAdapter.notifyDataSetChanged()
                loadingDialogDismiss()
            } else {
                loadingDialogDismiss()
                finish()
                Toast.makeText(applicationContext, "No recovered files", Toast.LENGTH_SHORT).show()
            }
        } else {
            // The toast uses applicationContext, so it does not depend on this activity, which is
            // already finishing.
            loadingDialogDismiss()
            finish()

            Toast.makeText(applicationContext, "No recovered files", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Follows the same flow as checkImages, but for the Videos folder and ".mp4" files, caching
     * the result in Constants.allVideos.
     */
    private fun checkVideos() {
        loadingDialogShow("Loading Videos")
        allVideosCons = ArrayList()
        // Here the folder is built with the File(File, String) constructor rather than from a path
        // string. The folder layout is the same as for photos.
        val f: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhotoRecovery/Videos/"
            )

        } else {
            File(Environment.getExternalStorageDirectory(), "PhotoRecovery/Videos/")

        }
        if (f.exists()) {
            f.walk().forEach {
                if (it.path.endsWith(".mp4")) {
                    allVideosCons.add(it.path)
                }
            }
            if (allVideosCons.size > 0) {
                Constants.allVideos = ArrayList(allVideosCons)
                savedVideoAdapter.setData(allVideosCons)
                if (allVideosCons.size == 0) {
                    binding.tvNoDataSaved.visibility =
                        View.VISIBLE
                    binding.rvSaved.visibility =
                        View.GONE
                } else {
                    binding.tvNoDataSaved.visibility =
                        View.GONE
                    binding.rvSaved.visibility =
                        View.VISIBLE
                }
                savedVideoAdapter.notifyDataSetChanged()
                loadingDialogDismiss()
            } else {
                loadingDialogDismiss()
                finish()
                Toast.makeText(applicationContext, "No recovered files", Toast.LENGTH_SHORT).show()
            }
        } else {
            loadingDialogDismiss()
            finish()

            Toast.makeText(applicationContext, "No recovered files", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Creates a new Dialog on each call and stores it in dialogLoading. It ignores back presses
     * and outside touches, so only loadingDialogDismiss closes it.
     */
    private fun loadingDialogShow(text: String) {
        dialogLoading = Dialog(this)
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLoading.setCancelable(false)
        dialogLoading.setContentView(R.layout.dialog_loading)
        val tv = dialogLoading.findViewById<TextView>(R.id.textView)
        dialogLoading.setCanceledOnTouchOutside(false)
        tv.text = text
        dialogLoading.show()
    }

    /**
     * dialogLoading is lateinit, so this must run after loadingDialogShow. In this class it is
     * only called from the scan methods, after the dialog has been shown.
     */
    private fun loadingDialogDismiss() {
        if (dialogLoading.isShowing) {
            dialogLoading.dismiss()
        }
    }


    /**
     * Registering in onStart and unregistering in onStop means ad events reach this activity only
     * while it is visible.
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
     * Runs on the main thread for each posted AdModel. When adStatus is false, the ad layout
     * becomes INVISIBLE, so it still takes up its space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: " + event.adStatus)

        binding.adLayoutShowFiles.visibility =
            if (event.adStatus) View.VISIBLE else View.INVISIBLE
    }
}
