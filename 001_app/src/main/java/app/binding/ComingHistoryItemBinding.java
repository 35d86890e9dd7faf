/*
 * Wraps one inflated item_coming_history view tree and holds a final, typed reference to the root
 * and to each looked-up child view, so callers can skip repeated lookups. inflate forwards to
 * inflateInto, which inflates the layout detached, adds it to a parent only when asked, and passes
 * the root to bind. The inflate methods reach the constructor only through bind. bind resolves the
 * child IDs one by one and either builds the binding with every view found or throws, naming the
 * first ID that was missing. The fields are final, so one instance stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

/**
 * A view binding class for the layout R.layout.item_coming_history.<br>
 * This class implements the {@link ViewBinding} interface.<br>
 * It provides direct access to the views and the layout. And can be used to inflate layout.<br>
 */
public final class ComingHistoryItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built by bind it is the very same object as clContent.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout clTop;

    /**
     * Looked up under R.id.guidLine and typed only as View, so bind applies no cast and accepts
     * any view class with that ID.
     */
    @NonNull
    public final View guideLine;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivRequestState;

    @NonNull
    public final ImageView ivSendMsg;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final RadiusTextView tvHeadIdentity;

    @NonNull
    public final RadiusTextView tvInfoIdentity;

    @NonNull
    public final TextView tvRequestState;

    @NonNull
    public final TextView tvResponseState;

    @NonNull
    public final TextView tvUserCompany;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPosition;

    /**
     * Stores the references as given and checks none of them; the NonNull annotations only inform
     * tools, so a direct caller passing null gets a binding with a null field rather than an
     * exception.
     */
    public ComingHistoryItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clContent,
        @NonNull LinearLayout clTop,
        @NonNull View guidLine,
        @NonNull ImageView ivFollow,
        @NonNull CircleImageView ivHead,
        @NonNull ImageView ivRequestState,
        @NonNull ImageView ivSendMsg,
        @NonNull LinearLayout llUserInfo,
        @NonNull RadiusTextView tvHeadIdentity,
        @NonNull RadiusTextView tvInfoIdentity,
        @NonNull TextView tvRequestState,
        @NonNull TextView tvResponseState,
        @NonNull TextView tvUserCompany,
        @NonNull TextView tvUserName,
        @NonNull TextView tvUserPosition
    ) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clTop = clTop;
        this.guideLine = guidLine;
        this.ivFollow = ivFollow;
        this.ivHead = ivHead;
        this.ivRequestState = ivRequestState;
        this.ivSendMsg = ivSendMsg;
        this.llUserInfo = llUserInfo;
        this.tvHeadIdentity = tvHeadIdentity;
        this.tvInfoIdentity = tvInfoIdentity;
        this.tvRequestState = tvRequestState;
        this.tvResponseState = tvResponseState;
        this.tvUserCompany = tvUserCompany;
        this.tvUserName = tvUserName;
        this.tvUserPosition = tvUserPosition;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as a
     * layout without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an instance of the binding class ComingHistoryItemBinding by inflating the layout without a parent.
     * <pre>
     *    LayoutInflater layoutInflater = LayoutInflater.from(context);
     *    ComingHistoryItemBinding binding = ComingHistoryItemBinding.inflate(layoutInflater);
     * </pre>
     */
    @NonNull
    public static ComingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a root with no parent and no
        // parent-derived layout params, so the caller must add it to a hierarchy itself.
        return ComingHistoryItemBinding.inflateInto(inflater,null,false);
    }

    /**
     * Inflates the layout and, if attachToParent is set, adds it to parent.
     */
    @NonNull
    public static ComingHistoryItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so the inflater returns the
        // layout's own root rather than the parent; parent is still passed so the inflater can
        // build matching layout params for that root.
        final View rootView = inflater.inflate(R.layout.item_coming_history, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent, or this call throws NullPointerException.
        if (attachToParent) { parent.addView(rootView); }
        // Lookups run on the freshly inflated root, so a view missing from the layout surfaces
        // here as the exception from bind.
        return bind(rootView);
    }



    /**
     * Bind a view to an instance of a binding class.
     * @param rootView a view to bind
     * @return the ComingHistoryItemBinding from rootView
     */
    @NonNull
    public static ComingHistoryItemBinding bind(@NonNull View rootView) {
        // The root view doubles as clContent.
        ConstraintLayout clContent = (ConstraintLayout)rootView;
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        id = R.id.clTop; 
        // findChildViewById searches the root's children and not the root itself, which is why
        // clContent is taken by a cast rather than a lookup; a view with this ID but of another
        // class fails the cast with ClassCastException, not the missing-view exception.
        LinearLayout clTop = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.clTop);

        if (clTop != null) {
            id = R.id.guidLine; 
            // Each lookup runs only if the previous one succeeded, so this order decides which ID
            // is reported when several are absent; for example, if both guidLine and ivHead are
            // missing, only guidLine is named.
            View guideLine = ViewBindings.findChildViewById(rootView, R.id.guidLine);

            if (guideLine != null) {
                id = R.id.ivFollow; 
                ImageView ivFollow = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivFollow);

                if (ivFollow != null) {
                    id = R.id.ivHead; 
                    CircleImageView ivHead = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.ivHead);

                    if (ivHead != null) {
                        id = R.id.ivRequestState; 
                        ImageView ivRequestState = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivRequestState);

                        if (ivRequestState != null) {
                            id = R.id.ivSendMsg; 
                            ImageView ivSendMsg = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivSendMsg);

                            if (ivSendMsg != null) {
                                id = R.id.llUserInfo; 
                                LinearLayout llUserInfo = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llUserInfo);

                                if (llUserInfo != null) {
                                    id = R.id.tvHeadIdentity; 
                                    RadiusTextView tvHeadIdentity = (RadiusTextView)ViewBindings.findChildViewById(rootView, R.id.tvHeadIdentity);

                                    if (tvHeadIdentity != null) {
                                        id = R.id.tvInfoIdentity; 
                                        RadiusTextView tvInfoIdentity = (RadiusTextView)ViewBindings.findChildViewById(rootView, R.id.tvInfoIdentity);

                                        if (tvInfoIdentity != null) {
                                            id = R.id.tvRequestState; 
                                            TextView tvRequestState = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvRequestState);

                                            if (tvRequestState != null) {
                                                id = R.id.tvResponseState; 
                                                TextView tvResponseState = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvResponseState);

                                                if (tvResponseState != null) {
                                                    id = R.id.tvUserCompany; 
                                                    TextView tvUserCompany = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUserCompany);

                                                    if (tvUserCompany != null) {
                                                        id = R.id.tvUserName; 
                                                        TextView tvUserName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUserName);

                                                        if (tvUserName != null) {
                                                            id = R.id.tvUserPosition; 
                                                            TextView tvUserPosition = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUserPosition);
                            
                                                            if (tvUserPosition != null) {
                                                                // clContent is passed twice, filling both rootView
                                                                // and clContent with the one root object.
                                                                return new ComingHistoryItemBinding(clContent,clContent, clTop,guideLine,ivFollow,ivHead,ivRequestState,ivSendMsg,llUserInfo,tvHeadIdentity,tvInfoIdentity,tvRequestState,tvResponseState,tvUserCompany,tvUserName,tvUserPosition);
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
        // Reached only when a lookup returned null; id still holds that lookup's ID, and
        // getResourceName expands it into the full "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, instead of returning a binding with a null field, keeps the NonNull
        // contract true for every field of a bind-built instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
