/*
 * Builds or wraps the fragment_live_chat layout, whose root is a RelativeLayout, and binds five
 * required child views as final fields. inflate builds the tree and passes it to bind. bind
 * resolves each id in order and throws on the first one it cannot find, so a returned binding
 * always has all five views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ListView lvChat;

  @NonNull
  public final RelativeLayout noMsg;

  @NonNull
  public final RelativeLayout noUser;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Only stores references; bind is what checks that each view exists.
   */
  public FragmentLiveChatBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvChat,
      @NonNull RelativeLayout noMsg, @NonNull RelativeLayout noUser,
      @NonNull ProgressBar pbLoadMore, @NonNull TextView tvSignIn) {
    this.root = rootView;
    this.lvChat = lvChat;
    this.noMsg = noMsg;
    this.noUser = noUser;
    this.pbLoadMore = pbLoadMore;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so bind gets the layout root; attachment
    // is handled by the check below.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // These ids use underscores while the fields are camel case, so renaming an id in the layout
      // means changing the R.id reference here.
      id = R.id.lv_chat;
      ListView lvChat = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.no_msg;
      RelativeLayout noMsg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noMsg == null) {
        break missingId;
      }

      id = R.id.no_user;
      RelativeLayout noUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noUser == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentLiveChatBinding((RelativeLayout) rootView, lvChat, noMsg, noUser,
          pbLoadMore, tvSignIn);
    }
    // For example, if lv_chat and no_msg are found but no_user is absent, id holds R.id.no_user
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
