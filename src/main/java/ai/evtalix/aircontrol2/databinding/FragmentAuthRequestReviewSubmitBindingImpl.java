/*
 * Keeps the review-and-submit list in step with the view model. Setting the model, or a change to
 * its sectionsAndTerms property, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and hands the current list to BindingAdapters.items on the
 * recycler view. Every access to mDirtyFlags is made under the instance lock.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FragmentAuthRequestReviewSubmitBindingImpl extends FragmentAuthRequestReviewSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentAuthRequestReviewSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one tagged view out of the root, and the single slot of the resulting array is the
        // RecyclerView passed up by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAuthRequestReviewSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        // Clears the tag used only to find the view during mapping, then marks everything dirty so
        // the first pass pushes the list even before a view model is set.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes the 0x7 mask in
                // executeBindings and earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: viewModel
        if (37 == variableId) {
            setViewModel((LaancViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LaancViewModel ViewModel) {
        // Registers the model in slot 0 so that its property callbacks arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LaancViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind; fieldId 0 (all properties) sets 0x1, fieldId 35 sets 0x2,
     * and any other property id returns false and changes nothing.
     */
    private boolean onChangeViewModel(LaancViewModel ViewModel, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 35: sectionsAndTerms
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a bit set by another thread
            // while bindings run stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelSectionsAndTerms = null;
        LaancViewModel viewModel = mViewModel;

        // Any of the three bits means the list may differ: a sectionsAndTerms change alone gives
        // 0x2, and 0x2 & 0x7 is 0x2, so the list is re-read; with a null model the adapter
        // receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sectionsAndTerms
                    viewModelSectionsAndTerms = viewModel.getSectionsAndTerms();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.items(this.recyclerView, viewModelSectionsAndTerms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.sectionsAndTerms
        flag 2 (0x4L): null
    flag mapping end*/
}
