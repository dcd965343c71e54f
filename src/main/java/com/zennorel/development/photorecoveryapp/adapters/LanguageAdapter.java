/*
 * Lists language entries in a RecyclerView and forwards a tap on a row to LanguageInterface, along
 * with the row's position and its LanguageModel. Rows are inflated from item_saved, and
 * onBindViewHolder sets nothing, so every row shows the layout's default content whatever its
 * model holds.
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
import com.zennorel.development.photorecoveryapp.models.LanguageModel;
import com.zennorel.development.photorecoveryapp.utils.interfaces.LanguageInterface;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private ArrayList<LanguageModel> allLanguages = new ArrayList<>();
    private Context context;
    private Activity activity;
    LanguageInterface languageInterface;

    public LanguageAdapter(ArrayList<LanguageModel> allLanguages, Context context, Activity activity, LanguageInterface languageInterface) {
        this.allLanguages = allLanguages;
        this.context = context;
        this.activity = activity;
        this.languageInterface = languageInterface;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false);
        return new LanguageHolder(itemView);
    }


    class LanguageHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        LanguageHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position from getAdapterPosition indexes the list directly, so the
                    // reported model is whichever entry currently sits at that row.
                    languageInterface.languageSelected(getAdapterPosition(),allLanguages.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than causing an exception.
        if (allLanguages == null || allLanguages.size() == 0) {
            return 0;
        } else {
            return allLanguages.size();
        }

    }


}
