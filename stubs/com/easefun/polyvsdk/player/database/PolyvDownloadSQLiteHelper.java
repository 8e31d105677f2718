// Stand-in for the Polyv VOD demo module's com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper
// (with the app's classesCourse column), which no registry serves: the download records, kept in the
// SQLite database "downloadlist.db", one row per video, bit rate and file type, in the order added.
package com.easefun.polyvsdk.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;

import java.util.LinkedList;

/**
 * Keeps download records in one SQLite table keyed by video, bit rate and file type, through one
 * process-wide instance built on the application context. insert skips a row whose key is already
 * stored. update rewrites only the byte counts and the course JSON, and also copies the counts
 * onto the record passed in. getAll rebuilds the records in rowid order. The data methods are
 * synchronized on that one instance.
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "downloadlist.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "downloadlist";
    private static final String WHERE_KEY = "vid=? and bitrate=? and fileType=?";

    private static PolyvDownloadSQLiteHelper instance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PolyvDownloadSQLiteHelper(app != null ? app : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE + " ("
                + "vid text not null, title text, duration text, filesize integer not null default 0, "
                + "bitrate integer not null, fileType integer not null default 0, "
                + "percent integer not null default 0, total integer not null default 0, classesCourse text, "
                + "primary key (vid, bitrate, fileType))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String[] key(PolyvDownloadInfo info) {
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }

    /** Adds the record unless one for the same video, bit rate and file type is there. */
    public synchronized void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("fileType", info.getFileType());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        values.put("classesCourse", info.getClassesCourse());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public synchronized void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, WHERE_KEY, key(info));
    }

    /** Stores the bytes downloaded and in all (also on the record itself) and the record's course JSON. */
    public synchronized void update(PolyvDownloadInfo info, long percent, long total) {
        info.setPercent(percent);
        info.setTotal(total);
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        values.put("classesCourse", info.getClassesCourse());
        getWritableDatabase().update(TABLE, values, WHERE_KEY, key(info));
    }

    public synchronized boolean isAdd(PolyvDownloadInfo info) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"vid"}, WHERE_KEY, key(info),
                null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public synchronized LinkedList<PolyvDownloadInfo> getAll() {
        LinkedList<PolyvDownloadInfo> all = new LinkedList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"vid", "title", "duration", "filesize", "bitrate", "fileType", "percent", "total", "classesCourse"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                PolyvDownloadInfo info = new PolyvDownloadInfo(cursor.getString(0), cursor.getString(2),
                        cursor.getLong(3), cursor.getInt(4), cursor.getString(1));
                info.setFileType(cursor.getInt(5));
                info.setPercent(cursor.getLong(6));
                info.setTotal(cursor.getLong(7));
                info.setClassesCourse(cursor.getString(8));
                all.add(info);
            }
        }
        return all;
    }
}
