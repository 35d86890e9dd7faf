/*
 * Horizontally scrolling strip of text tabs. init inflates a container layout; setData then builds
 * one inflated title view per string and tags each view with its index. Clicking a tab calls
 * selectPosition, which restyles the previous and the new tab (colour, 15/17 sp size,
 * backgrounds), scrolls the strip and records selectedPosition before the listener is told.
 * Margins, padding, colours and backgrounds are read when item views are built, so their setters
 * affect only items created by a later setData.
 */
package cn.lanlenix.en.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.util2.ScreenUtils;

import cn.lanlenix.en.R;

import java.util.List;

public class TitleChangeView extends HorizontalScrollView {

    public Context context;
    public LinearLayout titleContainer;

    public Paint trianglePaint;

    /**
     * The list passed to setData is kept as given; getItem reads from it.
     */
    public List<String> data;

    /**
     * 选中背景，默认没有
     */
    public int selectedBackground = -1;

    /**
     * 普通背景，默认没有
     */
    public int normalBackground = -1;

    /**
     * As an ARGB int, -1 is opaque white.
     */
    public int selectedColor = -1;

    public int normalColor = 0xff999999;

    public int[] margins = new int[4];

    public int[] padding = new int[4];

    public int textSize;

    /**
     * 选中颜色默认透明
     */
    public int triangleColor = 0X00000000;

    public int triangleHalfWidth;

    /**
     * 选中项，默认为0
     */
    public int selectedPosition = 0;

    //选择改变的回调
    public interface OnTitleItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 选中回调接口
     */
    public OnTitleItemClickListener itemClickListener;

    public TitleChangeView(Context context) {
        super(context);
        init(context);
    }

    public TitleChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 设置标题数据并选中指定项
     */
    public void setData(List<String> list_data, int position) {
        // A null or empty list is ignored, and the previous views and data stay.
        if (list_data == null || list_data.size() == 0) {
            return;
        }
        this.data = list_data;
        // Must be set before the loop, because createTitleView compares each index with
        // selectedPosition to choose the selected or normal style.
        selectedPosition = position;
        titleContainer.removeAllViews();
        for (int i = 0; i < list_data.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A fresh params object per item carries the current margins into the container.
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
            titleContainer.addView(createTitleView(list_data.get(i), i), i, params);
        }
    }

    /**
     * Delegates to setData, so the selection resets to the first item.
     */
    public void setDataList(List<String> new_list_data) {
        setData(new_list_data);
    }

    public int getOldPosition() {
        return selectedPosition;
    }

    /**
     * 设置标题数据，默认选中第一项
     */
    public void setData(List<String> list_data) {
        setData(list_data, 0);
    }

    public TitleChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 选中一项
     */
    public void selectPosition(int position) {
        // Reselecting the current position, an index out of range, or a call before init all
        // return without restyling or scrolling.
        if (position < 0 || titleContainer == null || position >= titleContainer.getChildCount() || position == selectedPosition) {
            return;
        }
        ViewGroup selectedView = (ViewGroup) titleContainer.getChildAt(position);
        // getChildAt returns null when selectedPosition has no child, e.g. after setData with an
        // out-of-range position; then only the new item is restyled.
        ViewGroup oldView = (ViewGroup) titleContainer.getChildAt(selectedPosition);

        if (selectedView == null) {
            return;
        }
        TextView selectedTitle = (TextView) selectedView.getChildAt(0);
        TextView oldTitle = oldView == null ? null : (TextView) oldView.getChildAt(0);

        if (selectedTitle == null) {
            return;
        }
        if (oldTitle != null)
            oldTitle.setTextColor(normalColor);
        selectedTitle.setTextColor(selectedColor);
        // Fixed sizes in sp (15 for normal, 17 for selected) override the configured textSize.
        if (oldTitle != null)
            oldTitle.setTextSize(15.0f);
        selectedTitle.setTextSize(17.0f);

        if (selectedBackground != -1)
            selectedTitle.setBackgroundResource(selectedBackground);
        if (normalBackground != -1 && oldTitle != null)
            oldTitle.setBackgroundResource(normalBackground);
        // scrollToChild depends only on child widths, so selectedPosition can be updated after it.
        scrollToChild(position);
        selectedPosition = position;

        //重绘
        ViewCompat.postInvalidateOnAnimation(this);
    }


