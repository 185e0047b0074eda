/*
 * Holds typed references to the views of the screen-saver layout: two guidelines, three count
 * TextViews with their three LinearLayout containers, and the root ConstraintLayout. inflate
 * builds the layout from R.layout.activity_screen_saver and hands its root to bind. bind looks up
 * each child by id and either returns the filled holder or throws naming the first missing id.
 * Every field is final and set once in the constructor, so a holder refers to the views of a
 * single inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melrara.merchant.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView scrsavCountIncoming;

  @NonNull
  public final TextView scrsavCountPrep;

  @NonNull
  public final TextView scrsavCountReady;

  @NonNull
  public final Guideline scrsavGuidelineBottom;

  @NonNull
  public final LinearLayout scrsavIncomingLayout;

  /**
   * This is the same object as rootView, because bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout scrsavLayout;

  @NonNull
  public final LinearLayout scrsavPrepLayout;

  @NonNull
  public final LinearLayout scrsavReadyLayout;

  public ScreenSaverBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView scrsavCountIncoming, @NonNull TextView scrsavCountPrep,
      @NonNull TextView scrsavCountReady, @NonNull Guideline scrsavGuidelineBottom,
      @NonNull LinearLayout scrsavIncomingLayout, @NonNull ConstraintLayout scrsavLayout,
      @NonNull LinearLayout scrsavPrepLayout, @NonNull LinearLayout scrsavReadyLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.scrsavCountIncoming = scrsavCountIncoming;
    this.scrsavCountPrep = scrsavCountPrep;
    this.scrsavCountReady = scrsavCountReady;
    this.scrsavGuidelineBottom = scrsavGuidelineBottom;
    this.scrsavIncomingLayout = scrsavIncomingLayout;
    this.scrsavLayout = scrsavLayout;
    this.scrsavPrepLayout = scrsavPrepLayout;
    this.scrsavReadyLayout = scrsavReadyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut inflates without a parent, so the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets parent supply layout params while
    // attaching follows the caller's flag. attachToParent true needs a non-null parent, since
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_screen_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSaverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still set to that
    // view, so only the first missing view is reported. For example, if scrsav_count_prep is
    // absent, none of the remaining lookups run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.scrsav_count_incoming;
      TextView scrsavCountIncoming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scrsavCountIncoming == null) {
        break missingId;
      }

      id = R.id.scrsav_count_prep;
      TextView scrsavCountPrep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scrsavCountPrep == null) {
        break missingId;
      }

      id = R.id.scrsav_count_ready;
      TextView scrsavCountReady = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scrsavCountReady == null) {
        break missingId;
      }

      id = R.id.scrsav_guideline_bottom;
      Guideline scrsavGuidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (scrsavGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.scrsav_incoming_layout;
      LinearLayout scrsavIncomingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrsavIncomingLayout == null) {
        break missingId;
      }

      // The root itself is used as scrsavLayout, so this step has no id lookup or null check. A
      // root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout scrsavLayout = (ConstraintLayout) rootView;

      id = R.id.scrsav_prep_layout;
      LinearLayout scrsavPrepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrsavPrepLayout == null) {
        break missingId;
      }

      id = R.id.scrsav_ready_layout;
      LinearLayout scrsavReadyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrsavReadyLayout == null) {
        break missingId;
      }

      return new ScreenSaverBinding((ConstraintLayout) rootView, guideline, scrsavCountIncoming,
          scrsavCountPrep, scrsavCountReady, scrsavGuidelineBottom, scrsavIncomingLayout,
          scrsavLayout, scrsavPrepLayout, scrsavReadyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
