/*
 * Keeps the night-screen overlay's state and drives it: enabled flag, tint alpha and colour, and
 * keep-screen-on. These are stored in MMKV and loaded by the static initializer when the class
 * first loads. The overlay view is created on first use and refreshed on configuration changes.
 * Brightness helpers read and write Settings.System screen_brightness, mapping raw values to and
 * from a 0.01 to 1 progress through cached device minimum and maximum values. enable and disable
 * tie these together, and an optional lowest-brightness override snapshots the user's brightness
 * before forcing the minimum and restores it on release.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.PowerManager;
import android.provider.Settings;

import com.norbelia.goggles.receiver.NightScreenReceiver;
import com.norbelia.total.AGBase;
import com.norbelia.total.utils.AGVipUtils;
import com.norbelia.total.utils.LL;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class NightScreenManager {
    public static final NightScreenManager INSTANCE = new NightScreenManager();
    /**
     * Built by createOverlay the first time getOverlay is called.
     */
    private static final Lazy overlayLazy;
    private static final ClosedFloatingPointRange<Float> alphaRange;
    private static boolean enabled;
    private static float alpha;
    private static int color;
    /**
     * Null until the first getMaxBrightness call, which computes and stores the device maximum
     * once.
     */
    private static volatile Integer maxBrightnessCache;
    /**
     * Null until the first getMinBrightness call. After that the resolved minimum, always at least
     * 1, is returned without probing again.
     */
    private static volatile Integer minBrightnessCache;
    private static boolean keepScreenOn;
    /**
     * Ascending candidate ceilings. An observed brightness above the known maximum is rounded up
     * to the first level that holds it.
     */
    private static final int[] brightnessLevels;
    /**
     * Starts at 255 and only grows, as getMaxBrightness sees brightness values above the current
     * ceiling.
     */
    private static volatile int maxBrightnessOverride;
    /**
     * The brightness and mode to restore when the override is released. They are first read in the
     * static initializer and taken again whenever the override is forced.
     */
    private static int savedBrightness;
    private static int savedBrightnessMode;
    /**
     * True only between a forced override and its release. Release does nothing while this is
     * false.
     */
    private static volatile boolean brightnessOverrideApplied;
    // Refreshes the overlay whenever the device configuration changes
    private static final BroadcastReceiver brightnessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.CONFIGURATION_CHANGED")) {
                INSTANCE.getOverlay().refresh();
            }
        }
    };

    private NightScreenManager() {
    }

    /**
     * Factory behind overlayLazy, built on the application context held by AGBase.
     */
    public static NightScreenOverlay createOverlay() {
        return new NightScreenOverlay(AGBase.INSTANCE.getMContext());
    }

    private final void sendActiveBroadcast(Context context) {
        // setPackage limits delivery of the broadcast to this app's own receivers.
        Intent action = new Intent("active").setPackage(context.getPackageName());
        context.sendBroadcast(action);
    }

    /**
     * With force true, snapshots the current brightness and mode, then pins the screen to the
     * minimum in manual mode. With force false, undoes that only if an override was applied.
     * Without permission to write system settings it does nothing, and any settings error is
     * logged and swallowed.
     */
    public final void setBrightnessOverride(boolean force) {
        Context context = AGBase.INSTANCE.getMContext();
        boolean canWrite = Settings.System.canWrite(context);
        if (!canWrite) {
            return;
        }
        try {
            int minBrightness = this.getMinBrightness(AGBase.INSTANCE.getMContext());
            if (force) {
                // The snapshot must be read before the writes below, or the restore would bring
                // back the forced minimum.
                savedBrightness = Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness");
                savedBrightnessMode = Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness_mode");
                // Mode 0 is manual. Under automatic mode a written brightness could be replaced by
                // the system.
                Settings.System.putInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness_mode", 0);
                Settings.System.putInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness", minBrightness);
                brightnessOverrideApplied = true;
            } else {
                if (!brightnessOverrideApplied) {
                    return;
                }
                brightnessOverrideApplied = false;
                int current = Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness");
                // The saved brightness is written back only while the screen is still at or below
                // the minimum, so a level the user raised in the meantime is kept. The saved value
                // is lifted to the minimum first: with min 10 and saved 5, 10 is written. The mode
                // is restored in every case.
                if (current <= minBrightness) {
                    Settings.System.putInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness", RangesKt.coerceAtLeast(savedBrightness, minBrightness));
                }
                Settings.System.putInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness_mode", savedBrightnessMode);
            }
        } catch (Exception e) {
            LL.INSTANCE.e("NightScreenLayer", "applyScreenBrightness error: " + e.getMessage());
        }
    }

    /**
     * Clears the persisted flag and hides the overlay before releasing any brightness override. It
     * then tells the app's receivers that the night screen is inactive and asks
     * NightScreenReceiver to close its notification.
     */
    public final void disable() {
        setEnabled(false);
        getOverlay().hide();
        getOverlay().setKeepScreenOn(false);
        setBrightnessOverride(false);
        AGBase.INSTANCE.getMContext().sendBroadcast(new Intent("inactive").setPackage(AGBase.INSTANCE.getMContext().getPackageName()));
        NightScreenReceiver.Companion companion = NightScreenReceiver.Companion;
        companion.sendAction(AGBase.INSTANCE.getMContext(), "com.norbelia.goggles.CLOSE_NOTIFICATION");
    }

    /**
     * True only when the lowest-brightness preference is on, brightness is at or below the device
     * minimum and the mode is manual. Any settings error gives false.
     */
    public final boolean isAtLowestBrightness() {
        try {
            int minBrightness = this.getMinBrightness(AGBase.INSTANCE.getMContext());
            boolean lowestEnabled = isLowestBrightnessEnabled();
            if (!lowestEnabled) {
                return false;
            }
            int current = Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness");
            return current <= minBrightness && Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness_mode") == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public final int getOverlayColor() {
        // Alpha is truncated into the top byte and the low 24 bits of color give the RGB. Alpha
        // 0.5 gives (int) 127.5 = 127 = 0x7F, so color 0xFF112233 becomes 0x7F112233.
        return ((int) (255.0F * alpha) << 24) | (color & 16777215);
    }

    public final NightScreenOverlay getOverlay() {
        return (NightScreenOverlay) overlayLazy.getValue();
    }

    public final boolean isLowestBrightnessEnabled() {
        return MMKV.defaultMMKV().getBoolean("lowestScreenBrightness", false);
    }

    /**
     * The device maximum is the largest of the framework config value, PowerManager's hidden
     * maximum setting read by reflection, and 255. Either lookup that fails stays at -1, so 255 is
     * the floor. The result is cached.
     */
    public final int getMaxBrightness(Context context, int currentBrightness) {
        int deviceMax;
        Integer cached = maxBrightnessCache;
        if (cached != null) {
            deviceMax = cached;
        } else {
            int resourceMax = -1;
            int powerMax = -1;
            try {
                Outcome.Companion companion = Outcome.Companion;
                Resources resources = Resources.getSystem();
                int id = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
                if (id > 0) {
                    resourceMax = resources.getInteger(id);
                }
                Outcome.wrap(Unit.INSTANCE);
            } catch (Throwable e) {
                Outcome.Companion companion = Outcome.Companion;
                Outcome.wrap(ResultKt.createFailure(e));
            }
            try {
                Object rawPowerManagerService = context.getApplicationContext().getSystemService("power");
                PowerManager powerManager = rawPowerManagerService instanceof PowerManager ? (PowerManager) rawPowerManagerService : null;
                Method method = PowerManager.class.getMethod("getMaximumScreenBrightnessSetting");
                Object rawValue = method.invoke(powerManager);
                Integer powerMaxValue = rawValue instanceof Integer ? (Integer) rawValue : null;
                if (powerMaxValue != null) {
                    powerMax = powerMaxValue;
                }
                Outcome.wrap(Unit.INSTANCE);
            } catch (Throwable e) {
                Outcome.Companion companion = Outcome.Companion;
                Outcome.wrap(ResultKt.createFailure(e));
            }
            int computedMax = Math.max(resourceMax, Math.max(powerMax, 255));
            maxBrightnessCache = computedMax;
            deviceMax = computedMax;
        }

        // A brightness above every known ceiling raises the override to the smallest level that
        // holds it, or to the value itself above 65535. With device max 255 and current 800, the
        // override becomes 1023 and 1023 is returned from then on.
        if (currentBrightness > Math.max(deviceMax, maxBrightnessOverride)) {
            int bestLevel = -1;
            for (int level : brightnessLevels) {
                if (currentBrightness <= level) {
                    bestLevel = level;
                    break;
                }
            }

            maxBrightnessOverride = bestLevel != -1 ? bestLevel : currentBrightness;
        }

        return Math.max(deviceMax, Math.max(maxBrightnessOverride, 255));
    }

    /**
     * Uses the framework config minimum first. PowerManager's hidden minimum, read by reflection,
     * is consulted only when the config gives 0 or less. When both fail the result is 1, and it is
     * cached for later calls.
     */
    public final int getMinBrightness(Context context) {
        int minBrightnessFromPower;
        Number cached = minBrightnessCache;
        if (cached != null) {
            return cached.intValue();
        } else {
            minBrightnessFromPower = -1;
            int minBrightness = -1;
            try {
                Outcome.Companion companion = Outcome.Companion;
                Resources resources = Resources.getSystem();
                int id = resources.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
                if (id > 0) {
                    minBrightness = resources.getInteger(id);
                }
                Outcome.wrap(Unit.INSTANCE);
            } catch (Throwable e) {
                Outcome.Companion companion = Outcome.Companion;
                Outcome.wrap(ResultKt.createFailure(e));
            }
            if (minBrightness <= 0) {
                try {
                    Object rawPowerManagerService = context.getApplicationContext().getSystemService("power");
                    PowerManager powerManager = rawPowerManagerService instanceof PowerManager ? (PowerManager) rawPowerManagerService : null;
                    Method method = PowerManager.class.getMethod("getMinimumScreenBrightnessSetting");
                    Object rawValue = method.invoke(powerManager);
                    Integer powerMinValue = rawValue instanceof Integer ? (Integer) rawValue : null;
                    if (powerMinValue != null) {
                        minBrightnessFromPower = powerMinValue;
                    }

                    if (minBrightnessFromPower > 0) {
                        minBrightness = minBrightnessFromPower;
                    }

                    Outcome.wrap(Unit.INSTANCE);
                } catch (Throwable e) {
                    Outcome.Companion companion = Outcome.Companion;
                    Outcome.wrap(ResultKt.createFailure(e));
                }
            }

            int resolvedMin = RangesKt.coerceAtLeast(minBrightness, 1);
            minBrightnessCache = resolvedMin;
            return resolvedMin;
        }
    }

    public final float getAlpha() {
        return alpha;
    }

    public final int getColor() {
        return color;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Maps the raw setting into the cached range, then into 0.01 to 1 so progress never reaches 0.
     * With min 1, max 255 and raw 128, normalized is 127 / 254 = 0.5 and progress is 0.505. This
     * call can also raise the max override as a side effect.
     */
    public final float getSystemBrightness(Context context) {
        ContentResolver resolver = context.getContentResolver();

        try {
            int brightness = Settings.System.getInt(resolver, "screen_brightness");
            int minBrightness = this.getMinBrightness(context);
            int maxBrightness = this.getMaxBrightness(context, brightness);
            float normalized;
            // A range that is empty or inverted would divide by zero or flip the sign, so the raw
            // value is scaled against 255 instead.
            if (maxBrightness > minBrightness) {
                normalized = RangesKt.coerceIn((float) (brightness - minBrightness) / (maxBrightness - minBrightness), 0.0F, 1.0F);
            } else {
                normalized = RangesKt.coerceIn(brightness / 255.0F, 0.0F, 1.0F);
            }

            float progress = RangesKt.coerceIn(normalized * 0.99F + 0.01F, 0.01F, 1.0F);
            LL.INSTANCE.d("NightScreenLayer", "getSystemBrightness raw=" + brightness + " min=" + minBrightness + " max=" + maxBrightness + " progress=" + progress);
            return progress;
        } catch (Exception e) {
            // If the integer setting cannot be read, screen_brightness_float in 0 to 1 is mapped
            // the same way. Anything else, including its -1 default, gives 0.5.
            float floatBrightness = -1.0F;

            try {
                floatBrightness = Settings.System.getFloat(resolver, "screen_brightness_float", -1.0F);
            } catch (Exception ignored) {
            }

            return 0.0F <= floatBrightness && floatBrightness <= 1.0F ? RangesKt.coerceIn(floatBrightness * 0.99F + 0.01F, 0.01F, 1.0F) : 0.5F;
        }
    }

    public final boolean isAutoBrightness(Context context) {
        try {
            // Mode 1 is automatic brightness. A missing setting defaults to 0, manual.
            int mode = Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode", 0);
            return mode == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean shouldKeepScreenOn() {
        // The stored preference alone is not enough; the user must also be VIP.
        return keepScreenOn && AGVipUtils.INSTANCE.isVip();
    }

    public final void setKeepScreenOn2(boolean value) {
        setKeepScreenOnEnabled(value);
        getOverlay().setKeepScreenOn(shouldKeepScreenOn());
    }

    public final void setKeepScreenOnEnabled(boolean value) {
        keepScreenOn = value;
        // The overlay gets the VIP-gated value, while MMKV stores the raw preference.
        getOverlay().setKeepScreenOn(shouldKeepScreenOn());
        MMKV.defaultMMKV().putBoolean("keepScreenOn", value);
    }

    /**
     * Does nothing when the stored preference already equals value.
     */
    public final void setLowestBrightness(boolean value, boolean applyImmediately) {
        boolean current = MMKV.defaultMMKV().getBoolean("lowestScreenBrightness", false);
        if (value == current) {
            return;
        }

        MMKV.defaultMMKV().putBoolean("lowestScreenBrightness", value);
        // When the night screen is enabled and the change applies now, the override is forced or
        // released at once.
        if (applyImmediately && enabled) {
            setBrightnessOverride(value);
            return;
        }

        if (!value) {
            // Otherwise, turning the preference off clears the flag, so a later release will not
            // restore the snapshot.
            brightnessOverrideApplied = false;
        }
    }

    public final void setAlpha(float value) {
        alpha = value;
        // The overlay colour is rebuilt with the new alpha, and the value is persisted unclamped.
        getOverlay().applyColor(getOverlayColor());
        MMKV.defaultMMKV().putFloat("screenAlpha", value);
    }

    public final void setColor(int newColor) {
        color = newColor;
        getOverlay().applyColor(getOverlayColor());
        MMKV.defaultMMKV().putInt("screenColor", newColor);
    }

    public final void setEnabled(boolean value) {
        enabled = value;
        MMKV.defaultMMKV().putBoolean("showNightScreenLayer", value);
    }

    /**
     * Inverse of getSystemBrightness: progress 0.505 with min 1 and max 255 gives linear 0.495 /
     * 0.99 = 0.5 and target round(1 + 0.5 * 254) = 128. Returns false without write permission or
     * on any settings error.
     */
    public final boolean setSystemBrightness(Context context, float brightness) {
        boolean canWrite = Settings.System.canWrite(context);
        boolean success = false;
        if (!canWrite) {
            return false;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            // Stays -1 if the read fails. That is below every ceiling, so getMaxBrightness then
            // leaves the override unchanged.
            int currentBrightness = -1;

            try {
                currentBrightness = Settings.System.getInt(resolver, "screen_brightness");
            } catch (Exception ignored) {
            }

            int minBrightness = this.getMinBrightness(context);
            int maxBrightness = this.getMaxBrightness(context, currentBrightness);
            float safeProgress = RangesKt.coerceIn(brightness, 0.01F, 1.0F);
            float linear = RangesKt.coerceIn((safeProgress - 0.01F) / 0.99F, 0.0F, 1.0F);

            int target = MathKt.roundToInt(minBrightness + linear * (maxBrightness - minBrightness));
            // Rounding cannot leave the range, but clamping keeps the written value between the
            // device minimum and maximum.
            target = RangesKt.coerceIn(target, minBrightness, maxBrightness);
            // Switching to manual first keeps automatic brightness from replacing the written
            // value.
            Settings.System.putInt(resolver, "screen_brightness_mode", 0);
            Settings.System.putInt(resolver, "screen_brightness", target);
            LL.INSTANCE.d("NightScreenLayer", "setSystemBrightness progress=" + safeProgress + " -> target=" + target + " (min=" + minBrightness + " max=" + maxBrightness + ")");
            success = true;
        } catch (Exception e) {
            LL.INSTANCE.e("NightScreenLayer", "setSystemBrightness error: " + e.getMessage());
        }

        return success;
    }

    /**
     * The overlay is shown before any brightness change. Then keep-screen-on and the current tint
     * are applied, and the app's receivers are told the night screen is active.
     */
    public final void enable(Context context) {
        setEnabled(true);
        getOverlay().show();
        boolean lowest = isLowestBrightnessEnabled();
        // Already at the lowest brightness in manual mode, no override is forced. The flag stays
        // false, so disable will restore nothing.
        if (lowest && !this.isAtLowestBrightness()) {
            setBrightnessOverride(true);
        }

        getOverlay().setKeepScreenOn(shouldKeepScreenOn());
        getOverlay().applyColor(getOverlayColor());
        sendActiveBroadcast(context);
    }

    static {
        // Runs once at class load. It registers the configuration receiver on the app context and
        // loads persisted settings with their defaults: disabled, alpha 0.5, the default app
        // colour and keep-screen-on off.
        IntentFilter filter = new IntentFilter("android.intent.action.CONFIGURATION_CHANGED");
        AGBase.INSTANCE.getMContext().registerReceiver(brightnessReceiver, filter);
        enabled = MMKV.defaultMMKV().getBoolean("showNightScreenLayer", false);
        alpha = MMKV.defaultMMKV().getFloat("screenAlpha", 0.5F);
        color = MMKV.defaultMMKV().getInt("screenColor", ColorConverter.toArgb(AppColor.Companion.getDefault()));
        alphaRange = RangesKt.rangeTo(0.0F, 0.9F);
        keepScreenOn = MMKV.defaultMMKV().getBoolean("keepScreenOn", false);
        brightnessLevels = new int[]{255, 1023, 2047, 4095, 8191, 10000, 10239, 16383, 65535};
        maxBrightnessOverride = 255;

        // If the brightness cannot be read, 128 and manual mode (0) become the restore point.
        int current = 128;
        try {
            current = Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness");
        } catch (Exception ignored) {
        }
        savedBrightness = current;

        int mode = 0;
        try {
            mode = Settings.System.getInt(AGBase.INSTANCE.getMContext().getContentResolver(), "screen_brightness_mode");
        } catch (Exception ignored) {
        }
        savedBrightnessMode = mode;

        overlayLazy = LazyFactory.create(NightScreenManager::createOverlay);
    }
}
