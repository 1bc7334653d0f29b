/*
 * Converts a dp count to pixels with the display metrics of the view's resources. At density 2.0,
 * for example, 16 dp gives 32.0 px.
 */
package unnamed;

import android.util.TypedValue;

public final class DimensionsKt {
    public static final float dpToPx(android.view.View view, int dp) {
        android.content.res.Resources res = view.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }
}
