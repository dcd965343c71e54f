/*
 * Lists the file paths held in the shared Constants.allFiles list and lets the user act on each
 * one through a popup dialog. typeSearch picks the row layout and whether "Open" can play audio,
 * and typeScanned picks which of four dialog layouts a tap shows. The dialog buttons call the
 * delete, save, share and open helpers with the row index that was current when the dialog was
 * built. Those helpers dismiss whichever dialog is stored in dialogOnClick. Because that field is
 * lateinit, a ShowDialog method must run before any helper that touches it.
 */
package com.zennorel.development.photorecoveryapp.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.audioService.AudioService
import com.zennorel.development.photorecoveryapp.utils.Constants
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import com.bumptech.glide.Glide

import java.io.File
import java.util.Objects

/**
 * context drives toasts, Glide and content-type lookup, and activity hosts the dialogs and the
 * share chooser. typeScanned equal to "Scanned" selects the scanned dialogs; any other value
 * selects the saved ones.
 */
class FilesAdapter(var context: Context, var activity: Activity, var typeSearch: String,var typeScanned:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "FilesAdapter"
    /**
     * The count is read live from the shared list, so any change to Constants.allFiles made
     * elsewhere needs a notify call on this adapter before the rows match it again.
     */
    override fun getItemCount(): Int {
        Log.e(TAG, "getItemCountRowan: "+Constants.allFiles.size)
        return Constants.allFiles.size
    }

    /**
     * Each ShowDialog method creates a new dialog and stores it here. The helpers then dismiss the
     * dialog stored here, which is always the one created most recently. If a helper runs before
     * any dialog has been shown, reading the field throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogOnClick:Dialog
    /**
     * openFile creates this dialog fresh on each use and hands it to AudioService.
     */
    private lateinit var dialogAudio:Dialog

    /**
     * viewType is ignored, so every row gets the same holder type, decided by typeSearch.
     * onBindViewHolder casts using the same test, so the two checks must stay in step or the cast
     * fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (typeSearch == "Audios") {
            return AudioHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_audios,parent,false),
            )
        } else {

            return DocumentsHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_documents, parent, false),
            )
        }
    }

    /**
     * Audio rows open the dialogs that include an Open button.
     */
    inner class AudioHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var ivIcon: ImageView
        var tvPath:TextView
        var tvSize:TextView
        init {
            ivIcon = itemView.findViewById(R.id.ivIcon)
            tvPath = itemView.findViewById(R.id.tvPath)
            tvSize = itemView.findViewById(R.id.tvSize)
            // Tapping the icon only rebinds every row.
            ivIcon.setOnClickListener { notifyDataSetChanged()  }
            // adapterPosition is read when the tap happens, so it reflects deletions made since
            // binding. Any exception is caught and dropped. For example, a position of -1 during a
            // layout pass gives an index error and no dialog.
            itemView.setOnClickListener {
                try {

                    if(typeScanned == "Scanned"){
                        ShowDialogScannedOpen(  Constants.allFiles[adapterPosition] ,adapterPosition)

                    }else{
                        ShowDialogSavedOpen(Constants.allFiles[(adapterPosition)],adapterPosition)
                    }
                }catch (e:java.lang.Exception){

                }
            }
        }
    }

    /**
     * Document rows open the dialogs without an Open button and pass only the position.
     */
    inner class DocumentsHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var ivIcon: ImageView
        var tvPath:TextView
        var tvSize:TextView
        init {
            ivIcon = itemView.findViewById(R.id.ivIcon)
            tvPath = itemView.findViewById(R.id.tvPath)
            tvSize = itemView.findViewById(R.id.tvSize)

            itemView.setOnClickListener {
                if(typeScanned == "Scanned"){
                    ShowDialogScannedClosed(adapterPosition)
                }else{
                    ShowDialogSavedClosed(adapterPosition)
                }
                // This refresh runs right after the dialog is shown, not after the user picks an
                // action. It rebinds every row while the dialog is still open.
                notifyDataSetChanged()
            }
        }
    }


    /**
     * The size comes from File.length(), which is 0 for a missing file, formatted by
     * mKotlinConstants.getFileSize. The name shown is the last path segment, so "/sdcard/a/b.mp3"
     * shows "b.mp3". Both branches bind the same three views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(typeSearch == "Audios"){

            holder as AudioHolder

            holder.tvSize.text=  mKotlinConstants.getFileSize(File(Constants.allFiles[position]).length().toDouble())
            holder.tvPath.text= File(Constants.allFiles[position]).name
            // Selecting the TextView lets a long name scroll, if its layout uses marquee
            // ellipsizing.
            holder.tvPath.isSelected = true

        }else{
            holder as DocumentsHolder
            holder.tvSize.text=  mKotlinConstants.getFileSize(File(Constants.allFiles[position]).length().toDouble())
            holder.tvPath.text=File(Constants.allFiles[position]).name
            holder.tvPath.isSelected = true

        }
    }




    /**
     * Options dialog for a scanned audio item.
     */
    private fun ShowDialogScannedOpen(  name:String, pos: Int) {

        // Window features are requested before setContentView, as Android requires. Since
        // setCancelable(false) stops normal cancelling, the key listener dismisses the dialog on
        // Back itself. It returns false, so the event still propagates.
        dialogOnClick = Dialog(activity)
        dialogOnClick.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setTitle("MyTitle")
        dialogOnClick.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dialogOnClick.dismiss()
            false }

        // A transparent window background lets the layout's own shape show. Objects.requireNonNull
        // throws if the dialog has no window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Objects.requireNonNull(dialogOnClick.window)?.setBackgroundDrawableResource(
            android.R.color.transparent)
        dialogOnClick.setContentView(R.layout.dialog_scanned_open)
        val ivThumbnail = dialogOnClick.findViewById<ImageView>(R.id.ivThumbnail)

        // Only this dialog crops the thumbnail to a circle.
        Glide.with(context).load(R.drawable.music_icon_dialog).circleCrop().into(ivThumbnail!!)
        dialogOnClick.setCanceledOnTouchOutside(false)
        val btnOpen = dialogOnClick.findViewById<TextView>(R.id.btnOpen)
        val btnDelete = dialogOnClick.findViewById<TextView>(R.id.btnDelete)
        val btnSave = dialogOnClick.findViewById<TextView>(R.id.btnSave)
        val btnShare = dialogOnClick.findViewById<TextView>(R.id.btnShare)

        // Each button uses pos as captured here. If the list changes while the dialog is open, the
        // button acts on whatever entry now sits at that index.
        btnDelete.setOnClickListener { DeleteFile(pos) }

        btnSave.setOnClickListener {
            SaveFile(pos)
        }
        btnOpen.setOnClickListener {
            Toast.makeText(context, "Open", Toast.LENGTH_SHORT).show()
            openFile(pos)
        }

        btnShare.setOnClickListener { ShareFile(pos)}
        dialogOnClick.show()
    }


    /**
     * The MIME type is looked up from the content resolver for the URI that getFileUri returns.
     * FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read that URI. The dialog is dismissed
     * after the chooser starts.
     */
    private fun ShareFile(pos: Int) {
        Toast.makeText(context, "Share", Toast.LENGTH_SHORT).show()
        val share = Intent(Intent.ACTION_SEND)
        val  uri =  mKotlinConstants.getFileUri(context, Constants.allFiles[pos])
        share.setType(context.contentResolver.getType(uri))
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(share, "Share selected file using"))
        dialogOnClick.dismiss()

    }

    private fun SaveFile(pos: Int) {
        // The extension is whatever follows the last dot in the whole path. For example,
        // "/m/song.mp3" gives "mp3", and "/m.x/file" gives "x/file".
        val extensionArray = File(Constants.allFiles[pos]).path.split(".")
        val extension: String =extensionArray.get(extensionArray.size-1)

        val oldFile = File(Constants.allFiles[pos])
        // A failed copy is reported, and the dialog is still dismissed below.
        try {
            // The target path is built from the search type and the extension, then the old file
            // is copied to it by saveFile.
            val newFile = File(mKotlinConstants.getPathToSaveFile(typeSearch ,extension))
            mKotlinConstants.saveFile(context, activity, oldFile, newFile)
        }catch (e:Exception){
            Toast.makeText(context, "File could not be saved", Toast.LENGTH_SHORT).show()
        }
        dialogOnClick.dismiss()
    }

    /**
     * Only the entry is removed from the shared list; nothing here touches the disk. Later entries
     * shift down by one, so a full refresh rebinds every row.
     */
    private fun DeleteFile(pos: Int) {
        Toast.makeText(context, "Delete", Toast.LENGTH_SHORT).show()
        Constants.allFiles.removeAt(pos)
        notifyDataSetChanged()

        dialogOnClick.dismiss()

    }

    /**
     * Playback happens only for the "Audios" type. The stored path is parsed as a Uri and passed
     * to AudioService with the new dialogAudio. Exceptions are ignored, and the options dialog is
     * dismissed in every case.
     */
    private fun openFile(pos: Int) {

        if (typeSearch == "Audios") {
             dialogAudio= Dialog(activity)
                try {
                    if (Constants.allFiles[pos] != null && Uri.parse(Constants.allFiles[pos])!= null){
                        AudioService.mediaPlayer(Uri.parse(Constants.allFiles[pos]) ,"Playing audio file", dialogAudio, activity)
                    }
                }catch (e:java.lang.Exception){

                }
        }
        dialogOnClick.dismiss()
    }

    /**
     * This works like the scanned-open dialog but uses the saved layout, and its thumbnail is not
     * cropped.
     */
    private fun ShowDialogSavedOpen(name: String, pos: Int) {
        dialogOnClick = Dialog(activity)
        dialogOnClick.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setTitle("MyTitle")
        dialogOnClick.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dialogOnClick.dismiss()
            false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Objects.requireNonNull(dialogOnClick.window)?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialogOnClick.setContentView(R.layout.dialog_saved_open)
        dialogOnClick.setCanceledOnTouchOutside(false)
        val btnOpen = dialogOnClick.findViewById<TextView>(R.id.btnOpen)
        val btnDelete = dialogOnClick.findViewById<TextView>(R.id.btnDelete)
        val btnSave = dialogOnClick.findViewById<TextView>(R.id.btnSave)
        val btnShare = dialogOnClick.findViewById<TextView>(R.id.btnShare)
        val ivThumbnail =
            dialogOnClick.findViewById<ImageView>(R.id.ivThumbnail)
        Glide.with(context).load(R.drawable.music_icon_dialog).into(ivThumbnail!!)

        // This toast is shown in addition to the one DeleteFile shows.
        btnDelete.setOnClickListener {
            Toast.makeText(context, "Delete", Toast.LENGTH_SHORT).show()
            DeleteFile(pos)

        }

        btnSave.setOnClickListener {
            SaveFile(pos)
        }
        btnOpen.setOnClickListener {
            Toast.makeText(context, "Open", Toast.LENGTH_SHORT).show()
            openFile(pos)
        }

        btnShare.setOnClickListener { ShareFile(pos)}
        dialogOnClick.show()
    }

    /**
     * Document version for scanned files: it offers only delete, save and share, with the
     * documents icon.
     */
    private fun ShowDialogScannedClosed(pos: Int) {
        dialogOnClick = Dialog(activity)
        dialogOnClick.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setTitle("MyTitle")
        dialogOnClick.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dialogOnClick.dismiss()
            false }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Objects.requireNonNull(dialogOnClick.window)?.setBackgroundDrawableResource(
            android.R.color.transparent)
        dialogOnClick.setContentView(R.layout.dialog_scanned_closed)
        dialogOnClick.setCanceledOnTouchOutside(false)
        val ivThumbnail = dialogOnClick.findViewById<ImageView>(R.id.ivThumbnail)
       Glide.with(context).load(R.drawable.docs_icon_dialog).into(ivThumbnail!!)
        val btnDelete = dialogOnClick.findViewById<TextView>(R.id.btnDelete)
        val btnSave = dialogOnClick.findViewById<TextView>(R.id.btnSave)
        val btnShare = dialogOnClick.findViewById<TextView>(R.id.btnShare)
        btnDelete.setOnClickListener { DeleteFile(pos) }
        btnSave.setOnClickListener {
          SaveFile(pos)
        }
        btnShare.setOnClickListener {  ShareFile(pos)}
        dialogOnClick.show()
    }


    /**
     * Same three actions as the scanned-closed dialog, using the saved layout.
     */
    private fun ShowDialogSavedClosed(pos: Int) {

        dialogOnClick = Dialog(activity)
        dialogOnClick.requestWindowFeature(Window.FEATURE_LEFT_ICON)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setTitle("MyTitle")
        dialogOnClick.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOnClick.setCancelable(false)
        dialogOnClick.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dialogOnClick.dismiss()
            false }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Objects.requireNonNull(dialogOnClick.window)?.setBackgroundDrawableResource(
            android.R.color.transparent)
        dialogOnClick.setContentView(R.layout.dialog_saved_closed)
        dialogOnClick.setCanceledOnTouchOutside(false)

        val ivThumbnail = dialogOnClick.findViewById<ImageView>(R.id.ivThumbnail)
        Glide.with(context).load(R.drawable.docs_icon_dialog).into(ivThumbnail!!)
        val btnDelete = dialogOnClick.findViewById<TextView>(R.id.btnDelete)
        val btnSave = dialogOnClick.findViewById<TextView>(R.id.btnSave)
        val btnShare = dialogOnClick.findViewById<TextView>(R.id.btnShare)

        btnDelete.setOnClickListener {
            Toast.makeText(context, "Delete", Toast.LENGTH_SHORT).show()
            DeleteFile(pos)
            // DeleteFile has already dismissed this dialog before this line runs.
            dialogOnClick.dismiss()
        }
        btnSave.setOnClickListener {
                SaveFile(pos)
        }
        btnShare.setOnClickListener { ShareFile(pos)}
        dialogOnClick.show()
    }


}
