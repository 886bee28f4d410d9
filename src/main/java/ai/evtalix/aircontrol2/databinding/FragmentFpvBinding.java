/*
 * Wraps the fragment_fpv layout: a ConstraintLayout root holding an FPVWidget from the dji.v5.ux
 * library. bind needs only one lookup, because the other field, fpvHolder, is the root view
 * itself. The inflate overloads create the root and delegate to bind.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.core.widget.fpv.FPVWidget;

public final class FragmentFpvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fpvHolder;

  @NonNull
  public final FPVWidget widgetPrimaryFpv;

  private FragmentFpvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fpvHolder, @NonNull FPVWidget widgetPrimaryFpv) {
    this.rootView = rootView;
    this.fpvHolder = fpvHolder;
    this.widgetPrimaryFpv = widgetPrimaryFpv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFpvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns this layout's root. The parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.fragment_fpv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFpvBinding bind(@NonNull View rootView) {
    // The root view itself serves as the FPV holder.
    ConstraintLayout fpvHolder = (ConstraintLayout) rootView;

    // fpvHolder is cast before this point, so a root of the wrong type throws ClassCastException
    // before the FPV widget is searched for.
    int id;
    missingId: {
      id = R.id.widget_primary_fpv;
      // The only lookup. If widget_primary_fpv is absent, the block is left and the exception
      // names that id.
      FPVWidget widgetPrimaryFpv = ViewBindings.findChildViewById(rootView, id);
      if (widgetPrimaryFpv == null) {
        break missingId;
      }

      return new FragmentFpvBinding((ConstraintLayout) rootView, fpvHolder, widgetPrimaryFpv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
