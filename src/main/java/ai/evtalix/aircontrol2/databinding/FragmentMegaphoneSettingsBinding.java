/*
 * Binds the megaphone settings layout, whose root is a scroll view, to typed references to its
 * controls widget, voice widget, option button group, two images and the fragment container for
 * the text-to-speech widget. inflate builds the tree unattached, adds it to parent only on
 * request, and hands it to bind. bind resolves the six children by id in a fixed order and stops
 * at the first one missing, throwing a NullPointerException that names its resource. Every
 * reference is final and set once, in the constructor called from bind.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.controls.MegaphoneControlsWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.MegaphoneVoiceWidget;
import dji.v5.ux.core.ui.component.SegmentedButtonGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMegaphoneSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MegaphoneControlsWidget controlsWidget;

  @NonNull
  public final SegmentedButtonGroup megaphoneOptionsGroup;

  @NonNull
  public final ImageView recordAndBroadcastImage;

  @NonNull
  public final ImageView textToSpeechImage;

  @NonNull
  public final FragmentContainerView ttsWidget;

  @NonNull
  public final MegaphoneVoiceWidget voiceWidget;

  private FragmentMegaphoneSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MegaphoneControlsWidget controlsWidget,
      @NonNull SegmentedButtonGroup megaphoneOptionsGroup,
      @NonNull ImageView recordAndBroadcastImage, @NonNull ImageView textToSpeechImage,
      @NonNull FragmentContainerView ttsWidget, @NonNull MegaphoneVoiceWidget voiceWidget) {
    this.rootView = rootView;
    this.controlsWidget = controlsWidget;
    this.megaphoneOptionsGroup = megaphoneOptionsGroup;
    this.recordAndBroadcastImage = recordAndBroadcastImage;
    this.textToSpeechImage = textToSpeechImage;
    this.ttsWidget = ttsWidget;
    this.voiceWidget = voiceWidget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaphoneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMegaphoneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind then
    // casts; attaching to parent, when requested, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_megaphone_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMegaphoneSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order controlsWidget, megaphoneOptionsGroup, recordAndBroadcastImage,
    // textToSpeechImage, ttsWidget, voiceWidget. id is updated before each one, so if ttsWidget is
    // absent the error names it even though the four earlier views were found.
    missingId: {
      id = R.id.controlsWidget;
      MegaphoneControlsWidget controlsWidget = ViewBindings.findChildViewById(rootView, id);
      if (controlsWidget == null) {
        break missingId;
      }

      id = R.id.megaphoneOptionsGroup;
      SegmentedButtonGroup megaphoneOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (megaphoneOptionsGroup == null) {
        break missingId;
      }

      id = R.id.recordAndBroadcastImage;
      ImageView recordAndBroadcastImage = ViewBindings.findChildViewById(rootView, id);
      if (recordAndBroadcastImage == null) {
        break missingId;
      }

      id = R.id.textToSpeechImage;
      ImageView textToSpeechImage = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechImage == null) {
        break missingId;
      }

      id = R.id.ttsWidget;
      FragmentContainerView ttsWidget = ViewBindings.findChildViewById(rootView, id);
      if (ttsWidget == null) {
        break missingId;
      }

      id = R.id.voiceWidget;
      MegaphoneVoiceWidget voiceWidget = ViewBindings.findChildViewById(rootView, id);
      if (voiceWidget == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast fails with a ClassCastException instead of the
      // missing-view error.
      return new FragmentMegaphoneSettingsBinding((ScrollView) rootView, controlsWidget,
          megaphoneOptionsGroup, recordAndBroadcastImage, textToSpeechImage, ttsWidget,
          voiceWidget);
    }
    // Reached only through break missingId. It resolves the numeric id to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
