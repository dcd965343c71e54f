/*
 * Shows saved image files, given as path strings, as Glide thumbnails in a RecyclerView. A tap
 * sends the image to another app through a share chooser. A long press opens a yes/no dialog that
 * deletes the file from disk. Binding, sharing and deleting all index the same path list by
 * adapter position. A successful delete removes that entry and refreshes the whole list, and
 * deleting the last image finishes the hosting activity.
 */
package com.zennorel.development.photorecoveryapp.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.development.photorecoveryapp.R;
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class SavedImageAdapter extends RecyclerView.Adapter<SavedImageAdapter.SavedHolder> {

    private Context context;
    private Activity activity;
    private Dialog dialogDelete;
    /**
     * The constructor keeps the caller's own list, so deletions made here also change that list.
     * setData instead installs a private copy.
     */
    private ArrayList<String> allSavedImages = new ArrayList<>();

    public SavedImageAdapter(ArrayList<String> allSavedImages, Context context,Activity activity) {
        this.allSavedImages = allSavedImages;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false);
        return new SavedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedHolder holder, int position) {

        // A position outside the list is skipped instead of throwing IndexOutOfBoundsException,
        // and the view keeps whatever it showed before.
        if (position >= 0 && position < allSavedImages.size()) {
            Glide.with(context).load(allSavedImages.get(position)).into(holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        if (allSavedImages == null || allSavedImages.size() == 0) {
            return 0;
        }
        return allSavedImages.size();
    }

    /**
     * Listeners are attached once, when the holder is created. Each handler reads
     * getAdapterPosition at click time, so it acts on the item bound now, not the one bound first.
     */
    class SavedHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        SavedHolder(View view) {
            super(view);

            ivImage = view.findViewById(R.id.ivImage);

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire and open the share chooser.
                    ShowPermanentDeleteFiles(getAdapterPosition());
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    // The stored path is shared as a content URI that the receiver may read.
                    Uri uri = mKotlinConstants.Companion.getFileUri(context, allSavedImages.get(getAdapterPosition()));
                    share.setType("image/png");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser makes the user pick the receiving app on every share. It is
                    // started from the activity field, not from context.
                    activity.startActivity(Intent.createChooser(share, "Share image using"));
                }
            });
        }
    }

    public void setData(ArrayList<String> list) {
        // Because this is a copy, later changes to the caller's list do not show here until
        // setData runs again. Deletions made here do not reach the caller.
        allSavedImages=new ArrayList<>(list);
        notifyDataSetChanged();
    }
    /**
     * A new dialog is built on every long press and kept in dialogDelete so the listeners below
     * can dismiss it. positionToDelet is the adapter position captured when the press happened.
     */
    private void ShowPermanentDeleteFiles(int positionToDelet) {
        dialogDelete = new Dialog(activity);
        dialogDelete.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialogDelete.setCancelable(false);

        dialogDelete.setTitle("MyTitle");
        dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDelete.setCancelable(false);
        // With cancelable off, the back key does not close the dialog by itself, so this listener
        // dismisses it. Returning false leaves the key event unconsumed.
        dialogDelete.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogDelete.dismiss();
                }
                return false;
            }
        });
        // The buttons can only be looked up after the content view is set, since findViewById
        // searches that layout.
        dialogDelete.setContentView(R.layout.dialog_layout_yes_no);
        dialogDelete.setCanceledOnTouchOutside(false);
        TextView btnOk = dialogDelete.findViewById(R.id.btnOK);
        TextView btnCancel = dialogDelete.findViewById(R.id.btnCancel);
        TextView btnOpen = dialogDelete.findViewById(R.id.btnOpen);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An exception or a false result from delete is caught by the check below.
                try {
                    File file = new File(allSavedImages.get(positionToDelet));
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                }
                dialogDelete.dismiss();
                // A file still on disk keeps its entry, so the list does not claim it was deleted.
                if (new File(allSavedImages.get(positionToDelet)).exists()) {
                    Toast.makeText(context, "File could not be deleted", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with one path left, a successful delete brings the size from 1 to 0,
                // and the branch below finishes the activity.
                allSavedImages.remove(allSavedImages.get(positionToDelet));
                notifyDataSetChanged();
                if (allSavedImages.size() == 0) {
                    activity.finish();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDelete.dismiss();
            }
        });

        // getWindow may return null, hence the check. The transparent background lets the layout's
        // own drawing show, the width spans the screen and the height wraps the content.
        Window window = dialogDelete.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
        // show comes last, so the dialog appears with its listeners and window attributes already
        // in place.
        dialogDelete.show();
    }
}
