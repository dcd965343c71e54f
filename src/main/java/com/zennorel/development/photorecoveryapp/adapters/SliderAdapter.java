/*
 * Supplies the pages of a ViewPager slideshow. Each page is built from one background image, one
 * logo and a title and subtitle string. Four parallel resource arrays are read at the same index,
 * and the page count comes from the background array alone. Each page's root view is also the key
 * object handed back to the pager.
 */
package com.zennorel.development.photorecoveryapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.zennorel.development.photorecoveryapp.R;
import com.bumptech.glide.Glide;

public class SliderAdapter extends PagerAdapter {


    /**
     * All four arrays must have the same length, since getCount uses this one's length and
     * instantiateItem indexes the others with the same position. For example, position 3 reads
     * bg4, logo4, T4 and ST4.
     */
    private int[] slideImages = {
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
    };


    private int[] slideLogo = {
            R.drawable.logo1,
            R.drawable.logo2,
            R.drawable.logo3,
            R.drawable.logo4,
    };


    private int[] Titles = {
            R.string.T1,
            R.string.T2,
            R.string.T3,
            R.string.T4,
    };

    private int[] Subtitles = {
            R.string.ST1,
            R.string.ST2,
            R.string.ST3,
            R.string.ST4,
    };

    Context context;
    LayoutInflater layoutInflater;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return slideImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key. The cast requires the root of slider_layout to be a ConstraintLayout.
        return view == (ConstraintLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slider_layout, container, false);

        ImageView ivSlide = view.findViewById(R.id.sliderimageview);
        ImageView ivLogo = view.findViewById(R.id.imagelog);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubtitle = view.findViewById(R.id.tvSubtitle);

        Glide.with(context).load(slideImages[position]).into(ivSlide);
        Glide.with(context).load(slideLogo[position]).into(ivLogo);

        tvTitle.setText(context.getResources().getString(Titles[position]));
        tvSubtitle.setText(context.getResources().getString(Subtitles[position]));

        // PagerAdapter leaves attaching pages to the adapter, so the view is added here and
        // removed again in destroyItem.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout) object);
    }
}
