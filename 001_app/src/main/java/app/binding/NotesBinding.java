/*
 * Binds R.layout.item_notes, whose ConstraintLayout root holds two required views. bind checks
 * tvNote and then tvTag, and throws a NullPointerException naming the first one absent. The
 * inflate overloads just create the tree and delegate to bind.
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
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class NotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final RadiusTextView tvTag;

  public NotesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNote,
      @NonNull RadiusTextView tvTag) {
    this.rootView = rootView;
    this.tvNote = tvNote;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching and then adds the view by hand when asked, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be named in the exception below.
    missingId: {
      // If tvNote is missing, the break leaves id at R.id.tvNote, so tvTag is never checked and
      // the message names tvNote.
      id = R.id.tvNote;
      
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTag;
      
      RadiusTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though both children were
      // found.
      return new NotesBinding((ConstraintLayout) rootView, tvNote, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
