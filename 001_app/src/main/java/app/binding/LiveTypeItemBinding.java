package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * A view binding class for the layout R.layout.item_live_type.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class LiveTypeItemBinding implements ViewBinding {
    /**
     * bind() casts the inflated root to this type, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView tvType;

    public LiveTypeItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvType
    ) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class LiveTypeItemBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    LiveTypeItemBinding binding = LiveTypeItemBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static LiveTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return LiveTypeItemBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static LiveTypeItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates unattached so bind() gets the layout root; the parent only lends layout
        // params.
        final View rootView = inflater.inflate(R.layout.item_live_type, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) { parent.addView(rootView); }
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the LiveTypeItemBinding from rootView
     */
    @NonNull
    public static LiveTypeItemBinding bind(@NonNull View rootView) {
        // With a single lookup, id is always R.id.tvType by the time the exception is built.
        int id;
        id = R.id.tvType; 
        TextView tvType = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvType);

        if (tvType != null) {
            // tvType is the only required child; the root is taken by cast and needs no ID.
            return new LiveTypeItemBinding((LinearLayout)rootView, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
