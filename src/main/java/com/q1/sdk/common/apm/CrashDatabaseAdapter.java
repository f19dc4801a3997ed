/*
 * Keeps crash report events in a local SQLite table until a report for them succeeds. getInstance
 * hands out one adapter per application context. insert stores a ReportBean as JSON with a
 * creation time and returns the new row id. queryHistoryList reads every row back as CrashDBBean
 * objects, and delete removes a row by that id. All three synchronize on the shared
 * DatabaseHelper, so work from different threads runs one at a time. Each method first asks
 * PatchProxy.proxy and, when the call is reported as supported, returns that result instead of
 * running its own body.
 */
package com.q1.sdk.common.apm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.CrashDBBean;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class CrashDatabaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DB_VERSION = 1;
    private static final String DATABASE_NAME = "q1sdk_android_crash.db";

    private static final String KEY_CRASH_EVENT_DATA = "crash_event_data";
    private static final String KEY_CREATED_AT = "create_at";

    /**
     * Columns are id, then the JSON text, then the creation time. queryHistoryList reads columns
     * by position (0 for id, 1 for JSON), so reordering this statement breaks reading unless those
     * indexes change too.
     */
    private static final String CREATE_EVENTS_TABLE =
            "CREATE TABLE " + Table.EVENTS.getName() +
                    " (" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_CRASH_EVENT_DATA + " TEXT NOT NULL, " +
                    KEY_CREATED_AT + " LONG NOT NULL" +
                    ")";

    /**
     * Table names used by the adapter; EVENTS is the only table the schema creates.
     */
    public enum Table {
        EVENTS("crash_events");

        public static ChangeQuickRedirect changeQuickRedirect;
        private final String mTableName;

        Table(String tableName) {
            mTableName = tableName;
        }

        public String getName() {
            return mTableName;
        }
    }

    private final DatabaseHelper mDb;
    /**
     * Cache of adapters keyed by context. Only getInstance fills it, and always with the
     * application context from ContextRepository, so repeated calls reuse one adapter and one
     * DatabaseHelper.
     */
    private static final Map<Context, CrashDatabaseAdapter> sInstances = new HashMap<>();


    public CrashDatabaseAdapter(Context context) {
        this(context, DATABASE_NAME);
    }

    public CrashDatabaseAdapter(Context context, String name) {
        this.mDb = new DatabaseHelper(context, name);
    }

    /**
     * Lookup and creation happen under the sInstances lock, so two threads calling at once cannot
     * create two adapters for the same context. ContextRepository must already hold the
     * application context, because that context is both the cache key and the context the database
     * is opened with.
     */
    public static CrashDatabaseAdapter getInstance() {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult runMethod = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 479, new Class[0], CrashDatabaseAdapter.class);
        if (runMethod.isSupported){
            return (CrashDatabaseAdapter) runMethod.result;
        }
        CrashDatabaseAdapter crashDatabaseAdapter;
        synchronized (sInstances){
            ContextRepository contextRepository = CacheFactory.obtainRepository(ContextRepository.class);
            Context applicationContext = contextRepository.getApplicationContext();
            if (!sInstances.containsKey(applicationContext)){
                crashDatabaseAdapter = new CrashDatabaseAdapter(applicationContext);
                sInstances.put(applicationContext, crashDatabaseAdapter);
            } else {
                crashDatabaseAdapter = sInstances.get(applicationContext);
            }
            return crashDatabaseAdapter;
        }
    }

    /**
     * The id is the row id that insert returned or that queryHistoryList read. Deleting an id that
     * no longer exists changes no rows. A null database is reported to Q1SDKExceptionManager, and
     * any other exception is only logged, so callers never see a failure.
     */
    public void delete(long id){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, patchRedirect, false, 481, new Class[]{Long.TYPE}, Void.TYPE).isSupported){
            return;
        }
        try {
            synchronized (mDb) {
                SQLiteDatabase writableDatabase = mDb.getWritableDatabase();
                if (writableDatabase == null){
                    Q1SDKExceptionManager.getInstance().onException("getWritableDatabase() is null", Q1Tag.Q1_OTHER);
                    return;
                }
                writableDatabase.delete(Table.EVENTS.getName(), "id=?", new String[]{String.valueOf(id)});
            }
        }catch (Exception e){
            Q1LogUtils.e("database delete id(" + id + ") failed, error msg :" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the row could not be
     * written. On SQLiteException the helper is closed through deleteDatabase and -1 is returned.
     * Any other Throwable also yields -1 silently. The id is later handed to
     * CrashEventReportCallback, so a -1 makes the eventual delete match no row.
     */
    public long insert(ReportBean reportBean){
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult runMethod = PatchProxy.proxy(new Object[]{reportBean}, this, patchRedirect, false, 480, new Class[]{ReportBean.class}, Long.TYPE);
        if (runMethod.isSupported) {
            return ((Long) runMethod.result).longValue();
        }
        String tableName = Table.EVENTS.getName();

        long defaultId = -1;
        try {
            synchronized (mDb) {
                SQLiteDatabase writableDatabase = mDb.getWritableDatabase();

                ContentValues contentValues = new ContentValues();
                // The whole bean is stored as Gson JSON so that queryHistoryList can rebuild the
                // same ReportBean with GsonUtils.toBean.
                contentValues.put(KEY_CRASH_EVENT_DATA, GsonUtils.toJson(reportBean));
                // Stored as wall-clock milliseconds since the epoch.
                contentValues.put(KEY_CREATED_AT, Long.valueOf(System.currentTimeMillis()));

                return writableDatabase.insert(tableName, null, contentValues);
            }
        }catch (SQLiteException e){
            Q1LogUtils.e(Q1Tag.Q1_REPORT, "database add data failed, error msg :" + e.getMessage());
            mDb.deleteDatabase();
        } catch (Throwable throwable){
        }
        return defaultId;
    }

    /**
     * Returns every stored row, in no order the query guarantees, because orderBy is null. The
     * list is empty when the database is null or the table has no rows. If reading fails partway,
     * the exception is printed and the rows parsed so far are still returned.
     */
    public List<CrashDBBean> queryHistoryList() {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult runMethod = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 482, new Class[0], List.class);
        if (runMethod.isSupported){
            return (List) runMethod.result;
        }
        List<CrashDBBean> events = new ArrayList<>();
        synchronized (mDb) {
            SQLiteDatabase writableDatabase = mDb.getWritableDatabase();
            if (writableDatabase == null){
                return events;
            }
            String tableName = Table.EVENTS.getName();
            Cursor cursor = null;
            try {
                cursor = writableDatabase.query(tableName, null, null, null, null, null, null);
                if (cursor.getCount() > 0) {
                    // moveToFirst, then one moveToNext per loop pass, visits each of the
                    // getCount() rows exactly once. For example, 3 rows give passes 0, 1 and 2.
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getCount(); i++) {
                        //0就是id对应的索引位置
                        int id = cursor.getInt(0);
                        String reportLogData = cursor.getString(1);
                        ReportBean reportBean = GsonUtils.toBean(reportLogData, ReportBean.class);

                        CrashDBBean crashDBBean = new CrashDBBean(id, reportBean);
                        events.add(crashDBBean);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                return events;
            }
        }
    }

    /**
     * Opens the named database file at version DB_VERSION. SQLiteOpenHelper calls onCreate the
     * first time the file is opened and onUpgrade when the stored version is lower.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper{
        public static ChangeQuickRedirect changeQuickRedirect;

        public DatabaseHelper(Context context, String name) {
            super(context, name, null, DB_VERSION);
        }

        /**
         * Only closes the helper. A later getWritableDatabase call opens the same file again.
         */
        public void deleteDatabase(){
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 483, new Class[0], Void.TYPE).isSupported){
                return;
            }
            close();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{db}, this, patchRedirect, false, 484, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported){
                return;
            }
            // Runs once, when the database file is first created.
            db.execSQL(CREATE_EVENTS_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{db,
                    new Integer(oldVersion),
                    new Integer(newVersion)}, this, patchRedirect, false, 485, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
                return;
            }
            // Raising DB_VERSION therefore discards every stored crash row that has not yet been
            // reported, then rebuilds an empty table.
            db.execSQL("DROP TABLE IF EXISTS " + Table.EVENTS.getName());
            db.execSQL(CREATE_EVENTS_TABLE);
        }
    }
}
