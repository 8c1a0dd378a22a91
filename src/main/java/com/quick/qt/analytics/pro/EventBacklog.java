/*
 * Keeps two event counts for request headers: an initial count saved to a small binary file by the
 * first startup count, and a refreshed count of rows across the app's SQLite event databases.
 * Counting runs on one daemon executor thread, only when UMUtils.isMainProgress is true, while
 * holding a cross-process file lock. A count is dropped when pending operations, new recorded
 * events, migration markers or a slow count show the databases may have changed during it. A
 * generation number ties each published snapshot to the request that scheduled it, and marker
 * files record when a count cannot be relied on.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;

import com.quick.qt.commonsdk.debug.UMRTLog;
import com.quick.qt.commonsdk.utils.UMUtils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class EventBacklog {
    /**
     * NO_VALUE (-1) means "unknown" both in memory and in the count file.
     */
    private static final long NO_VALUE = -1L;
    private static final long FLUSH_INTERVAL_MS = 30L * 1000L;
    private static final long RECENT_WINDOW_MS = 1000L;
    private static volatile boolean initialized;
    private static volatile Snapshot snapshot;
    /**
     * generation, snapshotGeneration and nextFlushTime are not volatile; every read and write of
     * them happens inside synchronized (lock).
     */
    private static long generation;
    private static long snapshotGeneration;
    private static long nextFlushTime;
    /**
     * Only ever set to true, so once a migration could take neither the lock nor a marker,
     * computeStableCount returns NO_VALUE for the rest of the process.
     */
    private static volatile boolean migrationDeferred;
    /**
     * Set once by flushNow and never cleared, so flushNow proceeds only once and flushPeriodically
     * does nothing before it.
     */
    private static final AtomicBoolean flushRequested = new AtomicBoolean();
    private static final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Never reset, so start queues at most one restore task per process.
     */
    private static final AtomicBoolean scheduled = new AtomicBoolean();
    /**
     * True while a count task is queued or running; scheduleCount drops requests while it is set.
     */
    private static final AtomicBoolean flushing = new AtomicBoolean();
    /**
     * Number of open operations from beginEvent and endEvent; a count is only attempted and kept
     * while this is zero.
     */
    private static final AtomicInteger pendingOps = new AtomicInteger();
    /**
     * Bumped by recordEvent; countEvents compares it before and after counting to detect events
     * written during the count.
     */
    private static final AtomicLong eventCounter = new AtomicLong();
    private static final Object lock = new Object();
    /**
     * Long.MIN_VALUE means nothing has been read yet, NO_VALUE means settled as unknown, and any
     * value of zero or more is sent as "init_ev".
     */
    private static volatile long initialCount = Long.MIN_VALUE;
    /**
     * Holds the value being written to the count file; while it is non-negative, start and
     * restoreInitialCount return early.
     */
    private static long inFlightCount = NO_VALUE;
    /**
     * A single thread, so restore tasks, count tasks and markCurrentUnknown run one at a time in
     * submission order; the daemon flag keeps it from holding the process open.
     */
    private static final ExecutorService backlogExecutor = Executors.newSingleThreadExecutor(
        new ThreadFactory() {
            public Thread newThread(Runnable action) {
                Thread thread = new Thread(action, "qt-event-backlog");
                thread.setDaemon(true);
                return thread;
            }
        }
    );
    private EventBacklog() {}

    /**
     * Reads the initial count synchronously from the count file; scheduleCount uses this on the
     * startup path when counting is skipped.
     */
    static void initialize(Context context) {
        loadInitialCount(context);
    }

    /**
     * Returns at once if the initial count is known, a write is in flight or initialization
     * already settled. Otherwise it sets cancelled, which stops countEvents from publishing a
     * startup count, and marks the count unknown before restoring it from the file: directly off
     * the main thread, on the executor otherwise.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        synchronized (lock) {
            if (initialCount >= 0L || inFlightCount >= 0L || initialized) {
                return;
            }
            cancelled.set(true);
            initialCount = NO_VALUE;
        }
        if (!isMainThread()) {
            restoreInitialCount(context);
            return;
        }
        // The queued task keeps the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        if (scheduled.compareAndSet(false, true)) {
            backlogExecutor.execute(new Runnable() {
                public void run() {
                    restoreInitialCount(appContext);
                }
            });
        }
    }

    /**
     * Must be paired with endEvent; while the pair is open, counts are skipped or discarded.
     */
    public static void beginEvent(Context context) {
        start(context);
        pendingOps.incrementAndGet();
    }

    /**
     * Starts the startup count. Advancing the generation drops any published snapshot, and the
     * next periodic count is pushed 30 seconds ahead.
     */
    public static void flushNow(Context context) {
        if (context == null || !flushRequested.compareAndSet(false, true)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        long scheduled;
        synchronized (lock) {
            scheduled = advanceGeneration();
            nextFlushTime = SystemClock.elapsedRealtime() + FLUSH_INTERVAL_MS;
        }
        scheduleCount(appContext, scheduled, true);
    }

    /**
     * Returns NO_VALUE when the unknown marker exists or no count file exists. The marker is
     * checked again after reading because one created during the read makes the value unusable. A
     * file still holding the NO_VALUE placeholder from countEvents also reads as NO_VALUE.
     */
    private static long readInitialCount(Context context) throws IOException {
        if (eventFile(context, MARKER_SUFFIX).exists()) {
            return NO_VALUE;
        }
        File file = eventFile(context, BIN_SUFFIX);
        if (!file.isFile()) {
            return NO_VALUE;
        }
        long value = readCountFile(file);
        if (eventFile(context, MARKER_SUFFIX).exists()) {
            return NO_VALUE;
        }
        return value;
    }

    /**
     * The state check is under the lock but the file read is not, so file I/O never blocks other
     * callers. Any failure or unknown value creates the initial-unknown marker so later reads also
     * see unknown, then settles the state as unknown and initialized.
     */
    private static void restoreInitialCount(Context context) {
        synchronized (lock) {
            if (initialized || initialCount >= 0L || inFlightCount >= 0L) {
                return;
            }
        }
        try {
            long value = readInitialCount(context);
            if (value >= 0L) {
                synchronized (lock) {
                    initialCount = value;
                    initialized = true;
                }
                return;
            }
        } catch (Exception e) {
            // Falls through to marking the initial count unknown.
        }
        markInitialUnknown(context);
        synchronized (lock) {
            initialCount = NO_VALUE;
            initialized = true;
        }
    }

    public static void endEvent(Context context) {
        // If more ends than begins drive the counter below zero, it is reset to 0. compareAndSet
        // only succeeds if no other thread changed it meanwhile, so a concurrent increment is not
        // lost.
        int value = pendingOps.decrementAndGet();
        if (value < 0) {
            pendingOps.compareAndSet(value, 0);
        }
    }

    /**
     * tryLock never waits. It returns null when another process holds the lock, and throws
     * OverlappingFileLockException when this process already holds it; both become an IOException.
     * On any failure the file is closed before rethrowing, and on success the returned holder owns
     * both file and lock.
     */
    private static FileLockHolder acquireLock(Context context) throws Exception {
        File file = new File(context.getFilesDir(), f3.b().a("ugc") + "_events.lock");
        RandomAccessFile raw = new RandomAccessFile(file, "rw");
        try {
            FileLock lock = null;
            try {
                lock = raw.getChannel().tryLock();
                if (lock != null) {
                    return new FileLockHolder(raw, lock);
                }
            } catch (OverlappingFileLockException ignored) {}
            throw new java.io.IOException("event monitor lock busy");
        } catch (Exception e) {
            raw.close();
            throw e;
        }
    }

    /**
     * computeStableCount returns NO_VALUE while this marker exists; creation failures are ignored.
     */
    private static void markCurrentUnknown(Context context) {
        try {
            eventFile(context, CURRENT_UNKNOWN_SUFFIX).createNewFile();
        } catch (java.io.IOException ignored) {}
    }

    /**
     * While this marker exists, readInitialCount returns NO_VALUE and countEvents neither reserves
     * nor publishes an initial count.
     */
    private static void markInitialUnknown(Context context) {
        try {
            eventFile(context, MARKER_SUFFIX).createNewFile();
        } catch (Exception e) {
            logError("unknown marker", e);
        }
    }

    private static final String MARKER_SUFFIX = ".initial_unknown";

    /**
     * Keeps a per-thread stack with one flag per enter, each beginning an event. markChildEvent
     * sets the innermost flag to TRUE. leave calls endEvent only for a TRUE flag, while end calls
     * endEvent every time.
     */
    public final static class ScopeTracker {
        private final ThreadLocal<ArrayDeque<Boolean>> depthStack =
            new ThreadLocal<ArrayDeque<Boolean>>() {
                @Override
                protected ArrayDeque<Boolean> initialValue() {
                    return new ArrayDeque<Boolean>();
                }
            };
        public void enter(Context context) {
            depthStack.get().addLast(Boolean.FALSE);
            beginEvent(context);
        }
        public void leave(Context context) {
            if (Boolean.TRUE.equals(depthStack.get().pollLast())) {
                endEvent(context);
            }
            // Removes the thread-local once the stack is empty so the thread keeps no empty deque.
            if (depthStack.get().isEmpty()) {
                depthStack.remove();
            }
        }
        public void end(Context context) {
            endEvent(context);
        }
        /**
         * Needs a prior enter on the same thread; on an empty stack removeLast throws
         * NoSuchElementException.
         */
        public void markChildEvent() {
            ArrayDeque<Boolean> stack = depthStack.get();
            stack.removeLast();
            stack.addLast(Boolean.TRUE);
        }
    }

    /**
     * The prefix matches both the ".active" markers created by runMigration and their ".done"
     * renames. A null listing throws so the count fails rather than seeing no markers. Sorting
     * lets two listings be compared with Arrays.equals whatever order the directory returned.
     */
    private static String[] listMigrationMarkers(Context context) throws IOException {
        String prefix = eventFile(context, MIGRATION_PREFIX).getName();
        String[] names = context.getFilesDir().list();
        if (names == null) {
            throw new java.io.IOException("cannot list migration markers");
        }
        List<String> matches = new ArrayList<String>();
        for (String name : names) {
            if (name.startsWith(prefix)) {
                matches.add(name);
            }
        }
        String[] result = matches.toArray(new String[matches.size()]);
        java.util.Arrays.sort(result);
        return result;
    }

    /**
     * Any call while a count runs changes the counter, so that count is not kept as stable.
     */
    public static void recordEvent(Context context) {
        eventCounter.incrementAndGet();
    }

    /**
     * Throttled to once per 30 seconds. Example: flushNow at time 0 sets nextFlushTime to 30000; a
     * call at 29999 returns, and a call at 30000 sets it to 60000 and schedules a non-startup
     * count.
     */
    public static void flushPeriodically(Context context) {
        if (context == null || !flushRequested.get()) {
            return;
        }
        long scheduled;
        // A call before the interval has passed leaves the published snapshot and any count in
        // flight alone; only a call that schedules a new count invalidates them.
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            if (now < nextFlushTime) {
                return;
            }
            nextFlushTime = now + FLUSH_INTERVAL_MS;
            scheduled = advanceGeneration();
        }
        scheduleCount(context.getApplicationContext(), scheduled, false);
    }

    /**
     * A read failure is logged and treated as unknown. A known value is adopted, but an unknown
     * result only replaces the unread Long.MIN_VALUE, so it never overwrites a state another path
     * already settled.
     */
    private static void loadInitialCount(Context context) {
        long value = NO_VALUE;
        try {
            value = readInitialCount(context);
        } catch (Exception e) {
            logError("initial read", e);
        }
        synchronized (lock) {
            if (value >= 0) {
                initialCount = value;
                initialized = true;
            } else if (initialCount == Long.MIN_VALUE) {
                initialCount = NO_VALUE;
            }
        }
    }

    /**
     * Reads the volatile fields without the lock and ignores snapshotGeneration. Unlike
     * fillHeader, it still reports a snapshot after clearSnapshot, until advanceGeneration drops
     * it. A null context yields an empty object.
     */
    public static JSONObject buildHeader(Context context) {
        JSONObject header = new JSONObject();
        if (context == null) {
            return header;
        }
        try {
            long initial = initialCount;
            if (initial >= 0) {
                header.put("init_ev", initial);
            }
            Snapshot currentSnapshot = snapshot;
            if (currentSnapshot != null) {
                header.put("pe_ev", currentSnapshot.count);
            }
        } catch (Exception e) {
            logError("snapshot values", e);
        }
        return header;
    }

    /**
     * Returns NO_VALUE when stable counts are disabled or the current-unknown marker exists.
     */
    private static long computeStableCount(Context context) throws Exception {
        if (migrationDeferred || eventFile(context, CURRENT_UNKNOWN_SUFFIX).exists()) {
            return NO_VALUE;
        }

        // The files directory must accept creating and deleting a file; any failure throws and the
        // count is dropped.
        File probe = eventFile(context, PROBE_SUFFIX);
        if (probe.exists() && !probe.delete()) {
            throw new java.io.IOException("cannot reset monitor probe");
        }
        if (!probe.createNewFile()) {
            throw new java.io.IOException("cannot create monitor probe");
        }
        if (!probe.delete()) {
            throw new java.io.IOException("cannot remove monitor probe");
        }
        // An ".active" marker means a migration is running without the lock, so no count is taken.
        String[] beforeDirectory = listMigrationMarkers(context);
        for (String name : beforeDirectory) {
            if (name.endsWith(".active")) {
                return NO_VALUE;
            }
        }
        long value = countDatabaseEvents(context);
        // A marker added, renamed or removed while counting changes the sorted listing. Example:
        // before [a.done], after [a.done, b.active] are not equal, so NO_VALUE is returned.
        String[] afterDirectory = listMigrationMarkers(context);
        if (!java.util.Arrays.equals(beforeDirectory, afterDirectory)) {
            return NO_VALUE;
        }
        return value;
    }

    /**
     * Callers hold the lock. Generations start at 1, so 0 can mean "no snapshot" in fillHeader and
     * clearSnapshot.
     */
    private static long advanceGeneration() {
        snapshot = null;
        snapshotGeneration = 0L;
        return ++generation;
    }

    /**
     * Runs on the executor. If the lock is busy, an exception is thrown; it is logged, the startup
     * path marks the initial count unknown, and no snapshot is published because stable stays
     * false.
     */
    private static void countEvents(Context context, long scheduledGeneration, boolean startup) {
        if (startup) {
            loadInitialCount(context);
        }
        boolean stable = false;
        long value = NO_VALUE;
        FileLockHolder lockHolder = null;
        boolean reservedInitialWrite = false;
        try {
            try {
                lockHolder = acquireLock(context);
                File file = eventFile(context, BIN_SUFFIX);
                // Reservation is tried only when no initial count is known, start has not
                // cancelled, and neither marker nor count file exists. Creating ".attempt" fails
                // if it exists from an earlier run. The NO_VALUE placeholder makes readers see
                // unknown until the real value is written, and a failed reservation marks the
                // count unknown.
                if (startup && initialCount < 0L) {
                    if (!cancelled.get()
                        && !eventFile(context, MARKER_SUFFIX).exists()
                        && !file.isFile()) {
                        reservedInitialWrite = eventFile(context, ".attempt").createNewFile();
                        writeCountFile(file, NO_VALUE);
                    }
                    if (!reservedInitialWrite) {
                        markInitialUnknown(context);
                    }
                }
                long before = eventCounter.get();
                long startedAt = System.nanoTime();
                if (pendingOps.get() == 0) {
                    value = computeStableCount(context);
                }
                // All four must hold: a non-negative value, no pending operations at the end, no
                // recordEvent during the count, and at most 1000 ms elapsed. Example: a count
                // taking 1200 ms is dropped even with a valid value.
                stable = value >= 0
                    && pendingOps.get() == 0
                    && before == eventCounter.get()
                        && elapsedMillis(startedAt) <= RECENT_WINDOW_MS;
                // inFlightCount is set under the lock before writing so start and
                // restoreInitialCount back off during the write. After the write, the marker and
                // cancelled are checked again, and the value is adopted only if nothing marked it
                // unknown meanwhile.
                if (reservedInitialWrite) {
                    boolean unknownSeen = eventFile(context, MARKER_SUFFIX).exists();
                    boolean canPublish;
                    synchronized (lock) {
                        canPublish = stable && !unknownSeen && !cancelled.get();
                        if (canPublish) {
                            inFlightCount = value;
                        }
                    }
                    if (canPublish) {
                        writeCountFile(file, value);
                        boolean unknown = eventFile(context, MARKER_SUFFIX).exists();
                        synchronized (lock) {
                            if (inFlightCount == value && !unknown && !cancelled.get()) {
                                initialCount = value;
                                initialized = true;
                            }
                            inFlightCount = NO_VALUE;
                        }
                    } else {
                        markInitialUnknown(context);
                    }
                }
            } finally {
                if (lockHolder != null) {
                    lockHolder.close();
                }
            }
        } catch (Exception e) {
            if (startup && initialCount < 0L) {
                markInitialUnknown(context);
            }
            logError("startup", e);
        } finally {
            // Always clears inFlightCount. A snapshot is published only if no newer generation was
            // scheduled. Example: a task for generation 3 finishing after flushPeriodically moved
            // to 4 is discarded.
            synchronized (lock) {
                inFlightCount = NO_VALUE;
                if (startup && initialCount == Long.MIN_VALUE) {
                    initialCount = NO_VALUE;
                }
                if (scheduledGeneration == generation && stable) {
                    snapshot = new Snapshot(value, scheduledGeneration);
                    snapshotGeneration = scheduledGeneration;
                }
            }
        }
    }

    private static long countDatabaseEvents(Context context) throws Exception {
        // A missing database directory counts as 0 events, not unknown.
        File directory = context.getDatabasePath(f3.b().a("ua")).getParentFile();
        return directory.exists() ? sumEventFiles(directory, true) : 0L;
    }

    /**
     * System.nanoTime is monotonic; the result is truncated to whole milliseconds.
     */
    private static long elapsedMillis(long startedAt) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedAt);
    }

    public static void applyHeader(Context context, JSONObject object) {
        if (object == null) {
            return;
        }
        // Old keys are removed first so the object never keeps stale values when the current ones
        // are unknown.
        object.remove("pe_ev");
        object.remove("init_ev");
        JSONObject values = buildHeader(context);
        try {
            if (values.has("pe_ev")) {
                object.put("pe_ev", values.optLong("pe_ev", NO_VALUE));
            }
            if (values.has("init_ev")) {
                object.put("init_ev", values.optLong("init_ev", NO_VALUE));
            }
        } catch (Exception e) {
            logError("header", e);
        }
    }

    private static void scheduleCount(
        final Context context,
        final long scheduledGeneration,
        final boolean startup
    ) {
        // A request made while another is queued or running is dropped. Its generation was already
        // advanced, so the snapshot stays cleared until a later call schedules again.
        if (!flushing.compareAndSet(false, true)) {
            return;
        }
        backlogExecutor.execute(new Runnable() {
            public void run() {
                try {
                    // When UMUtils.isMainProgress is false, nothing is counted; the startup path
                    // only loads the initial count from the file.
                    if (!UMUtils.isMainProgress(context)) {
                        if (startup) {
                            initialize(context);
                        }
                        return;
                    }
                    countEvents(context, scheduledGeneration, startup);
                } finally {
                    // Reset in finally so a failing task cannot block later schedules.
                    flushing.set(false);
                }
            }
        });
    }

    /**
     * The token comes from fillHeader, where 0 means nothing was added, so non-positive tokens are
     * ignored. A token from an older generation no longer matches, so it cannot clear a newer
     * snapshot.
     */
    public static void clearSnapshot(long token) {
        if (token <= 0L) {
            return;
        }
        synchronized (lock) {
            if (snapshotGeneration == token) {
                snapshotGeneration = 0L;
            }
        }
    }

    /**
     * Runs under the lock so "init_ev", "pe_ev" and the returned token are consistent. Returns the
     * snapshot generation when "pe_ev" is added, otherwise 0. Example: snapshot generation 5 with
     * snapshotGeneration 5 adds "pe_ev" and returns 5; after clearSnapshot(5) it returns 0.
     */
    public static long fillHeader(
        Context context,
        JSONObject object,
        boolean allowSnapshot
    ) {
        if (object == null) {
            return 0L;
        }
        object.remove("pe_ev");
        object.remove("init_ev");
        if (context == null) {
            return 0L;
        }
        synchronized (lock) {
            try {
                if (initialCount >= 0) {
                    object.put("init_ev", initialCount);
                }
                Snapshot current = snapshot;
                if (allowSnapshot
                    && current != null
                    && snapshotGeneration == current.generation) {
                    object.put("pe_ev", current.count);
                    return current.generation;
                }
            } catch (Exception e) {
                logError("startup header", e);
            }
            return 0L;
        }
    }

    // Runs the migration while holding the cross-process event lock, or an active
    // marker file when the lock is unavailable; on the main thread neither is taken.
    public static void runMigration(Context context, Runnable migration) {
        FileLockHolder lockHolder = null;
        java.io.File marker = null;
        // Keeps pendingOps above zero for the whole migration, so counts are skipped meanwhile;
        // the final endEvent balances it even if the migration throws.
        beginEvent(context);
        try {
            if (isMainThread()) {
                throw new java.io.IOException("UI migration monitor disabled");
            }
            lockHolder = acquireLock(context);
            marker = null;
        } catch (Exception e) {
            try {
                if (isMainThread()) {
                    throw new java.io.IOException("UI migration marker deferred");
                }
                // A random UUID gives each migration its own marker, and computeStableCount
                // reports unknown while any ".active" marker exists.
                marker = eventFile(
                    context,
                    MIGRATION_PREFIX + UUID.randomUUID() + ".active"
                );
                if (!marker.createNewFile()) {
                    throw new java.io.IOException("migration marker exists");
                }
            } catch (java.io.IOException markerFailure) {
                // With neither lock nor marker, stable counts are disabled for the process and the
                // current-unknown marker is created. On the main thread that file write is moved
                // to the executor; the migration still runs.
                migrationDeferred = true;
                final Context appContext = context.getApplicationContext();
                if (isMainThread()) {
                    backlogExecutor.execute(new Runnable() {
                        public void run() {
                            markCurrentUnknown(appContext);
                        }
                    });
                } else {
                    markCurrentUnknown(appContext);
                }
                logError("migration marker", markerFailure);
            }
            logError("migration lock", e);
        }
        try {
            migration.run();
        } finally {
            try {
                if (lockHolder != null) {
                    lockHolder.close();
                }
            } finally {
                // Renaming to ".done" keeps the prefix but ends the ".active" state. It also
                // changes the listing, so a count spanning the rename is discarded. If the rename
                // fails, it is only logged and later counts stay unknown while the marker exists.
                if (marker != null) {
                    boolean closed = marker.renameTo(
                        new java.io.File(marker.getPath() + DONE_SUFFIX)
                    );
                    if (!closed) {
                        logError(
                            "migration marker close",
                            new java.io.IOException("cannot complete migration marker")
                        );
                    }
                }
                endEvent(context);
            }
        }
    }

    /**
     * Descends into a "subprocess" directory only one level, since the recursive call passes
     * false. The primary database is counted from one table and matching ".db" files from another;
     * any countRows failure or interrupt aborts the whole count.
     */
    private static long sumEventFiles(File directory, boolean allowSubprocess)
        throws Exception {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new java.io.IOException("cannot list event database directory");
        }
        String primaryName = f3.b().a("ua");
        String processPrefix = f3.b().a("qts");
        String metaPrefix = f3.b().a("qtm");
        long total = 0;
        for (File file : files) {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            long value = 0;
            String name = file.getName();
            if (allowSubprocess && file.isDirectory() && "subprocess".equals(name)) {
                value = sumEventFiles(file, false);
            } else if (file.isFile() && primaryName.equals(name)) {
                value = EventCounter.countRows(file, "__et");
            } else if (file.isFile()
                && name.endsWith(".db")
                && (name.startsWith(metaPrefix) || name.indexOf(processPrefix) >= 0)) {
                value = EventCounter.countRows(file, "__et_p");
            }
            total += value;
        }

        return total;
    }

    private static final String BIN_SUFFIX = ".bin";
    private static final String CURRENT_UNKNOWN_SUFFIX = ".current_unknown";
    private static final String PROBE_SUFFIX = ".probe";
    private static final String MIGRATION_PREFIX = ".migration.";
    private static final String DONE_SUFFIX = ".done";

    private static File eventFile(Context context, String suffix) {
        // Any character other than letters, digits, dot, underscore or hyphen becomes an
        // underscore. Every state file shares this base name and differs only by suffix.
        String version = "1.10.6.PX".replaceAll("[^A-Za-z0-9._-]", "_");
        return new File(
            context.getFilesDir(),
            f3.b().a("ugc") + "_events_" + version + suffix
        );
    }

    /**
     * The file holds a writeUTF string followed by a long. A different string or a value below -1
     * throws; -1 is accepted and means unknown.
     */
    private static long readCountFile(File file) throws java.io.IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!"1.10.6.PX".equals(in.readUTF())) {
                throw new java.io.IOException("initial version mismatch");
            }
            long value = in.readLong();
            if (value < NO_VALUE) {
                throw new java.io.IOException("invalid initial count");
            }
            return value;
        }
    }

    /**
     * Writes to a temporary file and syncs it to disk before renaming it over the target, so the
     * count file is replaced only by fully written contents. If the rename fails, it throws and
     * the temporary file is left behind.
     */
    private static void writeCountFile(File file, long value) throws java.io.IOException {
        File temporary = new File(file.getPath() + ".tmp");
        try (
            FileOutputStream stream = new FileOutputStream(temporary);
            DataOutputStream out = new DataOutputStream(stream)
        ) {
            out.writeUTF("1.10.6.PX");
            out.writeLong(value);
            out.flush();
            stream.getFD().sync();
        }
        if (!temporary.renameTo(file)) {
            throw new java.io.IOException("cannot persist initial count");
        }
    }

    /**
     * Only the exception's class name is logged, not its message.
     */
    private static void logError(String stage, Exception e) {
        UMRTLog.e("QtTrackRT", "event backlog " + stage + ": "
            + e.getClass().getSimpleName());
    }

    private static boolean isMainThread() {
        // Threads without a Looper get null from myLooper, so they count as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static final class FileLockHolder implements Closeable {
        final RandomAccessFile file;
        final FileLock lock;

        FileLockHolder(RandomAccessFile file, FileLock lock) {
            this.file = file;
            this.lock = lock;
        }

        /**
         * Releases the lock, then closes the file, ignoring errors so close never throws.
         */
        public void close() {
            try {
                lock.release();
            } catch (java.io.IOException ignored) {}
            try {
                file.close();
            } catch (java.io.IOException ignored) {}
        }
    }

    private static final class EventCounter {
        private EventCounter() {}
        static long countRows(File file, String table) throws Exception {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                // The database is opened read-only. The empty corruption handler leaves a corrupt
                // file in place instead of the platform default handling.
                database = SQLiteDatabase.openDatabase(
                    file.getAbsolutePath(),
                    null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS,
                    new DatabaseErrorHandler() {
                        public void onCorruption(SQLiteDatabase corrupt) {}
                    }
                );

                cursor = database.rawQuery("PRAGMA busy_timeout=0", null);
                if (cursor == null || !cursor.moveToFirst() || cursor.getLong(0) != 0L) {
                    throw new java.io.IOException("cannot configure nonwaiting event count");
                }
                cursor.close();

                cursor = database.rawQuery("SELECT COUNT(*) FROM " + table, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new java.io.IOException("event count missing");
                }

                long value = cursor.getLong(0);
                if (value < 0) {
                    throw new java.io.IOException("negative event count");
                }

                return value;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
    }

    /**
     * Pairs a count with the generation that produced it; fillHeader reports it only while
     * snapshotGeneration still equals that generation.
     */
    private static final class Snapshot {
        final long count;
        final long generation;
        Snapshot(long count, long generation) {
            this.count = count;
            this.generation = generation;
        }
    }
}
