/*
 * Coalesces run requests into a single delayed run on a `ScheduledExecutorService`, then waits out
 * a cooldown before the next run. All state is guarded by `lock`. Nothing is scheduled until both
 * `start` and `setEnabled(true)` have been called. A run hands a completion callback to the
 * `TaskDispatcher`; invoking that callback clears `executing`, sets the cooldown deadline and
 * schedules another run after the cooldown. The job therefore repeats at least one cooldown apart
 * while enabled.
 */
package com.quick.qt.analytics.process;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 延迟执行任务：合并重复的调度请求，并在每次执行完成后进入冷却期。
 */
final class DebouncedTask {
    /**
     * Receives the completion callback. Work counts as running until the callback is invoked; any
     * invocation after the first is ignored.
     */
    interface TaskDispatcher {
        void dispatch(Runnable r);
    }

    private final ScheduledExecutorService executor;
    private final TaskDispatcher runner;
    private final Object lock = new Object();

    private boolean started;

    private boolean enabled;
    private boolean executing;

    private ScheduledFuture<?> pendingTask;

    private long scheduledTime;
    private long cooldownDeadline;
    /**
     * Incremented by every cancel. A timeout carrying an older value does nothing, which covers a
     * task that had already started when `cancel(false)` was called.
     */
    private long generation;

    private final long delayNanos;
    private final long cooldownNanos;

    DebouncedTask(
        ScheduledExecutorService executor, TaskDispatcher runner, long delay, long cooldown) {
        this.executor = executor;
        this.runner = runner;
        this.delayNanos = TimeUnit.MILLISECONDS.toNanos(delay);
        this.cooldownNanos = TimeUnit.MILLISECONDS.toNanos(cooldown);
    }

    /**
     * Repeated calls are ignored after the first.
     */
    void start() {
        synchronized (lock) {
            if (started) {
                return;
            }
            started = true;
            scheduleTask(delayNanos);
        }
    }

    void refresh() {
        synchronized (lock) {
            scheduleTask(delayNanos);
        }
    }

    private void scheduleTask(long delayNanos) {
        if (!started || !enabled || executing) {
            return;
        }

        long currentTime = System.nanoTime();
        // The delay is raised to the remaining cooldown. For example, a 1000 ms delay with the
        // cooldown ending in 3000 ms schedules the run for 3000 ms from now.
        delayNanos = Math.max(delayNanos, cooldownDeadline - currentTime);
        long scheduleTime = currentTime + delayNanos;

        // A pending run due no later than the new time is kept, so `refresh` never postpones a
        // run; only an earlier time replaces it.
        if (pendingTask != null && scheduledTime <= scheduleTime) {
            return;
        }

        cancelPending();

        final long gen = generation;
        scheduledTime = scheduleTime;
        pendingTask =
            executor.schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        onTimeout(gen);
                    }
                },
                delayNanos,
                TimeUnit.NANOSECONDS);
    }

    void setEnabled(boolean enabled) {
        synchronized (lock) {
            this.enabled = enabled;

            if (!enabled) {
                cancelPending();
            } else {
                scheduleTask(delayNanos);
            }
        }
    }

    private void cancelPending() {
        generation++;

        final Future<?> task = pendingTask;

        if (task != null) {
            task.cancel(false);
            pendingTask = null;

            // `purge` drops the cancelled future from the executor's queue instead of leaving it
            // until its due time.
            if (executor instanceof ScheduledThreadPoolExecutor) {
                ((ScheduledThreadPoolExecutor) executor).purge();
            }
        }
    }

    private void onTimeout(final long gen) {
        synchronized (lock) {
            if (gen != generation || !started || !enabled || executing) {
                return;
            }
            // Setting `executing` makes `scheduleTask` a no-op until the callback runs.
            pendingTask = null;
            executing = true;
        }

        final AtomicBoolean done = new AtomicBoolean();

        final Runnable callback =
            new Runnable() {
                @Override
                public void run() {
                    if (!done.compareAndSet(false, true)) {
                        return;
                    }
                    synchronized (lock) {
                        executing = false;
                        // With a 5000 ms cooldown, no run can start until 5000 ms after
                        // completion; the next run is scheduled for exactly that point.
                        cooldownDeadline = System.nanoTime() + cooldownNanos;
                        scheduleTask(cooldownNanos);
                    }
                }
            };

        try {
        	runner.dispatch(callback);
        } catch (Throwable e) {
        	callback.run();
        }
    }
}
