/*
 * Presents the video compressor menu. One button opens the compression screen, another opens the
 * compression history, and the back arrow behaves like the system back key. While started, the
 * activity is registered on the default EventBus, and each AdModel posted there shows or hides the
 * ad container on the main thread.
 */
package com.zennorel.development.photorecoveryapp.activities.videocopmress;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zennorel.development.photorecoveryapp.R;
import com.zennorel.development.photorecoveryapp.databinding.ActivityCompressorMainMenuBinding;
import com.zennorel.development.photorecoveryapp.models.AdModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompressorMainMenuActivity extends AppCompatActivity {
    ActivityCompressorMainMenuBinding binding;
    ImageView ivIconAnimation;
    LinearLayout adLayoutCompressorMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompressorMainMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ivIconAnimation = findViewById(R.id.ivIconAnimation);
        adLayoutCompressorMenu = findViewById(R.id.adLayoutCompressorMenu);
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }

        binding.btnCompressVideosOther.setOnClickListener(v -> {
            CompressVideos(v);
        });

        binding.btnHistory.setOnClickListener(v -> {
            goToHistory(v);
        });

        binding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    public void CompressVideos(View view) {
        startActivity(new Intent(getApplicationContext(), CompressorMenuActivity.class));
    }

    public void goToHistory(View view) {
        startActivity(new Intent(getApplicationContext(), CompressHistory.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so ad status events arrive only while the
        // activity is visible. The unregister in onStop pairs with this call so that each start
        // registers exactly once.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * MAIN thread mode lets the handler change the view even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdModel model) {
        Log.e("TAG", "onMessageEventBus: " + model.getAdStatus());
        // INVISIBLE rather than GONE keeps the ad area's space in the layout, so the rest of the
        // screen does not shift when the ad is hidden.
        adLayoutCompressorMenu.setVisibility(model.getAdStatus() ? View.VISIBLE : View.INVISIBLE);
    }
}
