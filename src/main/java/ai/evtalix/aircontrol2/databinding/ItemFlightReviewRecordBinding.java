/*
 * Exposes the views of the item_flight_review_record layout as typed fields: image views, text
 * views and nested layouts inside a CardView root. inflate builds the view tree without attaching,
 * optionally adds it to the parent, and hands it to bind. bind resolves ten children by id in
 * alphabetical order of field name, and the first missing id aborts with an exception naming it.
 * rootLayout is the one field not looked up; it is the root card itself.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFlightReviewRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same cast object it also passes as rootLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundCircle;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView flightRecordIndex;

  @NonNull
  public final TextView flightRecordTitle;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout mainContentHolder;

  @NonNull
  public final ConstraintLayout recordNumberHolder;

  /**
   * Not a child of the card: bind assigns the root view itself here, so this field and getRoot()
   * return the same CardView.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final LinearLayout titleHolder;

  /**
   * Parameters follow field order. rootView and rootLayout receive the same CardView from bind.
   */
  private ItemFlightReviewRecordBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundCircle, @NonNull TextView captureText,
      @NonNull TextView durationText, @NonNull TextView flightRecordIndex,
      @NonNull TextView flightRecordTitle, @NonNull ImageView imgRightArrow,
      @NonNull TextView locationText, @NonNull ConstraintLayout mainContentHolder,
      @NonNull ConstraintLayout recordNumberHolder, @NonNull CardView rootLayout,
      @NonNull LinearLayout titleHolder) {
    this.rootView = rootView;
    this.backgroundCircle = backgroundCircle;
    this.captureText = captureText;
    this.durationText = durationText;
    this.flightRecordIndex = flightRecordIndex;
    this.flightRecordTitle = flightRecordTitle;
    this.imgRightArrow = imgRightArrow;
    this.locationText = locationText;
    this.mainContentHolder = mainContentHolder;
    this.recordNumberHolder = recordNumberHolder;
    this.rootLayout = rootLayout;
    this.titleHolder = titleHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightReviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the card, while false keeps the inflater from
    // attaching; the manual addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_flight_review_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightReviewRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.backgroundCircle;
      // ViewBindings.findChildViewById searches under each child of the root, returning null when
      // nothing matches, and never matches the root itself; that is why rootLayout is not found
      // this way.
      ImageView backgroundCircle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircle == null) {
        break missingId;
      }

      id = R.id.captureText;
      TextView captureText = ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.flightRecordIndex;
      TextView flightRecordIndex = ViewBindings.findChildViewById(rootView, id);
      if (flightRecordIndex == null) {
        break missingId;
      }

      id = R.id.flightRecordTitle;
      TextView flightRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightRecordTitle == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mainContentHolder;
      ConstraintLayout mainContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainContentHolder == null) {
        break missingId;
      }

      id = R.id.recordNumberHolder;
      ConstraintLayout recordNumberHolder = ViewBindings.findChildViewById(rootView, id);
      if (recordNumberHolder == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so it has no id check and cannot cause the
      // missing-view error; a root that is not a CardView throws ClassCastException instead.
      CardView rootLayout = (CardView) rootView;

      id = R.id.titleHolder;
      LinearLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as rootLayout.
      return new ItemFlightReviewRecordBinding((CardView) rootView, backgroundCircle, captureText,
          durationText, flightRecordIndex, flightRecordTitle, imgRightArrow, locationText,
          mainContentHolder, recordNumberHolder, rootLayout, titleHolder);
    }
    // Example: if only durationText were absent, backgroundCircle and captureText resolve, the
    // third lookup breaks out with id equal to R.id.durationText, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
