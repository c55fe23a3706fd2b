/*
 * A floating window view that shows the volume held by VolumeController. In its collapsed form it
 * is a round badge with a percentage; expanded, it is a panel with minus and plus buttons, a
 * slider and a close glyph. Touches can drag the window, toggle between the two forms, step the
 * volume or set it by sliding, and each change goes through the shared controller, whose change
 * listener triggers a redraw. After a gesture, a main-thread runnable refreshes the controller
 * every 500 ms while the view is visible. getWindowLayoutParams exposes the window parameters that
 * setExpanded and dragging change in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Floating volume overlay that can be expanded showing slider controls,
 * or collapsed to a tiny percentage indicator.
 */
public final class VolumeOverlay extends View {

    /**
     * Converts dp to pixels; every size in this class is a dp constant multiplied by it.
     */
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * The same object is returned by getWindowLayoutParams and mutated by setExpanded and by
     * drags, so callers see the current size and position.
     */
    private WindowManager.LayoutParams layoutParams;
    private boolean expanded;
    /**
     * Screen coordinates at touch down, together with the window position at that moment, so that
     * each move is measured from the start of the gesture.
     */
    private float downRawX, downRawY;
    private int startX, startY;
    private boolean dragging;
    /**
     * A move of more than 8 dp on either axis turns a touch into a window drag.
     */
    private final float touchSlop = 8f * density;
    /**
     * Set when a touch down lands on the slider while expanded; the moves that follow then change
     * the volume instead of dragging the window.
     */
    private boolean sliding;
    /**
     * Rebuilt on each expanded draw, so the slider hit-test uses the last drawn geometry; until
     * then the rect is empty and cannot be hit.
     */
    private RectF sliderBounds = new RectF();
    private RectF minusBounds = new RectF();
    private RectF plusBounds = new RectF();
    private RectF closeBounds = new RectF();

