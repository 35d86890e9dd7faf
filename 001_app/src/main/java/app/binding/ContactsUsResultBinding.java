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
import cn.lanlenix.en.view.other.TitleView;

/**
 * A view binding class for the layout R.layout.act_contacts_us_result.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class ContactsUsResultBinding implements ViewBinding {
    /**
     * bind() casts the inflated root to this type, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    
    /**
     * Looked up by R.id.tv_finish. The field name is only the camel-case form, so the layout must
     * use the underscore ID.
     */
    @NonNull
    public final TextView tvFinish;

    /**
     * Looked up by R.id.v_title and cast to TitleView, so that element must be a TitleView or a
     * subclass.
     */
    @NonNull
    public final TitleView vTitle;

    public ContactsUsResultBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvFinish,
        @NonNull TitleView vTitle
    ) {
        this.rootView = rootView;
        this.tvFinish = tvFinish;
        this.vTitle = vTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class ContactsUsResultBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    ContactsUsResultBinding binding = ContactsUsResultBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static ContactsUsResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ContactsUsResultBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static ContactsUsResultBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates unattached so bind() gets the layout root; the parent only lends layout
        // params.
        final View rootView = inflater.inflate(R.layout.act_contacts_us_result, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) { parent.addView(rootView); }
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the ContactsUsResultBinding from rootView
     */
    @NonNull
    public static ContactsUsResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // tv_finish is checked before v_title. If both are missing, only tv_finish is named.
        id = R.id.tv_finish; 
        TextView tvFinish = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_finish);

        if (tvFinish != null) {
            id = R.id.v_title; 
            TitleView vTitle = (TitleView)ViewBindings.findChildViewById(rootView, R.id.v_title);

            if (vTitle != null) {
                return new ContactsUsResultBinding((LinearLayout)rootView, tvFinish,vTitle);
            }
        }
        // This is reached only when a lookup returned null; the message names the ID held at that
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
