/*
 * Gives typed access to a text-to-speech panel: counter and title text views, a send button, a
 * text input with its input layout, and two nested ConstraintLayouts, main and offline. Callers
 * get it from inflate, which loads widget_megaphone_tts and hands the root to bind, or they call
 * bind directly on an existing tree. bind requires all seven children and fails at the first one
 * absent. Fields are final and public, so callers read views directly without further lookups.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetMegaphoneTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterText;

  /**
   * Looked up by id like the other children and held separately from rootView, which getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextInputEditText speechInput;

  @NonNull
  public final TextInputLayout speechInputLayout;

  @NonNull
  public final TextView ttsTitle;

  /**
   * Private, so every instance is built by bind with all seven views checked as non-null.
   */
  private WidgetMegaphoneTtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterText, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout offlineLayout, @NonNull MaterialButton sendButton,
      @NonNull TextInputEditText speechInput, @NonNull TextInputLayout speechInputLayout,
      @NonNull TextView ttsTitle) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.mainLayout = mainLayout;
    this.offlineLayout = offlineLayout;
    this.sendButton = sendButton;
    this.speechInput = speechInput;
    this.speechInputLayout = speechInputLayout;
    this.ttsTitle = ttsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMegaphoneTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMegaphoneTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.widget_megaphone_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMegaphoneTtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id, looks the view up and breaks on null, so id always names the last view
    // attempted.
    missingId: {
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // The generic lookup is cast to ConstraintLayout on assignment. A view with this id of
      // another type throws ClassCastException instead of breaking out.
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      ConstraintLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.speechInput;
      // speechInput and speechInputLayout are found independently by id. The code does not check
      // that one sits inside the other.
      TextInputEditText speechInput = ViewBindings.findChildViewById(rootView, id);
      if (speechInput == null) {
        break missingId;
      }

      id = R.id.speechInputLayout;
      TextInputLayout speechInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (speechInputLayout == null) {
        break missingId;
      }

      id = R.id.ttsTitle;
      TextView ttsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttsTitle == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups. A root that is not a ConstraintLayout fails only
      // once every child has been found.
      return new WidgetMegaphoneTtsBinding((ConstraintLayout) rootView, counterText, mainLayout,
          offlineLayout, sendButton, speechInput, speechInputLayout, ttsTitle);
    }
    // For example, if counterText and mainLayout are found but offlineLayout is not, id is
    // R.id.offlineLayout here. The message names offlineLayout, and sendButton through ttsTitle
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
