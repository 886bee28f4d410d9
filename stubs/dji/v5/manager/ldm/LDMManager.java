// Stands in for DJI MSDK v5's dji.v5.manager.ldm.LDMManager (native in the served jar): like a licence server
// that knows no licence, it refuses every LDM licence, so LDM is never enabled.
package dji.v5.manager.ldm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJILDMError;
import dji.v5.common.error.IDJIError;
import dji.v5.common.ldm.LDMExemptModule;

public class LDMManager {
    private static final LDMManager INSTANCE = new LDMManager();

    private LDMManager() {
    }

    public static LDMManager getInstance() {
        return INSTANCE;
    }

    public boolean isLDMLicenseLoaded() {
        return false;
    }

    public boolean isLDMEnabled() {
        return false;
    }

    /** Every licence content is refused as not valid. */
    @Nullable
    public IDJIError loadLocalLDMLicenseContent(@Nullable String licenseContent) {
        return DJILDMError.FACTORY.build(DJILDMError.LDM_LICENSE_NOT_VALID);
    }

    public void enableLDM(@NonNull Context context, @Nullable CommonCallbacks.CompletionCallback callback, LDMExemptModule... exemptModules) {
        if (callback != null) callback.onFailure(DJILDMError.FACTORY.build(DJILDMError.NEED_LOCAL_LICENSE));
    }
}
