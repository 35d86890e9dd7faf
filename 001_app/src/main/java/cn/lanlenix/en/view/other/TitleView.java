/*
 * Title bar that inflates a layout with a title text and back, left and right image views into
 * itself. It routes clicks on the back and right image views to an OnTitleButtonClickListener. By
 * default that listener finishes the host Activity on the back click and ignores the right click.
 * Most setters return this so calls can be chained. The listener can be replaced at any time,
 * because the click handlers read the field only when a click happens.
 */
package cn.lanlenix.en.view.other;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlenix.en.R;

import androidx.annotation.Nullable;


import skin.support.widget.SkinCompatLinearLayout;

public class TitleView extends SkinCompatLinearLayout {

    public TextView titleText;
    public ImageView backButton, rightButton, leftButton;

    public OnTitleButtonClickListener listener;

    public int titleColor = 0xFF0C1019;
    /**
     * Remembered so that setRightVisible can reapply the current right image. Until it is changed,
     * the share mipmap is used.
     */
    public int rightImageResource = R.mipmap.share;

    public int backgroundColor = 0xFFFFFFFF;

    public interface OnTitleButtonClickListener {
       public void onLeftClick(View v);
       public void onRightClick(View v);
    }

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Delegates with defStyleAttr 0, so styled attributes are read for XML-inflated instances.
     */
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TitleView(Context context, @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the attribute at index 0 of the TitleView styleable into backgroundColor, with
        // opaque white as the default. The TypedArray is recycled right after.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        backgroundColor = ta.getColor(0,backgroundColor);
        ta.recycle();
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.titlemanager, this);

        titleText = findViewById(R.id.tvTopTitle);
        backButton = findViewById(R.id.ivBack);
        rightButton = findViewById(R.id.ivRight);
        leftButton = findViewById(R.id.ivLeft);

        // The context is cast to Activity, so creating this view with any non-Activity context
        // throws a ClassCastException.
        listener = createDefaultListener((Activity) context);

        // Only ivBack maps to onLeftClick. leftButton gets no click handler here.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After setListener(null), clicks on either button do nothing.
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(v);
                }
            }
        });
    }

    public TitleView setTitleBackgroundColor(int color){
        this.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置左侧图片
     *
     * @return 当前控件（用于链式用法）
     */
    public TitleView setLeftImageResource(int imageResouce) {
        leftButton.setImageResource(imageResouce);
        return this;
    }

    public TitleView setLeftImageDrawable(Drawable imageResouce) {
        leftButton.setImageDrawable(imageResouce);
        return this;
    }

    public ImageView getIvLeft(){
        return leftButton;
    }

    public ImageView getRightView(){
        return rightButton;
    }

    public TextView getTitleView(){
        return titleText;
    }

    /**
     * 设置左侧图片是否可见
     *
     * @param isShow true为显示
     * @return 当前控件（用于链式用法）
     */
    public TitleView setLeftVisible(boolean isShow) {
        // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
        if (leftButton != null)
            leftButton.setVisibility(isShow ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置右侧图片
     *
     * @return 当前控件（用于链式用法）
     */
    public TitleView setRightImageResource(int imageResouce) {
        rightImageResource = imageResouce;
        rightButton.setImageResource(imageResouce);
        return this;
    }

    /**
     * 设置右侧图片是否可见，应在setRightImageResource之后
     *
     * @param isShow true为显示
     * @return 当前控件（用于链式用法）
     */
    public TitleView setRightVisible(boolean isShow) {
        if (rightButton != null) {
            // The remembered resource is reapplied on every call. Called before
            // setRightImageResource, this shows the default share image.
            rightButton.setImageResource(rightImageResource);
            rightButton.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
        return this;
    }

    /**
     * 设置标题文字
     *
     * @return 当前控件（用于链式用法）
     */
    public TitleView setTitle(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
        return this;
    }

    /**
     * 设置标题文字颜色
     *
     * @return 当前控件（用于链式用法）
     */
    public TitleView setTitleColor(int color) {
        titleColor = color;
        if (titleText != null) {
            titleText.setTextColor(color);
        }

        return this;
    }

    public void setListener(OnTitleButtonClickListener onButtonClickListener) {
        this.listener = onButtonClickListener;
    }

    /**
     * Static factory. Its left action calls finish on the Activity captured when the view was
     * initialised.
     */
    public static OnTitleButtonClickListener createDefaultListener(final Activity activity){
        return new OnTitleButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
                activity.finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        };
    }
}
