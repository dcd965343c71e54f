/*
 * Shows a device summary: free RAM, total and available external storage in megabytes, a formatted
 * device name and the battery level. Storage, RAM and name are read once in onCreate. The battery
 * level comes from a receiver for the battery-change broadcast, registered in onCreate and
 * unregistered in onDestroy.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import androidx.appcompat.app.AppCompatActivity
import com.zennorel.development.photorecoveryapp.databinding.ActivityMobileInfoBinding
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants

class MobileInfo : AppCompatActivity() {
    lateinit var binding: ActivityMobileInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKotlinConstants.changeLanguage(this, mKotlinConstants.languageCode)
        binding = ActivityMobileInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering, not only on the next change.
        registerReceiver(
            mBatInfoReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        getRamUsed()
        binding.apply {
            tvTotalExtrenal.setText(getTotalExternalMemorySize().toString() + " Mb")
            tvAvailableExternal.setText(getAvailableExternalMemorySize().toString() + " Mb")
            tvModelName.setText(getDeviceName().toString() + "")

            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Shows only free memory. 3,221,225,472 available bytes divided by 1,048,576 gives 3072 Mb.
     */
    fun getRamUsed() {
        val mi = ActivityManager.MemoryInfo()
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        val freeMemory: Long = mi.availMem / 1048576L
        val percentAvail: Long = mi.availMem / mi.totalMem
        binding.tvRAMTxt.setText(freeMemory.toString() + " Mb")
    }

    /**
     * Converts to Long before multiplying so block count times block size cannot overflow Int.
     * With 4096-byte blocks and 262,144 free blocks, the result is 1073741824 / 1048576 = 1024 Mb.
     * It returns 0 when storage is not mounted.
     */
    fun getAvailableExternalMemorySize(): Long {
        if (externalMemoryAvailable()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize: Long = stat.blockSize.toLong()
            val availableBlocks: Long = stat.availableBlocks.toLong()
            return availableBlocks * blockSize / 1048576
        } else {
            return 0
        }
    }

    /**
     * Same calculation as the available size, but over all blocks rather than free ones.
     */
    fun getTotalExternalMemorySize(): Long {
        if (externalMemoryAvailable()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize: Long = stat.blockSize.toLong()
            val totalBlocks: Long = stat.blockCount.toLong()
            return totalBlocks * blockSize / 1048576
        } else {
            return 0
        }
    }

    fun externalMemoryAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Avoids repeating the maker: manufacturer "acme" with model "acme X1" gives "Acme X1", while
     * model "X1" gives "Acme X1" by prefixing the capitalized manufacturer. The comparison ignores
     * case.
     */
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Returns "" for null or empty input. Otherwise it uppercases only the first character and
     * leaves the rest unchanged.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * The property is initialized during construction, so it already exists when onCreate
     * registers it.
     */
    private val mBatInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent) {
            // Shows the raw EXTRA_LEVEL value, or 0 if the extra is missing, without dividing by
            // EXTRA_SCALE.
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            binding.tvbatteryTxt.setText("$level %")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered; the catch keeps onDestroy
        // from crashing.
        try {
            unregisterReceiver(mBatInfoReceiver)
        } catch (e: java.lang.Exception) {
        }
    }
}
