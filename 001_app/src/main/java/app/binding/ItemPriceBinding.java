/*
 * Gives typed access to the item_price layout: an inner LinearLayout, a RecyclerView and a
 * TextView under a LinearLayout root. bind looks up the three children in order and returns a
 * binding only if all of them are present. Otherwise it throws a NullPointerException naming the
 * first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout typeDataLayout;
    @NonNull
    public final RecyclerView dataList;
    @NonNull
    public final TextView typeNameText;
    /**
     * Stores the references only. The RecyclerView in dataList is not configured here.
     */
    public ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTypeData, @NonNull RecyclerView rvData, @NonNull TextView tvTypeName) {
        this.root = rootView;
        this.typeDataLayout = llTypeData;
        this.dataList = rvData;
        this.typeNameText = tvTypeName;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams. Attachment, when requested, happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemPriceBinding bind(@NonNull View rootView) {
        LinearLayout llTypeData;
        // If llTypeData is present but rvData is not, the walk stops with id at R.id.rvData and
        // tvTypeName is never searched.
        int id = R.id.llTypeData;
        llTypeData = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llTypeData);
        if (llTypeData != null) {
            RecyclerView rvData;
            id = R.id.rvData;
            rvData = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rvData);
            if (rvData != null) {
                TextView tvTypeName;
                id = R.id.tvTypeName;
                tvTypeName = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvTypeName);
                if (tvTypeName != null) {
                    // The root is cast to LinearLayout only after all three children were found.
                    return new ItemPriceBinding((LinearLayout) rootView, llTypeData, rvData, tvTypeName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
