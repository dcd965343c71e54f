/*
 * Shows saved video files, given as path strings, as Glide thumbnails in a RecyclerView. A tap
 * shares the video as video/mp4 through a chooser. A long press asks before deleting the file from
 * disk. Every action indexes the same path list by adapter position. A confirmed delete drops the
 * entry only if the file is really gone, refreshes the whole list, and finishes the activity once
 * no videos remain.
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

public class SavedVideoAdapter extends RecyclerView.Adapter<SavedVideoAdapter.SavedHolder> {

    private Context context;
    private Activity activity;
    private Dialog dialogDelete;
    /**
     * The constructor keeps a reference to the caller's list, so dialog deletions change it too.
     * setData replaces it with an independent copy.
     */
    private ArrayList<String> allSavedVideos = new ArrayList<>();


    public SavedVideoAdapter(ArrayList<String> allSavedVideos, Context context, Activity activity) {
        this.allSavedVideos = allSavedVideos;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_new, parent, false);
        return new SavedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedHolder holder, int position) {

        // Out-of-range positions are skipped rather than throwing, so the holder keeps its
        // previous thumbnail.
        if (position >= 0 && position < allSavedVideos.size()) {
            Glide.with(context).load(allSavedVideos.get(position)).into(holder.ivImage);
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero items.
        if (allSavedVideos == null || allSavedVideos.size() == 0) {
            return 0;
        }
        return allSavedVideos.size();
    }


    class SavedHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        SavedHolder(View itemView) {
            super(itemView);

            // Listeners are set once per holder. They read getAdapterPosition when the event
            // fires, so a recycled holder acts on its current item.
            ivImage = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    Uri uri = mKotlinConstants.Companion.getFileUri(context, allSavedVideos.get(getAdapterPosition()));
                    share.setType("video/mp4");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser lets the user pick the receiving app on every share, and it is
                    // started from the activity.
                    activity.startActivity(Intent.createChooser(share, "Share video using"));
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the share click does not also
                    // run.
                    ShowPermanentDeleteFiles(getAdapterPosition());
                    return true;
                }
            });
        }
    }

    public void setData(ArrayList<String> list) {
        // The copy isolates this adapter from later changes to the argument, and from the
        // argument's owner seeing removals.
        allSavedVideos=new ArrayList<>(list);
        notifyDataSetChanged();
    }
    /**
     * Builds a fresh dialog for each long press and stores it in dialogDelete so the key and
     * button listeners can dismiss it. positionToDelet is fixed when the press happens.
     */
    private void ShowPermanentDeleteFiles(int positionToDelet) {
        dialogDelete = new Dialog(activity);
        dialogDelete.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialogDelete.setCancelable(false);

        dialogDelete.setTitle("MyTitle");
        dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDelete.setCancelable(false);
        // Since the dialog is not cancelable, back does nothing on its own, so the listener
        // dismisses it. Returning false does not consume the key.
        dialogDelete.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogDelete.dismiss();
                }
                return false;
            }
        });
        // Buttons are found only after the content view is set, because findViewById searches that
        // layout.
        dialogDelete.setContentView(R.layout.dialog_layout_yes_no);
        dialogDelete.setCanceledOnTouchOutside(false);
        TextView btnOk = dialogDelete.findViewById(R.id.btnOK);
        TextView btnCancel = dialogDelete.findViewById(R.id.btnCancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An exception or a false result from delete is caught by the check below.
                try {
                    File file = new File(allSavedVideos.get(positionToDelet));
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                }
                dialogDelete.dismiss();
                // A file still on disk keeps its entry. remove takes out the first equal path
                // string.
                if (new File(allSavedVideos.get(positionToDelet)).exists()) {
                    Toast.makeText(context, "File could not be deleted", Toast.LENGTH_SHORT).show();
                    return;
                }
                allSavedVideos.remove(allSavedVideos.get(positionToDelet));
                notifyDataSetChanged();
                // Example: deleting the single remaining video leaves size 0, so the activity
                // finishes instead of showing an empty list.
                if (allSavedVideos.size() == 0) {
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

        // The window is null-checked before styling. Transparent background, full width and
        // content height are applied before show.
        Window window = dialogDelete.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
        dialogDelete.show();
    }
}
