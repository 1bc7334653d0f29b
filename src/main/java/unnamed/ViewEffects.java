package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import siva.app.music7pro.data.model.AnimBG;
import siva.app.music7pro.ui.views.Txt;

/**
 * The look of the app: colours of the theme mode, the animated background and the tints that the
 * screens apply to their views. Reads the same stored settings as {@link PrefsEditor}.
 */
public class ViewEffects extends PrefsEditor {

    public ViewEffects(Context context) {
        super(context);
    }

    // ---- Colours of the current theme ----

    /** Foreground colour: white at night, black by day, else the theme or artwork colour. */
    public int tintColor() {
        switch (getMode()) {
            case MODE_NIGHT:
                return Color.WHITE;
            case MODE_DAY:
                return Color.BLACK;
            default:
                return accentColor();
        }
    }

    /** The colour that stands out against {@link #tintColor()}. */
    public int contrastColor() {
        switch (getMode()) {
            case MODE_NIGHT:
                return Color.BLACK;
            case MODE_DAY:
                return Color.WHITE;
            default:
                return getSecondaryColor();
        }
    }

    public int accentColor() {
        return isCustomThemeColor() ? getThemeColor() : getPrimaryColor();
    }

    public int primaryColor() {
        return getPrimaryColor();
    }

    public int secondaryColor() {
        return getSecondaryColor();
    }

    public int defaultColor() {
        return accentColor();
    }

    public int getIconTint() {
        return tintColor();
    }

    public int getBackgroundColor() {
        return contrastColor();
    }

    /** Colour of the empty carousel icon: black at night, white by day, else the default colour. */
    public Integer getEmptyIcon() {
        switch (getMode()) {
            case MODE_NIGHT:
                return Color.BLACK;
            case MODE_DAY:
                return Color.WHITE;
            default:
                return defaultColor();
        }
    }

    public boolean isDarkMode() {
        return getMode() == MODE_NIGHT;
    }

    public boolean isNightMode() {
        return getMode() == MODE_NIGHT;
    }

    public boolean isLightTheme() {
        return getMode() == MODE_DAY;
    }

    public boolean isLargeScreen() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // ---- Animated background ----

    /** A started-on-demand gradient animation through the colours of the chosen background. */
    public AnimationDrawable getAnimatedBackground() {
        List<Integer> colors = getAnimBG().getColors();
        int[] ints = new int[colors.size()];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = colors.get(i);
        }
        return MusicUtils.createGradientAnimation(ints);
    }

    /** The background of the theme's own colours (taken from the artwork), offered beside the ready-made ones. */
    public AnimBG customAnimatedBg() {
        return new AnimBG(context.getPackageName(), 118, Color.WHITE, getSecondaryColor(),
                new ArrayList<>(Arrays.asList(getPrimaryColor(), getSecondaryColor(), getTertiaryColor())));
    }

    public AnimationDrawable animatedBackground() {
        return getAnimatedBackground();
    }

    public AnimationDrawable animatedBgDrawable() {
        return getAnimatedBackground();
    }

    public AnimationDrawable getBackgroundAnimation() {
        return getAnimatedBackground();
    }

    public AnimationDrawable createAnimation() {
        return getAnimatedBackground();
    }

    public AnimationDrawable background() {
        return getAnimatedBackground();
    }

    // ---- Applying colours to views ----

    /** Image views get a colour filter, text views a text colour, other views a background tint. */
    public void tint(int color, View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view.getBackground() != null) {
            view.getBackground().mutate().setTint(color);
        }
    }

    public void tint(Drawable drawable) {
        colorDrawable(tintColor(), drawable);
    }

    /** Image views lose their colour filter, the app's texts take their theme colour again, other views lose the background tint. */
    public void resetTint(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).clearColorFilter();
        } else if (view instanceof Txt) {
            ((Txt) view).applyThemeColor();
        } else if (view.getBackground() != null) {
            view.getBackground().mutate().setTintList(null);
        }
    }

    public void colorDrawable(int color, Drawable drawable) {
        if (drawable != null) {
            drawable.mutate().setTint(color);
        }
    }

    public void colorViews(int color, View... views) {
        for (View view : views) {
            tint(color, view);
        }
    }

    /** Tints views and drawables alike with the theme colour. */
    public void tintViews(Object... items) {
        for (Object item : items) {
            if (item instanceof View) {
                tint(tintColor(), (View) item);
            } else if (item instanceof Drawable) {
                tint((Drawable) item);
            }
        }
    }

    public void themeViews(View... views) {
        colorViews(tintColor(), views);
    }

    public void tintDrawable(Drawable drawable) {
        tint(drawable);
    }

    public void tintDrawable(Drawable drawable, int color) {
        colorDrawable(color, drawable);
    }

    public void applyTint(View... views) {
        colorViews(tintColor(), views);
    }

    public void applyContrastTint(View... views) {
        colorViews(contrastColor(), views);
    }

    public void applyIconStyle(View view) {
        tint(tintColor(), view);
    }

    public void applyStyle(View... views) {
        colorViews(tintColor(), views);
    }

    public void applyCollapsedStyle(View... views) {
        colorViews(contrastColor(), views);
    }

    public void themeButtons(View... views) {
        colorViews(tintColor(), views);
    }

    public void themeBackground(Drawable drawable) {
        tint(drawable);
    }

    public void styleBackground(Drawable drawable) {
        tint(drawable);
    }

    public void applyThemeTint(Drawable drawable) {
        tint(drawable);
    }

    public void applyDrawableTheme(Drawable drawable) {
        tint(drawable);
    }

    public void applyTheme(View... views) {
        colorViews(tintColor(), views);
    }

    public void apply(View... views) {
        colorViews(tintColor(), views);
    }

    public void applyTo(View... views) {
        colorViews(tintColor(), views);
    }

    public void applyColorTo(TextView view) {
        tint(tintColor(), view);
    }

    /** Sets the chosen app font on a text view. */
    public void styleText(TextView view) {
        if (view == null) {
            return;
        }
        Typeface typeface = currentFont().loadTypeface(context);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public void resetView(View view) {
        resetTint(view);
    }

    public void resetViews(View... views) {
        for (View view : views) {
            resetTint(view);
        }
    }

    /** Drawables behind the controls: dark while playback is locked, light otherwise. */
    public void applyDark(Drawable drawable) {
        colorDrawable(Color.BLACK, drawable);
    }

    public void applyLight(Drawable drawable) {
        colorDrawable(Color.WHITE, drawable);
    }

    public void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /** Gives the view the borderless ripple of the platform as touch feedback. */
    public void applyTouchFeedback(View view) {
        if (view == null) {
            return;
        }
        TypedArray attrs = view.getContext().obtainStyledAttributes(
                new int[]{android.R.attr.selectableItemBackgroundBorderless});
        try {
            view.setForeground(attrs.getDrawable(0));
        } finally {
            attrs.recycle();
        }
        view.setClickable(true);
    }

}
