/*
 * Gives typed access to a megaphone voice panel with a ConstraintLayout root holding twenty views.
 * These include microphone, broadcast, local play, record again and save buttons, most paired with
 * a LinearLayout wrapper, two Chronometers, text views for title and file length, a text input
 * with its layout, a button for audio files, and a nested ConstraintLayout for broadcast controls.
 * inflate loads widget_megaphone_voice and hands the root to bind. bind checks every child in
 * field order and passes them to the private constructor in that same order. All fields are final,
 * so one binding stays tied to one inflated tree.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetMegaphoneVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * audioFilesButton is typed as ImageView, so only ImageView methods are available without a
   * further cast.
   */
  @NonNull
  public final ImageView audioFilesButton;

  /**
   * Typed as MaterialButton, unlike localPlayButton, recordAgainButton and saveButton, which are
   * plain Button. Code using those three cannot call MaterialButton methods without a cast.
   */
  @NonNull
  public final MaterialButton broadcastButton;

  /**
   * Each of the broadcast, local play, mic and record again buttons has a separate LinearLayout
   * field, looked up by its own id. The code does not check that a button sits inside its layout.
   */
  @NonNull
  public final LinearLayout broadcastButtonLayout;

  @NonNull
  public final ConstraintLayout broadcastControlsConstraintLayout;

  @NonNull
  public final TextView fileLengthText;

  @NonNull
  public final LinearLayout fileSaveLayout;

  @NonNull
  public final Button localPlayButton;

  @NonNull
  public final LinearLayout localPlayButtonLayout;

  /**
   * localPlayChronometer and recordChronometer are separate Chronometer views, each with its own
   * id, so starting or stopping one does not touch the other.
   */
  @NonNull
  public final Chronometer localPlayChronometer;

  @NonNull
  public final TextView localPlayText;

  @NonNull
  public final MaterialButton micButton;

  @NonNull
  public final LinearLayout micButtonLayout;

  @NonNull
  public final TextView microphoneText;

  @NonNull
  public final Button recordAgainButton;

  @NonNull
  public final LinearLayout recordAgainButtonLayout;

  @NonNull
  public final Chronometer recordChronometer;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView title;

  /**
   * voiceEditText and voiceFileInputLayout are found independently by id.
   */
  @NonNull
  public final TextInputEditText voiceEditText;

  @NonNull
  public final TextInputLayout voiceFileInputLayout;

  /**
   * Twenty-one parameters in field order. A caller swapping two of the same type, for example two
   * LinearLayouts, would compile but bind the wrong views, so the order in bind's call must match
   * this list.
   */
  private WidgetMegaphoneVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioFilesButton, @NonNull MaterialButton broadcastButton,
      @NonNull LinearLayout broadcastButtonLayout, @NonNull
      ConstraintLayout broadcastControlsConstraintLayout, @NonNull TextView fileLengthText,
      @NonNull LinearLayout fileSaveLayout, @NonNull Button localPlayButton,
      @NonNull LinearLayout localPlayButtonLayout, @NonNull Chronometer localPlayChronometer,
      @NonNull TextView localPlayText, @NonNull MaterialButton micButton,
      @NonNull LinearLayout micButtonLayout, @NonNull TextView microphoneText,
      @NonNull Button recordAgainButton, @NonNull LinearLayout recordAgainButtonLayout,
      @NonNull Chronometer recordChronometer, @NonNull Button saveButton, @NonNull TextView title,
      @NonNull TextInputEditText voiceEditText, @NonNull TextInputLayout voiceFileInputLayout) {
    this.rootView = rootView;
    this.audioFilesButton = audioFilesButton;
    this.broadcastButton = broadcastButton;
    this.broadcastButtonLayout = broadcastButtonLayout;
    this.broadcastControlsConstraintLayout = broadcastControlsConstraintLayout;
    this.fileLengthText = fileLengthText;
    this.fileSaveLayout = fileSaveLayout;
    this.localPlayButton = localPlayButton;
    this.localPlayButtonLayout = localPlayButtonLayout;
    this.localPlayChronometer = localPlayChronometer;
    this.localPlayText = localPlayText;
    this.micButton = micButton;
    this.micButtonLayout = micButtonLayout;
    this.microphoneText = microphoneText;
    this.recordAgainButton = recordAgainButton;
    this.recordAgainButtonLayout = recordAgainButtonLayout;
    this.recordChronometer = recordChronometer;
    this.saveButton = saveButton;
    this.title = title;
    this.voiceEditText = voiceEditText;
    this.voiceFileInputLayout = voiceFileInputLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind cast. It is never null, because bind throws before
   * constructing if any lookup fails.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMegaphoneVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMegaphoneVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the parent only supplies layout params. The addView below
    // attaches the root when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_megaphone_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Up to twenty lookups run in sequence, and the first null ends the search. For example, if
   * everything through localPlayText is found but micButton is missing, id is R.id.micButton at
   * the break. The exception names micButton, and the nine later ids are not checked.
   */
  @NonNull
  public static WidgetMegaphoneVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere inside the labeled block skips the constructor call and falls to the throw,
    // sharing one error path across all twenty checks.
    missingId: {
      id = R.id.audioFilesButton;
      ImageView audioFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (audioFilesButton == null) {
        break missingId;
      }

      id = R.id.broadcastButton;
      MaterialButton broadcastButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButton == null) {
        break missingId;
      }

      id = R.id.broadcastButtonLayout;
      LinearLayout broadcastButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButtonLayout == null) {
        break missingId;
      }

      id = R.id.broadcastControlsConstraintLayout;
      // The result is cast on assignment. If this id belongs to a view that is not a
      // ConstraintLayout, ClassCastException is thrown here instead of the missing-view exception.
      ConstraintLayout broadcastControlsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastControlsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fileLengthText;
      TextView fileLengthText = ViewBindings.findChildViewById(rootView, id);
      if (fileLengthText == null) {
        break missingId;
      }

      id = R.id.fileSaveLayout;
      LinearLayout fileSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileSaveLayout == null) {
        break missingId;
      }

      id = R.id.localPlayButton;
      // Declared as Button, so a view of any Button subclass with this id also binds without
      // error.
      Button localPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (localPlayButton == null) {
        break missingId;
      }

      id = R.id.localPlayButtonLayout;
      LinearLayout localPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.localPlayChronometer;
      Chronometer localPlayChronometer = ViewBindings.findChildViewById(rootView, id);
      if (localPlayChronometer == null) {
        break missingId;
      }

      id = R.id.localPlayText;
      TextView localPlayText = ViewBindings.findChildViewById(rootView, id);
      if (localPlayText == null) {
        break missingId;
      }

      id = R.id.micButton;
      MaterialButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.micButtonLayout;
      LinearLayout micButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (micButtonLayout == null) {
        break missingId;
      }

      id = R.id.microphoneText;
      TextView microphoneText = ViewBindings.findChildViewById(rootView, id);
      if (microphoneText == null) {
        break missingId;
      }

      id = R.id.recordAgainButton;
      Button recordAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAgainButton == null) {
        break missingId;
      }

      id = R.id.recordAgainButtonLayout;
      LinearLayout recordAgainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAgainButtonLayout == null) {
        break missingId;
      }

      id = R.id.recordChronometer;
      Chronometer recordChronometer = ViewBindings.findChildViewById(rootView, id);
      if (recordChronometer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The lookup is by R.id.title within this root only, so another view with the same id
      // elsewhere in the window is not involved.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voiceEditText;
      TextInputEditText voiceEditText = ViewBindings.findChildViewById(rootView, id);
      if (voiceEditText == null) {
        break missingId;
      }

      id = R.id.voiceFileInputLayout;
      TextInputLayout voiceFileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceFileInputLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found. A root of another type is
      // detected last, through ClassCastException.
      return new WidgetMegaphoneVoiceBinding((ConstraintLayout) rootView, audioFilesButton,
          broadcastButton, broadcastButtonLayout, broadcastControlsConstraintLayout, fileLengthText,
          fileSaveLayout, localPlayButton, localPlayButtonLayout, localPlayChronometer,
          localPlayText, micButton, micButtonLayout, microphoneText, recordAgainButton,
          recordAgainButtonLayout, recordChronometer, saveButton, title, voiceEditText,
          voiceFileInputLayout);
    }
    // id keeps the value assigned just before the failing lookup, so getResourceName reports
    // exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
