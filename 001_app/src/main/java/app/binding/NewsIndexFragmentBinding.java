/*
 * Gives typed access to the news index fragment layout: a ConstraintLayout title area, filter and
 * search images, news and newsletter TextViews each paired with a matching Line TextView, a title
 * TextView, and a NoScrollViewPager. bind resolves nine IDs in order and throws a
 * NullPointerException naming the first one missing. Both inflate overloads build the view tree
 * and delegate to bind.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.fragment_news_index
 */
public final class NewsIndexFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * bind searches every ID from rootView. The views that may sit inside clTitle are found
     * whether or not they are nested in it.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final ImageView search;

    @NonNull
    public final TextView news;

    @NonNull
    public final TextView newsLine;

    @NonNull
    public final TextView newsletter;

    @NonNull
    public final TextView newsletterLine;

    @NonNull
    public final TextView title;

    /**
     * Bound from R.id.vpNewsIndex and typed as NoScrollViewPager, not as a plain pager.
     */
    @NonNull
    public final NoScrollViewPager newsPager;

    /**
     * Stores the views unchecked; only bind establishes that none is null.
     */
    public NewsIndexFragmentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
            @NonNull ImageView ivFilter, @NonNull ImageView ivSearch, @NonNull TextView tvNews,
            @NonNull TextView tvNewsLine, @NonNull TextView tvNewsletter, @NonNull TextView tvNewsletterLine,
            @NonNull TextView tvTitle, @NonNull NoScrollViewPager vpNewsIndex) {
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
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsIndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsIndexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach off so that bind gets the layout root. The optional attach then
        // happens through addView.
        View root = inflater.inflate(R.layout.fragment_news_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsIndexFragmentBinding bind(@NonNull View rootView) {
        // Records which lookup is in progress, so a break leaves the failing ID here.
        int id;
        missingId: {

          id = R.id.clTitle;
          ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (clTitle == null) {
            break missingId;
          }

          id = R.id.ivFilter;
          ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivFilter == null) {
            break missingId;
          }

          id = R.id.ivSearch;
          ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivSearch == null) {
            break missingId;
          }

          id = R.id.tvNews;
          TextView tvNews = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvNews == null) {
            break missingId;
          }

          id = R.id.tvNewsLine;
          TextView tvNewsLine = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvNewsLine == null) {
            break missingId;
          }

          id = R.id.tvNewsletter;
          TextView tvNewsletter = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvNewsletter == null) {
            break missingId;
          }

          id = R.id.tvNewsletterLine;
          TextView tvNewsletterLine = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvNewsletterLine == null) {
            break missingId;
          }

          id = R.id.tvTitle;
          TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          id = R.id.vpNewsIndex;
          // The view under vpNewsIndex must be a NoScrollViewPager; a view of any other class
          // fails the cast.
          NoScrollViewPager vpNewsIndex = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
          if (vpNewsIndex == null) {
            break missingId;
          }

          // All nine lookups passed; the root must be a LinearLayout for this cast.
          return new NewsIndexFragmentBinding((LinearLayout) rootView, clTitle, ivFilter, ivSearch, tvNews,
              tvNewsLine, tvNewsletter, tvNewsletterLine, tvTitle, vpNewsIndex);
        }
        // Looks up the resource name of the missing ID to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
