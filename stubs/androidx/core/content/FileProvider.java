// Stand-in for AndroidX's FileProvider (the base of the app's upload file provider). It names a file
// by a content URI under the provider's authority (the update dialog hands the downloaded APK to the
// installer so); it serves nothing: queries find no row, and it takes no writes.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class FileProvider extends ContentProvider {
    /**
     * content://authority/root/<the file's absolute path>.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // The real FileProvider names the path from its file-paths XML and throws for files
        // outside it; here any file gets root plus its absolute path.
        return new Uri.Builder().scheme("content").authority(authority).path("root" + file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
