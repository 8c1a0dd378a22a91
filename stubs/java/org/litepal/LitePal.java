// Stand-in for LitePal's org.litepal.LitePal: the static entry to the SQLite store of the
// LitePalSupport models (see crud/DataHandler for how tables are made). initialize(context) must
// run first, as in LitePal (the Application does it).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataHandler.query(modelClass, null, null, null);
    }

    public static int count(Class<?> modelClass) {
        return DataHandler.count(modelClass, null);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return DataHandler.count(modelClass, conditions) > 0;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.delete(modelClass, conditions);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return DataHandler.update(modelClass, values, conditions);
    }

    public static UpdateOrDeleteExecutor updateAllAsync(Class<?> modelClass, ContentValues values, String... conditions) {
        return new UpdateOrDeleteExecutor(updateAll(modelClass, values, conditions));
    }

    /** Saves every model in one transaction. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = DataHandler.db(collection.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** Forgets that these models were saved, so that saving them again inserts new rows. */
    public static <T extends LitePalSupport> void markAsDeleted(Collection<T> collection) {
        if (collection == null) {
            return;
        }
        for (T model : collection) {
            model.clearSavedState();
        }
    }
}
