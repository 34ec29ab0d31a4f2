package com.norvelor.Common.BaseActivity;

import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of extra z5 with the title of extra z6. */
public class CommonWebViewActivity40 extends CCDoctorActivity40 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		setTitle(getIntent().getStringExtra("z6"));
		webView.loadUrl(getIntent().getStringExtra("z5"));
	}
}
