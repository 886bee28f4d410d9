/*
 * Gives typed access to the layout_scroll_picker layout: a ConstraintLayout root holding a
 * RecyclerView content area, top and bottom caps with their images, a progress indicator and a
 * selected ticker. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each required child by id and either returns a fully populated binding or throws, naming the
 * first absent view.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutScrollPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root is exposed under this name as well.
   */
  @NonNull
  public final ConstraintLayout rootScrollLayout;

  @NonNull
  public final LinearLayout scrollPickerBottomCap;

  @NonNull
  public final ImageView scrollPickerBottomCapImage;

  @NonNull
  public final RecyclerView scrollPickerContent;

  @NonNull
  public final ImageView scrollPickerProgressIndicator;

  @NonNull
  public final ImageView scrollPickerSelectedTicker;

  @NonNull
  public final LinearLayout scrollPickerTopCap;

  @NonNull
  public final ImageView scrollPickerTopCapImage;

  private LayoutScrollPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootScrollLayout, @NonNull LinearLayout scrollPickerBottomCap,
      @NonNull ImageView scrollPickerBottomCapImage, @NonNull RecyclerView scrollPickerContent,
      @NonNull ImageView scrollPickerProgressIndicator,
      @NonNull ImageView scrollPickerSelectedTicker, @NonNull LinearLayout scrollPickerTopCap,
      @NonNull ImageView scrollPickerTopCapImage) {
    this.rootView = rootView;
    this.rootScrollLayout = rootScrollLayout;
    this.scrollPickerBottomCap = scrollPickerBottomCap;
    this.scrollPickerBottomCapImage = scrollPickerBottomCapImage;
    this.scrollPickerContent = scrollPickerContent;
    this.scrollPickerProgressIndicator = scrollPickerProgressIndicator;
    this.scrollPickerSelectedTicker = scrollPickerSelectedTicker;
    this.scrollPickerTopCap = scrollPickerTopCap;
    this.scrollPickerTopCapImage = scrollPickerTopCapImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the inflater give the root layout params
    // from the parent. The addView below does the attaching, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_scroll_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, skipping the
    // return. Control then reaches the throw with id still holding the view that was not found, so
    // only the first missing view in this order is reported.
    missingId: {
      // The root doubles as rootScrollLayout; a root that is not a ConstraintLayout fails here
      // before any child lookup.
      ConstraintLayout rootScrollLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_picker_bottom_cap;
      // findChildViewById returns null when no descendant carries the id, which triggers the
      // break.
      LinearLayout scrollPickerBottomCap = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerBottomCap == null) {
        break missingId;
      }

      id = R.id.scroll_picker_bottom_cap_image;
      ImageView scrollPickerBottomCapImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerBottomCapImage == null) {
        break missingId;
      }

      id = R.id.scroll_picker_content;
      RecyclerView scrollPickerContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerContent == null) {
        break missingId;
      }

      id = R.id.scroll_picker_progress_indicator;
      ImageView scrollPickerProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerProgressIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_picker_selected_ticker;
      ImageView scrollPickerSelectedTicker = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerSelectedTicker == null) {
        break missingId;
      }

      id = R.id.scroll_picker_top_cap;
      LinearLayout scrollPickerTopCap = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerTopCap == null) {
        break missingId;
      }

      id = R.id.scroll_picker_top_cap_image;
      ImageView scrollPickerTopCapImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollPickerTopCapImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the binding is non-null.
      return new LayoutScrollPickerBinding((ConstraintLayout) rootView, rootScrollLayout,
          scrollPickerBottomCap, scrollPickerBottomCapImage, scrollPickerContent,
          scrollPickerProgressIndicator, scrollPickerSelectedTicker, scrollPickerTopCap,
          scrollPickerTopCapImage);
    }
    // Turns the numeric id into its resource name in package:type/name form, for example ending in
    // id/scroll_picker_content, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
