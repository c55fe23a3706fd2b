/*
 * Tests the image preview and the video player. The preview receives a file URI built in the test
 * and is zoomed with a synthetic two-finger gesture on the Compose root view. Each player test
 * runs its windows through the recomposer factory `still`, which uses StillInfiniteAnimations so
 * the loading spinner never ticks and idle() can return. The decoder is absent under Robolectric,
 * so the player's prepared and error callbacks are taken from the VideoView shadow and called by
 * hand. The state the player then sets on the view is read back through ShadowVideoView.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norbelia.total.activity.ui.activity.VideoPlayerComposeKt
import com.norbelia.total.utils.AGPageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import testing.allViews
import testing.clickDescribed
import testing.composeNodes
import testing.idle
import testing.open
import kotlinx.coroutines.awaitCancellation
import java.io.File

/** Infinite animations wait for ever instead of running: idle() then ends, as with a paused test clock. */
private object StillInfiniteAnimations : InfiniteAnimationPolicy {
    /**
     * awaitCancellation suspends until the coroutine is cancelled, so the block is never run and
     * the animation has no frame to wait for.
     */
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}

/** The image preview and the video player (the main screen's tutorial videos). */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class MediaPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This returns the first node whose content description contains the text, and throws if no
     * node does.
     */
    private fun Activity.described(description: String) =
        composeNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    /** Two fingers on [view] moving apart from 100 px to 300 px around its centre. */
    private fun pinchOut(view: View) {
        // The gesture is centred on the view, in the view's own coordinates.
        val x = view.width / 2f
        val y = view.height / 2f
        // All events of one gesture share this down time.
        val start = SystemClock.uptimeMillis()
        // Pointer 0 sits at centre minus spread and pointer 1 at centre plus spread, so the
        // fingers are 2 × spread apart: 50 gives 100 px and 150 gives 300 px.
        fun event(action: Int, spread: Float, pointers: Int) = MotionEvent.obtain(
            start, SystemClock.uptimeMillis(), action, pointers,
            Array(pointers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(pointers) { MotionEvent.PointerCoords().apply { this.x = x + (if (it == 0) -spread else spread); this.y = y } },
            0, 0, 1f, 1f, 0, 0, 0, 0,
        )
        // Index 1 is placed in the action's pointer-index bits, so POINTER_DOWN and POINTER_UP
        // refer to the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // That gives 14 events: down, second finger down, ten moves with spread going 60, 70 …
        // 150, second finger up and up.
        val events = listOf(event(MotionEvent.ACTION_DOWN, 50f, 1), event(MotionEvent.ACTION_POINTER_DOWN or second, 50f, 2)) +
            (1..10).map { event(MotionEvent.ACTION_MOVE, 50f + it * 10f, 2) } +
            listOf(event(MotionEvent.ACTION_POINTER_UP or second, 150f, 2), event(MotionEvent.ACTION_UP, 150f, 1))
        events.forEach {
            // The clock steps on by 16 ms before each event, so event times increase.
            SystemClock.sleep(16)
            view.dispatchTouchEvent(it)
            // Each event is handled fully before the next one is sent.
            idle()
        }
    }

    @Test
    fun theImagePreviewShowsTheImageAndPinchingZoomsIt() {
        val file = File(app.cacheDir, "photo.png")
        // A 40×40 PNG is written to the cache and handed to the page by its file URI.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val page = open(Intent(app, AGImagePreviewActivity::class.java).putExtra("image_uri", Uri.fromFile(file).toString()))
        val before = page.described("Image preview").boundsInRoot.width

        // The events go to the view that hosts the Compose content, the one implementing
        // RootForTest, because it receives touch input for the composables.
        pinchOut(page.window.decorView.allViews().first { it is RootForTest })
        val after = page.described("Image preview").boundsInRoot.width
        // The fingers spread from 100 px to 300 px, and the image must end up more than twice as
        // wide. The message shows both widths if it fails.
        assertTrue("$before -> $after", after > before * 2)

        page.clickDescribed("Back")
        assertTrue(page.isFinishing)
    }

    /** Windows whose spinner's endless animation is kept still (as a test clock would). */
    private val still = WindowRecomposerFactory { it.createLifecycleAwareWindowRecomposer(StillInfiniteAnimations) }

    /** The player as the main screen opens it. */
    private fun openPlayer(): Activity = WindowRecomposerPolicy.withFactory(still) { open(shadowOf(app).nextStartedActivity) }

    @Test
    fun theTutorialVideoPlaysOncePreparedAndBackPausesAndCloses() {
        val tutorial = "android.resource://com.norbelia.goggles/raw/tutorial"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tutorial)), ShadowMediaPlayer.MediaInfo(90_000, 0))
        // The helper starts the player activity, and openPlayer then takes it from the started
        // queue inside the still recomposer factory.
        AGPageUtils.previewVideo(app, tutorial)
        val player = openPlayer()
        // single() also checks that the player holds exactly one VideoView.
        val video = player.window.decorView.allViews().filterIsInstance<VideoView>().single()
        assertEquals(tutorial, shadowOf(video).videoURIString)

        // The decoder does not run here: the prepared call the player would make is made by hand.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(app, Uri.parse(tutorial)) })
        idle()
        // Being prepared is enough to start playback.
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        assertTrue(player.composeNodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Share") == true })

        player.clickDescribed("Back")
        // Back pauses the video before the page closes.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).currentVideoState)
        assertTrue(player.isFinishing)
    }

    @Test
    fun thePlayerLoadsANewVideoItIsGivenWhileShown() {
        // The URI is held in Compose state, so setting it below recomposes the player.
        val video = mutableStateOf(Uri.parse("android.resource://com.norbelia.goggles/raw/first"))
        val player = WindowRecomposerPolicy.withFactory(still) {
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
                setContent { VideoPlayerComposeKt.VideoPlayerCompose(Modifier, video.value, null, "", {}, {}, currentComposer, 0, 0) }
            }
        }
        idle()
        // The second URI is given while the player is shown, and the same VideoView must switch to
        // it.
        video.value = Uri.parse("android.resource://com.norbelia.goggles/raw/second")
        idle()
        val view = player.window.decorView.allViews().filterIsInstance<VideoView>().single()
        assertEquals("android.resource://com.norbelia.goggles/raw/second", shadowOf(view).videoURIString)
    }

    @Test
    fun aVideoThatCannotPlayIsToldAndTheSpinnerGoes() {
        AGPageUtils.previewVideo(app, "android.resource://com.norbelia.goggles/raw/broken")
        val player = openPlayer()
        val video = player.window.decorView.allViews().filterIsInstance<VideoView>().single()
        // The lambda counts nodes that carry progress-bar info, meaning spinners, afresh on each
        // call.
        val spinners = { player.composeNodes().count { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        assertEquals(1, spinners())

        // The player's error listener must return true, which by the MediaPlayer contract marks
        // the error as handled.
        assertTrue(shadowOf(video).onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0))
        idle()

        assertEquals("This video cannot be played", ShadowToast.getTextOfLatestToast())
        assertEquals(0, spinners())
        // The page tells the user the video cannot play and stays open.
        assertFalse(player.isFinishing)
    }
}
