/*
 * Plays one audio file in a dialog that the caller supplies, building the dialog's content, wiring
 * play, pause and close, and starting playback at once. Preparing happens synchronously on the
 * calling thread before playback starts. The prepared flag records whether stop may be called, and
 * the dismiss listener reads it when the dialog closes, whether closed by the button, the back
 * key, or a failure. The dialog should be a fresh one, because requestWindowFeature has to run
 * before any content is set.
 */
package com.zennorel.development.photorecoveryapp.audioService

import android.app.Activity
import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.zennorel.development.photorecoveryapp.R

/**
 * Plays one audio file inside a dialog that the caller creates. Each call owns its own
 * MediaPlayer, which is stopped and released when the dialog closes.
 */
object AudioService {

    fun mediaPlayer(uri: Uri, title: String, dialog: Dialog, activity: Activity) {
        val player = MediaPlayer()
        // MediaPlayer allows stop only after a successful prepare, so the dismiss listener checks
        // this flag before calling stop.
        var prepared = false

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_audio_player)
        dialog.setCanceledOnTouchOutside(false)
        val tvAudioTitle = dialog.findViewById<TextView>(R.id.tvAudioTitle)
        val tvAudioName = dialog.findViewById<TextView>(R.id.tvAudioName)
        val btnPlayPause = dialog.findViewById<Button>(R.id.btnPlayPause)
        val btnClose = dialog.findViewById<Button>(R.id.btnClose)
        tvAudioTitle.text = title
        // When the Uri has no path segment, the full Uri string is shown instead.
        tvAudioName.text = uri.lastPathSegment ?: uri.toString()

        // The only place the player is released: closing the dialog by button, back key or failure.
        dialog.setOnDismissListener {
            if (prepared) player.stop()
            player.release()
        }
        btnPlayPause.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                btnPlayPause.text = "Play"
            } else {
                player.start()
                btnPlayPause.text = "Pause"
            }
        }
        btnClose.setOnClickListener { dialog.dismiss() }
        // Start after completion plays again from the beginning, so resetting the label is all a
        // replay needs.
        player.setOnCompletionListener { btnPlayPause.text = "Play" }
        // Returning true marks the error as handled, so the completion listener is not called as
        // well; clearing prepared keeps the dismiss listener from calling stop on a player in the
        // error state.
        player.setOnErrorListener { _, _, _ ->
            prepared = false
            dialog.dismiss()
            Toast.makeText(activity, "Cannot play this audio file", Toast.LENGTH_SHORT).show()
            true
        }

        dialog.show()
        // The size is set after show so the dialog spans the screen width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        try {
            player.setDataSource(activity, uri)
            // prepare blocks until the player is ready or throws.
            player.prepare()
            prepared = true
            player.start()
            btnPlayPause.text = "Pause"
        } catch (e: Exception) {
            // Dismissing here runs the dismiss listener, which then only releases the player,
            // without calling stop.
            prepared = false
            dialog.dismiss()
            Toast.makeText(activity, "Cannot play this audio file", Toast.LENGTH_SHORT).show()
        }
    }
}
