/*
 * View binding for the timeline container. inflate builds the layout detached, and bind finds its
 * one required RecyclerView and wraps it with the LinearLayout root. If the list is absent, bind
 * throws instead of returning a holder.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the authorization timeline included in the detail screen: the list of its log entries.
 */
public final class LaancTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timelineRecycler;

  private LaancTimelineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView timelineRecycler) {
    this.rootView = rootView;
    this.timelineRecycler = timelineRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaancTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaancTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the container root. attachToParent true
    // with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.laanc_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaancTimelineBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before the lookup, so a break reports the timelineRecycler id.
    missingId: {
      id = R.id.timelineRecycler;
      RecyclerView timelineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new LaancTimelineBinding((LinearLayout) rootView, timelineRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as NullPointerException with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
