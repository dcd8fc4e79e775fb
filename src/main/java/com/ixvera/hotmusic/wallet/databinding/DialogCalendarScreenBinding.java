/*
 * Binds the dialog_calendar_screen layout: a LinearLayout root with a CalendarView, four image
 * views for stepping by month and year, and the tv_time text view. inflate creates the view tree
 * and bind resolves all six children by id. If one is missing, bind throws a NullPointerException
 * with that resource name instead of returning a partial holder.
 */
package com.ixvera.hotmusic.wallet.databinding;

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

import com.ixvera.hotmusic.wallet.R;
import com.haibin.calendarview.CalendarView;

public final class DialogCalendarScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivLastYear;

  @NonNull
  public final ImageView ivLaterMonth;

  @NonNull
  public final ImageView ivLaterYear;

  @NonNull
  public final TextView tvTime;

  /**
   * The four ImageView parameters sit next to each other, so their order here must match the order
   * in which bind passes them.
   */
  private DialogCalendarScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivLastMonth,
      @NonNull ImageView ivLastYear, @NonNull ImageView ivLaterMonth, @NonNull ImageView ivLaterYear,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLastMonth = ivLastMonth;
    this.ivLastYear = ivLastYear;
    this.ivLaterMonth = ivLaterMonth;
    this.ivLaterYear = ivLaterYear;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Not attaching in the inflater and calling addView afterwards lets parent supply layout params
   * while the flag alone decides attachment. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static DialogCalendarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // calendarView is checked first and tv_time last. For example, if iv_later_month and tv_time
    // are both missing, id stops at iv_later_month.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_last_year;
      ImageView ivLastYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLastYear == null) {
        break missingId;
      }

      id = R.id.iv_later_month;
      ImageView ivLaterMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLaterMonth == null) {
        break missingId;
      }

      id = R.id.iv_later_year;
      ImageView ivLaterYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLaterYear == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a LinearLayout or this
      // throws a ClassCastException.
      return new DialogCalendarScreenBinding((LinearLayout) rootView, calendarView, ivLastMonth,
          ivLastYear, ivLaterMonth, ivLaterYear, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
