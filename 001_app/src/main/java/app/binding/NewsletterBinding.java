package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * A view binding class for the layout R.layout.fragment_newsletter.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class NewsletterBinding implements ViewBinding {
    /**
     * The same object that getRoot() returns. bind() casts the inflated root to ConstraintLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final LinearLayout llOnly;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvNewsletter;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final SwitchCompat switchFocus;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final RadiusTextView tvNewNewsletter;

    public NewsletterBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout llOnly,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView rvNewsletter,
        @NonNull SwipeRefreshLayout swipe,
        @NonNull SwitchCompat switchFocus,
        @NonNull TextView tvEmpty,
        @NonNull RadiusTextView tvNewNewsletter
    ) {
        this.rootView = rootView;
        this.llOnly = llOnly;
        this.progressBar = progressBar;
        this.rvNewsletter = rvNewsletter;
        this.swipe = swipe;
        this.switchFocus = switchFocus;
        this.tvEmpty = tvEmpty;
        this.tvNewNewsletter = tvNewNewsletter;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class NewsletterBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    NewsletterBinding binding = NewsletterBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static NewsletterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container. Use inflateInto with a
        // parent when the view will be placed in one.
        return NewsletterBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static NewsletterBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This never attaches during inflation. The parent only lends layout params, so bind()
        // receives the layout root; attaching here would make inflate return the parent instead.
        final View rootView = inflater.inflate(R.layout.fragment_newsletter, parent, false);
        // A parent is required whenever attachToParent is true; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) { parent.addView(rootView); }
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the NewsletterBinding from rootView
     */
    @NonNull
    public static NewsletterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups follow constructor order. The first absent view stops the chain, so if both
        // tvEmpty and tvNewNewsletter are missing, only tvEmpty is reported.
        id = R.id.llOnly; 
        LinearLayout llOnly = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llOnly);

        if (llOnly != null) {
            id = R.id.progressBar; 
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progressBar);

            if (progressBar != null) {
                id = R.id.rvNewsletter; 
                RecyclerView rvNewsletter = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rvNewsletter);

                if (rvNewsletter != null) {
                    id = R.id.swipe; 
                    SwipeRefreshLayout swipe = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.swipe);

                    if (swipe != null) {
                        id = R.id.switchFocus; 
                        SwitchCompat switchFocus = (SwitchCompat)ViewBindings.findChildViewById(rootView, R.id.switchFocus);

                        if (switchFocus != null) {
                            id = R.id.tvEmpty; 
                            TextView tvEmpty = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvEmpty);

                            if (tvEmpty != null) {
                                id = R.id.tvNewNewsletter; 
                                RadiusTextView tvNewNewsletter = (RadiusTextView)ViewBindings.findChildViewById(rootView, R.id.tvNewNewsletter);
    
                                if (tvNewNewsletter != null) {
                                    // The cast throws ClassCastException, not the missing-view
                                    // error, when the root is not a ConstraintLayout.
                                    return new NewsletterBinding((ConstraintLayout)rootView,llOnly, progressBar,rvNewsletter,swipe,switchFocus,tvEmpty,tvNewNewsletter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null; id still holds the last ID tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
