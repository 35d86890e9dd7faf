package cn.lanlenix.en.view.swipe;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.lanlenix.en.R;

/**
 * The app's load-more row for list adapters (layout view_load_more: loading, failed and end views).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.more_load_end_view;
    }
}
