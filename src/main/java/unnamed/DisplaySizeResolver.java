/*
 * Coil SizeResolver that reports the device display's pixel size as the target size, with value
 * equality based on the held Context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import coil.size.SizeResolver;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.size.PixelSize;
import coil.size.Size;

public final class DisplaySizeResolver implements SizeResolver {
  public final Context context;

  public DisplaySizeResolver(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public Object size(Continuation<? super Size> continuation) {
    // Reads the current display metrics on each call and returns at once, so the continuation is
    // never used to suspend.
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return new PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
  }

  @Override
  public boolean equals(Object other) {
    // Two resolvers are equal when they hold equal contexts, which matches hashCode below.
    return this == other || (other instanceof DisplaySizeResolver && Intrinsics.areEqual(context, ((DisplaySizeResolver) other).context));
  }

  @Override
  public int hashCode() {
    return context.hashCode();
  }

  @Override
  public String toString() {
    return "DisplaySizeResolver(context=" + context + ")";
  }
}
