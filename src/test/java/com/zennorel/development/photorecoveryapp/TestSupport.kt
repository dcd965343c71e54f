package com.zennorel.development.photorecoveryapp

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The device's MediaStore for the tests: rows are files the test placed on storage, listed under
 * the collection ("images", "video", "audio", "file") that the app's query names.
 */
class TestMediaProvider : ContentProvider() {
    companion object {
        val rows = HashMap<String, ArrayList<File>>()

        /** Registers the provider for the `media` authority, with these files in [collection]. */
        fun register(collection: String, vararg files: File) {
            rows.clear()
            rows[collection] = arrayListOf(*files)
            Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE)
        val cursor = MatrixCursor(columns)
        rows[uri.pathSegments.getOrNull(1)]?.forEachIndexed { index, file ->
            cursor.addRow(columns.map {
                when (it) {
                    MediaStore.MediaColumns._ID -> index.toLong()
                    MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                    MediaStore.MediaColumns.DATA -> file.path
                    MediaStore.MediaColumns.SIZE -> file.length()
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** Runs the main looper, giving background work time, until [done] holds; fails after 20 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Lays a grid out as a frame would: item positions are -1 after each notify until then. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** Taps [view] and opens the screen it starts, which must be [type]. */
fun <T : Activity> follow(from: Activity, view: View, type: Class<T>): T {
    view.performClick()
    val started = shadowOf(from).nextStartedActivity
    assertEquals(type.name, started.component!!.className)
    return Robolectric.buildActivity(type, started).setup().get()
}

/**
 * Lays storage out as on a device: Download and the other public folders under the storage root,
 * which the app's FileProvider shares from. FileProvider keeps the roots it read for the whole run,
 * so they are dropped here and read again for this test's folders.
 */
fun deviceStorage() {
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** [intent] hands [file] out as a content URI [uri] that it grants the receiver to read. */
fun assertGrantsRead(intent: Intent, uri: Uri, file: File) {
    assertEquals("content", uri.scheme)
    assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
    assertEquals(file.readBytes().toList(), resolver.openInputStream(uri)!!.use { it.readBytes() }.toList())
}

/** [chooser] offers [file] to apps that take [type]. */
fun assertSharesAs(chooser: Intent, type: String, file: File) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND to type, send.action to send.type)
    @Suppress("DEPRECATION")
    assertGrantsRead(send, send.getParcelableExtra(Intent.EXTRA_STREAM)!!, file)
}

/** A file with [bytes] of content under [dir], folders made as needed. */
fun placeFile(dir: File, name: String, bytes: Int = 64): File =
    File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes) { it.toByte() }) }
