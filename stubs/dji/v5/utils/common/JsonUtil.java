// Stands in for DJI MSDK v5's dji.v5.utils.common.JsonUtil (an API shell in the served jar): an object as JSON.
package dji.v5.utils.common;

import com.google.gson.Gson;

public class JsonUtil {
    private JsonUtil() {
    }

    public static <T> String toJson(T value) {
        return new Gson().toJson(value);
    }
}
