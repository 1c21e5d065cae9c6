package com.ixsalia.ui.webview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PosWebViewObserveUrlChanged extends PosWebViewLinearLayout {
    public PosWebViewObserveUrlChanged(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ArrayList<String> urlHistory = new ArrayList<String>();

    @Override
    public void loadPage(String url) {
        recordUrl(url, true);
    }

    /**
     * Loads the url, optionally adds it to the history and notifies the listener.
     */
    private void recordUrl(String url, boolean like) {
        super.loadPage(url);

        // A url equal to the page already on screen is not stored again; revisiting an earlier
        // url adds a new entry.
        if (like && (this.urlHistory.isEmpty()
                || !url.equals(this.urlHistory.get(this.urlHistory.size() - 1))))
            this.urlHistory.add(url);

        if (this.urlListener != null)
            this.urlListener.onUrlChanged(url);
    }

    private UrlChangeListener urlListener;

    public void setUrlListener(UrlChangeListener listener) {
        this.urlListener = listener;
    }

    public void goBack() {
        // Drops the current page, then reloads the previous entry with like false so it is not
        // stored again.
        this.urlHistory.remove(this.urlHistory.size() - 1);
        if (urlHistory.size() > 0) {
            recordUrl(urlHistory.get(urlHistory.size() - 1), false);
        }
    }

    public boolean canGoBack() {
        // The last entry is the page on screen, so going back needs at least two entries.
        return this.urlHistory.size() > 1;
    }

    public interface UrlChangeListener {
        void onUrlChanged(String url);
    }
}
