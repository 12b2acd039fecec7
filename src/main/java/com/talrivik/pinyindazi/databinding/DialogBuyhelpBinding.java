/*
 * Holds typed references to the fourteen required views of the dialog_buyhelp layout. The inflate
 * overloads turn the layout resource into a view tree and pass its top view to bind. bind looks
 * each child up by id and either returns a fully populated instance or throws naming the first
 * absent id. Fields are final and public, so callers read views directly, while the top
 * LinearLayout is reached through getRoot. The buyhelpDialog class in this document loads the same
 * layout through its own id lookups instead of through this class.
 */
package com.talrivik.pinyindazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivik.pinyindazi.R;

public final class DialogBuyhelpBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linkLayout1;

  @NonNull
  public final LinearLayout linkLayout2;

  /**
   * Same id that buyhelpDialog reports to its listener as code 3 and uses to start its chat
   * request.
   */
  @NonNull
  public final LinearLayout lxClick;

  @NonNull
  public final LinearLayout lxView;

  @NonNull
  public final TextView lxs1;

  @NonNull
  public final LinearLayout lxs2;

  /**
   * play1 and play2 carry the ids that buyhelpDialog reports as codes 0 and 1.
   */
  @NonNull
  public final TextView play1;

  @NonNull
  public final TextView play2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleView;

  /**
   * Private: only bind constructs instances, after checking that every reference is non-null.
   */
  private DialogBuyhelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linkLayout1, @NonNull LinearLayout linkLayout2,
      @NonNull LinearLayout lxClick, @NonNull LinearLayout lxView, @NonNull TextView lxs1,
      @NonNull LinearLayout lxs2, @NonNull TextView play1, @NonNull TextView play2,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linkLayout1 = linkLayout1;
    this.linkLayout2 = linkLayout2;
    this.lxClick = lxClick;
    this.lxView = lxView;
    this.lxs1 = lxs1;
    this.lxs2 = lxs2;
    this.play1 = play1;
    this.play2 = play2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyhelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate LayoutParams while inflate
    // still returns the root itself. Attaching is then done explicitly, so a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_buyhelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyhelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so that, on a break, it still holds the id that failed.
    // Lookups run in declaration order starting with imageView, so the first absent view in that
    // order is the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.lxClick;
      LinearLayout lxClick = rootView.findViewById(id);
      if (lxClick == null) {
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

      id = R.id.play1;
      TextView play1 = rootView.findViewById(id);
      if (play1 == null) {
        break missingId;
      }

      id = R.id.play2;
      TextView play2 = rootView.findViewById(id);
      if (play2 == null) {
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

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new DialogBuyhelpBinding((LinearLayout) rootView, imageView, linkLayout1, linkLayout2,
          lxClick, lxView, lxs1, lxs2, play1, play2, textView2, textView3, textView4, textView5,
          titleView);
    }
    // Resolves the int id to its resource name so the message names the layout entry.
    // getResourceName itself throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
