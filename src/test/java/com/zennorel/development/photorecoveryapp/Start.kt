package com.zennorel.development.photorecoveryapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zennorel.development.photorecoveryapp.stubs.NumberLookupServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The start command (README): does the host's part and no more. It starts the lookup service
 * stand-in on this machine; Robolectric starts MyApplication from the manifest; this launches the
 * activity the manifest names as launcher, lets the splash delay pass and writes a picture of the
 * screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        NumberLookupServer.start(NumberLookupServer.DEFAULT_PORT)
        val context = ApplicationProvider.getApplicationContext<MyApplication>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val version = activity.findViewById<TextView>(R.id.tvVersion).text
        println("Started ${activity.javaClass.name}: $version, screen in target/start.png")
        assertTrue(version.startsWith("Version: "))
        NumberLookupServer.stop()
    }
}
