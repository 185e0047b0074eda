/*
 * Binds the startup screen: a ViewPager with a dots indicator, one image button and two text views
 * used as next and skip controls. inflate builds fragment_startup and hands its root to bind. bind
 * finds all five children in order under a ConstraintLayout root. It returns only when every one
 * is present, and otherwise throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrara.merchant.live.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton startupBtnBack;

  @NonNull
  public final TextView startupBtnNext;

  @NonNull
  public final TextView startupBtnSkip;

  @NonNull
  public final DotsIndicator startupDots;

  @NonNull
  public final ViewPager startupViewpager;

  public FragmentStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton startupBtnBack, @NonNull TextView startupBtnNext,
      @NonNull TextView startupBtnSkip, @NonNull DotsIndicator startupDots,
      @NonNull ViewPager startupViewpager) {
    this.rootView = rootView;
    this.startupBtnBack = startupBtnBack;
    this.startupBtnNext = startupBtnNext;
    this.startupBtnSkip = startupBtnSkip;
    this.startupDots = startupDots;
    this.startupViewpager = startupViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The same inflated root is then passed to bind.
    View root = inflater.inflate(R.layout.fragment_startup, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. The add precedes bind, so a failing
      // bind leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartupBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.startup_btn_back;
      // The back control is an AppCompatImageButton, while next and skip are looked up as
      // TextView. A view of another class under any of these ids fails at the assignment with
      // ClassCastException.
      AppCompatImageButton startupBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (startupBtnBack == null) {
        break missingId;
      }

      id = R.id.startup_btn_next;
      TextView startupBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (startupBtnNext == null) {
        break missingId;
      }

      id = R.id.startup_btn_skip;
      TextView startupBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (startupBtnSkip == null) {
        break missingId;
      }

      id = R.id.startup_dots;
      // The indicator comes from an external library. Its view must be that exact class or a
      // subclass, or the assignment cast fails.
      DotsIndicator startupDots = ViewBindings.findChildViewById(rootView, id);
      if (startupDots == null) {
        break missingId;
      }

      id = R.id.startup_viewpager;
      ViewPager startupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (startupViewpager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A non-ConstraintLayout root therefore
      // surfaces as ClassCastException only when every child was found.
      return new FragmentStartupBinding((ConstraintLayout) rootView, startupBtnBack, startupBtnNext,
          startupBtnSkip, startupDots, startupViewpager);
    }
    // Worked case: back, next and skip are found but startup_dots is absent. id is
    // R.id.startup_dots at the break, so the message names the dots indicator rather than the view
    // pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
