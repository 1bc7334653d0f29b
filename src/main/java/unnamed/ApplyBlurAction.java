/*
 * Two-argument Kotlin function object that passes a blurred bitmap to the presenter through
 * MainPresenter.applyBitmap. The drawable argument is accepted but never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ApplyBlurAction extends Lambda implements Function2 {
    public ApplyBlurAction(MainPresenter presenter) {
        super(2);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void applyBlur(Drawable drawable, Bitmap blurAlbumArtBitmap) {
        MainPresenter.applyBitmap(this.presenter, blurAlbumArtBitmap);
    }

    @Override
    public Object invoke(Object drawable, Object bitmap) {
        // Both arguments are cast in order, so a caller passing other types gets a
        // ClassCastException before anything reaches the presenter.
        applyBlur((Drawable) drawable, (Bitmap) bitmap);
        return Unit.INSTANCE;
    }
}
