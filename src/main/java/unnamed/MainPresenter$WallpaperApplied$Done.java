/*
 * A two-argument callback that gets a blurred Drawable and the source Bitmap. It shows the
 * drawable as the activity view's background, then extracts the palette from the bitmap. It holds
 * the MainPresenter it was made for and reaches that presenter's members through its static access
 * methods.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The wallpaper background is blurred: the screen shows it and takes its palette. */
public final class MainPresenter$WallpaperApplied$Done extends Lambda<Unit> implements Function2<Drawable, Bitmap, Unit> {
    /**
     * The presenter whose activity view and palette this callback updates.
     */
    public final MainPresenter presenter;

    public MainPresenter$WallpaperApplied$Done(MainPresenter presenter) {
        // 2 is the arity, matching invoke's two parameters.
        super(2);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Drawable blurred, Bitmap bitmap) {
        // The background is applied first, then the palette is taken from the unblurred bitmap,
        // not from the blurred drawable.
        MainPresenter.accessActivityView(presenter).applyBackground(blurred);
        MainPresenter.accessExtractPalette(presenter, bitmap);
        return Unit.INSTANCE;
    }
}
