/*
 * Lets the user pick one .mp4 video from the device and sends its path to CompressVideoActivity
 * for compression. onCreate wires the views, then starts an IO coroutine that reads MediaStore
 * through readAllVideos and adds the results to allVideos on the main thread. Taps come back
 * through onVideoClick, which keeps at most one item selected and shows the compress button only
 * while one is. The ad layout's visibility follows AdModel events, which arrive only between
 * onStart and onStop.
 */
package com.zennorel.development.photorecoveryapp.activities.videocopmress

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.adapters.CompressVideoAdapter
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.utils.interfaces.CompressVideoClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompressorMenuActivity : AppCompatActivity(), CompressVideoClick {
    val TAG = javaClass.simpleName
    private lateinit var rvCompressedFiles: RecyclerView
    private lateinit var tvNoDataCompressed: TextView
    private lateinit var tvCompress: TextView
    private lateinit var iv_btnBack: ImageView
    lateinit var adapter: CompressVideoAdapter
    /**
     * Index of the selected row in allVideos, or -1 when nothing is selected.
     */
    private var selectedPos = -1
    lateinit var adLayoutCompressorMain: LinearLayout
    var allVideos: ArrayList<CompressModel?> = ArrayList()
    /**
     * Kept so onDestroy can cancel the scan, because the scope below is not tied to the activity's
     * lifecycle.
     */
    private var scanJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compressor_menu)
        supportActionBar?.hide()
        adLayoutCompressorMain = findViewById<LinearLayout>(R.id.adLayoutCompressorMain)

        rvCompressedFiles = findViewById(R.id.rvCompressedFiles)
        tvNoDataCompressed = findViewById(R.id.tvNoDataCompressed)
        tvCompress = findViewById(R.id.tvCompress)
        iv_btnBack = findViewById(R.id.iv_btnBack)
        // The adapter holds this same allVideos list, so rows that the scan adds appear after
        // notifyDataSetChanged without passing a new list.
        adapter = CompressVideoAdapter(this, allVideos, "compress", this)
        // Three columns per row.
        rvCompressedFiles.setLayoutManager(GridLayoutManager(applicationContext, 3))
        rvCompressedFiles.setAdapter(adapter)

        // Fetch videos in a background thread using Coroutines
        scanJob = CoroutineScope(Dispatchers.IO).launch {
            val found = readAllVideos()
            // Update UI on the main thread; the adapter's list changes only here.
            withContext(Dispatchers.Main) {
                allVideos.addAll(found)
                adapter.notifyDataSetChanged()
            }
        }



        tvCompress.setOnClickListener {
            // Reads allVideos on the main thread, where the scan's results are added, so the
            // bounds check and the read see the same list.
            if (selectedPos>=0 && selectedPos<allVideos.size && allVideos[selectedPos]!=null){
                startActivity(
                    Intent(applicationContext, CompressVideoActivity::class.java).putExtra(
                        "mPath",
                        allVideos[selectedPos]?.path
                    )
                )
                // Closes this screen so Back from the compressor does not return to a stale
                // selection.
                finish()
            }else{
                Toast.makeText(applicationContext, "Couldn't compress video, Please try again", Toast.LENGTH_SHORT).show()
            }
        }

        iv_btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Called from the IO coroutine. It builds and returns its own list instead of changing
     * allVideos, so the adapter's list is only touched on the main thread.
     */
    fun readAllVideos(): ArrayList<CompressModel?> {
        val found = ArrayList<CompressModel?>()
        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE
        )
        // No selection and no sort order, so rows come back in the provider's default order.
        val cursor = contentResolver.query(uri, projection, null, null, null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val nameColumnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val pathColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val name = cursor.getString(nameColumnIndex)
                val path = cursor.getString(pathColumnIndex)
                // endsWith is case-sensitive here, so a name ending in ".MP4" is skipped.
                if (name != null && path != null && path.endsWith(".mp4") // check the extension to filter only .mp4 files
                ) {
                    // Every scanned video starts unselected.
                    found.add(CompressModel(path, false))

                }
            }
            cursor.close()
        } else{
            // Runs only when the query gives no cursor. This method is on an IO thread, so the
            // view change is posted to the UI thread.
            runOnUiThread { tvNoDataCompressed.visibility = View.VISIBLE }
        }
        return found
    }

    /**
     * Toggles a single selection. For example, with selectedPos 2, a tap on 5 clears item 2,
     * selects 5 and shows the button. Tapping 5 again clears it, sets -1 and hides the button.
     */
    override fun onVideoClick(pos: Int) {
        if (pos>=0 && pos<allVideos.size && allVideos[pos]!=null && allVideos[pos]!!.path.isNotEmpty() && allVideos[pos]!!.path!=null){
            if (selectedPos==pos){
                allVideos[pos]!!.selected=false
                adapter.notifyDataSetChanged()
                selectedPos = -1
                tvCompress.visibility = View.GONE
            }else if (selectedPos!=pos){
                // When nothing was selected before (-1), there is no old item to clear.
                if (selectedPos >= 0) {
                    allVideos[selectedPos]!!.selected = false
                }
                allVideos[pos]!!.selected = true
                selectedPos = pos
                adapter.notifyDataSetChanged()
                tvCompress.visibility = View.VISIBLE
            }
        } else{
            Toast.makeText(applicationContext, "Something went wrong please try again", Toast.LENGTH_SHORT).show()
            // An index that fails the checks closes the screen instead of leaving a stale grid.
            finish()
        }
    }

    override fun onDestroy() {
        // A scan still running must not reach this screen's adapter after it is gone.
        scanJob?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onStart() {
        super.onStart()
        // Registers in onStart and unregisters in onStop, so ad events reach the activity only
        // while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: " + event.adStatus)

        // Only true shows the ads. False or null leaves them invisible, which keeps their space in
        // the layout.
        adLayoutCompressorMain.visibility = if (event.adStatus==true)  View.VISIBLE else  View.INVISIBLE


    }
}
