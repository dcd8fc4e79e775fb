/*
 * Binds the dialog_select_day layout: a CalendarView from com.haibin.calendarview, two ImageViews
 * and a year TextView inside a LinearLayout root. bind resolves all four children or throws, so
 * every field of a returned instance is non-null.
 */
package com.ixvera.hotmusic.base.databinding;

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
import com.haibin.calendarview.CalendarView;
import com.ixvera.hotmusic.base.R;

public final class DialogSelectDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the cast happens at assignment. If the layout declares
   * another class under cv_calendar, this fails with ClassCastException rather than the missing-id
   * error.
   */
  @NonNull
  public final CalendarView cvCalendar;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvYear;

  private DialogSelectDayBinding(@NonNull LinearLayout rootView, @NonNull CalendarView cvCalendar, @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cvCalendar = cvCalendar;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; addView is called explicitly when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The calendar is looked up first, so a layout missing both it and tv_year reports
      // cv_calendar.
      id = R.id.cv_calendar;
      CalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Lookups only search below rootView, so none of these ids may sit on the root itself.
      return new DialogSelectDayBinding((LinearLayout) rootView, cvCalendar, ivLast, ivNext, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
