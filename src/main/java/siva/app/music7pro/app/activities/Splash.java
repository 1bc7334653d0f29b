/*
 * Routes an app launch to the player, then closes itself. It forces portrait, optionally applies
 * immersive bars, and picks a launch path from the intent.
 */
package siva.app.music7pro.app.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import siva.app.music7pro.controls.base.BaseAct;

import unnamed.AppResources;
import unnamed.SystemBarsHelper;

public final class Splash extends BaseAct {


    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // 1 is portrait, which the suppressed lint warning refers to.
        this.setRequestedOrientation(1);
        if (AppResources.getInstance().isImmersiveEnabled()) {
            SystemBarsHelper.INSTANCE.apply(this.getWindow());
        }

        // A shortcut extra takes precedence over an action; plain launch is the fallback.
        if (this.getIntent().hasExtra("Music7Pro.SHORTCUT")) {
            M7Player.Launcher launcher = M7Player.Launcher;
            String shortcut = this.getIntent().getStringExtra("Music7Pro.SHORTCUT");
            if (shortcut == null) {
                // hasExtra can hold a null or non-String value, so an empty name is passed
                // instead.
                shortcut = "";
            }

            launcher.launchShortcut(this, shortcut);
        } else if (this.getIntent().getAction() != null) {
            M7Player.Launcher.launchWithAction(this, this.getIntent().getAction());
        } else {
            M7Player.Launcher.launch(this);
        }

        // Finishing keeps this screen out of the back stack.
        this.finish();
    }
}
