/*
 * Lists the compressed .mp4 videos found in one save folder as a three-column grid and lets the
 * user open, share or delete a video through a dialog. onCreate binds the views and hands the
 * shared allFiles list to the adapter, then getFiles fills that list once. A tap reaches
 * onVideoClick with a position, and the dialog's buttons act on allFiles at that position. While
 * the activity is started it listens on the default EventBus and shows or hides the ad container
 * for each AdModel event. Intents go through startActivityViaSafeDk, which logs before launching.
 */
package com.zennorel.development.photorecoveryapp.activities.videocopmress

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import com.bumptech.glide.Glide
import com.safedk.android.utils.Logger
import java.io.File
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompressHistory : AppCompatActivity(), CompressVideoClick {

    /**
     * The adapter holds this same list instance, so changes must be made in place rather than by
     * reassigning it; dialog positions index into it.
     */
    var allFiles = ArrayList<CompressModel>()
    /**
     * Resolved once when the activity is constructed; getFiles scans only this folder and never
     * its subfolders.
     */
    var file: File = mKotlinConstants.getPathToSaveCompressVideos()
    lateinit var adapter: CompressVideoAdapter
    lateinit var tvNoDataCompressed: TextView
    lateinit var rvCompressedFiles: RecyclerView

    private lateinit var dialogOnClick: Dialog
    lateinit var adLayoutCompressorHistory: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_history)
        adLayoutCompressorHistory = findViewById<LinearLayout>(R.id.adLayoutCompressorHistory)
        supportActionBar?.hide()

        rvCompressedFiles = findViewById<RecyclerView>(R.id.rvCompressedFiles)
        tvNoDataCompressed = findViewById<TextView>(R.id.tvNoDataCompressed)

        // The adapter must exist before getFiles runs, because getFiles calls
        // adapter.notifyDataSetChanged on the lateinit field.
        adapter = CompressVideoAdapter(this, allFiles, "history",this)
        rvCompressedFiles.layoutManager = GridLayoutManager(applicationContext, 3)
        rvCompressedFiles.adapter = adapter


        getFiles()
    }

    fun getFiles() {
        // If the folder is missing, exists() is false and listFiles() returns null, so this falls
        // to the else branch, which shows the no-data label.
        if (file.exists() || file.listFiles() != null) {
            try {
                val listedFiles: Array<File> = file.listFiles()

                // The no-data label shows for an empty folder, and for one holding no .mp4 files.
                if (listedFiles.isEmpty()) {
                    tvNoDataCompressed.visibility = View.VISIBLE
                } else {
                    // Example: a folder holding a.mp4, b.txt and a subfolder adds only a.mp4. The
                    // suffix test is case-sensitive and has no dot, so "A.MP4" is skipped and
                    // "clipmp4" is kept.
                    for (i in listedFiles.indices) {
                        val listedFile = listedFiles[i]



                        if (listedFile.isFile) {

                            if (listedFile.path.endsWith("mp4")) {

                                // Every scanned entry starts unselected.
                                allFiles.add(CompressModel(path = listedFile.path, false))
                            }
                        }

                    }
                    // One refresh after the whole scan, not one per file.
                    adapter.notifyDataSetChanged()
                    if (allFiles.isEmpty()) tvNoDataCompressed.visibility = View.VISIBLE

                }
            } catch (e: Exception) {
            }
        } else {
            tvNoDataCompressed.visibility = View.VISIBLE
        }
    }

    /**
     * Any exception thrown while building or showing the dialog is swallowed, so a failure shows
     * nothing.
     */
    override fun onVideoClick(position: Int) {
        try {

            ShowDialogSavedOpen(position)
        } catch (e: Exception) {

        }

    }
    /**
     * A new Dialog is built on every tap and kept in dialogOnClick so the button and key listeners
     * can dismiss it.
     */
    private fun ShowDialogSavedOpen(pos: Int) {
        dialogOnClick = Dialog(this@CompressHistory)
        dialogOnClick.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setTitle("MyTitle")
        dialogOnClick.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOnClick.setCancelable(false)
        // setCancelable(false) blocks the default back handling, so this listener dismisses the
        // dialog itself. Returning false leaves the key event unconsumed.
        dialogOnClick.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogOnClick.dismiss()
            }
            false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull<Window>(dialogOnClick.getWindow())
                .setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialogOnClick.setContentView(R.layout.dialog_saved_open)
        dialogOnClick.setCanceledOnTouchOutside(false)
        val btnOpen = dialogOnClick.findViewById<TextView>(R.id.btnOpen)
        val btnDelete = dialogOnClick.findViewById<TextView>(R.id.btnDelete)
        val btnSave = dialogOnClick.findViewById<TextView>(R.id.btnSave)
        val btnShare = dialogOnClick.findViewById<TextView>(R.id.btnShare)
        val ivThumbnail = dialogOnClick.findViewById<ImageView>(R.id.ivThumbnail)
        Glide.with(this).load(allFiles.get(pos).path).into(ivThumbnail)
        btnDelete.setOnClickListener(View.OnClickListener {
            Toast.makeText(this, "Delete", Toast.LENGTH_SHORT).show()
            // pos was captured when the dialog opened. After a delete, later entries shift down by
            // one, and the next tap delivers a fresh position.
            DeleteFile(pos)
            dialogOnClick.dismiss()
        })
        btnSave.setOnClickListener(View.OnClickListener {

        })
        btnOpen.setOnClickListener(View.OnClickListener {
            Toast.makeText(this, "Open", Toast.LENGTH_SHORT).show()
            openFile(pos)
            dialogOnClick.dismiss()
        })
        btnShare.setOnClickListener(View.OnClickListener {
            ShareFile(pos)
            dialogOnClick.dismiss()
        })
        val window = dialogOnClick.getWindow()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called after setContentView: the width matches the parent and the height wraps the
        // content.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialogOnClick.show()
    }

    private fun ShareFile(pos: Int) {
        Toast.makeText(this, "Share", Toast.LENGTH_SHORT).show()
        val shareIntent =
            Intent(Intent.ACTION_SEND)
        // The URI comes from mKotlinConstants.getFileUri. FLAG_GRANT_READ_URI_PERMISSION lets the
        // receiving app read it.
        val videoUri = mKotlinConstants.getFileUri(this, allFiles.get(pos).path)
        shareIntent.type = "video/mp4"
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
        // Assigning flags replaces any earlier flags, and the addFlags calls that follow OR more
        // flags onto that value.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityViaSafeDk(
            this,
            Intent.createChooser(
                shareIntent,
                "Share selected file using"
            )
        )
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for
     * video/mp4. The catch turns that into a toast.
     */
    private fun openFile(pos: Int) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(mKotlinConstants.getFileUri(this, allFiles.get(pos).path), "video/mp4")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityViaSafeDk(this, intent)
        } catch (e: Exception) {
            Toast.makeText(this, "No app found to open this video", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The list and grid change only when the file existed and delete() returned true. Otherwise
     * nothing happens and no message is shown.
     */
    private fun DeleteFile(pos: Int) {
        val file = File(allFiles[pos].path)
        if (file.exists() && file.delete()) {
            Toast.makeText(this, "File deleted successfully", Toast.LENGTH_SHORT).show()
            // remove(element) drops the first entry equal by data-class equality (same path and
            // selected flag). That is the entry at pos unless an identical entry comes before it.
            allFiles.remove(allFiles.get(pos))
            adapter.notifyDataSetChanged()
        }
    }
    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so events arrive only while the activity is
        // started and the registrations stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs this on the UI thread, so it can change view visibility. INVISIBLE keeps
     * the ad area's space in the layout, whereas GONE would not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: "+event.adStatus )
        adLayoutCompressorHistory.visibility = if (event.adStatus) View.VISIBLE else View.INVISIBLE

    }

    companion object {
        // SafeDK wrapper: logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun startActivityViaSafeDk(activity: CompressHistory, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/zennorel/development/photorecoveryapp/activities/videocopmress/CompressHistory;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
