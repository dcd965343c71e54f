/*
 * Shows video thumbnails in a RecyclerView in one of two modes, chosen by the type string. In
 * history mode the check icon is hidden and tapping a whole row reports its position. In compress
 * mode the icon is shown and only a tap on the icon reports the position. The adapter never
 * changes selection itself: the CompressVideoClick callback receives the position, and the icon
 * reflects each model's selected flag the next time the row is bound.
 */
package com.zennorel.development.photorecoveryapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.development.photorecoveryapp.R;
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressModel;
import com.zennorel.development.photorecoveryapp.utils.interfaces.CompressVideoClick;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CompressVideoAdapter extends RecyclerView.Adapter<CompressVideoAdapter.VideoHolder> {
    ArrayList<CompressModel> allFiles = new ArrayList<>();
    CompressVideoClick compressVideoClick;
    Context context;
    /**
     * Overwritten by the constructor. Only the values history and compress lead to click reports,
     * so any other value shows the icon but ignores every tap.
     */
    String type = "history";

    public CompressVideoAdapter(Context context, ArrayList<CompressModel> allFiles, String type, CompressVideoClick compressVideoClick) {
        this.context = context;
        this.allFiles = allFiles;
        this.compressVideoClick = compressVideoClick;
        this.type = type;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compress_video, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // The thumbnail comes from the model's path; the checked or unchecked drawable then
        // mirrors its selected flag.
        Glide.with(context).load(allFiles.get(position).getPath()).into(holder.ivImage);

        if (allFiles.get(position).getSelected()) {
            Glide.with(context).load(R.drawable.ic_icon_checked_compress).into(holder.ivChecked);
        } else {
            Glide.with(context).load(R.drawable.ic_icon_unchecked_compress).into(holder.ivChecked);
        }
    }

    @Override
    public int getItemCount() {
        return allFiles.size();
    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        ImageView ivChecked, ivImage;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ivChecked = itemView.findViewById(R.id.ivChecked);
            ivImage = itemView.findViewById(R.id.ivImage);
            // The mode is read once per holder, when the holder is created, so a later change to
            // type does not affect holders that already exist.
            if (type.equals("history")) {
                ivChecked.setVisibility(View.GONE);
            } else {
                ivChecked.setVisibility(View.VISIBLE);
            }

            ivChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the row is not bound, so this range
                    // check drops taps that arrive during layout changes.
                    if (getAdapterPosition() >= 0 && getAdapterPosition() < allFiles.size()) {
                        if (allFiles.get(getAdapterPosition()) != null && type.equals("compress")) {
                            compressVideoClick.onVideoClick(getAdapterPosition());
                        }
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("history")) {
                        if (getAdapterPosition() >= 0 && getAdapterPosition() < allFiles.size()) {
                            if (allFiles.get(getAdapterPosition()) != null) {
                                compressVideoClick.onVideoClick(getAdapterPosition());
                            }
                        }
                    }

                }
            });
        }
    }
}
