/*
 * Wraps the live_ad_head layout, a LinearLayout root holding one required AdLunbo child, in a
 * binding with two final fields. inflate builds the tree and passes it to bind, which either finds
 * that child by ID or throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.AdLunbo;

public final class LiveAdHeadBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final AdLunbo lunboBrand;
	public LiveAdHeadBinding(@NonNull LinearLayout rootView, @NonNull AdLunbo lunboBrand) {
		this.root = rootView;
		this.lunboBrand = lunboBrand;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static LiveAdHeadBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LiveAdHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated unattached and added by hand, so attachToParent true with a null
		// parent fails in addView.
		View root = inflater.inflate(R.layout.live_ad_head, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LiveAdHeadBinding bind(@NonNull View rootView) {
		AdLunbo lunboBrand;
		int id = R.id.lunbo_brand;
		missingId: {
			if ((lunboBrand = (AdLunbo) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			// The LinearLayout cast happens only after the child is found, so a missing child is
			// reported first even if the root type is also wrong.
			return new LiveAdHeadBinding((LinearLayout) rootView, lunboBrand);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
