package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;

/**
 * Binding for layout_share_news. All seven child views are required, and the root must be a
 * LinearLayout.
 */
public final class LayoutShareNewsBinding implements RootViewProvider {
    @i.n0_2
    public final LinearLayout rootView;

    @i.n0_2
    public final ImageView ivContent;
    @i.n0_2
    public final ImageView ivContentFade;
    @i.n0_2
    public final ImageView ivTop;
    @i.n0_2
    public final TextView tvDate;
    @i.n0_2
    public final TextView tvStatement;
    @i.n0_2
    public final TextView tvSurplus;
    @i.n0_2
    public final TextView tvTitle;

    public LayoutShareNewsBinding(@i.n0_2 LinearLayout rootView,
                                  @i.n0_2 ImageView ivContent,
                                  @i.n0_2 ImageView ivContentFade,
                                  @i.n0_2 ImageView ivTop,
                                  @i.n0_2 TextView tvDate,
                                  @i.n0_2 TextView tvStatement,
                                  @i.n0_2 TextView tvSurplus,
                                  @i.n0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.ivContentFade = ivContentFade;
        this.ivTop = ivTop;
        this.tvDate = tvDate;
        this.tvStatement = tvStatement;
        this.tvSurplus = tvSurplus;
        this.tvTitle = tvTitle;
    }

    @Override
    @i.n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @i.n0_2
    public static LayoutShareNewsBinding inflate(@i.n0_2 LayoutInflater inflater) {
        // There is no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static LayoutShareNewsBinding inflate(@i.n0_2 LayoutInflater inflater,
                                                 @i.p0_2 ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new view rather than the parent, which
        // bind needs. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_share_news, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static LayoutShareNewsBinding bind(@i.n0_2 View rootView) {
        int id;
        // id always names the lookup in progress, so a break reports the first missing view in
        // this order.
        missingId:{
            id = R.ViewIds.iv_content;
            ImageView ivContent = (ImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.ViewIds.iv_content_fade;
            ImageView ivContentFade = (ImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivContentFade == null) {
                break missingId;
            }

            id = R.ViewIds.iv_top;
            ImageView ivTop = (ImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.ViewIds.tv_date;
            TextView tvDate = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.ViewIds.tvStatement;
            TextView tvStatement = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvStatement == null) {
                break missingId;
            }

            id = R.ViewIds.tvSurplus;
            TextView tvSurplus = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvSurplus == null) {
                break missingId;
            }

            id = R.ViewIds.tvTitle;
            TextView tvTitle = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This throws ClassCastException if the root is not a LinearLayout. It runs only after
            // all seven lookups have passed.
            return new LayoutShareNewsBinding((LinearLayout) rootView,
                    ivContent,
                    ivContentFade,
                    ivTop,
                    tvDate,
                    tvStatement,
                    tvSurplus,
                    tvTitle);
        }String name = rootView.getResources().getResourceName(id);
        // The message carries the full resource name. An undefined id makes getResourceName throw
        // Resources.NotFoundException first.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
