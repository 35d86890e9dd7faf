/*
 * A ClickableSpan whose click goes to an optional listener, with colour and underline set by
 * chained setters.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    public View.OnClickListener clickListener;
    // Integer.MAX_VALUE means "use the paint's link color"
    public int color = Integer.MAX_VALUE;
    public boolean hasUnderLine = true;

    public LinkSpan setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public LinkSpan setColor(int color) {
        this.color = color;
        return this;
    }

    public LinkSpan setUnderLine(boolean hasUnderLine) {
        this.hasUnderLine = hasUnderLine;
        return this;
    }

    @Override
    public void onClick(View widget) {
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // On the first draw, the sentinel is replaced by the paint's link colour, so later draws
        // keep that first colour even if the paint changes.
        if (color == Integer.MAX_VALUE) {
            color = ds.linkColor;
        }
        ds.setColor(color);
        ds.setUnderlineText(hasUnderLine);
    }
}
