/*
 * Shows a web page inside a screen with a title bar. It loads the URL passed in the launching
 * intent or, when there is none, the mall index URL with the current language added as a query
 * parameter. A WebViewClient switches the title between the mall and details strings as each page
 * starts, and shows a reload panel when a load fails. A WebChromeClient shows a loading indicator
 * while progress is below 100. The reload button re-requests the current page through
 * loadOrReload, and finish steps back through web history before closing the screen.
 */
package com.ixsalia.product;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsalia.infrastructure.R;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.util.ActivityTracker;

public class Mall extends ActivityRoot {
	private WebView webView;
	private String url;
	private View loadingView;
	private View reloadLayout;
	private View reloadButton;
	
	/**
	 * True while the current page's URL starts with the mall index URL; onPageStarted sets it and
	 * the progress handler reads it.
	 */
	private boolean isMallHome;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitleBar(R.layout.pos_mall);
		
		setTitleFromResource(R.string.pos_mall);
		
		url=getIntent().getStringExtra("url");
		
		if (url==null) {
			url=ServerUrlConfig.mallIndexUrl;
			url+="?language="+ActivityTracker.getLanguage(Mall.this);
		}
		
		loadingView = findViewById(R.id.loading);
		reloadLayout = findViewById(R.id.reload_l);
		reloadButton = reloadLayout.findViewById(R.id.reload);
		reloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadOrReload(false);
			}
		});
		
		// Both flags start true so the first load shows the indicator even before onPageStarted
		// has run.
		isMallHome=true;
		isFirst=true;
		
		webView = (WebView) findViewById(R.id.webview);
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				ActivityTracker.println("这里是加载失败，代号："+errorCode+",description:"+description+",failingUrl:"+failingUrl);
				reloadLayout.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Any URL that begins with the index URL, including one with extra query
				// parameters, counts as the home page and gets the mall title.
				if (url.startsWith(ServerUrlConfig.mallIndexUrl)) {
					isMallHome=true;
					setTitleFromResource(R.string.pos_mall);
				} else {
					isMallHome=false;
					setTitleFromResource(R.string.pos_mall_details);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The indicator shows below 100 during the first load, or on the home page once
                // progress is above 0. For example, after the first load, a details page at 40
                // hides it while the home page at 40 shows it.
                if(newProgress < 100
                		&&((isFirst)
                		||(isMallHome
                		&&newProgress>0))){
                	loadingView.setVisibility(View.VISIBLE);
                }else{
                	loadingView.setVisibility(View.GONE);
                	isFirst=false;
                }
            }
        });
		
		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptEnabled(true);
		
		loadOrReload(true);
	}
	
	/**
	 * true loads the stored url and false reloads whatever page is current. Either way the reload
	 * panel is hidden, and onReceivedError shows it again if the new attempt fails.
	 */
	private void loadOrReload(boolean isLoad){
		if (isLoad) {
			webView.loadUrl(url);
		} else {
			webView.reload();
		}
		reloadLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Stays true until the progress handler first hides the indicator.
	 */
	private boolean isFirst;
	
	@Override
	public void finish() {
		// A call to finish goes back one page while the WebView has history and closes the screen
		// only when there is none.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.finish();
		}
	}
	
}
