/*
 * Drives image recovery end to end under Robolectric. A tap on ImagesOrVideos yields an intent,
 * and that intent is replayed into a fresh MainActivity before any grid check. Each test first
 * registers files with TestMediaProvider, so the scan the activity runs while starting sees them,
 * then waits for the scan dialog to close. The first test walks one grid through selection,
 * restore, delete and select-all in that order, so each step sees the list and files the earlier
 * ones left. The second test covers the empty case.
 */
package com.zennorel.development.photorecoveryapp

import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennorel.development.photorecoveryapp.activities.ImagesOrVideos
import com.zennorel.development.photorecoveryapp.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 10-11: ImagesOrVideos · images → image recovery (activities.MainActivity). */
@RunWith(RobolectricTestRunner::class)
class ImageRecoveryTest {
    /** Taps btnImages on ImagesOrVideos and opens what it starts; waits for the scan to end. */
    private fun openFromImagesOrVideos(): MainActivity {
        val menu = Robolectric.buildActivity(ImagesOrVideos::class.java).setup().get()
        menu.findViewById<View>(R.id.btnImages).performClick()
        val started = shadowOf(menu).nextStartedActivity
        // Robolectric does not launch the started activity itself, so the intent's target is
        // checked here and then built into MainActivity by hand.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // Until the latest dialog closes, the scan counts as unfinished, so grid counts read
        // earlier could be short.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        return activity
    }

    /** Taps grid item [i] after a layout pass. */
    private fun RecyclerView.tap(i: Int) = laidOut().getChildAt(i).performClick()

    @Test
    fun scanSelectRestoreDelete() {
        val dcim = File(Environment.getExternalStorageDirectory(), "DCIM")
        val images = listOf("a.jpg", "b.png", "c.jpeg").map { placeFile(dcim, it) }
        // notes.txt is registered alongside the three images, and the count of 3 below expects the
        // scan to leave it out.
        TestMediaProvider.register("images", *images.toTypedArray(), placeFile(dcim, "notes.txt"))
        val activity = openFromImagesOrVideos()
        assertEquals("3", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNumber).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.rvFiles)
        val panel = activity.findViewById<View>(R.id.clRestoreDelete)
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(View.GONE, panel.visibility)

        grid.tap(0)
        grid.tap(1)
        assertEquals(View.VISIBLE, panel.visibility)
        activity.findViewById<View>(R.id.btnRestore).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Restored Successfully" }
        val photos = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoRecovery/Photos")
        // Items 0 and 1 were selected, so two copies are expected, each a 64-byte .png whatever
        // the source extension was. listFiles gives null if the folder was never made, which fails
        // here.
        assertEquals(listOf(true, true), photos.listFiles()!!.map { it.name.endsWith(".png") && it.length() == 64L })
        assertEquals(View.GONE, panel.visibility)

        grid.tap(2)
        activity.findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        // Deletion completes later than the click, hence the wait. The checks below assume grid
        // position 2 is c.jpeg, the third file placed.
        waitFor { grid.adapter!!.itemCount == 2 }
        assertFalse(images[2].exists())
        assertEquals(listOf(true, true), images.take(2).map { it.exists() })

        val selectAll = activity.findViewById<Button>(R.id.btnSelectAll)
        selectAll.performClick()
        // Select all toggles: its label switches to un_select_all and the restore/delete panel
        // appears, and a second tap reverses both.
        assertEquals(activity.getString(R.string.un_select_all), selectAll.text.toString())
        assertEquals(View.VISIBLE, panel.visibility)
        selectAll.performClick()
        assertEquals(activity.getString(R.string.select_all), selectAll.text.toString())
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun noImagesShowsNoDataLabel() {
        // Registering no files gives an empty scan, which should hide the grid and show the
        // no-data label instead.
        TestMediaProvider.register("images")
        val activity = openFromImagesOrVideos()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvFiles).visibility)
    }
}
