/*
 * A ThreadFactory that creates each thread through a delegate factory and then applies the
 * optional name format, uncaught-exception handler, priority and daemon flag taken from a Builder.
 * A setting left null keeps what the delegate produced. A shared AtomicLong numbers the threads,
 * which keeps names unique when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * These are nullable wrappers rather than primitives, so null can mean that the delegate's
     * setting is kept.
     */
    public final Boolean daemon;
    public final ThreadFactory delegate;
    public final Integer priority;
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    public final String nameFormat;
    /**
     * Advanced only when nameFormat is set, so thread numbers start at 1 and count named threads
     * only.
     */
    public final AtomicLong count;

    public NamedThreadFactory(Builder builder) {
        // If the builder has no factory, this falls back to Executors.defaultThreadFactory().
        this.delegate = Builder.getThreadFactory(builder) == null ? Executors.defaultThreadFactory() : Builder.getThreadFactory(builder);
        this.nameFormat = Builder.getNameFormat(builder);
        this.priority = Builder.getPriority(builder);
        this.daemon = Builder.getDaemon(builder);
        this.uncaughtExceptionHandler = Builder.getUncaughtExceptionHandler(builder);
        this.count = new AtomicLong();
    }

    /**
     * The byte parameter is unused; this constructor only delegates, and build() is the code that
     * calls it.
     */
    public NamedThreadFactory(Builder builder,
                              byte b) {
        this(builder);
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        if (nameFormat != null) {
            Long count2 = count.incrementAndGet();
            // The count is formatted into nameFormat, so a format of "worker-%d" gives "worker-1",
            // then "worker-2", and so on.
            thread.setName(String.format(nameFormat, count2));
        }
        if (uncaughtExceptionHandler != null) {
            thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        if (priority != null) {
            // The Integer is unboxed here, and Thread.setPriority rejects values outside
            // MIN_PRIORITY to MAX_PRIORITY.
            thread.setPriority(priority);
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }


    public static final class Builder {

        public String nameFormat;
        public Integer priority;
        public Boolean daemon;
        public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        public ThreadFactory threadFactory;


        public Builder() {
        }

        public static ThreadFactory getThreadFactory(Builder builder) {
            return builder.threadFactory;
        }

        public static String getNameFormat(Builder builder) {
            return builder.nameFormat;
        }

        public static Integer getPriority(Builder builder) {
            return builder.priority;
        }

        public static Boolean getDaemon(Builder builder) {
            return builder.daemon;
        }

        public static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(Builder builder) {
            return builder.uncaughtExceptionHandler;
        }

        public final Builder setNameFormat(String nameFormat) {
            this.nameFormat = nameFormat;
            return this;
        }

        /**
         * This only ever sets true; daemon stays null, which keeps the delegate's choice, unless
         * this is called.
         */
        public final Builder setDaemon() {
            this.daemon = true;
            return this;
        }

        public final NamedThreadFactory build() {
            NamedThreadFactory threadFactory = new NamedThreadFactory(this, (byte) 0);
            // The factory has already copied every setting, so clearing the builder lets the next
            // build start from defaults without affecting the factory returned.
            this.threadFactory = null;
            this.uncaughtExceptionHandler = null;
            this.nameFormat = null;
            this.priority = null;
            this.daemon = null;
            return threadFactory;
        }
    }
}
