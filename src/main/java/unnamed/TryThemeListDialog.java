/*
 * When invoked, shows a three-button sheet from the try_theme_list strings: ok runs OpenThemes,
 * the middle label and action are null, and not-now runs the shared NoOpThemeList. OpenThemes
 * keeps the activity passed at construction and opens Themes from it. Nothing is written to
 * preferences, so each invoke shows the sheet again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;
import siva.app.music7pro.app.activities.Themes;

public final class TryThemeListDialog extends Lambda implements Function0 {
    public final Activity activity;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public TryThemeListDialog(FragmentManager $manager, Activity $activity) {
        super(0);
        this.manager = $manager;
        this.activity = $activity;
    }

    public final void invoke_2() {
        new Sheet3Buttons(AppResources.getString(R.string.try_theme_list), AppResources.getString(R.string.try_theme_list_desc), AppResources.getString(R.string.ok), null, AppResources.getString(R.string.not_now), new OpenThemes(this.activity), null, NoOpThemeList.INSTANCE).showSheet(this.manager);
    }

    public static final class OpenThemes extends Lambda implements Function0 {
        public final Activity activity;

        public OpenThemes(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // Passes 3 to Themes.launch; TryThemeAnimDialog passes 1 and TryThemePlayerDialog
            // passes 0 for their sheets.
            Themes.Companion.launch(activity, 3);
        }
    }
}
