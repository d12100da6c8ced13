/*
 * Keeps image rows in memory, keyed by id, and answers the content calls made on the media store's
 * image URIs. insert assigns an id and a cache file path but writes no bytes; the caller writes
 * them by opening the returned URI. rowsOf decides from the URI's path length whether a call
 * addresses one row or the whole table, and every data method goes through it. These methods are
 * synchronized so that rows and lastId stay consistent across threads.
 */
package com.dallanex.linkageguest;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the phone's gallery: the host is the device here, and this is its media store's
 * images. An image inserted under content://media/external/images/media gets the next id, its bytes
 * go to a real file in the app's cache (the row's _data) and a query answers the row's columns.
 */
public class GalleryProvider extends ContentProvider {
  /**
   * Insertion order is kept, so a whole-table query lists images in the order they were saved.
   */
  private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
  /**
   * Starts at zero, so the first image gets id 1. Ids are not reused after a delete.
   */
  private long lastId;

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    // A copy is stored, so later changes to the caller's values don't reach the row. Null values
    // give an empty row.
    ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
    long id = ++lastId;
    File dir = new File(getContext().getCacheDir(), "gallery");
    // The result of mkdirs is ignored: it is false whenever the folder already exists, as it does
    // after the first insert.
    dir.mkdirs();
    row.put(MediaStore.MediaColumns._ID, id);
    // Only the path is stored here; the file itself is created when the URI is opened for writing.
    row.put(MediaStore.MediaColumns.DATA, new File(dir, id + ".jpg").getAbsolutePath());
    rows.put(id, row);
    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // Without a projection these default columns are answered. A column the row lacks comes back
    // null.
    String[] columns = projection != null ? projection : new String[] {
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.IS_PENDING};
    MatrixCursor cursor = new MatrixCursor(columns);
    for (ContentValues row : rowsOf(uri).values()) {
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    Map<Long, ContentValues> hit = rowsOf(uri);
    // putAll merges into the stored rows, so a value given here replaces the earlier one in later
    // queries.
    for (ContentValues row : hit.values()) row.putAll(values);
    return hit.size();
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
    Map<Long, ContentValues> hit = rowsOf(uri);
    // Each removed row's file is deleted too. Iterating the copy from rowsOf is what lets entries
    // be removed from rows inside the loop.
    for (Long id : hit.keySet()) new File(rows.remove(id).getAsString(MediaStore.MediaColumns.DATA)).delete();
    return hit.size();
  }

  @Override
  public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    Map<Long, ContentValues> hit = rowsOf(uri);
    // Only a single existing image can be opened. A table URI or an unknown id fails as a missing
    // file.
    if (hit.size() != 1 || uri.getPathSegments().size() < 4) throw new FileNotFoundException(uri.toString());
    File file = new File(hit.values().iterator().next().getAsString(MediaStore.MediaColumns.DATA));
    // parseMode turns a mode string such as "w" or "r" into flags, so the same method serves the
    // write after insert and later reads.
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
  }

  @Override
  public String getType(Uri uri) {
    ContentValues row = rowsOf(uri).size() == 1 ? rowsOf(uri).values().iterator().next() : null;
    // A single row answers its own MIME type, which is null if the inserter gave none. Otherwise
    // the directory type is returned.
    return row != null ? row.getAsString(MediaStore.MediaColumns.MIME_TYPE) : "vnd.android.cursor.dir/image";
  }

  /** The rows a URI names: one image (…/media/N) or all of them (…/media). */
  private Map<Long, ContentValues> rowsOf(Uri uri) {
    // ".../images/media" has three path segments (external, images, media) and means the table,
    // while ".../images/media/7" has four and means row 7. The whole table comes back as a copy.
    if (uri.getPathSegments().size() < 4) return new LinkedHashMap<>(rows);
    Map<Long, ContentValues> one = new LinkedHashMap<>();
    // parseId reads the last segment. An id that is not stored yields an empty map rather than an
    // error.
    long id = ContentUris.parseId(uri);
    if (rows.containsKey(id)) one.put(id, rows.get(id));
    return one;
  }
}
