/*
 * Builds SQLite helpers whose database file name depends on the process name. The name "_main_"
 * uses the main-database format; other names use the sub-process format, with a prefix and
 * business name from the configured DB path adapter added only in the main process.
 * `getDatabasePath` applies the same naming rules to produce a full path under the database
 * directory, creating that directory if it is absent. `extractBusinessName` recovers a business
 * name from an existing file name when the adapter supplies none. Each helper creates one event
 * table on first open and does nothing on upgrade.
 */
package com.quick.qt.analytics.process;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quick.qt.analytics.pro.PathProvider;
import com.quick.qt.commonsdk.UMConfigure;
import com.quick.qt.commonsdk.utils.UMUtils;

import java.io.File;

/**
 * `create` always passes version 1, so `onCreate` builds the schema for a fresh file and
 * `onUpgrade` has no migration work.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Picks the file name in three cases: the "_main_" process, another process name while running
     * in the main process, or any call made outside the main process. Only the middle case
     * consults the adapter. For example, prefix "p_" and business name "b" give "p_b_" followed by
     * the formatted sub-process name.
     */
    static DatabaseHelper create(Context context, String processName) {

        final String dbName;

        if ("_main_".equals(processName)) {
            dbName = String.format(ProcessDBConstants.MAIN_DB_NAME_FORMAT, processName);
        } else if (UMUtils.isMainProgress(context)) {
            DBPathAdapter adapter = UMConfigure.getDBPathAdapter();
            String prefix = adapter.getPrefix4DBPath();
            if (TextUtils.isEmpty(prefix)) {
                dbName = String.format(ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
            } else {
                String businessName = adapter.getBusinessName4DBPath();
                if (TextUtils.isEmpty(businessName)) {
                    // If the adapter has no business name, it is recovered from the sub-process
                    // file name that `UMProcessDBHelper` currently reports.
                    String processDBFileName =
                            UMProcessDBHelper.getInstance(context).getCurrentSubProcessDbFileName();
                    businessName = extractBusinessName(processDBFileName, prefix);
                }
                // An empty business name falls back to the plain sub-process name, even though a
                // prefix exists.
                if (!TextUtils.isEmpty(businessName)) {
                    prefix = prefix + businessName + "_";
                    dbName = prefix + String.format(ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
                } else {
                    dbName = String.format(ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
                }
            }
        } else {
            // not running in the main process
            dbName = String.format(ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
        }
        // Passing a null factory selects SQLite's default cursor factory.
        DatabaseHelper dbHelper = new DatabaseHelper(context, dbName, null, 1);
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * "if not exists" lets this run against an existing table without error. A `SQLException` is
     * swallowed, so `onCreate` returns normally even if the table could not be made.
     */
    private void createTables(SQLiteDatabase db) {
        try {
            db.execSQL(
                    "create table if not exists __et_p(id INTEGER primary key autoincrement, __i TEXT, __e TEXT, __s TEXT, __t INTEGER, __pn TEXT, __av TEXT, __vc TEXT)");
        } catch (SQLException e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static String getBaseDir(Context context) {
        return PathProvider.getDatabaseDir(context) + "";
    }

    /**
     * 解析出子进程依赖过的 bid
     */
    private static String extractBusinessName(String originDBName, String libName) {
        // Either input empty yields "", which makes callers fall back to the unprefixed name.
        if (TextUtils.isEmpty(originDBName) || TextUtils.isEmpty(libName)) {
            return "";
        }
        String bid = "";
        try {
            if (TextUtils.isEmpty(originDBName)) {
                return "";
            }
            bid = originDBName;
            if (bid.startsWith(libName)) {
                // `replace` removes every occurrence of the prefix, not only the leading one.
                bid = bid.replace(libName, "");
            }
            int posi = bid.indexOf(ProcessDBConstants.DB_NAME_MARKER);
            // A missing marker (-1) or a marker at index 0 returns the whole remainder. Otherwise
            // the text is cut one character before the marker. For example, "b_" followed by the
            // marker at index 2 gives "b".
            if (posi < 1) {
                return bid;
            }
            bid = bid.substring(0, posi - 1);
        } catch (Throwable e) {
        }
        return bid;
    }

    /**
     * 根据进程名称，获取数据库路径
     */
    public static String getDatabasePath(Context context, String processName, String dbName) {
        // An empty process name is treated as the main process.
        if (TextUtils.isEmpty(processName)) {
            processName = "_main_";
        }

        String dir = PathProvider.getDatabaseDir(context) + "";

        boolean isMainDB = "_main_".equals(processName);
        if (isMainDB) {
            dir = PathProvider.getDatabaseDir(context);
        }

        // The directory is created here so that the returned file path has an existing parent.
        File path = new File(dir);
        if (!path.exists()) {
            path.mkdirs();
        }

        if (isMainDB) {
            // The directory is joined to the format pattern before formatting, so only the process
            // name is substituted.
            return String.format(dir + ProcessDBConstants.MAIN_DB_NAME_FORMAT, processName);
        }

        DBPathAdapter adapter = UMConfigure.getDBPathAdapter();
        String prefix = adapter.getPrefix4DBPath();
        String businessName = adapter.getBusinessName4DBPath();
        if (TextUtils.isEmpty(prefix)) {
            return String.format(dir + ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
        }
        // Unlike `create`, the fallback business name comes from the caller's `dbName`, not from
        // `UMProcessDBHelper`.
        if (TextUtils.isEmpty(businessName) && !TextUtils.isEmpty(dbName)) {
            businessName = extractBusinessName(dbName, prefix);
        }
        if (!TextUtils.isEmpty(businessName)) {
            prefix = prefix + businessName + "_";
            return String.format(dir + prefix + ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
        }
        return String.format(dir + ProcessDBConstants.SUB_PROCESS_DB_NAME_FORMAT, processName);
    }

}
