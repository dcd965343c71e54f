/*
 * Covers video recovery, reached both from the ImagesOrVideos menu and by starting the activity
 * directly. The first test runs one grid through opening a video, toggling selection by long
 * press, saving all and deleting all. Each of those steps relies on the state the previous one
 * left. The second test cancels the scan dialog and saves a list that includes a file already gone
 * from disk, expecting a partial copy and a warning toast.
 */
package com.zennorel.development.photorecoveryapp

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennorel.development.photorecoveryapp.activities.ImagesOrVideos
import com.zennorel.development.photorecoveryapp.activities.RecoverVideos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 12: ImagesOrVideos · videos → RecoverVideos. */
@RunWith(RobolectricTestRunner::class)
class RecoverVideosTest {
    @Test
    fun scanSelectAllSaveThenDelete() {
        deviceStorage()
        val movies = File(Environment.getExternalStorageDirectory(), "Movies")
        val videos = listOf(placeFile(movies, "a.mp4"), placeFile(movies, "b.mp4", 100))
        // c.mkv is registered too, but the wait below expects only the two .mp4 files to be
        // listed.
        TestMediaProvider.register("video", *videos.toTypedArray(), placeFile(movies, "c.mkv"))
        val menu = Robolectric.buildActivity(ImagesOrVideos::class.java).setup().get()
        menu.findViewById<View>(R.id.btnVideos).performClick()
        val started = shadowOf(menu).nextStartedActivity
        assertEquals(RecoverVideos::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(RecoverVideos::class.java, started).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rvFilesR)
        // The adapter may be null until the scan sets it, hence the ?. operator. Both the count
        // and the closed dialog are needed before rows can be tapped.
        waitFor { grid.adapter?.itemCount == 2 && !ShadowDialog.getLatestDialog().isShowing }
        val panel = activity.findViewById<View>(R.id.cl_RestoreDeleteV)

        grid.laidOut().getChildAt(0).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("video/mp4", view.type)
        // Tapping a row should open it in a viewer with read access granted to its URI. This check
        // assumes row 0 is a.mp4, the first video placed.
        assertGrantsRead(view, view.data!!, videos[0])
        grid.laidOut().getChildAt(1).performLongClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // Long press toggles, so a second one on the same row clears the selection and the panel
        // hides again.
        grid.laidOut().getChildAt(1).performLongClick()
        assertEquals(View.GONE, panel.visibility)

        val selectAll = activity.findViewById<View>(R.id.btnSelectAllR)
        assertEquals(View.VISIBLE, selectAll.visibility)
        selectAll.performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        activity.findViewById<View>(R.id.btnSaveR).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Restored Successfully" }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoRecovery/Videos")
        // listFiles gives no fixed order, so the lengths are sorted. 64 and 100 match the two
        // sources, since b.mp4 was placed with 100 bytes.
        assertEquals(listOf(64L, 100L), saved.listFiles()!!.filter { it.name.endsWith(".mp4") }.map { it.length() }.sorted())

        selectAll.performClick()
        activity.findViewById<View>(R.id.btnDeleteR).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        waitFor { grid.adapter!!.itemCount == 0 }
        assertFalse(videos.any { it.exists() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNoDataR).visibility)
    }

    @Test
    fun afterCancelledScanSaveCopiesAndReportsMissingSource() {
        val movies = File(Environment.getExternalStorageDirectory(), "Movies")
        // The file is created and then deleted, so the media row registered for it points at a
        // path that no longer exists.
        val gone = placeFile(movies, "gone.mp4").apply { delete() }
        TestMediaProvider.register("video", placeFile(movies, "a.mp4"), gone)
        val activity = Robolectric.buildActivity(RecoverVideos::class.java, Intent().putExtra("simpleOrDeep", "simple")).setup().get()
        // Even with the scan dialog cancelled, the grid is still expected to fill with both
        // registered rows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        val grid = activity.findViewById<RecyclerView>(R.id.rvFilesR)
        waitFor { grid.adapter?.itemCount == 2 }

        activity.findViewById<View>(R.id.btnSelectAllR).performClick()
        activity.findViewById<View>(R.id.btnSaveR).performClick()
        // Waits for any toast and then checks its text, so a different message fails the assertion
        // instead of timing out the wait.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Some videos could not be restored", ShadowToast.getTextOfLatestToast())
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoRecovery/Videos")
        assertTrue(saved.listFiles()!!.any { it.length() == 64L })
    }
}
