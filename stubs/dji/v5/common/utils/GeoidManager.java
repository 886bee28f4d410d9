// Stands in for DJI MSDK v5's dji.v5.common.utils.GeoidManager (native geoid model in the served jar): the app
// only initialises it; no geoid model is loaded on this host.
package dji.v5.common.utils;

import android.content.Context;

public class GeoidManager {
    private static final GeoidManager INSTANCE = new GeoidManager();

    private GeoidManager() {
    }

    public static GeoidManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
