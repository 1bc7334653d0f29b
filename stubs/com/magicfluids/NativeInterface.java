/*
 * Stand-in for com.magicfluids.NativeInterface, the bridge to the native fluid renderer (no public
 * artifact; its native library is not part of this build). loadingFailed is true, which the callers
 * already check before they start the renderer; the methods only keep what they are given.
 * Written from its callers (M7Player, Fluid), not from the library's code.
 */
package com.magicfluids;

import android.content.res.AssetManager;

public class NativeInterface {

    /** Whether the native library failed to load: always, since this build has none. */
    public static boolean loadingFailed = true;

    private AssetManager assetManager;
    private int width;
    private int height;
    private boolean preview;
    private boolean paused;
    private boolean created;
    private Settings settings;

    public void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void onCreate(int width, int height, boolean preview) {
        this.width = width;
        this.height = height;
        this.preview = preview;
        this.created = true;
        this.paused = false;
    }

    public void updateSettings(Settings settings) {
        this.settings = settings;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        created = false;
        settings = null;
        assetManager = null;
    }
}
