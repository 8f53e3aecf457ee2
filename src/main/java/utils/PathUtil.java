package utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a content or file Uri to a filesystem path. Any failure, including an exception, yields
 * an empty string.
 */
public class PathUtil
{
    /*
     * Gets the file path of a uri
     * @param context
     * @param uri to get the file path of
     * @return path, or an empty string if it can't be resolved
     */
    public static String getPath(final Context context, final Uri uri) {
        String filePath = "";
        try {
            String[] columns = new String[]{MediaStore.Images.Media.DATA};
            String selection = null;
            String selectionArgs[] = null;
            Uri tempUri = uri;
            // Document Uris carry a "type:id" document id that must be mapped to a real provider
            // Uri before querying.
            if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    // A document id such as "primary:DCIM/a.jpg" becomes the external storage root
                    // plus "/DCIM/a.jpg". Other volumes can't be resolved and give an empty string.
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return filePath;
                } else if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // The id must be numeric. Otherwise Long.valueOf throws, and the catch returns
                    // an empty string.
                    tempUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    Uri contentUri = uri;
                    // For an unknown type, contentUri stays the original document Uri. The _id
                    // selection below is still applied to it.
                    switch (type) {
                        case "image":
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                    }
                    selection = "_id=?";
                    // A document id of "image:42" queries the images table with _id = 42.
                    selectionArgs = new String[]{
                            split[1]
                    };
                    tempUri = contentUri;
                }
            } else {
                tempUri = uri;
            }
            if ("content".equalsIgnoreCase(tempUri.getScheme())) {

                // A null cursor throws here and is caught, giving an empty string.
                Cursor cursor = context.getContentResolver().query(tempUri, columns, selection, selectionArgs, null);
                try {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // If no row matches, filePath stays empty.
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
            } else if ("file".equalsIgnoreCase(tempUri.getScheme())) {
                filePath = tempUri.getPath();
            }
        } catch (Exception ignored) { }

        return filePath;
    }

    /*
     * Checks whether the uri comes from the external storage provider
     * @param uri to check
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /*
     * Checks whether the uri comes from the downloads provider
     * @param uri to check
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    /*
     * Checks whether the uri comes from the media provider
     * @param uri to check
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
