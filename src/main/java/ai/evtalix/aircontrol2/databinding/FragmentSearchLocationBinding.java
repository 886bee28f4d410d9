/*
 * Wraps the views of the search-location layout so callers reach each child through a typed final
 * field instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_search_location and hands its root to bind. bind looks up all ten required
 * children by id and calls the private constructor only after every lookup succeeds. A lookup that
 * finds nothing stops the chain and raises an exception naming the missing id, so a returned
 * binding holds every view. The root must be a ConstraintLayout, since bind casts it.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only inside bind, after each view has been checked, so no public field is
 * null once an instance exists.
 */
public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackArrow;

  @NonNull
  public final TextView currentLatLongText;

  @NonNull
  public final LinearLayoutCompat currentLocationLayout;

  @NonNull
  public final RecyclerView currentSearchesRecycler;

  @NonNull
  public final LinearLayoutCompat recentSearchesLayout;

  @NonNull
  public final RecyclerView recentSearchesRecycler;

  @NonNull
  public final TextView savedLatLongText;

  @NonNull
  public final LinearLayoutCompat savedLocationLayout;

  @NonNull
  public final TextInputEditText searchViewEditText;

  @NonNull
  public final TextInputLayout searchViewLayout;

  /**
   * Private so that the only way in is bind, which has already checked every argument for null.
   */
  private FragmentSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackArrow, @NonNull TextView currentLatLongText,
      @NonNull LinearLayoutCompat currentLocationLayout,
      @NonNull RecyclerView currentSearchesRecycler,
      @NonNull LinearLayoutCompat recentSearchesLayout,
      @NonNull RecyclerView recentSearchesRecycler, @NonNull TextView savedLatLongText,
      @NonNull LinearLayoutCompat savedLocationLayout,
      @NonNull TextInputEditText searchViewEditText, @NonNull TextInputLayout searchViewLayout) {
    this.rootView = rootView;
    this.btnBackArrow = btnBackArrow;
    this.currentLatLongText = currentLatLongText;
    this.currentLocationLayout = currentLocationLayout;
    this.currentSearchesRecycler = currentSearchesRecycler;
    this.recentSearchesLayout = recentSearchesLayout;
    this.recentSearchesRecycler = recentSearchesRecycler;
    this.savedLatLongText = savedLatLongText;
    this.savedLocationLayout = savedLocationLayout;
    this.searchViewEditText = searchViewEditText;
    this.searchViewLayout = searchViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and adds the root afterwards. With true,
    // the inflater would return the parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a failed lookup it still names the view
    // that was not found.
    int id;
    // Each break leaves this block early and falls through to the exception below; reaching the
    // return means all ten views were found. For example, if recent_searches_layout is absent, the
    // first four lookups succeed, id is left at R.id.recent_searches_layout and the message names
    // that resource.
    missingId: {
      id = R.id.btnBackArrow;
      // The result type is inferred from the variable, so a view of a different class carrying
      // this id fails with ClassCastException here rather than returning null.
      ImageButton btnBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackArrow == null) {
        break missingId;
      }

      id = R.id.currentLatLongText;
      TextView currentLatLongText = ViewBindings.findChildViewById(rootView, id);
      if (currentLatLongText == null) {
        break missingId;
      }

      id = R.id.current_location_layout;
      LinearLayoutCompat currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.current_searches_recycler;
      RecyclerView currentSearchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentSearchesRecycler == null) {
        break missingId;
      }

      id = R.id.recent_searches_layout;
      LinearLayoutCompat recentSearchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesLayout == null) {
        break missingId;
      }

      id = R.id.recent_searches_recycler;
      RecyclerView recentSearchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecycler == null) {
        break missingId;
      }

      id = R.id.savedLatLongText;
      TextView savedLatLongText = ViewBindings.findChildViewById(rootView, id);
      if (savedLatLongText == null) {
        break missingId;
      }

      id = R.id.saved_location_layout;
      LinearLayoutCompat savedLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationLayout == null) {
        break missingId;
      }

      id = R.id.searchViewEditText;
      TextInputEditText searchViewEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchViewEditText == null) {
        break missingId;
      }

      id = R.id.searchViewLayout;
      TextInputLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other kind of root
      // that happens to contain these ids fails here.
      return new FragmentSearchLocationBinding((ConstraintLayout) rootView, btnBackArrow,
          currentLatLongText, currentLocationLayout, currentSearchesRecycler, recentSearchesLayout,
          recentSearchesRecycler, savedLatLongText, savedLocationLayout, searchViewEditText,
          searchViewLayout);
    }
    // getResourceName turns the stored numeric id into its full resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same exception type; only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
