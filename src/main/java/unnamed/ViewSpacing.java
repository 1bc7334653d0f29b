package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSpacing {
  public final static Insets getMargins(View view) {
    Insets insets;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
      insets = new Insets(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
    } else {
      insets = Insets.EMPTY;
    } 
    return insets;
  }
  
  public final static Insets getPadding(View view) {
    return new Insets(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
  }
  
  public final static Insets readMargins(View view) {
    return getMargins(view);
  }
  
  public final static Insets readPadding(View view) {
    return getPadding(view);
  }
}
