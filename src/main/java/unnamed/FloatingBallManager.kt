/*
 * Keeps a small round view in an overlay window above other apps. A tap turns the night screen on
 * or off, and the view's colour shows which state it is in. show adds the view and registers a
 * receiver for the "active" and "inactive" broadcasts, and hide undoes both. The ball field is the
 * state they share, so a second show, or a hide with nothing shown, does nothing. DragListener
 * moves the overlay by rewriting the window's layout params and turns a touch that never passed
 * the touch slop into a click. isEnabled and setEnabled only read and write the stored flag;
 * showing and hiding are separate calls.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.norbelia.goggles.R
import com.tencent.mmkv.MMKV
import kotlin.math.abs

/**
 * A small ball that floats over other apps: tapping it turns the night screen on or off, dragging moves it. Whether
 * it is wanted is kept across starts.
 */
object FloatingBallManager {
    val INSTANCE: FloatingBallManager get() = this

    /**
     * Stored in the default MMKV instance; a missing key reads as false.
     */
    private const val KEY_ENABLED = "floatingBallEnabled"
    private const val SIZE_DP = 48
    /**
     * Non-null exactly while the view is attached to the window manager and the receiver is
     * registered.
     */
    private var ball: View? = null

    /** Repaints the ball whoever turns the night screen on or off: NightScreenManager broadcasts each change. */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ball?.let(::paint)
        }
    }

    fun isEnabled(): Boolean = MMKV.defaultMMKV().getBoolean(KEY_ENABLED, false)

    /**
     * Only stores the flag; it neither shows nor hides the ball.
     */
    fun setEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().putBoolean(KEY_ENABLED, enabled)
    }

    /** Adds the ball at the screen's left edge, a third of the way down; a shown ball stays where it is. */
    fun show(context: Context) {
        // Guards against adding a second view and registering the receiver twice.
        if (ball != null) return
        val appContext = context.applicationContext
        val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Converts the dp size to pixels and truncates, e.g. 48 at density 2.625 gives 126 px.
        val size = (SIZE_DP * appContext.resources.displayMetrics.density).toInt()
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on. FLAG_NOT_FOCUSABLE
        // leaves key input to the app below, and FLAG_LAYOUT_NO_LIMITS lets the ball be dragged
        // partly off screen.
        val params = WindowManager.LayoutParams(
            size, size,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            // With TOP|START gravity, x and y are offsets from the top-left corner, e.g. a 2400 px
            // tall screen puts the ball 800 px down.
            y = appContext.resources.displayMetrics.heightPixels / 3
        }
        val view = View(appContext).apply {
            contentDescription = appContext.getString(R.string.floating_ball_description)
            // Repaints right after toggling; the broadcast receiver repaints again whenever
            // NightScreenManager reports a change.
            setOnClickListener {
                toggleNightScreen(appContext)
                paint(this)
            }
            setOnTouchListener(DragListener(windowManager, params))
        }
        paint(view)
        windowManager.addView(view, params)
        ball = view
        // Registered only after the view is added, so hide can unregister it exactly when ball is
        // non-null; RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        ContextCompat.registerReceiver(
            appContext, stateReceiver, IntentFilter().apply { addAction("active"); addAction("inactive") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun hide(context: Context) {
        // Returns early when nothing is shown, which avoids unregistering a receiver that was
        // never registered.
        val view = ball ?: return
        (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        context.applicationContext.unregisterReceiver(stateReceiver)
        ball = null
    }

    private fun toggleNightScreen(context: Context) {
        // Reads the current state each tap, so the ball always flips whatever state the night
        // screen is in.
        if (NightScreenManager.INSTANCE.isEnabled()) NightScreenManager.INSTANCE.disable() else NightScreenStarter.start(context)
    }

    /** Amber while the night screen is on, grey while it is off. */
    private fun paint(view: View) {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The top byte of each ARGB value is alpha, so both colours are partly see-through.
            setColor(if (NightScreenManager.INSTANCE.isEnabled()) 0xE6FFA000.toInt() else 0xB3757575.toInt())
        }
    }

    /** Moves the ball with the finger; a touch that did not move is a tap. */
    private class DragListener(
        private val windowManager: WindowManager, private val params: WindowManager.LayoutParams
    ) : View.OnTouchListener {
        /**
         * Window position and finger position captured at ACTION_DOWN; each move is measured from
         * these, not from the previous event.
         */
        private var startX = 0
        private var startY = 0
        private var downRawX = 0f
        private var downRawY = 0f
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = params.x
                    startY = params.y
                    downRawX = event.rawX
                    downRawY = event.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Raw screen coordinates are used because the view itself moves; view-relative
                    // coordinates would shift with the window under the finger.
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    // Once the slop is passed, dragging stays true for the rest of the gesture, so
                    // small later moves still follow the finger.
                    if (dragging || abs(dx) > slop || abs(dy) > slop) {
                        dragging = true
                        // E.g. starting at x 0 and moving the finger 150 px right puts the window
                        // at x 150.
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        windowManager.updateViewLayout(view, params)
                    }
                }
                // Only a gesture that never became a drag counts as a tap, which then runs the
                // click listener.
                MotionEvent.ACTION_UP -> if (!dragging) view.performClick()
            }
            // Consuming every event keeps the view's own click handling out, so clicks arrive only
            // through performClick.
            return true
        }
    }
}
