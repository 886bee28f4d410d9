package ai.evtalix.aircontrol2.feature.dji_settings.ui;

import ai.evtalix.aircontrol2.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * One page of the settings side panel: it shows the layout of {@link #getLayoutId()} under the
 * title of {@link #getPreferencesTitle()}. A page opens a deeper page with
 * {@link #addFragment(FragmentManager, Fragment, boolean)}, in the same panel container.
 */
public abstract class MenuFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract String getPreferencesTitle();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Shows the fragment in the settings panel in place of the current page. With addToBackStack
     * the panel's back returns to the page it came from.
     */
    public static void addFragment(@Nullable FragmentManager fragmentManager, @NonNull Fragment fragment,
                                   boolean addToBackStack) {
        if (fragmentManager == null) {
            return;
        }
        String tag = fragment.getClass().getSimpleName();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.settings_fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
