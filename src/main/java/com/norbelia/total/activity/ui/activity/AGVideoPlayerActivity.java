package com.norbelia.total.activity.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AGShareUtils;
import com.norbelia.total.utils.LL;

import java.io.File;

import unnamed.cy9;
import unnamed.i15;
import unnamed.j13;
import unnamed.j33;
import unnamed.j77;
import unnamed.k33;
import unnamed.kk2;
import unnamed.mw1;
import unnamed.my6;
import unnamed.n33;
import unnamed.nm1;
import unnamed.p43;
import unnamed.rs0;
import unnamed.sw1;
import unnamed.tdb;
import unnamed.veb;
import unnamed.w23;
import unnamed.we2;
import unnamed.y15;
import unnamed.yk2;

/**
 * Plays one video full screen. The source, cover and title come from intent extras or from the
 * intent data.
 */
public final class AGVideoPlayerActivity extends AGBaseActivity {
    public static final int $stable = AGBaseActivity.$stable;
    private final String TAG;

    public AGVideoPlayerActivity() { super();
        this.TAG = "AGVideoPlayerActivity";
    }

    @Override
    public ActionBarAndStatusBar getActionBarAndStatusBar() {
        // The player screen uses the full-screen action bar and status bar setting.
        return ActionBarAndStatusBar.FullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = this.getIntent().getData();
        String uriString = this.getIntent().getStringExtra("uri");
        String defaultTitle = "";
        // The "uri" string extra takes precedence over the intent data. With neither, uriString
        // becomes "", so later isEmpty checks and string concatenation never see null.
        if(uriString == null) {
            if(data != null) {
                uriString = data.toString();
            }
            else {
                uriString = null;
            }

            if(uriString == null) {
                uriString = "";
            }
        }

        String filePath = this.getIntent().getStringExtra("path");
        if(filePath == null) {
            filePath = "";
        }

        String title = this.getIntent().getStringExtra("title");
        if(title == null) {
            // With no "title" extra, the file name from "path" is used; for example,
            // "/sdcard/a/clip.mp4" gives "clip.mp4". With no path either, the title is "".
            title = TextUtils.isEmpty(filePath) ? defaultTitle : new File(filePath).getName();
        }

        LL.INSTANCE.d(this.TAG, "onCreate - uriString: " + uriString);
        LL.INSTANCE.d(this.TAG, "onCreate - filePath: " + filePath);
        // Intent data, when present, is what gets played, even if "path" or "uri" extras are set.
        // Otherwise a non-empty path wins over uriString. If both are empty, Uri.parse("") yields
        // an empty Uri, not null.
        if(data == null) {
            if(TextUtils.isEmpty(filePath)) {
                data = Uri.parse(uriString);
            }
            else {
                data = Uri.fromFile(new File(filePath));
            }
        }

        Uri videoUri = data;
        // For the text form of the cover, a "cover" string takes precedence over a "cover_uri"
        // string.
        String cover = this.getIntent().getStringExtra("cover");
        if(cover == null) {
            cover = this.getIntent().getStringExtra("cover_uri");
        }

        Uri coverUri = null;
        try {
            // The typed getParcelableExtra overload exists only from API 33. Any failure while
            // reading "cover_uri" as a Uri is swallowed, which leaves coverUri null so the string
            // form decides.
            coverUri = Build.VERSION.SDK_INT >= 33 ? this.getIntent().getParcelableExtra("cover_uri", Uri.class) : this.getIntent().getParcelableExtra("cover_uri");
        }
        catch(Throwable ignored) {
        }

        // A parcelable cover beats both string forms. With no cover at all, the video Uri itself
        // is passed as the cover.
        if(coverUri == null) {
            if(cover == null || cover.length() == 0) {
                coverUri = videoUri;
            }
            else {
                coverUri = Uri.parse(cover);
            }
        }

        LL.INSTANCE.d(this.TAG, "onCreate - mUri: " + videoUri + ", mCoverUri: " + coverUri);
        // These are effectively final copies, so the lambdas below can capture them.
        Uri playerCover = coverUri;
        String playerTitle = title;
        String sharePath = filePath;
        String shareUriString = uriString;
        kk2.b(this, null, yk2.b(-1508910251, true, (y15) (composerArg, changedArg) -> {
            k33 composer = (k33) composerArg;
            int changed = (Integer) changedArg;
            if(composer.D((changed & 3) != 2, changed & 1)) {
                if(n33.j()) {
                    n33.m(-1508910251, changed, -1, "com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity.onCreate.<anonymous> (AGVideoPlayerActivity.kt:66)");
                }

                AGThemeComponentsKt.AGThemeCompose(null, false, false, yk2.d(-1236050890, true, (y15) (contentComposerArg, contentChangedArg) -> {
                    k33 content = (k33) contentComposerArg;
                    int contentChanged = (Integer) contentChangedArg;
                    if(content.D((contentChanged & 3) != 2, contentChanged & 1)) {
                        if(n33.j()) {
                            n33.m(-1236050890, contentChanged, -1, "com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity.onCreate.<anonymous>.<anonymous> (AGVideoPlayerActivity.kt:68)");
                        }

                        // Full-size container with a background, holding the player
                        j77.a companion = j77.a_4;
                        j77 background = nm1.d(cy9.f(companion, 0f, 1, null), we2.b.a(), null, 2, null);
                        my6 measurePolicy = mw1.h(rs0.a_4.o(), false);
                        int keyHash = Long.hashCode(j13.b(content, 0));
                        p43 localMap = content.H();
                        j77 materialized = j33.f(content, background);
                        w23.a nodeFactory = w23.u;
                        i15 constructor = nodeFactory.k();
                        if(content.v() == null) {
                            j13.d();
                        }

                        content.s();
                        if(content.n()) {
                            content.l(constructor);
                        }
                        else {
                            content.J();
                        }

                        k33 updater = veb.b(content);
                        veb.e(updater, measurePolicy, nodeFactory.m());
                        veb.e(updater, localMap, nodeFactory.o());
                        veb.e(updater, keyHash, nodeFactory.l());
                        veb.d(updater, nodeFactory.j());
                        veb.e(updater, materialized, nodeFactory.n());
                        sw1 boxScope = sw1.a;
                        j77 fillModifier = cy9.f(companion, 0f, 1, null);
                        boolean shareChanged = content.U(sharePath) | content.k(this) | content.U(shareUriString);
                        Object shareCallback = content.f();
                        // The share callback is rebuilt when shareChanged is set or when the
                        // stored value equals the k33.a_4.a() marker. Otherwise the value from
                        // content.f() is reused.
                        if(shareChanged || shareCallback == k33.a_4.a()) {
                            shareCallback = (i15) () -> {
                                try {
                                    if(!TextUtils.isEmpty(sharePath)) {
                                        File file = new File(sharePath);
                                        if(file.exists() && file.length() > 0L) {
                                            AGShareUtils.INSTANCE.shareVideo(this, sharePath);
                                        }
                                        else {
                                            LL.INSTANCE.e(this.TAG, "onShareClick - 文件不存在或为空");
                                        }
                                    }
                                    else if(!TextUtils.isEmpty(shareUriString)) {
                                        Uri shareUri = Uri.parse(shareUriString);
                                        AGShareUtils.INSTANCE.shareFile(this, shareUri, "video/*");
                                    }
                                    else {
                                        LL.INSTANCE.e(this.TAG, "onShareClick - 没有有效的文件路径或URI");
                                    }
                                }
                                catch(Exception e) {
                                    e.printStackTrace();
                                }

                                return tdb.a;
                            };
                            content.L(shareCallback);
                        }

                        boolean closeChanged = content.k(this);
                        Object closeCallback = content.f();
                        if(closeChanged || closeCallback == k33.a_4.a()) {
                            // The close callback only finishes this activity.
                            closeCallback = (i15) () -> {
                                this.finish();
                                return tdb.a;
                            };
                            content.L(closeCallback);
                        }

                        VideoPlayerComposeKt.VideoPlayerCompose(fillModifier, videoUri, playerCover, playerTitle, (i15) shareCallback, (i15) closeCallback, content, 6, 0);
                        content.S();
                        if(n33.j()) {
                            n33.l();
                        }
                    }
                    else {
                        content.B();
                    }

                    return tdb.a;
                }, composer, 54), composer, 3072, 7);
                if(n33.j()) {
                    n33.l();
                }
            }
            else {
                composer.B();
            }

            return tdb.a;
        }), 1, null);
    }
}
