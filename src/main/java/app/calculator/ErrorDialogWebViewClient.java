/*
 * Web view client bound to one AlertDialog: a failed resource load dismisses that dialog after the
 * default error handling runs, and each link navigation is loaded again in the same WebView.
 */
package app.calculator;

import android.app.AlertDialog;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ErrorDialogWebViewClient extends WebViewClient {
    public final AlertDialog dialog;

    public ErrorDialogWebViewClient(AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        this.dialog.dismiss();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true reports the URL as handled, because loadUrl has already been called on
        // this view.
        return true;
    }
}
