/*
 * Binds the webview_fragment_base layout to typed fields for its ConstraintLayout root and sixteen
 * child views, including a BrilanexWebView. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order and builds the binding only when all are found. The first id not
 * found is reported by resource name through PrintResultCallback.fail, after which bind returns
 * null. Callers use the returned fields directly, and getRoot gives back the cast root.
 */
package pl.brilanex.asystentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.brilanex.asystentui.R;
import pl.brilanex.asystentui.controls.BrilanexWebView;

import unnamed.PrintResultCallback;

public final class WebviewFragmentBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final AutoCompleteTextView consoleCommands;

    @NonNull
    public final ConstraintLayout consoleLayout;

    @NonNull
    public final RecyclerView consoleOutput;

    @NonNull
    public final Button consoleSendCommand;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView loadingMessage;

    @NonNull
    public final ProgressBar offlineIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView systemVersion;

    @NonNull
    public final Button tryAgainButton;

    @NonNull
    public final ConstraintLayout tryAgainLayout;

    @NonNull
    public final BrilanexWebView webView;

    /**
     * Only stores the given references, without null checks. Several parameters share a type, such
     * as divider, divider2 and shadow as View or appVersion, errorMessage, loadingMessage and
     * systemVersion as TextView, so a misordered call still compiles and binds the wrong views;
     * bind passes them in field order.
     */
    public WebviewFragmentBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appVersion, @NonNull AutoCompleteTextView consoleCommands,
            @NonNull ConstraintLayout consoleLayout, @NonNull RecyclerView consoleOutput,
            @NonNull Button consoleSendCommand, @NonNull View divider, @NonNull View divider2,
            @NonNull TextView errorMessage, @NonNull TextView loadingMessage,
            @NonNull ProgressBar offlineIndicator, @NonNull ProgressBar progressBar,
            @NonNull View shadow, @NonNull TextView systemVersion, @NonNull Button tryAgainButton,
            @NonNull ConstraintLayout tryAgainLayout, @NonNull BrilanexWebView webView) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.consoleCommands = consoleCommands;
        this.consoleLayout = consoleLayout;
        this.consoleOutput = consoleOutput;
        this.consoleSendCommand = consoleSendCommand;
        this.divider = divider;
        this.divider2 = divider2;
        this.errorMessage = errorMessage;
        this.loadingMessage = loadingMessage;
        this.offlineIndicator = offlineIndicator;
        this.progressBar = progressBar;
        this.shadow = shadow;
        this.systemVersion = systemVersion;
        this.tryAgainButton = tryAgainButton;
        this.tryAgainLayout = tryAgainLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to generate layout params from, so layout
        // attributes on the root element are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent, when given, only supplies LayoutParams for
        // the root, and attaching is done by addView below so that bind always receives the
        // inflated root.
        View root = inflater.inflate(R.layout.webview_fragment_base, parent, false);
        // A true attachToParent with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewFragmentBaseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order, and each assigns id before searching, so on a break id holds
        // the first missing view. Example: if consoleOutput and shadow are both absent,
        // consoleOutput is reported and shadow is never searched.
        missingId: {
            id = R.id.appVersion;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when rootView is not a ViewGroup, so such a root fails at appVersion.
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.consoleCommands;
            AutoCompleteTextView consoleCommands = ViewBindings.findChildViewById(rootView, id);
            if (consoleCommands == null) {
                break missingId;
            }

            id = R.id.consoleLayout;
            ConstraintLayout consoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (consoleLayout == null) {
                break missingId;
            }

            id = R.id.consoleOutput;
            RecyclerView consoleOutput = ViewBindings.findChildViewById(rootView, id);
            if (consoleOutput == null) {
                break missingId;
            }

            id = R.id.consoleSendCommand;
            Button consoleSendCommand = ViewBindings.findChildViewById(rootView, id);
            if (consoleSendCommand == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.loadingMessage;
            TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (loadingMessage == null) {
                break missingId;
            }

            id = R.id.offlineIndicator;
            ProgressBar offlineIndicator = ViewBindings.findChildViewById(rootView, id);
            if (offlineIndicator == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.systemVersion;
            TextView systemVersion = ViewBindings.findChildViewById(rootView, id);
            if (systemVersion == null) {
                break missingId;
            }

            id = R.id.tryAgainButton;
            Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            id = R.id.tryAgainLayout;
            ConstraintLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            // Each lookup is typed by its local variable. A view with the id webView that is not a
            // BrilanexWebView throws ClassCastException rather than being reported as missing.
            BrilanexWebView webView = ViewBindings.findChildViewById(rootView, id);
            // webView is the last lookup, so getting past this check means all sixteen children
            // were found.
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another type passes
            // every lookup and then throws ClassCastException.
            return new WebviewFragmentBaseBinding((ConstraintLayout) rootView, appVersion,
                    consoleCommands, consoleLayout, consoleOutput, consoleSendCommand, divider,
                    divider2, errorMessage, loadingMessage, offlineIndicator, progressBar, shadow,
                    systemVersion, tryAgainButton, tryAgainLayout, webView);
        }
        // getResourceName turns the numeric id into its full name in the form package:type/entry,
        // so the message names the view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        PrintResultCallback.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns normally; the caller then receives null for the binding.
        return null;
    }
}
