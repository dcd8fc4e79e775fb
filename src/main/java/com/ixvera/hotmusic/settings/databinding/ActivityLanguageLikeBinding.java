/*
 * Binds the activity_language_like layout, whose LinearLayout root holds an included title bar and
 * a RecyclerView. bind finds the include's root view by id and wraps it with
 * LayoutCommonTitleBarBinding.bind, so includeTitle is that nested binding rather than a plain
 * View. A lookup that finds nothing aborts with a NullPointerException naming that id.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hotmusic.settings.R;

public final class ActivityLanguageLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rcvLanguage;

  private ActivityLanguageLikeBinding(@NonNull LinearLayout rootView, @NonNull LayoutCommonTitleBarBinding includeTitle, @NonNull RecyclerView rcvLanguage) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rcvLanguage = rcvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_language_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // Fetched as a plain View and handed to LayoutCommonTitleBarBinding.bind, which builds the
      // nested binding stored in includeTitle.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so any failure inside the nested bind surfaces before
      // rcv_language is checked.
      LayoutCommonTitleBarBinding binding_includeTitle = LayoutCommonTitleBarBinding.bind(includeTitle);

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      return new ActivityLanguageLikeBinding((LinearLayout) rootView, binding_includeTitle, rcvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
