/*
 * Binds one search result row: an address text view inside a ConstraintLayout root. The inflate
 * overloads build the layout and pass its root to bind; bind also serves roots inflated elsewhere.
 * itemSearchResultMainLayout is not looked up but is the root itself, so it and getRoot return the
 * same object.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddressText;

  @NonNull
  public final ConstraintLayout itemSearchResultMainLayout;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddressText,
      @NonNull ConstraintLayout itemSearchResultMainLayout) {
    this.rootView = rootView;
    this.itemAddressText = itemAddressText;
    this.itemSearchResultMainLayout = itemSearchResultMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the row root; parent only supplies layout
    // parameters here, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; a missing address view ends binding with an exception naming it.
      id = R.id.item_address_text;
      TextView itemAddressText = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressText == null) {
        break missingId;
      }

      // Assigned from the root itself, so no lookup can fail for this field.
      ConstraintLayout itemSearchResultMainLayout = (ConstraintLayout) rootView;

      return new ItemSearchResultBinding((ConstraintLayout) rootView, itemAddressText,
          itemSearchResultMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
