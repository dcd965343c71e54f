/*
 * Tests the saved-files screen and the ShowFiles grid it opens, using files placed under
 * Downloads/PhotoRecovery. follow yields each opened screen. The checks read both that screen's
 * intent extras and the shared Constants lists, which are expected to be filled by the time it
 * opens. The last test empties those lists itself and launches ShowFiles directly. It then walks
 * through share on tap, delete on long press, and the finish that follows when the last file goes.
 */
package com.zennorel.development.photorecoveryapp

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennorel.development.photorecoveryapp.activities.AudioOrDocuments
import com.zennorel.development.photorecoveryapp.activities.ShowFiles
import com.zennorel.development.photorecoveryapp.activitiesnew.RecoveredFilesActivityNew
import com.zennorel.development.photorecoveryapp.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 14-15: RecoveredFilesActivityNew and the ShowFiles grid it opens. */
@RunWith(RobolectricTestRunner::class)
class RecoveredFilesTest {
    /**
     * This is a getter, so the path is resolved against the storage root that is current when each
     * test runs.
     */
    private val saved get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoRecovery")

    @Test
    fun eachButtonOpensItsSavedFiles() {
        val png = placeFile(saved, "Photos/1.png")
        val mp4 = placeFile(saved, "Videos/2.mp4")
        placeFile(saved, "Audios/3.mp3")
        val screen = Robolectric.buildActivity(RecoveredFilesActivityNew::class.java).setup().get()

        val photos = follow(screen, screen.findViewById(R.id.btnSavedFiles), ShowFiles::class.java)
        assertEquals("images", photos.intent.getStringExtra("mediaType"))
        // Constants.allPhotos is shared static state, expected to hold exactly the one .png after
        // ShowFiles opens.
        assertEquals(listOf(png.path), Constants.allPhotos)
        assertEquals(1, photos.findViewById<RecyclerView>(R.id.rvSaved).adapter!!.itemCount)

        val clips = follow(screen, screen.findViewById(R.id.btnSavedVideos), ShowFiles::class.java)
        assertEquals("videos", clips.intent.getStringExtra("mediaType"))
        assertEquals(listOf(mp4.path), Constants.allVideos)
        assertEquals(1, clips.findViewById<RecyclerView>(R.id.rvSaved).adapter!!.itemCount)

        val list = follow(screen, screen.findViewById(R.id.btnSavedAudios), AudioOrDocuments::class.java)
        assertEquals(listOf("Audios", "Saved"), listOf(list.intent.getStringExtra("dataType"), list.intent.getStringExtra("scannedType")))
        val rows = list.findViewById<RecyclerView>(R.id.rvAudioDocs)
        // The audio list's adapter is set after setup returns, so the test waits before reading
        // rows. A row shows only the file name, not its path.
        waitFor { rows.adapter != null }
        assertEquals("3.mp3", rows.laidOut().getChildAt(0).findViewById<TextView>(R.id.tvPath).text.toString())
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun missingOrEmptyFolderToastsNoRecoveredFiles() {
        // Videos is created empty while Photos is left missing, so the loop covers both cases,
        // expecting the same toast and no started activity.
        File(saved, "Videos").mkdirs()
        val screen = Robolectric.buildActivity(RecoveredFilesActivityNew::class.java).setup().get()
        for (button in listOf(R.id.btnSavedFiles, R.id.btnSavedVideos)) {
            // Resetting first means a missing toast fails here instead of passing on the previous
            // button's toast.
            ShadowToast.reset()
            screen.findViewById<View>(button).performClick()
            assertEquals(screen.getString(R.string.no_recovered_files), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }

    @Test
    fun showFilesSharesOnTapAndDeletesOnLongPress() {
        deviceStorage()
        val files = listOf(placeFile(saved, "Photos/1.png"), placeFile(saved, "Photos/2.png"))
        // The list is cleared first because it is shared across tests; ShowFiles is expected to
        // fill it from the Photos folder.
        Constants.allPhotos = ArrayList()
        val activity = Robolectric.buildActivity(ShowFiles::class.java, Intent().putExtra("mediaType", "images")).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rvSaved)
        assertEquals(2, grid.adapter!!.itemCount)

        // Folder listing order is not fixed, so the file shown at row 0 is found through
        // allPhotos[0] rather than assumed.
        val first = files.map { it.path }.indexOf(Constants.allPhotos[0])
        grid.laidOut().getChildAt(0).performClick()
        assertSharesAs(shadowOf(activity).nextStartedActivity, "image/png", files[first])

        grid.laidOut().getChildAt(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        assertFalse(files[first].exists())
        assertEquals(1, grid.adapter!!.itemCount)
        // Deleting one of two files keeps the screen open; deleting the last one is expected to
        // finish it.
        assertFalse(activity.isFinishing)

        grid.laidOut().getChildAt(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        assertFalse(files.any { it.exists() })
        assertTrue(activity.isFinishing)

        val video = placeFile(saved, "Videos/3.mp4")
        Constants.allVideos = ArrayList()
        val videos = Robolectric.buildActivity(ShowFiles::class.java, Intent().putExtra("mediaType", "videos")).setup().get()
        videos.findViewById<RecyclerView>(R.id.rvSaved).laidOut().getChildAt(0).performClick()
        assertSharesAs(shadowOf(videos).nextStartedActivity, "video/mp4", video)
    }

}
