/*
 * Appends one JSON line per log call to a text file named by its start time, and every
 * intervalMillis POSTs that file to uploadUrl, starting a new one after a 2xx reply. getInstance
 * builds the singleton, a dedicated HandlerThread with its Handler, and the self-repeating upload
 * task. log() posts each write to that Handler, so writes and uploads run in order on one
 * background thread. File work happens under the shared static lock, which getLogFile and
 * deleteLogFile also take from caller threads. Before each write the file is re-created if it
 * vanished and trimmed once it reaches 8 MiB.
 */
package com.alibaba.pdns.log;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alibaba.pdns.DNSResolver;
import com.alibaba.pdns.PdnsConfig;
import com.alibaba.pdns.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONStringer;

public class FileLogger implements LogStore {
    public final static boolean verbose = false;
    public final static int LEVEL_1 = 1;
    public final static int LEVEL_2 = 2;
    public final static int LEVEL_3 = 3;
    public final static String DOMAIN_INFO_TABLE = "pdns_domaininfo";
    public final static String PACK_INFO_TABLE = "pdns_packinfo";
    public final static String CONFIG_INFO_TABLE = "pdns_configinfo";
    public final static String ERR_SPINFO_TABLE = "pdns_errspinfo";
    public final static String ERR_DOMAIN_INFO_TABLE = "pdns_errdomaininfo";
    public final static String ERR_ACCOUNT_ID_TABLE = "pdns_erraccoundid";
    /**
     * Delay before the first upload and between uploads: 3600000 ms is 60 × 60 × 1000.
     */
    public static long intervalMillis = 3600000L; // one hour
    /**
     * 8 × 1024 × 1024 = 8388608 bytes; trimFile acts once the file length reaches this.
     */
    public final static int MAX_FILE_SIZE = 8 * 1024 * 1024;
    /**
     * Fraction of lines dropped from the start of the file on a trim: 0.5 keeps the newer half.
     */
    public final static float TRIM_RATIO = 0.5f;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile FileLogger instance;
    /**
     * Set only in getInstance, so getInstance must have run before any log() call or that call
     * fails on a null handler.
     */
    public static Handler handler;

    public File logFile;
    public static final Object lock = new Object();
    /**
     * Default for sampled calls that pass divisor -1: with 50, about one call in 50 is written.
     */
    public static int sampleDivisor = 50;

    public static String uploadUrl = "https://log-bucket.example/pdnsdemo/log/upload/";

    public FileLogger() {
        initLogFile();
    }

