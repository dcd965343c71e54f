/*
 * Shows the activity_recover_videos_new layout and nothing else; it holds no state and sets up no
 * listeners.
 */
package com.zennorel.development.photorecoveryapp.activitiesnew

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zennorel.development.photorecoveryapp.R

class RecoverVideosNewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_videos_new)
    }
}
