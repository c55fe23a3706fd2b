/*
 * Checks that media picked through the compat photo-picker launcher come back as ScanEntity
 * records filled from media-store rows. MediaStoreRows is registered under MediaStore.AUTHORITY,
 * so every resolver call on the picked content URIs lands on its two fixed rows. The test launches
 * a request, replays an activity result whose ClipData carries two URIs, and reads the list the
 * launcher's callback stored. The launcher is registered after create() and before start(), and
 * the provider is set up before the activity is built.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.picker.AGPhotoPicker
import com.norbelia.total.image.picker.registerForPhotoPickerCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    /** The media store's rows this test holds: id -> name, type, size, modified time. */
    class MediaStoreRows : ContentProvider() {
        /**
         * Keyed by the number that ends each URI; in each list index 0 is the display name, 1 the
         * MIME type, 2 the size and 3 the modified time, and getType and query both look rows up
         * by that number.
         */
        private val rows = mapOf(7L to listOf("beach.jpg", "image/jpeg", 2048L, 1700000000L), 3L to listOf("clip.mp4", "video/mp4", 4096L, 1700000100L))

        override fun onCreate() = true
        /**
         * Gives the MIME type at index 1, so ".../video/media/3" yields "video/mp4". An unknown id
         * gives null, and a last segment that is not a number throws NumberFormatException.
         */
        override fun getType(uri: Uri) = rows[uri.lastPathSegment!!.toLong()]?.get(1) as String?
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val id = uri.lastPathSegment!!.toLong()
            // Unlike getType, an id with no row throws here (getValue), so only URIs ending in 7
            // or 3 can be queried.
            val row = rows.getValue(id)
            val values = mapOf(MediaStore.MediaColumns.DISPLAY_NAME to row[0], MediaStore.MediaColumns.SIZE to row[2],
                MediaStore.MediaColumns._ID to id, MediaStore.MediaColumns.DATE_MODIFIED to row[3])
            // Builds a one-row cursor with exactly the requested columns in projection order; a
            // requested column outside the four mapped ones comes back null. A null projection
            // throws on the !!.
            return MatrixCursor(projection).apply { addRow(projection!!.map { values[it] }) }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickedMediaComeBackFromTheMediaStoreInTheOrderPicked() {
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        var picked: List<ScanEntity> = emptyList()
        // The callback only stores the list, so the assertions below read whatever the last
        // delivered result was.
        val launcher = controller.get().registerForPhotoPickerCompat { picked = it }
        val activity = controller.start().resume().get()

        launcher.launch(AGPhotoPicker.createRequest())
        // Robolectric records the launch instead of showing a picker; its intent is needed to
        // route the fake result back to this launcher.
        val request = shadowOf(activity).nextStartedActivityForResult
        val beach = Uri.parse("content://media/external/images/media/7")
        val clip = Uri.parse("content://media/external/video/media/3")
        // The first URI seeds the ClipData and the second is appended, so the expected order is
        // beach then clip.
        val result = Intent().apply { clipData = ClipData.newRawUri(null, beach).apply { addItem(ClipData.Item(clip)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)

        // The ids are the last path segments of the two URIs, 7 and 3, in picking order rather
        // than sorted.
        assertEquals(listOf(7L, 3L), picked.map { it.id })
        // Order counts from 1 in ClipData order, so beach is 1 and clip is 2.
        assertEquals(listOf(1, 2), picked.map { it.order })
        assertEquals(listOf("beach.jpg", "clip.mp4"), picked.map { it.displayName })
        // The provider's only type information is getType, which gives image/jpeg for 7 and
        // video/mp4 for 3, matching false then true.
        assertEquals(listOf(false, true), picked.map { it.isVideo })
        assertEquals(listOf(2048L, 4096L), picked.map { it.size })
    }
}
