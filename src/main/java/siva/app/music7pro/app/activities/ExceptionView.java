/*
 * Displays an exception log passed in the launching intent and offers to email it. onCreate copies
 * the title and LOG_EXTRA into the lazily inflated binding only for Action "EXCEPTION_VIEW", then
 * always shows a share dialog. Share and send both end in sendLogEmail, which mails the current
 * logText; close goes through onBackPressed and finishes just this screen.
 */
package siva.app.music7pro.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import siva.app.music7pro.R;
import siva.app.music7pro.controls.base.BaseAct;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ErrorLogger;
import kotlin.Lazy;
import unnamed.AlertDialogBuilder;
import kotlin.jvm.internal.Lambda;
import unnamed.LogBinding;
import kotlin.LazyKt;
public final class ExceptionView extends BaseAct {

    /**
     * Inflation waits for the first getBinding call in onCreate, since the constructor runs before
     * the activity has a window to supply an inflater.
     */
    public final Lazy bindingLazy;

    public ExceptionView() {
        super();
        // Inflates the layout binding on first access.
        final class BindingFactory extends Lambda<LogBinding> implements Function0<LogBinding> {
            @Override
            public final LogBinding invoke() {
                return LogBinding.inflate(ExceptionView.this.getLayoutInflater());
            }

            public BindingFactory() {
                super(0);
            }
        }
        bindingLazy = LazyKt.lazy(new BindingFactory());
    }

    public final LogBinding getBinding() {
        LogBinding binding = (LogBinding) bindingLazy.getValue();
        return binding;
    }

    /**
     * Left empty when the intent check fails, and an empty log is then what gets sent.
     */
    public String logText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().getRoot());
        this.getBinding().closeButton.setOnClickListener(v -> onBackClick(this, v));
        // Both checks must pass; a null Action compares unequal without throwing, and without
        // LOG_EXTRA the title and text stay at their layout values.
        if (Intrinsics.areEqual(this.getIntent().getStringExtra("Action"), "EXCEPTION_VIEW") && this.getIntent().hasExtra("LOG_EXTRA")) {
            this.getBinding().titleView.setText(this.getIntent().getStringExtra("LOG_TITLE"));
            logText = this.getIntent().getStringExtra("LOG_EXTRA");
            getBinding().logTextView.setText(logText);
        }
        (new AlertDialogBuilder(this)).setTitleAndMessage("Exception Log", "We have found Exception in app.\nPlease share logs to developer.")
                .setButtonOne(getString(R.string.share), v -> onShareClick(this, v))
                .setButtonTwo(getString(R.string.not_now), null).show();
        // Setting this after show is harmless, since onCreate finishes on the main thread before
        // any tap is dispatched.
        this.getBinding().sendButton.setOnClickListener(v -> onSendClick(this, v));
    }

    public final void sendLogEmail() {


        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Music 7 Pro  Crash Log");
            // For a one-line log "boom", trimIndent removes the blank outer lines and the
            // five-space indent, leaving "boom" plus three line breaks.
            emailIntent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n     " + logText + "\n     \n     \n     \n     "));
            startActivity(Intent.createChooser(emailIntent, "Select Email App"));

        } catch (Exception e) {
            // Errors from building or starting the chooser go to ErrorLogger, so the screen stays
            // open.
            ErrorLogger.logError(e);
        }
    }

    public static final void onShareClick(ExceptionView activity, View it) {
        activity.sendLogEmail();
    }

    public static final void onSendClick(ExceptionView activity, View it) {
        activity.sendLogEmail();
    }

    public static final void onBackClick(ExceptionView activity, View it) {
        // Routes through the override below, so close and the system back key behave the same.
        activity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
