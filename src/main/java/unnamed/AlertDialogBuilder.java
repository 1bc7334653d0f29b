/*
 * Full-screen dialog with a title, a message and up to three buttons, set up by chained calls and
 * then shown. The constructor inflates the layout, hides all buttons and gives each a handler that
 * only dismisses. setButtonOne and setButtonTwo reveal their button and replace that handler with
 * one that dismisses first and then calls the caller's listener. Every click handler reads
 * cancelable: while it is false a click dismisses the dialog, and while it is true the dialog
 * stays open. Back presses are ignored, and show makes sure at least one button is visible.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class AlertDialogBuilder extends Dialog {
    public final Activity activity;
    public AppDialogBinding binding;
    /**
     * Defaults to false, so button clicks dismiss the dialog until withCancelable(true) is called.
     */
    public boolean cancelable;

    public AlertDialogBuilder(Activity activity) {
        super(activity);
        this.activity = activity;
        AppDialogBinding inflate = AppDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflate;
        try {
            // Requests FEATURE_NO_TITLE, which Android accepts only before content is set, so it
            // must come before setContentView. A failure is ignored and the dialog keeps its title
            // area.
            requestWindowFeature(1);
        } catch (Exception ignored) {
        }
        setContentView(this.binding.getRoot());
        setCanceledOnTouchOutside(false);
        this.binding.buttonOne.setOnClickListener(v -> AlertDialogBuilder.onButtonOneClick(AlertDialogBuilder.this, v));
        this.binding.buttonTwo.setOnClickListener(v -> AlertDialogBuilder.onButtonTwoClick(AlertDialogBuilder.this, v));
        this.binding.buttonThree.setOnClickListener(v -> AlertDialogBuilder.onButtonThreeClick(AlertDialogBuilder.this, v));
        // View.GONE. Buttons stay hidden until a setButton call, or until show's fallback reveals
        // button two.
        this.binding.buttonOne.setVisibility(8);
        this.binding.buttonTwo.setVisibility(8);
        this.binding.buttonThree.setVisibility(8);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the inflated layout draws.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams attributes = window2 == null ? null : window2.getAttributes();
        if (attributes != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions, and 0.7 dims
            // what lies behind it.
            attributes.height = -1;
        }
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.dimAmount = 0.7f;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // Attribute changes take effect only once they are written back to the window.
            window3.setAttributes(attributes);
        }
    }

    /**
     * Left empty so the back button never closes the dialog; only a button click or a direct
     * dismiss call does.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Default handler set by the constructor; it runs no caller code.
     */
    public static final void onButtonOneClick(AlertDialogBuilder dialog, View view) {
        if (!dialog.cancelable) {
            dialog.dismiss();
        }
    }

    public static final void onButtonTwoClick(AlertDialogBuilder dialog, View view) {
        if (!dialog.cancelable) {
            dialog.dismiss();
        }
    }

    public static final void onButtonThreeClick(AlertDialogBuilder dialog, View view) {
        if (!dialog.cancelable) {
            dialog.dismiss();
        }
    }

    /**
     * Default-argument helper: bit 1 of mask drops the text and bit 2 drops the listener. For
     * example, mask 3 becomes setButtonTwo(null, null), which shows button two with its layout
     * text and a handler that only dismisses.
     */
    public static AlertDialogBuilder setButtonTwo$default(AlertDialogBuilder alertDialogBuilder, String str, View.OnClickListener onClickListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            str = null;
        }
        if ((mask & 2) != 0) {
            onClickListener = null;
        }
        return alertDialogBuilder.setButtonTwo(str, onClickListener);
    }

    public final AlertDialogBuilder setButtonOne(final String str, final View.OnClickListener onClickListener) {
        // A null text keeps the text already in the layout.
        if (str != null) {
            try {
                this.binding.buttonOne.setText(str);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        try {
            // Replaces the constructor's handler. Text, listener and visibility are each set in
            // their own try block, so a failure in one step is logged and the later steps still
            // run.
            this.binding.buttonOne.setOnClickListener(view -> AlertDialogBuilder.handleButtonOneClick(AlertDialogBuilder.this, onClickListener, view));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        try {
            this.binding.buttonOne.setVisibility(0);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return this;
    }

    /**
     * The dismiss comes before the caller's listener, so that listener runs after the dialog is
     * already dismissed when cancelable is false.
     */
    public static final void handleButtonOneClick(AlertDialogBuilder dialog, View.OnClickListener onClickListener, View view) {
        if (!dialog.cancelable) {
            dialog.dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public final AlertDialogBuilder setButtonTwo(String str, final View.OnClickListener onClickListener) {
        if (str != null) {
            try {
                this.binding.buttonTwo.setText(str);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        try {
            // Button two is routed through handleButtonThreeClick, which does the same
            // dismiss-then-call as button one's handler.
            this.binding.buttonTwo.setOnClickListener(view -> AlertDialogBuilder.handleButtonThreeClick(AlertDialogBuilder.this, onClickListener, view));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        try {
            this.binding.buttonTwo.setVisibility(0);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return this;
    }

    public static final void handleButtonThreeClick(AlertDialogBuilder dialog, View.OnClickListener onClickListener, View view) {
        if (!dialog.cancelable) {
            dialog.dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * Passing true keeps the dialog open after any button click.
     */
    public final AlertDialogBuilder withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * A null or blank title or message hides its view, and otherwise the text is set. A view
     * hidden here is not made visible again by a later call.
     */
    public final AlertDialogBuilder setTitleAndMessage(String str, String str2) {
        boolean hideMessage = true;
        boolean hideTitle = false;
        try {
            if (str == null || StringUtil.isBlank(str)) {
                hideTitle = true;
            }
            if (hideTitle) {
                View view = this.binding.titleText;
                view.setVisibility(8);
            } else {
                this.binding.titleText.setText(str);
            }
            if (str2 != null && !StringUtil.isBlank(str2)) {
                hideMessage = false;
            }
            if (hideMessage) {
                View view2 = this.binding.messageText;
                view2.setVisibility(8);
            } else {
                this.binding.messageText.setText(str2);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return this;
    }

    @Override
    public void show() {
        try {
            try {
                // When no button has been revealed, button two is shown with its constructor
                // handler, so the dialog always has something to tap.
                if (this.binding.buttonTwo.getVisibility() == 8 && this.binding.buttonOne.getVisibility() == 8 && this.binding.buttonThree.getVisibility() == 8) {
                    this.binding.buttonTwo.setVisibility(0);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            // An activity that is finishing is not shown over. Any exception from showing is
            // printed and not rethrown.
            if (this.activity.isFinishing()) {
                return;
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
