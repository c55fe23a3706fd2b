/*
 * Quick Settings tile that mirrors and toggles the night screen. While the panel shows the tile,
 * onStartListening registers stateReceiver for the "active" and "inactive" broadcast actions and
 * sets the tile from NightScreenManager.isEnabled(). onStopListening unregisters the receiver, so
 * the two calls must stay paired. A tap starts the night screen through NightScreenStarter when
 * the tile is inactive and otherwise disables it through NightScreenManager.
 */
package com.norbelia.goggles.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NightScreenManager;
import unnamed.NightScreenStarter;

/**
 * 快速设置磁贴，用于快速开关夜间屏幕
 */
public final class NightScreenService extends TileService {
    public static final Companion Companion = new Companion(null);

    public static final int SHADE_LEVEL = 8;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getQsTile may return null when no tile is bound; the broadcast is then dropped
            // without touching anything.
            Tile tile = getQsTile();
            if (tile == null) {
                return;
            }
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                // Only the two registered actions change the state; any other or missing action
                // leaves the state as it was, but updateTile still runs.
                switch (action) {
                    case "active":
                        tile.setState(Tile.STATE_ACTIVE);
                        break;
                    case "inactive":
                        tile.setState(Tile.STATE_INACTIVE);
                        break;
                }
            }
            tile.updateTile();
        }
    };

    /**
     * 处理磁贴被点击时的事件
     */
    @Override
    public void onClick() {
        super.onClick();

        Tile tile = getQsTile();
        if (tile == null) {
            return;
        }
        // Any state other than inactive takes the disable branch, so both an active tile and an
        // unavailable one call disable().
        if (tile.getState() == Tile.STATE_INACTIVE) {
            NightScreenStarter.INSTANCE.start( this);
        } else {
            NightScreenManager.INSTANCE.disable();
        }
    }

    /**
     * 在控制中心可见时调用
     */
    @Override
    public void onStartListening() {
        super.onStartListening();

        // Registration happens every time the panel opens and is undone in onStopListening; the
        // anonymous IntentFilter subclass adds both actions in its initializer block.
        ContextCompat.registerReceiver((Context) this, stateReceiver, new IntentFilter() {{
                    addAction("active");
                    addAction("inactive");
                }}, 2
        );

        // Reads the manager's current state directly, so the tile is correct even if a state
        // broadcast was sent while no receiver was registered.
        getQsTile().setState(NightScreenManager.INSTANCE.isEnabled() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        getQsTile().updateTile();
    }

    /**
     * 在控制中心不可见时调用
     */
    @Override
    public void onStopListening() {
        super.onStopListening();

        // Must match the registration in onStartListening, because Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        unregisterReceiver(stateReceiver);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
