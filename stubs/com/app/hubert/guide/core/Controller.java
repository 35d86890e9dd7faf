// Stands in for NewbieGuide's Controller (com.app.hubert.guide.core): shows guide pages as a plain overlay.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.Arrays;
import java.util.List;

/** Puts the page layout over the activity's content; a tap outside the page's views removes it if the page allows. Its listener hears when the guide shows and when it is removed. */
public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private FrameLayout overlay;
    private OnGuideChangedListener onGuideChangedListener;

    public Controller(Activity activity, GuidePage... pages) {
        this.activity = activity;
        this.pages = Arrays.asList(pages);
    }

    public void setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
    }

    public void show() {
        showPage(0);
        if (onGuideChangedListener != null) onGuideChangedListener.onShowed(this);
    }

    public void showPage(int index) {
        if (index < 0 || index >= pages.size()) return;
        GuidePage page = pages.get(index);
        if (overlay == null) {
            overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(0xB3000000);
            overlay.setClickable(true);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, true);
        overlay.setOnClickListener(page.isEverywhereCancelable() ? v -> remove() : null);
        overlay.setClickable(true);
        if (page.getOnLayoutInflatedListener() != null) page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
    }

    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (onGuideChangedListener != null) onGuideChangedListener.onRemoved(this);
        }
        overlay = null;
    }
}
