/*
 * Shows a menu screen whose buttons open the recovery screens for images, videos, audio and
 * documents, each with the same string extras that tell the target screen what to scan and how.
 * The documents button is hidden on Android 11 and later. The activity listens on the default
 * EventBus only while started, from onStart to onStop, and each AdModel event it gets shows or
 * hides the ad area.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennorel.development.photorecoveryapp.databinding.ActivityImagesOrVideosBinding
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("NAME_SHADOWING")
class ImagesOrVideos : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or event handler reads it.
     */
    lateinit var binding: ActivityImagesOrVideosBinding
    /**
     * Alternates between 1 and 2 on image clicks; it is not read anywhere else.
     */
    var clickForSami = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so any locale change it makes applies to the
        // inflated views.
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)
        binding = ActivityImagesOrVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.hide()

        // Build.VERSION_CODES.R is Android 11; from there on the documents button is removed from
        // layout, not just made invisible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) binding.btnDocs.visibility = View.GONE

        binding.ivBtnBack.setOnClickListener { onBackPressed() }

        binding.btnImages.setOnClickListener {
            Log.e("TAG", "onCreate: $clickForSami")
            // Starting at 1, the first click takes the else branch and sets the counter to 2, and
            // the second click comes here and resets it to 1. Both branches start the same
            // MainActivity intent, so every click opens the image scan.
            if (clickForSami == 2) {
                var intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("dataType", "image")
                intent.putExtra("simpleOrDeep", "simple")
                startActivity(intent)
                clickForSami = 1
            }else{
                clickForSami++
                var intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("dataType", "image")
                intent.putExtra("simpleOrDeep", "simple")
                startActivity(intent)
            }

        }

        binding.btnVideos.setOnClickListener {
            var intent = Intent(applicationContext, RecoverVideos::class.java)
            intent.putExtra("dataType", "video")
            intent.putExtra("simpleOrDeep", "simple")
            startActivity(intent)
        }

        binding.btnAudios.setOnClickListener {
            var intent = Intent(applicationContext, AudioOrDocuments::class.java)
            intent.putExtra("dataType", "Audios")
            intent.putExtra("simpleOrDeep", "simple")
            intent.putExtra("scannedType", "Scanned")
            startActivity(intent)
        }

        // Stays clickable in code but is only reachable below Android 11, where the button is
        // shown.
        binding.btnDocs.setOnClickListener {
            var intent = Intent(applicationContext, AudioOrDocuments::class.java)
            intent.putExtra("dataType", "Documents")
            intent.putExtra("simpleOrDeep", "simple")
            intent.putExtra("scannedType", "Scanned")
            startActivity(intent)
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop pairs the calls, so events arrive only
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets the handler change view visibility directly. INVISIBLE keeps the ad
     * area's space in the layout, unlike GONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdModel) {
        Log.e("TAG", "onMessageEventBus: ${event.adStatus}")
        binding.adLayoutImagesOrVideos.visibility = (if (event.adStatus) View.VISIBLE else View.INVISIBLE)
    }
}
