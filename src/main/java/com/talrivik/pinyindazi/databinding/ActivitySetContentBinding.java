/*
 * Holds typed references to the views of the activity_set_content layout, so callers can reach
 * them without repeated lookups. Either inflate overload turns the layout resource into a view
 * tree and hands its top view to bind. bind looks up each required child by id and builds the
 * instance only if all eleven are present. Instances never change after construction, and getRoot
 * returns the top LinearLayout that a caller would display.
 */
package com.talrivik.pinyindazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivik.pinyindazi.R;

public final class ActivitySetContentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts the view it is given to this type, so the layout's
   * root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linkLayout1;

  @NonNull
  public final LinearLayout linkLayout2;

  @NonNull
  public final LinearLayout lxView;

  @NonNull
  public final TextView lxs1;

  @NonNull
  public final LinearLayout lxs2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySetContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linkLayout1, @NonNull LinearLayout linkLayout2,
      @NonNull LinearLayout lxView, @NonNull TextView lxs1, @NonNull LinearLayout lxs2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView title) {
    this.rootView = rootView;
    this.linkLayout1 = linkLayout1;
    this.linkLayout2 = linkLayout2;
    this.lxView = lxView;
    this.lxs1 = lxs1;
    this.lxs2 = lxs2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below. A given parent still
    // supplies LayoutParams for the root, and bind receives the layout's own root rather than the
    // parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_set_content, parent, false);
    // parent is dereferenced only on this path, so a null parent must be paired with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id, then breaks out of this block on a null result, so
    // the code after the block knows which view was missing. Lookups run in a fixed order: if
    // linkLayout1 and title are both absent, only linkLayout1 is reported.
    missingId: {
      id = R.id.linkLayout1;
      LinearLayout linkLayout1 = rootView.findViewById(id);
      if (linkLayout1 == null) {
        break missingId;
      }

      id = R.id.linkLayout2;
      LinearLayout linkLayout2 = rootView.findViewById(id);
      if (linkLayout2 == null) {
        break missingId;
      }

      id = R.id.lxView;
      LinearLayout lxView = rootView.findViewById(id);
      if (lxView == null) {
        break missingId;
      }

      id = R.id.lxs1;
      TextView lxs1 = rootView.findViewById(id);
      if (lxs1 == null) {
        break missingId;
      }

      id = R.id.lxs2;
      LinearLayout lxs2 = rootView.findViewById(id);
      if (lxs2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySetContentBinding((LinearLayout) rootView, linkLayout1, linkLayout2,
          lxView, lxs1, lxs2, textView1, textView2, textView3, textView4, textView5, title);
    }
    // Turns the failing int id into its resource name in package:type/entry form, so the message
    // points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
