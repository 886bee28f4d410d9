/*
 * Gives typed access to the nine views of the dialog_file_transfer layout: buttons, content and
 * step text, a status banner with its text, and a download progress area with a circular indicator
 * and its label. inflate builds the tree and passes it to bind. bind finds every child in a fixed
 * order and throws on the first one missing, so every field of a returned binding holds a view.
 * The binding owns nothing beyond these references.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogFileTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView even though it acts as a cancel control, so callers get only the TextView
   * API unless they cast.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout downloadProgressLayout;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final TextView mainContentText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayoutCompat statusBanner;

  @NonNull
  public final TextView statusBannerText;

  @NonNull
  public final TextView stepText;

  private DialogFileTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout downloadProgressLayout,
      @NonNull Button mainButton, @NonNull TextView mainContentText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView progressText,
      @NonNull LinearLayoutCompat statusBanner, @NonNull TextView statusBannerText,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadProgressLayout = downloadProgressLayout;
    this.mainButton = mainButton;
    this.mainContentText = mainContentText;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
    this.statusBanner = statusBanner;
    this.statusBannerText = statusBannerText;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that, for a non-null parent, the root still gets the parent's
    // layout params. The conditional addView then attaches it, and that call throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_file_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The nine lookups share one labelled block and one exception path, so id must be set before
    // each lookup. If statusBanner were missing, the block would stop after progressText and
    // report statusBanner. Views later in the order are not examined once one fails.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressLayout;
      LinearLayout downloadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.mainButton;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.mainContentText;
      TextView mainContentText = ViewBindings.findChildViewById(rootView, id);
      if (mainContentText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.statusBanner;
      // statusBanner is looked up as a LinearLayoutCompat, not a plain LinearLayout like
      // downloadProgressLayout, so the layout file has to declare it with that type.
      LinearLayoutCompat statusBanner = ViewBindings.findChildViewById(rootView, id);
      if (statusBanner == null) {
        break missingId;
      }

      id = R.id.statusBannerText;
      TextView statusBannerText = ViewBindings.findChildViewById(rootView, id);
      if (statusBannerText == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new DialogFileTransferBinding((ConstraintLayout) rootView, cancelButton,
          downloadProgressLayout, mainButton, mainContentText, progressIndicator, progressText,
          statusBanner, statusBannerText, stepText);
    }
    // Converts the ID that failed into its resource name for the message. Only the first missing
    // view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