    /**
     * 获取指定位置的标题
     */
    public String getItem(int position) {
        // Returns null for an out-of-range position or before any data is set.
        if (data != null && (position >= 0) && (position < data.size())) {
            return data.get(position);
        }
        return null;
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public final View createTitleView(final String text, final int id) {
        // Inflating with a null root drops the layout's own root params; setData supplies the
        // params in addView instead.
        View relativeLayout = LayoutInflater.from(context).inflate(R.layout.information_main_title, null);

        TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_information_title);

        textView.setText(text);
        // The configured textSize is replaced right away by 17 or 15 in the branch below.
        textView.setTextSize(textSize);

        //选中背景
        if (id == selectedPosition) {
            textView.setTextColor(selectedColor);
            textView.setTextSize(17.0f);
            if (selectedBackground != -1)
                textView.setBackgroundResource(selectedBackground);
        } else { //普通背景
            textView.setTextColor(normalColor);
            textView.setTextSize(15.0f);
            if (normalBackground != -1)
                textView.setBackgroundResource(normalBackground);
        }


        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding[0], padding[1], padding[2], padding[3]);
        // The index is stored as the tag and read back on click to find which tab was pressed.
        relativeLayout.setTag(id);
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already selected tab fires no callback. Otherwise the listener
                // gets selectedPosition after selectPosition has updated it, which is the clicked
                // index.
                if ((Integer) v.getTag() == selectedPosition) { //点击已经是选中的项目
                    return;
                }
                selectPosition((Integer) v.getTag());
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, selectedPosition);
            }
        });
        return relativeLayout;
    }

    public final void init(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout, so findViewById below can
        // locate the inner container.
        LayoutInflater.from(context).inflate(R.layout.titlechange_view, this);
        setHorizontalScrollBarEnabled(false);
        titleContainer = (LinearLayout) findViewById(R.id.ll_titlechange_view);
        //默认字体大小
        textSize = 14;

        int pading = ScreenUtils.dpToPx(context, 3f);

        // Each item gets 3 dp on the left and right and no vertical margin. scrollToChild relies
        // on these horizontal margins.
        margins[0] = pading;
        margins[1] = 0;
        margins[2] = pading;
        margins[3] = 0;

        pading = ScreenUtils.dpToPx(context, 6f);
        // Horizontal padding is twice the 6 dp value and vertical padding is half of it plus 1.
        // For example, if 6 dp converts to 12 px, that gives 24 px left and right and 7 px top and
        // bottom.
        padding[0] = 2 * pading;
        padding[1] = pading / 2 + 1;
        padding[2] = 2 * pading;
        padding[3] = pading / 2 + 1;

        trianglePaint = new Paint();

        triangleHalfWidth = ScreenUtils.dpToPx(getContext(), 15f) / 2;
    }

    /**
     * Sums the widths plus horizontal margins of the children before position-1, so child
     * position-1 lands at the left edge and one tab before the target stays visible. For example,
     * position 3 sums children 0 and 1, while positions 0 and 1 scroll to 0.
     */
    public void scrollToChild(int position) {
        if (position < titleContainer.getChildCount()) {
            int x = 0;
            for (int i = 0; i < position - 1; i++) {
                x = x + titleContainer.getChildAt(i).getWidth() + margins[0] + margins[2];
            }
            scrollTo(x, 0);
        }
    }

    /**
     * 设置标题背景
     *
     * @param resourcesId_true 选中的背景id，-1为没有
     * @param resourcesId_false 普通的背景id，-1为没有
     */
    public void setBackGroundType(int resourcesId_true, int resourcesId_false) {
        selectedBackground = resourcesId_true;
        normalBackground = resourcesId_false;
    }

    /**
     * 设置字体颜色
     *
     * @param color_true 选中的字体颜色
     * @param color_false 普通的字体颜色
     */
    public void setColorType(int color_true, int color_false) {
        selectedColor = color_true;
        normalColor = color_false;
    }

    /**
     * getLayoutParams is null until the view has been given layout params, so this must be called
     * after that point.
     */
    public void setHight(int hight) {
        ViewGroup.LayoutParams param = getLayoutParams();
        param.height = hight;
        requestLayout();
    }

    public void setMargin(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }

    public void setOnTitleItemCLickListener(OnTitleItemClickListener onTitleItemCLickListener) {
        itemClickListener = onTitleItemCLickListener;
    }

    public void setPinding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /**
     * Toggles the badge view inside the item's layout. Out-of-range indexes are ignored.
     */
    public void setRedPoint(int index, boolean isShow) {
        if (index < 0 || index >= titleContainer.getChildCount()) {
            return;
        }
        View view = titleContainer.getChildAt(index);
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_information_title_hongdian);
        textView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Stores the colour, updates the paint and schedules a redraw.
     */
    public void setTriangleColor(int triangleColor) {
        this.triangleColor = triangleColor;
        trianglePaint.setColor(triangleColor);
        //重绘
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
