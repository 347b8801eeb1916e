/*
 * Shows a web page inside the screen. The page address comes from the launching intent's "url"
 * extra; it is loaded into the WebView and also picks the header title. Tapping the back area
 * closes the screen.
 */
package com.ralvotia.waterminder.view.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.CustomeTextView;

import unnamed.PremiumActions;

public class WebViewActivity extends PremiumActions {
    WebView webView;
    CustomeTextView titleView;
    LinearLayout backLayout;
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Haptic feedback fires on the tapped view before finish closes the activity.
            hapticPerform(v);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WMApplication application = (WMApplication) getApplication();

        /// Initialization
        webView = findViewById(R.id.webView1);
        AppCompatImageView mIvClose = findViewById(R.id.ivClose);
        titleView = findViewById(R.id.txt_title);
        backLayout = findViewById(R.id.linear_back);

        // The extra must be present, since setTitle calls equals on it before any page loads.
        String pUrl = getIntent().getStringExtra("url");
        setTitle(pUrl);
        webView.loadUrl(pUrl);

        backLayout.setOnClickListener(backClickListener);
    }

    void setTitle(String pUrl) {
        // Only this exact bundled asset address gets the other-drinks title; any other address,
        // including a remote one, falls back to the drinking-tips title.
        if (pUrl.equals("file:///android_asset/how-hydrating-are-other-drinks.html")) {
            titleView.setText(getResources().getString(R.string.Hydration_and_Other_Drink_Types));
        } else {
            titleView.setText(getResources().getString(R.string.Water_Drinking_Tips));
        }
    }
}
