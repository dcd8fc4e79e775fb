/*
 * Binds the fragment_music_tab_list layout, whose LinearLayout root must hold a RecyclerView with
 * id rv_type and a ViewPager2 with id vp_music. inflate creates the tree, and bind finds both
 * views by id before constructing the binding. If either is absent, a NullPointerException names
 * the missing id, so a returned binding never holds null.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.hotmusic.music.R;

public final class FragmentMusicTabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final ViewPager2 vpMusic;

  private FragmentMusicTabListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvType, @NonNull ViewPager2 vpMusic) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.vpMusic = vpMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. When asked for,
    // attaching is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicTabListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // Reached only after rv_type was found. If vp_music is absent, id now holds it for the
      // message.
      id = R.id.vp_music;
      ViewPager2 vpMusic = ViewBindings.findChildViewById(rootView, id);
      if (vpMusic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException once both lookups succeed.
      return new FragmentMusicTabListBinding((LinearLayout) rootView, rvType, vpMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