    /**
     * The second null check inside the lock stops two racing threads from each starting a thread
     * and an upload loop.
     */
    public static FileLogger getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    HandlerThread thread = new HandlerThread("logThread");
                    thread.start();
                    Looper sLooper = thread.getLooper();
                    handler = new Handler(sLooper);
                    instance = new FileLogger();
                    // The first upload runs one intervalMillis after creation, not at once.
                    handler.postDelayed(uploadTask, intervalMillis);
                }
            }
        }
        return instance;
    }

    /** Every intervalMillis the log file goes up to uploadUrl, and a fresh file is begun once it is taken. */
    private static final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            // Holding the lock keeps getLogFile and deleteLogFile on other threads from seeing
            // logFile while it is being replaced.
            synchronized (lock) {
                instance.uploadLogFile();
            }
            // Rescheduling itself after each run keeps the loop going; the gap counts from the end
            // of the previous upload.
            handler.postDelayed(this, intervalMillis);
        }
    };

    private void uploadLogFile() {
        // An absent or empty file is skipped, and the check repeats on the next run.
        if (logFile == null || logFile.length() == 0) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(logFile.toPath(), out);
            }
            // Integer division groups status codes: 204 / 100 is 2, so any 2xx counts as success.
            // The file is replaced only if it was also deleted; otherwise its lines stay and are
            // sent again next time.
            if (connection.getResponseCode() / 100 == 2 && logFile.delete()) {
                initLogFile();
            }
            connection.disconnect();
        } catch (IOException e) {
            if (DebugConfig.enabled) {
                e.printStackTrace();
            }
        }
    }

    private void initLogFile() {
        // With too little free space logFile becomes null, and log() then drops entries, since it
        // only re-creates a file that was set but has gone missing.
        if (FileUtils2.hasEnoughSpace()) {
            String time = formatTimeString(String.valueOf(System.currentTimeMillis()));
            // The name is the creation time in formatTime's pattern followed by "-pdns.text".
            logFile = new File(PdnsConfig.getLogDir(), time + "-pdns.text");
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    if (DebugConfig.enabled) {
                        e.printStackTrace();
                    }
                } catch (Exception | Error e) {
                    if (DebugConfig.enabled) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            logFile = null;
        }
    }

    /**
     * Builds one flat JSON object with type, action, content, versionName, host, accountId and
     * timestamp; any failure yields "{}" so a line is still written.
     */
    private String buildLogJson(int type, String domain, String action, String content) {
        JSONStringer json = new JSONStringer();
        try {
            json.object().key("type").value(type).key("action").value(action).key("content").value(content).key("versionName").value(PdnsConfig.getVersionName()).key("host").value(domain).key("accountId").value(DNSResolver.getAccountId()).key("timestamp").value(TimeUtils.formatTime(System.currentTimeMillis())).endObject();
        } catch (JSONException e) {
            if (DebugConfig.enabled) {
                e.printStackTrace();
            }
            return "{}";
        } catch (Exception | Error e) {
            if (DebugConfig.enabled) {
                e.printStackTrace();
            }
            return "{}";
        }
        return json.toString();
    }

    public static Object getLock() {
        return lock;
    }

    @Override
    public File getLogFile() {
        synchronized (lock) {
            return logFile;
        }
    }

    /**
     * Thin static wrappers that the Runnable in log() calls with FileLogger.this.
     */
    public static File getFileOf(FileLogger fileLogger) {
        return fileLogger.logFile;
    }

    public static void reinitLogFile(FileLogger fileLogger) {
        fileLogger.initLogFile();
    }

    public static void trimLogFileOf(FileLogger fileLogger, File file) {
        fileLogger.trimLogFile(file);
    }

    public static String buildLogJsonFor(FileLogger fileLogger, int type, String domain, String action, String content) {
        return fileLogger.buildLogJson(type, domain, action, content);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long timeMillis) {
        Date date = new Date(timeMillis);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The zone is looked up by the default zone's short daylight display name, not by its ID.
        dateFormat.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT)));

        return dateFormat.format(date);
    }

    public static String formatTimeString(String millisecondsString) {
        // Long.valueOf throws NumberFormatException for a string that is not a plain decimal
        // number.
        long timeMillis = Long.valueOf(millisecondsString);

        return formatTime(timeMillis);
    }

    private void trimLogFile(File file) {
        FileUtils2.trimFile(file, MAX_FILE_SIZE, TRIM_RATIO);
    }

    @Override
    public void log(int type, String host, String action, String content) {
        // Unsampled: every call is written.
        log(type, host, action, content, false);
    }

    @Override
    public void log(final int type, final String host, final String action, final String content, final boolean sample) {
        // Divisor -1 selects sampleDivisor.
        log(type, host, action, content, sample, -1);
    }

    @Override
    public void log(final int type, final String host, final String action, final String content, final boolean sample, final int divisor) {
        // Posting to the log thread lets the caller return at once; entries are written in posting
        // order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()) {
                    // Math.random() * n lies in [0, n), and the int cast gives 0 only for values
                    // below 1, so one call in n is kept. Here n is sampleDivisor (50) when divisor
                    // is -1, and unsampled calls always pass.
                    boolean isNumberPositive = sample ? ((int) (Math.random() * (divisor == -1 ? sampleDivisor : divisor)) == 0) : true;
                    boolean need = isNumberPositive;
                    if (need) {
                        // A file removed, for example by deleteLogFile, still has its reference
                        // here, so a new time-named file is made before writing.
                        if (getFileOf(FileLogger.this) != null && !getFileOf(FileLogger.this).exists()) {
                            reinitLogFile(FileLogger.this);
                        }

                        if (getFileOf(FileLogger.this) == null) {
                            return;
                        }

                        // Trimming before the append keeps the file near MAX_FILE_SIZE: at 8 MiB
                        // the older half of its lines is dropped.
                        trimLogFileOf(FileLogger.this, getFileOf(FileLogger.this));

                        String json = buildLogJsonFor(FileLogger.this, type, host, action, content);
                        FileUtils2.appendLine(getFileOf(FileLogger.this), true, json);
                    }
                }
            }
        });
    }

    @Override
    public boolean deleteLogFile() {
        synchronized (lock) {
            if (logFile != null) {
                // The reference is kept after deletion; the next log() sees the missing file and
                // starts a new one.
                return logFile.delete();
            }
            return false;
        }
    }
}
