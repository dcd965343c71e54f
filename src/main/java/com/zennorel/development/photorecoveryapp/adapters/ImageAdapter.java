/*
 * Shows picture thumbnails in a RecyclerView and keeps a multi-selection in the PictureModel
 * objects themselves. Tapping a row flips that model's selected flag and reports it through
 * PhotoClickInterface. selectAll sets every flag and reports the whole list, while resetData
 * clears every flag without any callback. After each of these, the whole list is rebound so that
 * the check marks follow the flags.
 */
package com.zennorel.development.photorecoveryapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.development.photorecoveryapp.R;
import com.zennorel.development.photorecoveryapp.models.PictureModel;
import com.zennorel.development.photorecoveryapp.utils.interfaces.PhotoClickInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    /**
     * Holds the list passed in by reference, so selection changes are written into the caller's
     * models. A null list is tolerated by getItemCount and by the bulk methods.
     */
    private ArrayList<PictureModel> allPhotos = new ArrayList<>();
    private Context context;
    private Activity activity;
    private PhotoClickInterface imageClick;

    public ImageAdapter(ArrayList<PictureModel> allPhotos, Context context, Activity activity, PhotoClickInterface imageClick) {
        this.allPhotos = allPhotos;
        this.context = context;
        this.activity = activity;
        this.imageClick = imageClick;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageHolder(itemView);
    }


    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivMain, ivChecked;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            ivMain = itemView.findViewById(R.id.ivImage);
            ivChecked = itemView.findViewById(R.id.ivChecked);
            // Example: tapping position 1 while its model is unselected sets its flag to true and
            // shows the check at once. It then passes 1 and that model to onImageClick and rebinds
            // every row. Any exception in the handler is swallowed, so if the callback fails, the
            // flag stays toggled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = getAdapterPosition();
                        if (position < allPhotos.size() && position >= 0) {
                            if (allPhotos.get(position).getSelected()) {
                                allPhotos.get(position).setSelected(false);
                                ivChecked.setVisibility(View.GONE);
                            } else {
                                allPhotos.get(position).setSelected(true);
                                ivChecked.setVisibility(View.VISIBLE);
                            }

                            imageClick.onImageClick(position, allPhotos.get(position));
                            notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // A position outside the list, or a null entry, returns early without loading anything
        // into the holder.
        if (position >= 0 && position < allPhotos.size()) {
            PictureModel item = allPhotos.get(position);
            if (item == null) {
                return;
            }

            try {
                // A failing Glide load is ignored, and the check mark is still updated from the
                // flag below.
                Glide.with(context).load(item.getPath()).into(holder.ivMain);
            } catch (Exception ee) {
            }

            if (item.getSelected()) {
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
        } else {
            return allPhotos.size();
        }

    }

    /**
     * A null or empty list is replaced by a fresh empty list. A non-empty list is kept as the same
     * object, so the caller and the adapter share its models.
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
     * Clearing the flags does not call PhotoClickInterface, so the listener is not told that the
     * selection was cleared. A null list becomes empty, and an empty list returns without a
     * rebind.
     */
    public void resetData() {
        try {
            if (allPhotos == null) {
                allPhotos = new ArrayList<>();
            }
            if (allPhotos.size() == 0) {
                return;
            }
        } catch (Exception e) {
        }

        for (int i = 0; i < allPhotos.size(); i++) {
            try {
                allPhotos.get(i).setSelected(false);
            } catch (Exception e) {
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Unlike resetData, this reports through onAllImageSelected and passes the adapter's own list
     * rather than a copy. Nothing is reported for an empty list.
     */
    public void selectAll() {
        if (allPhotos == null) {
            allPhotos = new ArrayList<>();
        }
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
