/*
 * Fills a result screen from three intent string extras. The name and country go straight into
 * text views, and the carrier line is derived from the full number. Both the back icon and Done
 * finish the activity.
 */
package com.zennorel.development.photorecoveryapp.numbersearch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zennorel.development.photorecoveryapp.adsManager.AdsManager
import com.zennorel.development.photorecoveryapp.databinding.ActivityLookUpDetailsBinding

/**
 * Shows the result of a number lookup: the name NumberSearch found, the picked country and the
 * carrier matched from assets/Carriers.json.
 */
class LookUpDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityLookUpDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before any view is touched.
        binding = ActivityLookUpDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        AdsManager.getInstance().LoadAdmobBanner(this, binding.adLayout)

        // A missing extra yields null, which a TextView shows as empty text.
        binding.tvName.text = intent.getStringExtra("name")
        binding.tvCountry.text = intent.getStringExtra("selectedCountryName")
        binding.tvCarrier.text =
            NumberSearchUtilsJava.getMobilePrefixes(this, intent.getStringExtra("fullNumberWithPlus"))

        binding.ivBack.setOnClickListener { finish() }
        binding.btnDone.setOnClickListener { finish() }
    }
}
