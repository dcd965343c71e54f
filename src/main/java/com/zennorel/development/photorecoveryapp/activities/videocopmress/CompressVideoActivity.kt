/*
 * Compresses one video chosen elsewhere in the app: onCreate reads its path from the launching
 * intent and shows its size, four check boxes pick a VideoQuality, and CompressVideo hands source,
 * output path and quality to VideoCompressor. The compression listener clears the isCompressing
 * flag and opens a result dialog on success or failure, and it writes the rounded percentage into
 * the progress text while the job runs. Between onStart and onStop the activity is registered with
 * the default EventBus, so AdModel events can show or hide the ad area.
 */
package com.zennorel.development.photorecoveryapp.activities.videocopmress

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.utils.Constants
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import kotlin.math.ceil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompressVideoActivity : AppCompatActivity() {
    /**
     * Log tag taken from the runtime class name, used by every log call except onMessageEvent,
     * which logs under the literal "TAG".
     */
    val TAG: String= javaClass.simpleName
    lateinit var tvCompressionProgress: TextView
    lateinit var rgCompressQuality:RadioGroup
    lateinit var tvOrignalSize:TextView
    /**
     * Empty until onCreate reads the intent; an empty value after that read makes onCreate show a
     * toast and finish.
     */
    var mPath = ""
    /**
     * Starts at MEDIUM and is changed by the box listeners or by the re-read in CompressVideo; if
     * no box is checked at start time, this last value is what the compressor gets.
     */
    var videoQuality = VideoQuality.MEDIUM
    lateinit var checkBoxMedium: CheckBox
    lateinit var checkBoxLow: CheckBox
    lateinit var checkBoxHigh: CheckBox
    lateinit var checkBoxVeryHigh: CheckBox
    lateinit var dialogCompleted: Dialog
    /**
     * Holds each distinct savedPath given to ShowCompletedDialog; ShowCompletedDialog is the only
     * place that adds to it.
     */
    private val compressedVideoHistory = ArrayList<String>()
    lateinit var iv_backBtnCompress:ImageView

    lateinit var adLayoutCompressVideo:LinearLayout

    /**
     * Set to true in CompressVideo before the job starts and back to false only in the onSuccess
     * and onFailure callbacks; while it is true, further taps only show a toast.
     */
    var isCompressing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_video)
        supportActionBar?.hide()

        // init must run before setOnClicks, because setOnClicks reads the lateinit check box
        // fields and would throw UninitializedPropertyAccessException if they were still unset.
        init()
        setOnClicks()

        val extras = this.intent.extras
        // When extras exist but have no "mPath" key, getString returns the current mPath, which is
        // "", and the check below ends the screen.
        mPath = extras?.getString("mPath",mPath).toString()
        if(mPath == ""){
            Toast.makeText(applicationContext,"Couldn't compress video, try again",Toast.LENGTH_SHORT).show()
           // finish only asks for the activity to close and does not leave onCreate, so the size
           // line below still runs; File("").length() returns 0.
           finish()
        }

        // File.length() gives the size in bytes, and that number goes to getFileSize as a Double
        // for display.
        tvOrignalSize.text = "Video Size: ${mKotlinConstants.getFileSize(File(mPath).length().toDouble())}"

    }

    private fun setOnClicks() {

        // These four boxes work as one radio group. Each listener sets videoQuality and unchecks
        // the other three, so at most one box stays checked.
        checkBoxLow.setOnClickListener {
            videoQuality = VideoQuality.LOW
            checkBoxMedium.isChecked = false
            checkBoxLow.isChecked = true
            checkBoxHigh.isChecked = false
            checkBoxVeryHigh.isChecked = false
        }
        checkBoxMedium.setOnClickListener {
            videoQuality = VideoQuality.MEDIUM
            checkBoxLow.isChecked = false
            checkBoxMedium.isChecked = true
            checkBoxHigh.isChecked = false
            checkBoxVeryHigh.isChecked = false
        }
        checkBoxHigh.setOnClickListener {
            videoQuality = VideoQuality.HIGH
            checkBoxMedium.isChecked = false
            checkBoxHigh.isChecked = true
            checkBoxLow.isChecked = false
            checkBoxVeryHigh.isChecked = false
        }
        checkBoxVeryHigh.setOnClickListener {
            videoQuality = VideoQuality.VERY_HIGH
            checkBoxMedium.isChecked = false
            checkBoxVeryHigh.isChecked = true
            checkBoxLow.isChecked = false
            checkBoxHigh.isChecked = false
        }
    }

    private fun init() {
        adLayoutCompressVideo = findViewById(R.id.adLayoutCompressVideo)
        iv_backBtnCompress = findViewById(R.id.iv_backBtnCompress)
        tvOrignalSize = findViewById(R.id.tvOrignalSize)
        tvCompressionProgress = findViewById(R.id.tvCompressionProgress)
        rgCompressQuality = findViewById(R.id.rgCompressQuality)
        checkBoxMedium = findViewById(R.id.rbMediumCompress)
        checkBoxHigh = findViewById(R.id.rbHighCompress)
        checkBoxVeryHigh = findViewById(R.id.rbVeryHighCompress)
        checkBoxLow = findViewById(R.id.rbLowCompress)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Builds a new Dialog on each call and assigns it to dialogCompleted. Done dismisses it and
     * closes the activity. Any exception during setup is logged and swallowed, so the caller
     * always continues.
     */
    fun ShowCompletedDialog(title: String, savedPath: String) {
        try {
            dialogCompleted = Dialog(this)
            dialogCompleted.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Non-cancelable blocks the default back and outside-tap dismissal; the key listener
            // below restores dismissal for the back key only.
            dialogCompleted.setCancelable(false)
            dialogCompleted.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogCompleted.dismiss()
                }
                // Returning false leaves the key event unconsumed, so other handlers can still see
                // it after the dismiss.
                false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dialogCompleted.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialogCompleted.setContentView(R.layout.dialog_compression_done)
            val tvTitle: TextView = dialogCompleted.findViewById(R.id.tvTitle)
            val tvPathToSave: TextView = dialogCompleted.findViewById(R.id.tvPathToSave)
            val btnDone: TextView = dialogCompleted.findViewById(R.id.btnDone)
            val imageView: ImageView = dialogCompleted.findViewById(R.id.imageView18)
            Glide.with(this)
                .load(R.drawable.compression_complete_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
            btnDone.setOnClickListener {
                dialogCompleted.dismiss()
                finish()
            }
            val window = dialogCompleted.window
            // Sets a transparent background again on every API level, after the resource-based one
            // above, before the window is sized to full width and content height.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            tvTitle.text = title

            // On failure the caller passes the failure message, or "" if the start call threw, so
            // that text appears after "Path :".
            tvPathToSave.text = "Path :$savedPath"

            dialogCompleted.show()
            if (!compressedVideoHistory.contains(savedPath))
            compressedVideoHistory.add(savedPath)
        }catch (e:Exception){
            Log.e(TAG, "ShowCompletedDialog: ", e)
        }
    }

    override fun onStart() {
        super.onStart()

        // Registration here is paired with unregistering in onStop. EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver the event on the main thread, so the view change
     * below may touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: "+event.getAdStatus() )
        // INVISIBLE hides the ad area but keeps its space in the layout, so the other views do not
        // shift when ads come and go.
        adLayoutCompressVideo.visibility = if (event.getAdStatus()) VISIBLE else INVISIBLE
    }


    /**
     * Takes the tapped view and hides it for the run. It sets isCompressing before starting, and
     * nothing in this class makes the view visible again. The Done button in the result dialog
     * closes the screen.
     */
    fun CompressVideo(view: View) {
        try {
            if (isCompressing){
                Toast.makeText(applicationContext,"Another video is already in process please wait",Toast.LENGTH_SHORT).show()
                return
            }
            isCompressing = true
            view.visibility = INVISIBLE
            tvCompressionProgress.visibility = VISIBLE

            // A fresh output path is asked for on each run. The same value is captured by the
            // success callback and shown in the dialog.
            var pathToSave: String = mKotlinConstants.getPathToSaveCompressVideo()

                // The boxes are read again here so that the chosen quality matches what is shown.
                // If no box is checked, videoQuality keeps its last value, which starts as MEDIUM.
                if (checkBoxLow.isChecked) {
                    videoQuality =VideoQuality.LOW
                } else if (checkBoxMedium.isChecked) {
                    videoQuality = VideoQuality.MEDIUM
                } else if (checkBoxHigh.isChecked) {
                    videoQuality = VideoQuality.HIGH
                } else if (checkBoxVeryHigh.isChecked) {
                    videoQuality = VideoQuality.VERY_HIGH
                }

            try {
                // Arguments are source path, output path, listener, quality and two boolean flags
                // passed as false.
                VideoCompressor.start(
                    mPath,
                    pathToSave,
                    object : CompressionListener {
                        override fun onStart() {
                            // Compression start
                        }
                        override fun onSuccess() {
                            // Clearing the flag first means a tap that comes after this point is
                            // accepted again.
                            isCompressing = false
                            // On Compression success

                            Log.e(TAG, "onSuccessCompress: ", )
                            ShowCompletedDialog("Video Compression Completed",pathToSave)

                        }
                        override fun onFailure(failureMessage: String) {
                            isCompressing = false
                            // On Failure
                            Log.e(TAG, "onFailureCompress: ", )
                            // The failure text goes into the savedPath parameter, so it also ends
                            // up in compressedVideoHistory unless it is already there.
                            ShowCompletedDialog("Video Compression Failed",failureMessage)

                        }
                        override fun onProgress(percent: Float) {
                            runOnUiThread {
                                // The fraction is rounded up, so 42.7 shows as "43 %", 0.3 as "1 %"
                                // and 100 as "100 %". The update is posted with runOnUiThread
                                // because a TextView may only be changed on the main thread.
                                tvCompressionProgress.setText("${ceil(percent).toLong()} % Completed")
                            }
                            // Update UI with progress value
                        }
                        override fun onCancelled() {
                            // On Cancelled
                        }
                    },
                    videoQuality,
                false,false
                )
            }catch (e:Exception){
                // Reached when start itself throws. The dialog then shows an empty path, and
                // isCompressing stays true.
                ShowCompletedDialog("Video Compression Failed","")

            }

        }catch (e:Exception){
            // Catches errors from the steps before start, such as getting the output path, and
            // reports them only with a short toast.
            Toast.makeText(applicationContext,"Something is not right",Toast.LENGTH_SHORT).show()
        }

    }

}
