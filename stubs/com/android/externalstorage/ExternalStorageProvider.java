/*
 * Stand-in for the phone's external-storage documents provider (it belongs to the host, not the
 * app): a small provider of the documents contract over a folder that stands for the primary
 * storage volume, under the authority the phone uses. Document ids are "primary:" and a path under
 * that folder; it answers document and tree URIs (a document, a folder's children), opens
 * documents, and deletes them through the contract's delete call. A test or a run registers it the
 * way the phone has it; the app's own code reaches it through DocumentFile and the content resolver.
 */
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

public class ExternalStorageProvider extends ContentProvider {

    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String PRIMARY = "primary:";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    /** The folder that stands for the primary volume: the external storage directory unless set. */
    public static File root;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File rootFolder() {
        return root != null ? root : Environment.getExternalStorageDirectory();
    }

    private static File fileFor(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(PRIMARY)) {
            throw new FileNotFoundException("Unknown document " + documentId);
        }
        return new File(rootFolder(), documentId.substring(PRIMARY.length()));
    }

    /**
     * Only a few image and video extensions get a real type and everything else is octet-stream,
     * whereas the phone's provider maps any known extension.
     */
    private static String mimeType(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
                return "image/" + extension;
            case "mp4":
            case "3gp":
                return "video/" + extension;
            default:
                return "application/octet-stream";
        }
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        int flags = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE
                | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : 0);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeType(file)).add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags).add(Document.COLUMN_SIZE, file.length());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            File file = fileFor(documentId);
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                String prefix = documentId.endsWith(":") ? documentId : documentId + "/";
                for (File child : children != null ? children : new File[0]) {
                    addRow(cursor, prefix + child.getName(), child);
                }
            } else if (file.exists()) {
                addRow(cursor, documentId, file);
            }
        } catch (FileNotFoundException e) {
            // An unknown document has no row.
        }
        // An unknown id gives an empty cursor here; the platform's DocumentsProvider returns null
        // when the lookup throws FileNotFoundException.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            File file = fileFor(DocumentsContract.getDocumentId(uri));
            return file.exists() ? mimeType(file) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /** The contract's delete call ("android:deleteDocument", the document in the "uri" extra). */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only deletion is served here; the phone's provider also answers other document calls,
        // such as create and rename, which throw in this stub.
        if (!"android:deleteDocument".equals(method)) {
            throw new UnsupportedOperationException("Unsupported call " + method);
        }
        Uri documentUri = extras.getParcelable("uri");
        try {
            if (!fileFor(DocumentsContract.getDocumentId(documentUri)).delete()) {
                throw new IllegalStateException("Could not delete " + documentUri);
            }
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Documents are not inserted");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are deleted through the delete call");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are not updated");
    }
}
