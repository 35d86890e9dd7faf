/*
 * Abstract holder for one item's position, parent container, image and title views, with
 * subclass-defined bind and recycle steps.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemViewHolder {
    public int position;
    public ViewGroup container;//view放进去的父容器
    public ImageView imageView;
    public TextView titleView;

    public abstract void bind();
    public abstract void recycle();

}
