/*
 * Stand-in for the phone's external-storage documents provider (it belongs to the host, not the
 * app): a small DocumentsProvider over a folder that stands for the primary storage volume, under
 * the authority the phone uses. Document ids are "primary:" and a path under that folder. A test or
 * a run registers it the way the phone has it (exported, granting URI permissions, guarded by
 * MANAGE_DOCUMENTS); the app's own code reaches it through DocumentFile and the content resolver.
 */
package com.android.externalstorage;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

public class ExternalStorageProvider extends DocumentsProvider {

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
    public Cursor queryRoots(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(new String[]{Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_FLAGS});
        cursor.newRow().add(Root.COLUMN_ROOT_ID, "primary").add(Root.COLUMN_DOCUMENT_ID, PRIMARY)
                .add(Root.COLUMN_TITLE, "Internal storage").add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_IS_CHILD);
        return cursor;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File file = fileFor(documentId);
        if (file.exists()) {
            addRow(cursor, documentId, file);
        }
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File[] children = fileFor(parentDocumentId).listFiles();
        if (children != null) {
            String prefix = parentDocumentId.endsWith(":") || parentDocumentId.endsWith("/") ? parentDocumentId : parentDocumentId + "/";
            for (File child : children) {
                addRow(cursor, prefix + child.getName(), child);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        if (!fileFor(documentId).delete()) {
            throw new FileNotFoundException("Could not delete " + documentId);
        }
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        return documentId.startsWith(parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/");
    }
}
