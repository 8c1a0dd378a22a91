/*
 * Shares one writable `SQLiteDatabase` per process name among callers through reference counting.
 * `acquireDatabase` gets or creates the holder for a name, enters its scope tracker, and opens the
 * database. `release` drops one reference, closes the database when the count reaches zero, and
 * leaves the tracker. Each `acquireDatabase` must be paired with one `release` for the same name,
 * or the database stays open and the tracker scope stays entered.
 */
package com.quick.qt.analytics.process;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quick.qt.analytics.pro.EventBacklog;
import com.quick.qt.commonsdk.service.UMGlobalContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class DatabaseManager {

    /**
     * Pairs a helper with its open database and a count of the callers currently using it.
     */
    static class ReferencedDatabase {

        private final EventBacklog.ScopeTracker lock = new EventBacklog.ScopeTracker();
        private AtomicInteger refCount = new AtomicInteger();
        private SQLiteOpenHelper helper;
        private SQLiteDatabase database;

        private ReferencedDatabase() {
        }

        synchronized SQLiteDatabase open() {
            // Only the 0-to-1 transition opens the database; later callers get the same instance.
            // On failure the count is rolled back, so the next call tries again.
            if (refCount.incrementAndGet() == 1) {
                try {
                    database = helper.getWritableDatabase();
                } catch (RuntimeException e) {
                    refCount.decrementAndGet();
                    throw e;
                }
            }
            return database;
        }

        static ReferencedDatabase create(Context context, String processName) {
            Context ctx = UMGlobalContext.getAppContext(context);
            ReferencedDatabase holder = new ReferencedDatabase();
            holder.helper = DatabaseHelper.create(ctx, processName);
            return holder;
        }

        synchronized void close() {
            try {
                // The database is closed only when the last reference is released; any exception
                // from closing is swallowed.
                if (refCount.decrementAndGet() == 0) {
                    this.database.close();
                }
            } catch (Throwable e) {

            }
        }
    }

    private DatabaseManager() {

    }

    private static DatabaseManager instance;

    /**
     * Lazily created singleton. The stored context is replaced on every call, so holder creation
     * and tracker calls use the most recent caller's context.
     */
    static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        instance.context = context;
        return instance;
    }

    private Context context;

	private ConcurrentHashMap<String, ReferencedDatabase> holders = new ConcurrentHashMap<String, ReferencedDatabase>();

	/**
	 * This check-then-put is not atomic by itself; callers hold the manager's monitor, so only one
	 * holder is created per name.
	 */
	private ReferencedDatabase getHolder(String processName) {
		if (holders.get(processName) == null) {
			ReferencedDatabase holder = ReferencedDatabase.create(context, processName);
			holders.put(processName, holder);
			return holder;
		} else {
			return holders.get(processName);
		}
	}

	SQLiteDatabase acquireDatabase(String processName) {
		ReferencedDatabase holder;
		synchronized (this) {
			holder = getHolder(processName);
		}

		// The tracker is entered outside the manager monitor. If opening then throws, `end`
		// balances it before the exception propagates.
		holder.lock.enter(context);
		try {
			synchronized (this) {
				SQLiteDatabase database = holder.open();
				holder.lock.markChildEvent();
				return database;
			}
		} catch (RuntimeException e) {
			holder.lock.end(context);
			throw e;
		}
	}

	synchronized void release(String processName) {
		ReferencedDatabase holder = getHolder(processName);

		try {
			holder.close();
		} finally {
			// `leave` sits in `finally`, so the tracker scope is exited even if closing fails.
			holder.lock.leave(context);
		}
	}
}
