/*
 * Shows the privacy policy by loading the address held in the privacy_url string resource into the
 * layout's WebView when the screen is created.
 */
package com.lorrilio.moajanatwasfatappgold;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = findViewById(R.id.webViewPrivacyPolicy);
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
