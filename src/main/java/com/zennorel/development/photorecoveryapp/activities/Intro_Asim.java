/*
 * Shows the intro slides in a ViewPager with four dot indicators below them, and lets the user
 * leave through Done or Skip. onCreate applies the saved language, inflates the layout, wires both
 * buttons and attaches SliderAdapter. It then prepares the dots and highlights the first before it
 * starts listening for page changes. Each page selection recolors the dots through setDots, so
 * dotTexts must be filled before the listener fires. Both buttons clear the new-user flag and open
 * the dashboard, and the back key is swallowed, so the intro can only be left through those
 * buttons.
 */
package com.zennorel.development.photorecoveryapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zennorel.development.photorecoveryapp.R;
import com.zennorel.development.photorecoveryapp.activitiesnew.DashboardActivity;
import com.zennorel.development.photorecoveryapp.adapters.SliderAdapter;
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants;

import java.util.ArrayList;

public class Intro_Asim extends AppCompatActivity {

    private LinearLayout dotsLinewLayout;
    private ViewPager viewPager;
    private ArrayList<TextView> dotTexts = new ArrayList<>();
    SliderAdapter sliderAdapter;
    Button btnDone, btnSkip;
    LinearLayout adLayoutIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that whatever language change it makes is already in place
        // when the layout is inflated.
        mKotlinConstants.Companion.changeLanguage(this, mKotlinConstants.Companion.getLanguageCode());
        setContentView(R.layout.activity_intro__asim);
        try {
            // getSupportActionBar returns null when the theme has no action bar; the resulting
            // exception is caught and ignored.
            getSupportActionBar().hide();
        } catch (Exception e) {
        }

        adLayoutIntro = findViewById(R.id.adLayoutIntro);

        viewPager = findViewById(R.id.viewpager);
        dotsLinewLayout = findViewById(R.id.linearSlider);
        btnDone = findViewById(R.id.btnDone);
        btnDone.setVisibility(View.VISIBLE);
        btnSkip = findViewById(R.id.btnSkip);
        btnSkip.setVisibility(View.VISIBLE);


        // Marks the user as no longer new before leaving, then finishes this activity so it does
        // not stay on the back stack. The Skip handler below does exactly the same.
        btnDone.setOnClickListener(v -> {
            Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
            // CLEAR_TOP closes any activities above an existing dashboard instance in the task
            // instead of stacking another one on top.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Utils utils = new Utils();
            utils.setNewUser(getApplicationContext(), false);
            startActivity(in);
            finish();

        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Utils utils = new Utils();
                utils.setNewUser(getApplicationContext(), false);
                startActivity(in);
                finish();
            }
        });

        sliderAdapter = new SliderAdapter(getApplicationContext());
        viewPager.setAdapter(sliderAdapter);
        // The dots must be collected before setDots(0) runs; otherwise setDots loops over an empty
        // list and nothing is highlighted.
        addDotsIndicatorNew();
        setDots(0);
        viewPager.addOnPageChangeListener(vewPagerListerner);
    }

    /**
     * Reuses the four TextViews already in the layout rather than creating new ones. Each gets the
     * same bullet text, a 35sp size and the white color, which setDots then overrides for every
     * dot but the current one.
     */
    private void addDotsIndicatorNew() {
        dotTexts.add(findViewById(R.id.dot1));
        dotTexts.add(findViewById(R.id.dot2));
        dotTexts.add(findViewById(R.id.dot3));
        dotTexts.add(findViewById(R.id.dot4));
        for (int i = 0; i < dotTexts.size(); i++) {
            dotTexts.get(i).setText("" + Html.fromHtml("&#8226;"));
            dotTexts.get(i).setTextSize(35f);
            dotTexts.get(i).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appWhite));
        }

    }

    private void addDotsIndicator() {
        TextView[] newDots = new TextView[4];
        for (int i = 0; i < newDots.length; i++) {
            newDots[i] = new TextView(getApplicationContext());
            newDots[i].setText("" + Html.fromHtml("&#8226;"));
            newDots[i].setTextSize(35f);
            newDots[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appWhite));
            dotsLinewLayout.addView(newDots[i]);
        }
    }

    /**
     * Only page selection matters here; scroll progress and scroll state changes are ignored.
     */
    ViewPager.OnPageChangeListener vewPagerListerner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setDots(position);
            // Both buttons are kept visible on every page, so the user can leave from any slide.
            btnDone.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Colors the dot whose position equals index white and every other dot off-white. For index 2,
     * dot 2 becomes white and dots 0, 1 and 3 become off-white. An index outside 0 to 3 leaves all
     * four off-white.
     */
    private void setDots(int index) {
        for (int i = 0; i < dotTexts.size(); i++) {
            if (i == index) {
                dotTexts.get(index).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appWhite));
            } else {
                dotTexts.get(i).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.appOffWhite));
            }
        }

    }

    /**
     * Overrides without calling super, so pressing back on the intro does nothing.
     */
    @Override
    public void onBackPressed() {
    }
}
