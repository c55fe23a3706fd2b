/*
 * Groups channel queries behind one singleton. getChannel, getUmChannel and each is* check return
 * whatever AGChannelUtils.INSTANCE reports, while init and getUmKey keep their signatures but do
 * no work.
 */
package com.norbelia.total.utils;

import android.content.Context;

import unnamed.LegacyApi;

public final class UmUtils {
    public static final int $stable = 0;
    public static final UmUtils INSTANCE = new UmUtils();

    private UmUtils() {
    }

    /**
     * Ignores both arguments, so calling it at startup or skipping it changes nothing.
     */
    @LegacyApi
    public final void init(Context context, boolean debug) {
        // No-op.
    }

    /**
     * Returns a constant without reading any configuration.
     */
    @LegacyApi
    public final String getUmKey() {
        return "";
    }

    public final String getChannel() {
        return AGChannelUtils.INSTANCE.getChannel();
    }

    /**
     * Returns the same value as getChannel, since both forward to the same call.
     */
    public final String getUmChannel() {
        return AGChannelUtils.INSTANCE.getChannel();
    }

    public final boolean isAnGuo() {
        return AGChannelUtils.INSTANCE.isAnGuo();
    }

    public final boolean isBaidu() {
        return AGChannelUtils.INSTANCE.isBaidu();
    }

    public final boolean isHonor() {
        return AGChannelUtils.INSTANCE.isHonor();
    }

    public final boolean isHuaWei() {
        return AGChannelUtils.INSTANCE.isHuaWei();
    }

    public final boolean isOppo() {
        return AGChannelUtils.INSTANCE.isOppo();
    }

    public final boolean isSamsung() {
        return AGChannelUtils.INSTANCE.isSamsung();
    }

    public final boolean isSanliuling() {
        return AGChannelUtils.INSTANCE.isSanliuling();
    }

    public final boolean isVivo() {
        return AGChannelUtils.INSTANCE.isVivo();
    }

    public final boolean isWandoujia() {
        return AGChannelUtils.INSTANCE.isWandoujia();
    }

    public final boolean isXiaomi() {
        return AGChannelUtils.INSTANCE.isXiaomi();
    }

    public final boolean isYYB() {
        return AGChannelUtils.INSTANCE.isYYB();
    }

    /**
     * Unlike its siblings this method is static, so callers use the class rather than INSTANCE.
     */
    public static boolean isGoogle() {
        return AGChannelUtils.INSTANCE.isGoogle();
    }

    public final boolean isMeizu() {
        return AGChannelUtils.INSTANCE.isMeizu();
    }

    public final boolean isHarmony() {
        return AGChannelUtils.INSTANCE.isHarmony();
    }
}
