/*
 * Wraps a layout whose root holds a scroll view and seven key-value items, with each item found by
 * id and wrapped in its own item binding. bind checks the ids in a fixed order (coordinates,
 * custom_text, custom_text_switch, date, model, position, scroll_view, sn) and stops at the first
 * one that is missing. The inflate overloads only create the view tree and delegate to bind, so a
 * returned object always has all eight fields filled.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDjiCustomizeTimestampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each item field holds the binding made from the matching child view, not the view itself.
   */
  @NonNull
  public final ItemDjiKeyValueBinding coordinates;

  @NonNull
  public final ItemDjiKeyValueBinding customText;

  @NonNull
  public final ItemDjiKeyValueBinding customTextSwitch;

  @NonNull
  public final ItemDjiKeyValueBinding date;

  @NonNull
  public final ItemDjiKeyValueBinding model;

  @NonNull
  public final ItemDjiKeyValueBinding position;

  /**
   * Unlike the other fields, the scroll view is stored directly, with no nested binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ItemDjiKeyValueBinding sn;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDjiCustomizeTimestampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDjiKeyValueBinding coordinates, @NonNull ItemDjiKeyValueBinding customText,
      @NonNull ItemDjiKeyValueBinding customTextSwitch, @NonNull ItemDjiKeyValueBinding date,
      @NonNull ItemDjiKeyValueBinding model, @NonNull ItemDjiKeyValueBinding position,
      @NonNull ScrollView scrollView, @NonNull ItemDjiKeyValueBinding sn) {
    this.rootView = rootView;
    this.coordinates = coordinates;
    this.customText = customText;
    this.customTextSwitch = customTextSwitch;
    this.date = date;
    this.model = model;
    this.position = position;
    this.scrollView = scrollView;
    this.sn = sn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiCustomizeTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiCustomizeTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters can be computed; false keeps the
    // inflater from attaching it, and attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_dji_customize_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiCustomizeTimestampBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order below and the first absent one ends the search; for example, if
    // date is missing, coordinates, custom_text and custom_text_switch have already been bound and
    // are discarded, and the exception names date.
    missingId: {
      id = R.id.coordinates;
      View coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }
      // Each item is bound as soon as its view is found, before the next id is tried.
      ItemDjiKeyValueBinding binding_coordinates = ItemDjiKeyValueBinding.bind(coordinates);

      id = R.id.custom_text;
      View customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_customText = ItemDjiKeyValueBinding.bind(customText);

      id = R.id.custom_text_switch;
      View customTextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customTextSwitch == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_customTextSwitch = ItemDjiKeyValueBinding.bind(customTextSwitch);

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_date = ItemDjiKeyValueBinding.bind(date);

      id = R.id.model;
      View model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_model = ItemDjiKeyValueBinding.bind(model);

      id = R.id.position;
      View position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_position = ItemDjiKeyValueBinding.bind(position);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sn;
      View sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_sn = ItemDjiKeyValueBinding.bind(sn);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDjiCustomizeTimestampBinding((ConstraintLayout) rootView,
          binding_coordinates, binding_customText, binding_customTextSwitch, binding_date,
          binding_model, binding_position, scrollView, binding_sn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
