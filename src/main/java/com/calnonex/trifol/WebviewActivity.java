/*
 * Fills the screen with one JavaScript-enabled WebView and loads an address looked up by resource
 * name. The name comes from the intent, and an optional viewer prefix is chosen by a second extra.
 */
package com.calnonex.trifol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the document named by the "clicked" extra, whose address is the string resource of that
 * name. With activitytype "pdf" the address loads inside the PDF viewer.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the document and its links inside the app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        Intent intent = getIntent();
        // getIdentifier turns a name such as "skid" into the id of R.string.skid; for a name with
        // no string resource it gives 0, and getString(0) then throws.
        String url = getString(getResources().getIdentifier(intent.getStringExtra("clicked"), "string", getPackageName()));
        if ("pdf".equals(intent.getStringExtra("activitytype"))) {
            // Plain concatenation, so the result is the pdfviewer string followed directly by the
            // document address.
            url = getString(R.string.pdfviewer) + url;
        }
        webView.loadUrl(url);
    }
}
