// Stands in for NewbieGuide's GuidePage (com.app.hubert.guide.model): one page of a guide.
package com.app.hubert.guide.model;

import android.graphics.RectF;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

public class GuidePage {
    int layoutRes;
    boolean everywhereCancelable = true;
    OnLayoutInflatedListener onLayoutInflatedListener;
    final java.util.List<RectF> highLights = new java.util.ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /** Only the area is kept; the overlay is plain and draws no cut-out. */
    public GuidePage addHighLight(RectF rect, HighLight.Shape shape) {
        highLights.add(rect);
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
