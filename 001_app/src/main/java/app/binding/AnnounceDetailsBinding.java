/*
 * Holds direct references to fourteen views of one inflated announcement layout, so callers reach
 * them through final fields instead of repeated id lookups. Both inflate methods end in bind, and
 * bind is also the entry point for a root inflated elsewhere. bind looks up thirteen required
 * descendants in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. The constructor only stores what it is given and checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.en.view.other.TitleView;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing which
 * layout it came from.
 */
public final class AnnounceDetailsBinding implements ViewBinding {

    /**
     * The layout's top view, which bind casts rather than looks up; a root of any type other than
     * RelativeLayout fails with ClassCastException, but only once every child lookup has
     * succeeded.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TitleView title;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView pricePoints;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView declare;

    @NonNull
    public final TextView keyWord;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final RadiusTextView type;

    @NonNull
    public final WebView details;

    /**
     * Assigns each argument to its field unchanged; since it is public, a caller can build a
     * binding without going through bind, and nothing here checks that the views share one tree.
     */
    public AnnounceDetailsBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final TitleView clTitle,
        @NonNull final ImageView ivThumb,
        @NonNull final View line,
        @NonNull final View line1,
        @NonNull final ProgressBar progressBar,
        @NonNull final RecyclerView rvPricePoints,
        @NonNull final NestedScrollView sv,
        @NonNull final TextView tvDeclare,
        @NonNull final TextView tvKeyWord,
        @NonNull final TextView tvNewsTime,
        @NonNull final TextView tvNewsTitle,
        @NonNull final RadiusTextView tvType,
        @NonNull final WebView wvNewsDeails
    ) {
        this.root = rootView;

        this.title = clTitle;
        this.thumb = ivThumb;
        this.firstLine = line;
        this.secondLine = line1;
        this.progressBar = progressBar;
        this.pricePoints = rvPricePoints;
        this.scrollView = sv;
        this.declare = tvDeclare;
        this.keyWord = tvKeyWord;
        this.newsTime = tvNewsTime;
        this.newsTitle = tvNewsTitle;
        this.type = tvType;
        this.details = wvNewsDeails;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnnounceDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the result is unattached and its root gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnounceDetailsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot is always false here, even when attaching: LayoutInflater then returns the
        // layout's own root instead of the parent, which is what bind must receive, while a
        // non-null parent still supplies matching layout params.
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.activity_announce_details, parent, false);
        // Attaching is done by hand; with attachToParent true the parent must be non-null, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a required view is missing the exception is thrown with
        // the layout already added to the parent.
        return bind(root);
    }

    @NonNull
    public static AnnounceDetailsBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be reported
        int id;
        // Each lookup is nested inside the previous one's success; the first null falls through
        // every enclosing if to the throw below, with id still set to that view's id. For example,
        // if the title view is found but ivThumb is not, id holds ivThumb's id and the message
        // names it, and the later views are never searched.
        missingId: {
            id = cn.lanlenix.en.R.id.cl_title;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id; a view of another class under that id fails with
            // ClassCastException at this assignment instead of returning null.
            final TitleView clTitle = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.cl_title);
            if (clTitle != null) {
                id = cn.lanlenix.en.R.id.ivThumb;
                final ImageView ivThumb = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivThumb);
                if (ivThumb != null) {
                    id = cn.lanlenix.en.R.id.line;
                    final View line = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.line);
                    if (line != null) {
                        id = cn.lanlenix.en.R.id.line1;
                        final View line1 = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.line1);
                        if (line1 != null) {
                            id = cn.lanlenix.en.R.id.progressBar;
                            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.progressBar);
                            if (progressBar != null) {
                                id = cn.lanlenix.en.R.id.rvPricePoints;
                                final RecyclerView rvPricePoints = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.rvPricePoints);
                                if (rvPricePoints != null) {
                                    id = cn.lanlenix.en.R.id.sv;
                                    final NestedScrollView sv = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.sv);
                                    if (sv != null) {
                                        id = cn.lanlenix.en.R.id.tvDeclare;
                                        final TextView tvDeclare = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvDeclare);
                                        if (tvDeclare != null) {
                                            id = cn.lanlenix.en.R.id.tvKeyWord;
                                            final TextView tvKeyWord = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvKeyWord);
                                            if (tvKeyWord != null) {
                                                id = cn.lanlenix.en.R.id.tv_news_time;
                                                final TextView tvNewsTime = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tv_news_time);
                                                if (tvNewsTime != null) {
                                                    id = cn.lanlenix.en.R.id.tv_news_title;
                                                    final TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tv_news_title);
                                                    if (tvNewsTitle != null) {
                                                        id = cn.lanlenix.en.R.id.tvType;
                                                        final RadiusTextView tvType = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvType);
                                                        if (tvType != null) {
                                                            id = cn.lanlenix.en.R.id.wv_news_deails;
                                                            final WebView wvNewsDeails = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.wv_news_deails);
                                                            if (wvNewsDeails != null) {
                                                                // Reached only when all thirteen lookups return
                                                                // non-null views; the root cast happens here, after
                                                                // every lookup.
                                                                return new AnnounceDetailsBinding(
                                                                    (RelativeLayout) rootView,
                                                                    clTitle,
                                                                    ivThumb,
                                                                    line,
                                                                    line1,
                                                                    progressBar,
                                                                    rvPricePoints,
                                                                    sv,
                                                                    tvDeclare,
                                                                    tvKeyWord,
                                                                    tvNewsTime,
                                                                    tvNewsTitle,
                                                                    tvType,
                                                                    wvNewsDeails
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reachable only by leaving the labeled block, since every success path returns;
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // the missing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
