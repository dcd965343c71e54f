/*
 * Covers the video compressor across its screens under Robolectric. A JCodec-made clip is
 * registered as device media, picked in the grid, and compressed at the low level, then checked as
 * a smaller MP4 that still decodes. Other tests check the failure dialog for a missing source and
 * the history screen's open, share and delete actions.
 */
package com.zennorel.development.photorecoveryapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressHistory
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressVideoActivity
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressorMainMenuActivity
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressorMenuActivity
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import org.jcodec.api.FrameGrab
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CompressorTest {
    /**
     * A getter, so the folder path is resolved on every read against the storage set up for the
     * running test.
     */
    private val compressedDir
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "PhotoRecoveryApp/CompressedVideos")

    /** A 64x48 H.264 MP4 of five noisy frames, written with JCodec. */
    private fun makeVideo(): File {
        val file = File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4").apply { parentFile!!.mkdirs() }
        val encoder = SequenceEncoder.createSequenceEncoder(file, 5)
        // A fixed seed makes the noise, and so the source size, the same on every run.
        val random = Random(1)
        repeat(5) {
            val picture = Picture.create(64, 48, ColorSpace.RGB)
            // RGB is one packed plane here, so plane 0 holds 64 × 48 × 3 = 9216 bytes, all filled
            // with noise.
            random.nextBytes(picture.getPlaneData(0))
            encoder.encodeNativeFrame(picture)
        }
        encoder.finish()
        return file
    }

    /**
     * Yields null both when no dialog was ever shown and when the latest one has been dismissed.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun pickAndCompressAtLow() {
        val source = makeVideo()
        TestMediaProvider.register("video", source)
        val mainMenu = Robolectric.buildActivity(CompressorMainMenuActivity::class.java).setup().get()
        val menu = follow(mainMenu, mainMenu.findViewById(R.id.btnCompressVideosOther), CompressorMenuActivity::class.java)
        val grid = menu.findViewById<RecyclerView>(R.id.rvCompressedFiles)
        waitFor { grid.adapter!!.itemCount == 1 }
        val tvCompress = menu.findViewById<TextView>(R.id.tvCompress)
        tvCompress.performClick()
        // Tapping compress before any row is selected must show the failure toast.
        assertEquals("Couldn't compress video, Please try again", ShadowToast.getTextOfLatestToast())

        // The row is laid out and looked up again on each call, so a view rebound after a toggle
        // is never stale.
        val checkbox = { grid.laidOut().getChildAt(0).findViewById<View>(R.id.ivChecked) }
        checkbox().performClick()
        assertEquals(View.VISIBLE, tvCompress.visibility)
        checkbox().performClick()
        assertEquals(View.GONE, tvCompress.visibility)
        checkbox().performClick()
        val compress = follow(menu, tvCompress, CompressVideoActivity::class.java)
        assertEquals(source.path, compress.mPath)
        assertEquals("Video Size: " + mKotlinConstants.getFileSize(source.length().toDouble()),
            compress.findViewById<TextView>(R.id.tvOrignalSize).text.toString())

        val boxes = listOf(R.id.rbLowCompress, R.id.rbMediumCompress, R.id.rbHighCompress, R.id.rbVeryHighCompress)
            .map { compress.findViewById<CheckBox>(it) }
        boxes[2].performClick()
        boxes[0].performClick()
        // Ticking high and then low leaves only low checked, so the four boxes act as one choice.
        assertEquals(listOf(true, false, false, false), boxes.map { it.isChecked })

        val button = compress.findViewById<View>(R.id.btnCompress)
        button.performClick()
        assertEquals(View.INVISIBLE, button.visibility)
        // performClick ignores visibility, so the hidden button can still be tapped to prove a
        // second job is refused while one runs.
        button.performClick()
        assertEquals("Another video is already in process please wait", ShadowToast.getTextOfLatestToast())

        waitFor { latestDialog() != null }
        val output = compressedDir.listFiles()!!.single()
        // The output must be a single non-empty .mp4 strictly smaller than the source, and
        // FrameGrab must decode a frame from it.
        assertTrue(output.name.endsWith(".mp4") && output.length() in 1 until source.length())
        assertNotNull(FrameGrab.createFrameGrab(NIOUtils.readableChannel(output)).nativeFrame)
        // The progress text is expected to stop at 80 %, not 100 %, once the result dialog
        // appears.
        assertEquals("80 % Completed", compress.findViewById<TextView>(R.id.tvCompressionProgress).text.toString())
        assertEquals("Path :${output.path}", latestDialog()!!.findViewById<TextView>(R.id.tvPathToSave).text.toString())
    }

    @Test
    fun missingSourceShowsFailureDialog() {
        // mPath points at a file that is never created.
        val intent = Intent().putExtra("mPath", File(Environment.getExternalStorageDirectory(), "gone.mp4").path)
        val compress = Robolectric.buildActivity(CompressVideoActivity::class.java, intent).setup().get()
        compress.findViewById<View>(R.id.btnCompress).performClick()
        waitFor { latestDialog() != null }
        val dialog = latestDialog()!!
        assertEquals("Video Compression Failed", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tvPathToSave).text.contains("gone.mp4"))
        // listFiles returns null when the folder was never made, so both null and empty count as
        // no output.
        assertTrue(compressedDir.listFiles().isNullOrEmpty())
    }

    @Test
    fun historyOpensSharesAndDeletes() {
        deviceStorage()
        val saved = placeFile(compressedDir, "1700000000000.mp4")
        val mainMenu = Robolectric.buildActivity(CompressorMainMenuActivity::class.java).setup().get()
        val history = follow(mainMenu, mainMenu.findViewById(R.id.btnHistory), CompressHistory::class.java)
        val grid = history.findViewById<RecyclerView>(R.id.rvCompressedFiles)
        // Taps the first row, then the given button in the dialog it opens.
        val tapRow = { button: Int ->
            grid.laidOut().getChildAt(0).performClick()
            latestDialog()!!.findViewById<View>(button).performClick()
        }

        tapRow(R.id.btnOpen)
        val open = shadowOf(history).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "video/mp4", open.action to open.type)
        // The viewer must receive a URI for the saved file along with read permission on it.
        assertGrantsRead(open, open.data!!, saved)
        tapRow(R.id.btnShare)
        assertSharesAs(shadowOf(history).nextStartedActivity, "video/mp4", saved)
        // Delete must remove the file from storage and its row from the list.
        tapRow(R.id.btnDelete)
        assertFalse(saved.exists())
        assertEquals(0, grid.adapter!!.itemCount)

        // A fresh history screen over an empty folder shows the no-data label.
        val empty = Robolectric.buildActivity(CompressHistory::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tvNoDataCompressed).visibility)
    }
}
