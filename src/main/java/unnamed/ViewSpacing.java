/*
 * Reads a view's current margins or padding into insetter ViewDimensions snapshots; the read
 * methods only forward to the get methods.
 */
package unnamed;

import dev.chrisbanes.insetter.ViewDimensions;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSpacing {
  public final static ViewDimensions getMargins(View view) {
    ViewDimensions insets;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Margins exist only on MarginLayoutParams. Other params, or a view with no params yet (null
    // fails instanceof), give ViewDimensions.EMPTY.
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
      insets = new ViewDimensions(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
    } else {
      insets = ViewDimensions.EMPTY;
    } 
    return insets;
  }
  
  public final static ViewDimensions getPadding(View view) {
    // Reads the resolved left and right padding rather than start and end, so right-to-left
    // layouts report absolute sides.
    return new ViewDimensions(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
  }
  
  public final static ViewDimensions readMargins(View view) {
    return getMargins(view);
  }
  
  public final static ViewDimensions readPadding(View view) {
    return getPadding(view);
  }
}
