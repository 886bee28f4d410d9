// Stands in for DJI MSDK v5's dji.v5.utils.common.DocumentUtil (the served jar is an API shell): the
// file-system path of a file URI or of a document URI, as far as the URI or its provider tells it.
package dji.v5.utils.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

public class DocumentUtil {
    /**
     * A file URI gives its path; an external-storage document ("primary:dir/name") its place under the
     * external storage directory; another provider's document the "_data" column it reports. Failing
     * those, the URI's own path.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if ("primary".equalsIgnoreCase(split[0]) && split.length == 2) {
                return new File(Environment.getExternalStorageDirectory(), split[1]).getPath();
            }
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // the provider has no such column
        }
        return uri.getPath();
    }
}
