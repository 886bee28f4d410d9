/*
 * View binding for one timeline entry. inflate creates the layout, and bind looks up its four text
 * views by id, in order, before wrapping them with the ConstraintLayout root. The first absent
 * view ends the lookup with an exception, so a holder is only built when all four exist.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for one timeline entry: its time, title, subtitle and message.
 */
public final class LaancTimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDateTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemMessage;

  private LaancTimelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDateTime, @NonNull TextView itemTitle, @NonNull TextView itemSubTitle, @NonNull TextView itemMessage) {
    this.rootView = rootView;
    this.itemDateTime = itemDateTime;
    this.itemTitle = itemTitle;
    this.itemSubTitle = itemSubTitle;
    this.itemMessage = itemMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaancTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaancTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the entry root. attachToParent true with a
    // null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.laanc_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaancTimelineItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup. For example, if the subtitle is absent, the
    // break leaves id at itemSubTitle, and the date and title already found are dropped.
    missingId: {
      id = R.id.itemDateTime;
      TextView itemDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTime == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemSubTitle;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.itemMessage;
      TextView itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new LaancTimelineItemBinding((ConstraintLayout) rootView, itemDateTime, itemTitle, itemSubTitle, itemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException naming the resource of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
