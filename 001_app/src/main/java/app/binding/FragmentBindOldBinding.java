/*
 * Gives typed access to the fragment_bind_old layout: two TextInputEditText fields, a back icon
 * and a text view under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * resolves the four children in order and throws on the first one that is missing, so a returned
 * binding never has an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentBindOldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextInputEditText signNameEdit;
    @NonNull
    public final TextInputEditText signPwdEdit;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView bindOldText;
    /**
     * Assigns the arguments by position: etSignName goes to signNameEdit and etSignPwd to
     * signPwdEdit. Because both have the same type, swapping the two arguments would swap the
     * fields without any error.
     */
    public FragmentBindOldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSignName, @NonNull TextInputEditText etSignPwd, @NonNull ImageView ivBack, @NonNull TextView tvBindOld) {
        this.root = rootView;
        this.signNameEdit = etSignName;
        this.signPwdEdit = etSignPwd;
        this.backIcon = ivBack;
        this.bindOldText = tvBindOld;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static FragmentBindOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FragmentBindOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching is a separate step, so bind always
        // receives the root itself.
        View root = inflater.inflate(R.layout.fragment_bind_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FragmentBindOldBinding bind(@NonNull View rootView) {
        TextInputEditText etSignName;
        // Lookups run in the order et_sign_name, et_sign_pwd, iv_back, tv_bind_old, and id tracks
        // the current one. If iv_back is absent, the exception message names iv_back and
        // tv_bind_old is never searched.
        int id = R.id.et_sign_name;
        etSignName = ViewBindings.<TextInputEditText>findChildViewById(rootView, R.id.et_sign_name);
        if (etSignName != null) {
            TextInputEditText etSignPwd;
            id = R.id.et_sign_pwd;
            etSignPwd = ViewBindings.<TextInputEditText>findChildViewById(rootView, R.id.et_sign_pwd);
            if (etSignPwd != null) {
                ImageView ivBack;
                id = R.id.iv_back;
                ivBack = ViewBindings.<ImageView>findChildViewById(rootView, R.id.iv_back);
                if (ivBack != null) {
                    TextView tvBindOld;
                    id = R.id.tv_bind_old;
                    tvBindOld = ViewBindings.<TextView>findChildViewById(rootView, R.id.tv_bind_old);
                    if (tvBindOld != null) {
                        // The root is cast to LinearLayout only here, after all four children were
                        // found.
                        return new FragmentBindOldBinding((LinearLayout) rootView, etSignName, etSignPwd, ivBack, tvBindOld);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
