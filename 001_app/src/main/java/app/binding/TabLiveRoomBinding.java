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
 * A view binding class for the layout R.layout.tab_live_room.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class TabLiveRoomBinding implements ViewBinding {
    /**
     * bind() casts the inflated root to this type, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView tvTabName;

    public TabLiveRoomBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvTabName
    ) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class TabLiveRoomBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    TabLiveRoomBinding binding = TabLiveRoomBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static TabLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return TabLiveRoomBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static TabLiveRoomBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates unattached so bind() gets the layout root; the parent only lends layout
        // params.
        final View rootView = inflater.inflate(R.layout.tab_live_room, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) { parent.addView(rootView); }
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the TabLiveRoomBinding from rootView
     */
    @NonNull
    public static TabLiveRoomBinding bind(@NonNull View rootView) {
        // With a single lookup, id is always R.id.tvTabName when the exception is built.
        int id;
        id = R.id.tvTabName; 
        TextView tvTabName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTabName);

        if (tvTabName != null) {
            // tvTabName is the only required child; the root is taken by cast and needs no ID.
            return new TabLiveRoomBinding((LinearLayout)rootView, tvTabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
