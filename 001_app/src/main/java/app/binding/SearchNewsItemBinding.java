/*
 * Binds R.layout.adapter_search_news, a LinearLayout holding one ImageView and two TextViews, to
 * typed fields. Either inflate overload creates the view and passes it to bind. bind looks up
 * iv_news_lv, tv_news_time and tv_news_title in that order and constructs the binding only when
 * all three exist. Otherwise it throws with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class SearchNewsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivNewsLv;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final TextView tvNewsTitle;

    /**
     * Stores the views as given, without null checks; the annotations only document that bind
     * never passes null.
     */
    public SearchNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsLv,
            @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle) {
        this.rootView = rootView;
        this.ivNewsLv = ivNewsLv;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_search_news, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly. The single-argument inflate always passes null and false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchNewsItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.iv_news_lv;
            ImageView ivNewsLv = ViewBindings.findChildViewById(rootView, R.id.iv_news_lv);
            if (ivNewsLv == null) {
                break missingId;
            }

            id = R.id.tv_news_time;
            TextView tvNewsTime = ViewBindings.findChildViewById(rootView, R.id.tv_news_time);
            if (tvNewsTime == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, R.id.tv_news_title);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout. Any other root
            // type throws ClassCastException here, even when all three children exist.
            return new SearchNewsItemBinding((LinearLayout) rootView, ivNewsLv, tvNewsTime, tvNewsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
