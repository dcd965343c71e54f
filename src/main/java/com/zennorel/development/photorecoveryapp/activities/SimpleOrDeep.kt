/*
 * Lets the user choose a simple or a deep scan for either images or videos, based on the
 * "imageOrVideo" extra. onCreate sets labels and button backgrounds for the chosen media. It then
 * builds one intent aimed at MainActivity for images, or at RecoverVideos otherwise. Each button
 * adds a "simpleOrDeep" extra of "simple" or "deep", starts that intent and finishes, so this
 * screen does not stay on the back stack.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zennorel.development.photorecoveryapp.R
import com.zennorel.development.photorecoveryapp.databinding.ActivitySimpleOrDeepBinding
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants

class SimpleOrDeep : AppCompatActivity() {
    lateinit var binding: ActivitySimpleOrDeepBinding
    /**
     * Built once in onCreate and shared by both click handlers. Each click overwrites the
     * "simpleOrDeep" extra, so only the latest choice is sent.
     */
    lateinit var scanIntent: Intent
    var imageOrVideo = "image"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKotlinConstants.changeLanguage(this,mKotlinConstants.languageCode)
        binding = ActivitySimpleOrDeepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // supportActionBar is forced non-null, so a theme without an action bar would throw here.
        supportActionBar!!.hide()
        // Without extras this is "image". Any value other than "image" is treated as video.
        imageOrVideo = intent.getStringExtra("imageOrVideo") ?: "image"
        if (imageOrVideo == "image") {
            binding.textView4Simple.text = "Simple Scan Images"
            binding.textView5Simple.text = "Click to recover deleted images with less time(less images)"
            binding.btnSimple.setBackgroundResource(R.drawable.rectangle_available)
            binding.btnDeep.setBackgroundResource(R.drawable.rectangle_battery)
            binding.textView4Deep.text = "Deep Scan Images"
            binding.textView5Deep.text = "Click to recover deleted images  for deep scan(more images)"
        } else {
            binding.btnSimple.setBackgroundResource(R.drawable.rectangle_blue)
            binding.btnDeep.setBackgroundResource(R.drawable.rectangle_green)
            binding.textView4Simple.text = "Simple Scan Videos"
            binding.textView5Simple.text = "Click to recover deleted videos with less time(less videos)"
            binding.textView4Deep.text = "Deep Scan Videos"
            binding.textView5Deep.text = "Click to recover deleted videos for deep scan(more videos)"
        }
        // Must use the same "image" test as the label branch above, so the target screen matches
        // the text the user saw.
        scanIntent = if (imageOrVideo == "image") {
            Intent(applicationContext, MainActivity::class.java)
        } else {
            Intent(applicationContext, RecoverVideos::class.java)
        }
        binding.btnSimple.setOnClickListener {
            scanIntent.putExtra("simpleOrDeep", "simple")
            startActivity(scanIntent)
            finish()
        }
        binding.btnDeep.setOnClickListener {
            scanIntent.putExtra("simpleOrDeep", "deep")
            startActivity(scanIntent)
            finish()
        }
    }
}