    // Double-tap tracking for +/- buttons
    private long lastTapTime;
    private int lastDirection = -1; // -1 = none, 0 = minus, 1 = plus
    /**
     * A second tap on the same button within this many milliseconds counts as a double tap.
     */
    private final long doubleTapTimeoutMs = 300;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Does not hide anything: while the view is VISIBLE it refreshes the controller and reposts
     * itself every 500 ms, and it stops once the view is not visible or cancelHide removes it.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (getVisibility() == VISIBLE) {
                VolumeController.INSTANCE.refresh(VolumeOverlay.this.getContext());
                handler.postDelayed(this, 500);
            }
        }
    };

    public VolumeOverlay(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        trackPaint.setColor(Color.argb(80, 255, 255, 255));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.argb(220, 76, 175, 80));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        buttonPaint.setColor(Color.argb(60, 255, 255, 255));
        // Collapsed form is a 56 dp square.
        int initialWidth = Measure.roundToInt(56f * density);
        int initialHeight = Measure.roundToInt(56f * density);
        // The initial x and y are overwritten below. The overlay type must be
        // TYPE_APPLICATION_OVERLAY on Android O and later; before O, TYPE_PHONE is the overlay
        // that takes touches. FLAG_NOT_FOCUSABLE lets key input go to the window behind.
        layoutParams = new WindowManager.LayoutParams(
                initialWidth,
                initialHeight,
                0,
                0,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT
        );
        // With TOP|START gravity, x and y are offsets from the top-left of the screen.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Places the badge 72 dp from the right edge; on a 1080 px wide screen at density 3 that
        // gives x = 1080 - 216 = 864, and y = 600.
        layoutParams.x = windowManager.getDefaultDisplay().getWidth() - Measure.roundToInt(72f * density);
        layoutParams.y = Measure.roundToInt(200f * density);
        // Starts hidden, so the refresh runnable does nothing until the view is shown.
        setVisibility(GONE);
        // Lets volume changes redraw the view even before it is attached; onAttachedToWindow
        // registers an equivalent listener again.
        VolumeController.INSTANCE.setOnChangeListener(() -> {
            requestRedrawOnChange(this);
            return VoidResult.INSTANCE;
        });
    }

    public static VoidResult requestRedraw(VolumeOverlay item) {
        item.postInvalidate();
        return VoidResult.INSTANCE;
    }

    /**
     * postInvalidate may be called from any thread, so the listener can fire off the UI thread.
     */
    public static VoidResult requestRedrawOnChange(VolumeOverlay item) {
        item.postInvalidate();
        return VoidResult.INSTANCE;
    }

    public final WindowManager.LayoutParams getWindowLayoutParams() {
        return layoutParams;
    }

    public final void setExpanded(boolean expand) {
        // Does nothing if the state is unchanged. Otherwise it clears the double-tap state, so a
        // tap made before the toggle cannot pair with one made after it.
        if (expanded == expand) return;
        expanded = expand;
        lastTapTime = 0;
        lastDirection = -1;

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);

        // Expanded is 220 x 170 dp, collapsed is 56 x 56 dp.
        int width = expanded
                ? Measure.roundToInt(220f * density)
                : Measure.roundToInt(56f * density);
        int height = expanded
                ? Measure.roundToInt(170f * density)
                : Measure.roundToInt(56f * density);
        layoutParams.width = width;
        layoutParams.height = height;

        // Keeps the resized window on the real screen; at density 3 on a 1080 px screen, expanding
        // from x = 864 with a width of 660 clamps x to 420.
        layoutParams.x = MathUtils.clampInt(layoutParams.x, 0, dm.widthPixels - width);
        layoutParams.y = MathUtils.clampInt(layoutParams.y, 0, dm.heightPixels - layoutParams.height);

        // Expects the view to already be added to the window manager.
        wm.updateViewLayout(this, layoutParams);
        // Measuring and laying out at once makes getWidth and getHeight match the new size, which
        // drawCollapsed relies on for its centre and radius.
        measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        postInvalidate();
    }

    public final void scheduleHide() {
        // Removing first keeps at most one pending run, and each call restarts the 300 ms delay.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 300);
    }

    public final void cancelHide() {
        handler.removeCallbacks(hideRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VolumeController.INSTANCE.setOnChangeListener(() -> {
            requestRedraw(this);
            return VoidResult.INSTANCE;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the refresh loop and drops the listener, so the controller no longer redraws this
        // view after detach.
        cancelHide();
        VolumeController.INSTANCE.setOnChangeListener(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int volume = ((Number) VolumeController.INSTANCE.getVolumeState().getValue()).intValue();
        if (expanded) {
            drawExpanded(canvas, volume);
        } else {
            drawCollapsed(canvas, volume);
        }
    }

    private void drawCollapsed(Canvas canvas, int volume) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side minus 4 dp; for example, a 168 px badge at density 3 gives a
        // centre of 84 and a radius of 72.
        float radius = Math.min(cx, cy) - 4f * density;

        // ringPaint is used as a fill for the dark disc, then as a stroke for the outline, and is
        // then set back to FILL because drawExpanded fills the knob's inner circle with it.
        ringPaint.setColor(Color.argb(180, 60, 60, 60));
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // ring
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f * density);
        ringPaint.setColor(Color.argb(120, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, ringPaint);
        ringPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextSize(14f * density);
        // Moving the baseline down by a third of the text size roughly centres the digits
        // vertically.
        canvas.drawText(volume + "%", cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }

    private void drawExpanded(Canvas canvas, int volume) {
        float w = layoutParams.width;
        float h = layoutParams.height;
        float pad = 12f * density;

        backgroundPaint.setColor(Color.argb(220, 40, 40, 40));
        canvas.drawRoundRect(0, 0, w, h, 16f * density, 16f * density, backgroundPaint);

        textPaint.setTextSize(16f * density);
        textPaint.setColor(Color.WHITE);
        canvas.drawText("音量", w / 2f, 28f * density, textPaint);

        // The close, minus and plus rects are rebuilt on every draw, but ACTION_UP recomputes the
        // same geometry from its own constants, so a change to either must be mirrored in the
        // other.
        closeBounds = new RectF(w - 36f * density, 6f * density, w - 6f * density, 36f * density);
        textPaint.setTextSize(18f * density);
        canvas.drawText("×", closeBounds.centerX(), closeBounds.centerY() + 6f * density, textPaint);

        float btnSize = 40f * density;
        float btnTop = 52f * density;
        minusBounds = new RectF(pad, btnTop, pad + btnSize, btnTop + btnSize);
        canvas.drawRoundRect(minusBounds, 8f * density, 8f * density, buttonPaint);
        textPaint.setTextSize(24f * density);
        canvas.drawText("−", minusBounds.centerX(), minusBounds.centerY() + 8f * density, textPaint);

        plusBounds = new RectF(w - pad - btnSize, btnTop, w - pad, btnTop + btnSize);
        canvas.drawRoundRect(plusBounds, 8f * density, 8f * density, buttonPaint);
        canvas.drawText("+", plusBounds.centerX(), plusBounds.centerY() + 8f * density, textPaint);

        // The slider sits level with the button centres, with an 8 dp gap to each; at density 3
        // and w = 660 it runs from 156 + 24 = 180 to 504 - 24 = 480.
        float sliderY = btnTop + btnSize / 2f;
        float sliderStart = minusBounds.right + 8f * density;
        float sliderEnd = plusBounds.left - 8f * density;
        // The hit area is only 8 dp tall, so a touch down must land within 4 dp of the line to
        // start sliding.
        sliderBounds = new RectF(sliderStart, sliderY - 4f * density, sliderEnd, sliderY + 4f * density);
        trackPaint.setStrokeWidth(4f * density);
        canvas.drawLine(sliderStart, sliderY, sliderEnd, sliderY, trackPaint);

        // Maps volume 1 to 100 onto 0 to 1: 1 gives 0, 100 gives 1 and 50 gives 49/99, about 0.49;
        // values outside the range are clamped, so 0 draws like 1.
        float progress = (MathUtils.clampInt(volume, 1, 100) - 1) / 99f;
        float knobX = sliderStart + progress * (sliderEnd - sliderStart);
        progressPaint.setStrokeWidth(4f * density);
        canvas.drawLine(sliderStart, sliderY, knobX, sliderY, progressPaint);
        float knobRadius = 10f * density;
        knobPaint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, sliderY, knobRadius, knobPaint);
        ringPaint.setColor(Color.argb(200, 76, 175, 80));
        // The inner circle is drawn 2 dp smaller in green, leaving a white ring around the knob.
        canvas.drawCircle(knobX, sliderY, knobRadius - 2f * density, ringPaint);

        // bottom text
        textPaint.setTextSize(28f * density);
        textPaint.setColor(Color.argb(220, 76, 175, 80));
        canvas.drawText(volume + "%", w / 2f, h - 14f * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                // The refresh loop is paused for the whole gesture and rescheduled when it ends.
                cancelHide();
                dragging = false;
                sliding = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = layoutParams.x;
                startY = layoutParams.y;

                // Both branches return true, so the view receives the rest of the gesture. A touch
                // on the slider sets the volume at once from the touch-down position.
                if (expanded && sliderBounds.contains(event.getX(), event.getY())) {
                    sliding = true;
                    updateVolumeFromTouch(event.getX());
                    return true;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE -> {
                // Once a slide has begun, moves never drag the window.
                if (sliding) {
                    updateVolumeFromTouch(event.getX());
                    return true;
                }
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once a drag has started it continues even if the finger comes back within the
                // slop. The position is the start position plus the offset, so starting at x = 864
                // and moving -30 px gives 834; here it is not clamped to the screen.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    layoutParams.x = startX + Measure.roundToInt(dx);
                    layoutParams.y = startY + Measure.roundToInt(dy);
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    wm.updateViewLayout(this, layoutParams);
                }
                return true;
            }
            case MotionEvent.ACTION_UP -> {
                // Ending a slide gives haptic feedback, redraws and resumes the refresh loop, and
                // skips the tap handling below.
                if (sliding) {
                    sliding = false;
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    postInvalidate();
                    scheduleHide();
                    return true;
                }
                if (!dragging) {
                    if (expanded) {
                        float tx = event.getX();
                        float ty = event.getY();
                        float w = layoutParams.width;
                        float pad = 12f * density;
                        float btnSize = 40f * density;
                        float btnTop = 52f * density;

                        // Hit-tests use the same dp geometry as drawExpanded, recomputed here
                        // rather than read from the stored rects.
                        boolean onMinus = tx >= pad && tx <= pad + btnSize && ty >= btnTop && ty <= btnTop + btnSize;
                        boolean onPlus = tx >= w - pad - btnSize && tx <= w - pad && ty >= btnTop && ty <= btnTop + btnSize;
                        boolean onClose = tx >= w - 36f * density && tx <= w - 6f * density && ty >= 6f * density && ty <= 36f * density;

                        if (onMinus || onPlus) {
                            int direction = onMinus ? 0 : 1;
                            long now = System.currentTimeMillis();
                            int vol = ((Number) VolumeController.INSTANCE.getVolumeState().getValue()).intValue();

                            // Two taps on the same button within 300 ms: the first steps by 1 and
                            // the second jumps by 5, so 50 becomes 51 and then 56. The state is
                            // then reset, so a third tap counts as a single tap again.
                            if (direction == lastDirection && now - lastTapTime < doubleTapTimeoutMs) {
                                // Double-tap: jump by 5
                                int jump = onMinus ? -5 : 5;
                                VolumeController.INSTANCE.setVolume(vol + jump, getContext());
                                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                                lastTapTime = 0;
                                lastDirection = -1;
                            } else {
                                // Single tap: step by 1
                                VolumeController.INSTANCE.setVolume(vol + (onMinus ? -1 : 1), getContext());
                                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                                lastTapTime = now;
                                lastDirection = direction;
                            }
                        } else if (onClose) {
                            setExpanded(false);
                        } else {
                            setExpanded(false);
                        }
                    } else {
                        // A tap on the collapsed badge expands it.
                        setExpanded(true);
                    }
                }
                // Runs after taps and drags alike.
                scheduleHide();
                return true;
            }
            case MotionEvent.ACTION_CANCEL -> {
                scheduleHide();
                return true;
            }
        }
        // Any other action, such as a second pointer, falls through to View's default handling.
        return super.onTouchEvent(event);
    }

    private void updateVolumeFromTouch(float x) {
        float left = sliderBounds.left;
        float right = sliderBounds.right;
        // Guards against a zero-width slider, the case before the first expanded draw, which would
        // otherwise divide by zero.
        if (right <= left) return;
        float ratio = MathUtils.clampFloat((x - left) / (right - left), 0f, 1f);
        // Maps the touch onto 1 to 100: the left end gives 1, the right end gives 100, and a
        // quarter of the way along gives 24.75, which rounds to 25, plus 1 makes 26. Touches
        // beyond either end are clamped.
        int value = MathUtils.clampInt(Measure.roundToInt(ratio * 99f) + 1, 1, 100);
        VolumeController.INSTANCE.setVolume(value, getContext());
        postInvalidate();
    }
}
