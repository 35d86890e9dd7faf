/*
 * Binds the item_standard layout, a ConstraintLayout root with three text views. The root itself
 * is also exposed as the content layout. Inflation always passes through bind. bind casts the root
 * first, then finds the three text views by id in order, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class StandardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView cycleText;

    @NonNull
    public final TextView metalText;

    @NonNull
    public final TextView priceText;

    /**
     * The constructor accepts the root and the content layout as separate arguments. bind passes
     * the same object for both, so changes made through contentLayout affect root.
     */
    public StandardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull TextView tvCycle, @NonNull TextView tvMetal,
            @NonNull TextView tvPrice) {
        this.root = rootView;
        this.contentLayout = clContent;
        this.cycleText = tvCycle;
        this.metalText = tvMetal;
        this.priceText = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StandardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
        // ClassCastException before any missing-id check, even if the text views are absent too.
        missingId: {
            // The root view doubles as the content layout.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            // Lookups run tvCycle, tvMetal, tvPrice. For example, if tvCycle is found but tvMetal
            // is not, id is R.id.tvMetal when the block is left, and tvPrice is never searched.
            id = R.id.tvCycle;
            TextView tvCycle = ViewBindings.findChildViewById(rootView, R.id.tvCycle);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.id.tvMetal;
            TextView tvMetal = ViewBindings.findChildViewById(rootView, R.id.tvMetal);
            if (tvMetal == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
            if (tvPrice == null) {
                break missingId;
            }

            // The root is cast again here, but the earlier cast of the same object already
            // guarantees it succeeds.
            return new StandardItemBinding((ConstraintLayout) rootView, clContent, tvCycle, tvMetal,
                    tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StandardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static StandardItemBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView only when requested, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
