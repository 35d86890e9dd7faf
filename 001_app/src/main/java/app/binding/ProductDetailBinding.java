/*
 * Gives typed access to six views of the product_detail layout under a LinearLayout root: a close
 * icon, a list, and a file row with an icon, a label and a name. Unlike the array-based bindings,
 * bind first checks that every id exists. It then looks each one up again with findViewById and
 * passes the results as typed constructor arguments.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Binds R.layout.product_detail, the sheet ProductDetailDialog shows.
 */
public final class ProductDetailBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView specRecycler;

    @NonNull
    public final LinearLayout fileContainer;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileLabel;

    @NonNull
    public final TextView fileName;

    private ProductDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull RecyclerView specRecycler, @NonNull LinearLayout fileContainer,
            @NonNull ImageView fileIcon, @NonNull TextView fileLabel, @NonNull TextView fileName) {
        this.rootView = rootView;
        this.close = close;
        this.specRecycler = specRecycler;
        this.fileContainer = fileContainer;
        this.fileIcon = fileIcon;
        this.fileLabel = fileLabel;
        this.fileName = fileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // Used only for the existence check; the constructor call below names the same ids again,
        // so both lists must change together.
        int[] ids = {R.id.close, R.id.specRecycler, R.id.fileContainer, R.id.fileIcon, R.id.fileLabel, R.id.fileName};
        // Throws on the first id missing from rootView's children, before any view reaches the
        // constructor.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        }
        // findViewById is generic, so each result is cast to the parameter's type; a view of
        // another class fails here with ClassCastException.
        return new ProductDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.close),
                rootView.findViewById(R.id.specRecycler), rootView.findViewById(R.id.fileContainer),
                rootView.findViewById(R.id.fileIcon), rootView.findViewById(R.id.fileLabel),
                rootView.findViewById(R.id.fileName));
    }
}
