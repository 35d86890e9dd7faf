package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.NoScrollViewPager;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

/**
 * View binding for R.layout.fragment_news_index
 */
public final class NewsIndexFragmentBinding implements RootViewProvider {
    /**
     * All fields are guaranteed non-null only when the binding comes from bind.
     */
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final ConstraintLayout titleLayout;

    @annotation.NonNull
    public final ImageView filter;

    @annotation.NonNull
    public final ImageView search;

    @annotation.NonNull
    public final TextView news;

    @annotation.NonNull
    public final TextView newsLine;

    @annotation.NonNull
    public final TextView newsletter;

    @annotation.NonNull
    public final TextView newsletterLine;

    @annotation.NonNull
    public final TextView title;

    @annotation.NonNull
    public final NoScrollViewPager newsPager;

    /**
     * Field names drop the id prefixes. For example, vpNewsIndex is stored in newsPager and
     * clTitle in titleLayout.
     */
    public NewsIndexFragmentBinding(@annotation.NonNull LinearLayout rootView, @annotation.NonNull ConstraintLayout clTitle,
            @annotation.NonNull ImageView ivFilter, @annotation.NonNull ImageView ivSearch, @annotation.NonNull TextView tvNews,
            @annotation.NonNull TextView tvNewsLine, @annotation.NonNull TextView tvNewsletter, @annotation.NonNull TextView tvNewsletterLine,
            @annotation.NonNull TextView tvTitle, @annotation.NonNull NoScrollViewPager vpNewsIndex) {
        this.root = rootView;
        this.titleLayout = clTitle;
        this.filter = ivFilter;
        this.search = ivSearch;
        this.news = tvNews;
        this.newsLine = tvNewsLine;
        this.newsletter = tvNewsletter;
        this.newsletterLine = tvNewsletterLine;
        this.title = tvTitle;
        this.newsPager = vpNewsIndex;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static NewsIndexFragmentBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static NewsIndexFragmentBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; attaching, if requested, happens below.
        View root = inflater.inflate(R.layout.fragment_news_index, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static NewsIndexFragmentBinding bind(@annotation.NonNull View rootView) {
        // Updated before each lookup, so the failure path reports the view that was actually
        // missing.
        int id;
        // Nine lookups in fixed order, stopping at the first one that finds nothing.
        missingId: {

          id = R.ViewIds.clTitle;
          ConstraintLayout clTitle = (ConstraintLayout) ViewFinder.findViewByIdRecursive(rootView, id);
          if (clTitle == null) {
            break missingId;
          }

          id = R.ViewIds.ivFilter;
          ImageView ivFilter = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivFilter == null) {
            break missingId;
          }

          id = R.ViewIds.ivSearch;
          ImageView ivSearch = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivSearch == null) {
            break missingId;
          }

          id = R.ViewIds.tvNews;
          TextView tvNews = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvNews == null) {
            break missingId;
          }

          id = R.ViewIds.tvNewsLine;
          TextView tvNewsLine = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvNewsLine == null) {
            break missingId;
          }

          id = R.ViewIds.tvNewsletter;
          TextView tvNewsletter = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvNewsletter == null) {
            break missingId;
          }

          id = R.ViewIds.tvNewsletterLine;
          TextView tvNewsletterLine = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvNewsletterLine == null) {
            break missingId;
          }

          id = R.ViewIds.tvTitle;
          TextView tvTitle = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          id = R.ViewIds.vpNewsIndex;
          // The pager in the layout must be a NoScrollViewPager; a view of any other class throws
          // ClassCastException.
          NoScrollViewPager vpNewsIndex = (NoScrollViewPager) ViewFinder.findViewByIdRecursive(rootView, id);
          if (vpNewsIndex == null) {
            break missingId;
          }

          // This root cast requires the layout's root to be a LinearLayout.
          return new NewsIndexFragmentBinding((LinearLayout) rootView, clTitle, ivFilter, ivSearch, tvNews,
              tvNewsLine, tvNewsletter, tvNewsletterLine, tvTitle, vpNewsIndex);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
