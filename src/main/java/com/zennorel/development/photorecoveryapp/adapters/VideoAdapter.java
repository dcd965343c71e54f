/*
 * Lists video items in a RecyclerView with Glide thumbnails and a selection mark. A long press
 * toggles an item's selected flag and reports it to the PhotoClickInterface, while a tap opens the
 * video in another app. The PictureModel list is shared with the caller: setData keeps the given
 * list, and selection changes are written into its models. selectAll and resetData set or clear
 * every flag at once, and only selectAll reports to the callback.
 */
package com.zennorel.development.photorecoveryapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.development.photorecoveryapp.R;
import com.zennorel.development.photorecoveryapp.models.PictureModel;
import com.zennorel.development.photorecoveryapp.utils.interfaces.PhotoClickInterface;
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ImageHolder> {

    private Context context;
    private Activity activity;
    private PhotoClickInterface imageClick;
    private ArrayList<PictureModel> allPhotos = new ArrayList<>();


    public VideoAdapter(ArrayList<PictureModel> allPhotos, Context context, Activity activity, PhotoClickInterface imageClick) {
        this.allPhotos = allPhotos;
        this.context = context;
        this.activity = activity;
        this.imageClick = imageClick;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_new, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        if (position >= 0 && position < allPhotos.size()) {


            final PictureModel pictureModel = allPhotos.get(position);
            // A null entry binds nothing, so the holder keeps whatever it showed before.
            if (pictureModel == null) {
                return;
            }
            // Glide failures are caught so that one bad path does not stop the selection mark
            // below from being set.
            try {

                Glide.with(context).load(pictureModel.getPath()).into(holder.ivMain);
            } catch (Exception e) {
            }

            // Both branches are needed because holders are recycled. Without the GONE branch, a
            // mark left by an earlier item would stay visible.
            if (pictureModel.getSelected()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
            } else {
                holder.ivChecked.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (allPhotos == null || allPhotos.size() == 0) {
            return 0;
        }
        return allPhotos.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;
        ImageView ivChecked;


        ImageHolder(View view) {
            super(view);


            ivChecked = view.findViewById(R.id.ivChecked);
            ivMain = view.findViewById(R.id.ivImage);


            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    try {
                        // The range check rejects NO_POSITION (-1), which getAdapterPosition
                        // returns while a holder has no current position.
                        int pos = getAdapterPosition();
                        if (pos < allPhotos.size() && pos >= 0) {

                            if (allPhotos.get(pos).getSelected()) {
                                allPhotos.get(pos).setSelected(false);
                                ivChecked.setVisibility(View.GONE);
                            } else {
                                allPhotos.get(pos).setSelected(true);
                                ivChecked.setVisibility(View.VISIBLE);
                            }
                            // The callback runs after the flag is flipped, so it sees the new
                            // state. notifyDataSetChanged then rebinds every row.
                            imageClick.onImageClick(pos, allPhotos.get(pos));
                            notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                    }


                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The URI carries a read grant so the receiving app can open the file. Any
                        // exception, such as no app handling video/mp4, is caught and ignored.
                        intent.setDataAndType(mKotlinConstants.Companion.getFileUri(context, allPhotos.get(getAdapterPosition()).getPath()), "video/mp4");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }


                }
            });


        }
    }

    /**
     * A null or empty argument becomes a fresh empty list. Otherwise the caller's list is kept
     * without copying, so both sides see later selection changes.
     */
    public void setData(ArrayList<PictureModel> allPhotos) {
        if (allPhotos == null || allPhotos.size() == 0) {
            this.allPhotos = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            this.allPhotos = allPhotos;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every selected flag without calling imageClick, unlike selectAll.
     */
    public void resetData() {
        try {
            if (allPhotos == null) {
                allPhotos = new ArrayList<>();
            }
            if (allPhotos.size() == 0) {
                return;
            }
        } catch (Exception exception) {

        }
        // Each model is cleared inside its own try, so a failing entry such as a null does not
        // stop the rest.
        for (int i = 0; i < allPhotos.size(); i++) {
            try {
                allPhotos.get(i).setSelected(false);
            } catch (Exception exception) {

            }
        }
        notifyDataSetChanged();
    }


    public void selectAll() {
        if (allPhotos == null) {
            allPhotos = new ArrayList<>();
        }
        // On an empty list it returns before the callback, so onAllImageSelected only ever
        // receives a list with at least one item.
        if (allPhotos.size() == 0) {
            return;
        }
        for (int i = 0; i < allPhotos.size(); i++) {
            allPhotos.get(i).setSelected(true);
        }
        imageClick.onAllImageSelected(allPhotos);
        notifyDataSetChanged();
    }
}
