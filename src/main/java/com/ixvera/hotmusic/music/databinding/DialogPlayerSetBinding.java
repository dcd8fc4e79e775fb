/*
 * Binds the dialog_player_set layout to typed fields. inflate builds the view tree and passes it
 * to bind. bind takes the root itself as llView, then finds the two IndicatorSeekBar children and
 * the title by id. Any missing child ends in a NullPointerException naming its id, so a returned
 * binding has all four fields set.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.IndicatorSeekBar;
import com.ixvera.hotmusic.music.R;

public final class DialogPlayerSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final IndicatorSeekBar seekSpeed;

  @NonNull
  public final IndicatorSeekBar seekVolume;

  @NonNull
  public final TextView tvTitle;

  private DialogPlayerSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull IndicatorSeekBar seekSpeed, @NonNull IndicatorSeekBar seekVolume,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llView = llView;
    this.seekSpeed = seekSpeed;
    this.seekVolume = seekVolume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. A given parent only
    // supplies layout parameters, and the next line does any attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_player_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Here the cast comes before any lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException before any missing id is checked.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.seek_speed;
      IndicatorSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      IndicatorSeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The search is limited to this root's descendants, so a tv_title in another view tree is
      // never picked up.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPlayerSetBinding((LinearLayout) rootView, llView, seekSpeed, seekVolume,
          tvTitle);
    }
    // id holds the lookup last tried. If seek_volume is absent, for example, the message names
    // seek_volume and the title lookup never happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
