/*
 * Binds the act_news_all_metals layout to typed fields. The one-argument inflate calls the
 * three-argument inflate, which builds the view tree and passes its root to bind. bind looks up
 * the RecyclerView and the TitleView by id and either returns a binding holding them or throws
 * with the name of the first id it could not find. The root LinearLayout is stored twice, as root
 * and as contentLayout, so both fields point at one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActNewsAllMetalsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView priceList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TitleView titleView;

    public ActNewsAllMetalsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView priceList,
            @NonNull LinearLayout contentLayout, @NonNull TitleView titleView) {
        this.root = rootView;
        this.priceList = priceList;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActNewsAllMetalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActNewsAllMetalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built from it; attaching is done by
        // hand below, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.act_news_all_metals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActNewsAllMetalsBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.gv_price_alimotals;
            RecyclerView priceList = ViewBindings.findChildViewById(rootView, R.id.gv_price_alimotals);
            if (priceList == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only below the root, so the root's own view
            // is taken by a cast; a root that is not a LinearLayout fails here with
            // ClassCastException instead of the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
            if (titleView == null) {
                break missingId;
            }

            return new ActNewsAllMetalsBinding((LinearLayout) rootView, priceList, contentLayout, titleView);
        }
        // Example: if titleView is absent, id still holds R.id.titleView, so the message reads
        // "Missing required view with ID: " followed by a name of the form package:id/titleView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
