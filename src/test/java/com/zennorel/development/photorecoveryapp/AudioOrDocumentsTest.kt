/*
 * Drives the audio screen end to end under Robolectric. openAudios reaches AudioOrDocuments the
 * way a user would and waits for its scan, and tapRow forces a layout so rows exist to be clicked.
 * The tests check the count dialog, save, share and delete, then playback through
 * ShadowMediaPlayer, including a file that cannot be played.
 */
package com.zennorel.development.photorecoveryapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zennorel.development.photorecoveryapp.activities.AudioOrDocuments
import com.zennorel.development.photorecoveryapp.activities.ImagesOrVideos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException

/** Job 13: ImagesOrVideos · audios → AudioOrDocuments, its row dialog and AudioService. */
@RunWith(RobolectricTestRunner::class)
class AudioOrDocumentsTest {
    private val music = File(Environment.getExternalStorageDirectory(), "Music")

    /** Taps btnAudios on ImagesOrVideos, opens what it starts and waits for the scan to end. */
    private fun openAudios(): Activity {
        val menu = Robolectric.buildActivity(ImagesOrVideos::class.java).setup().get()
        menu.findViewById<View>(R.id.btnAudios).performClick()
        val started = shadowOf(menu).nextStartedActivity
        assertEquals(AudioOrDocuments::class.java.name, started.component!!.className)
        // Building with the captured intent passes on any extras ImagesOrVideos set, as a real
        // launch would.
        val activity = Robolectric.buildActivity(AudioOrDocuments::class.java, started).setup().get()
        waitFor { activity.findViewById<RecyclerView>(R.id.rvAudioDocs).adapter != null }
        return activity
    }

    /** Lays the list out, taps row [i] and returns the dialog it shows. */
    private fun Activity.tapRow(i: Int): Dialog {
        val list = findViewById<RecyclerView>(R.id.rvAudioDocs)
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt would return null; child i matches adapter position i only while the list
        // sits at its top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(i).performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun scannedRowSaveShareDelete() {
        deviceStorage()
        val song = placeFile(music, "song.mp3")
        // Three files are registered but two rows are expected, so the scan must leave one of them
        // out.
        TestMediaProvider.register("audio", song, placeFile(music, "voice.aac"), placeFile(music, "tone.wav"))
        val activity = openAudios()
        assertEquals("Recovered Audios 2", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNumber).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rvAudioDocs)
        assertEquals(2, list.adapter!!.itemCount)

        activity.tapRow(0).findViewById<View>(R.id.btnSave).performClick()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoRecovery/Audios")
        // Exactly one file may be saved, and it must keep the .mp3 extension and a length of 64
        // bytes.
        assertEquals(listOf(true), saved.listFiles()!!.map { it.name.endsWith(".mp3") && it.length() == 64L })

        activity.tapRow(0).findViewById<View>(R.id.btnShare).performClick()
        // Row 0 is shared as the song, so the scan must list song.mp3 first.
        assertSharesAs(shadowOf(activity).nextStartedActivity, "audio/mpeg", song)

        // Deleting row 1 drops the count to 1 and must also dismiss the row dialog.
        activity.tapRow(1).findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun openPlaysUntilClosedAndUnplayableToasts() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val song = placeFile(music, "song.mp3")
        val broken = placeFile(music, "broken.mp3")
        // The song gets a 1000 ms duration and no preparation delay, while the broken file throws
        // IOException when set as a data source; both keys use Uri.parse(path), so they apply only
        // if the app sets its source the same way.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(song.path)), ShadowMediaPlayer.MediaInfo(1000, 0))
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(broken.path)), IOException("not audio"))
        val players = ArrayList<ShadowMediaPlayer>()
        // Every player the app creates is recorded, so its state can be checked after the dialog
        // lets it go.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        TestMediaProvider.register("audio", song, broken)
        val activity = openAudios()

        activity.tapRow(0).findViewById<View>(R.id.btnOpen).performClick()
        val player = ShadowDialog.getLatestDialog()
        assertEquals("song.mp3", player.findViewById<TextView>(R.id.tvAudioName).text.toString())
        assertEquals(State.STARTED, players.single().state)
        val playPause = player.findViewById<View>(R.id.btnPlayPause)
        playPause.performClick()
        assertEquals(State.PAUSED, players.single().state)
        playPause.performClick()
        assertEquals(State.STARTED, players.single().state)
        player.findViewById<View>(R.id.btnClose).performClick()
        // Closing may post work to the main looper; idling runs it before checking that the dialog
        // is gone and the player reached END, meaning it was released.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isShowing)
        assertEquals(State.END, players.single().state)

        activity.tapRow(1).findViewById<View>(R.id.btnOpen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The unplayable file must leave no dialog showing, raise a toast, and release the player
        // it created.
        assertEquals("Cannot play this audio file", ShadowToast.getTextOfLatestToast())
        assertEquals(State.END, players.last().state)
    }
}
