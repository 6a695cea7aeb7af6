/*
 * Samples the Linux /proc/stat counters twice to derive CPU busy fractions, and logs process and
 * system memory figures through DebugConfig. updateCpuRates tracks the first four cores in static
 * fields, while getCpuRateText sums every line starting with "cpu" into one formatted string. Both
 * read the file once, pause, read it again, and compute busy delta over total delta, where idle is
 * the fourth counter on a line. The context, sample arrays and last rates are static and persist
 * between calls. The memory methods fetch ActivityManager from that context, so it must be set
 * before they run.
 */
package com.alibaba.pdns.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceMonitor {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile ResourceMonitor instance = null;
    public static final String logTag = "d";
    public static Context appContext;
    /**
     * Matches a space followed by digits, so the digit in a label such as "cpu0" is not matched.
     * group(0) keeps the leading space, which is why callers trim it before parsing.
     */
    public static final Pattern numberPattern = Pattern.compile(" [0-9]+");
    /**
     * Slot 0 holds the first pass over /proc/stat and slot 1 the second. The arrays are static and
     * the method takes no lock, so overlapping calls write to the same slots.
     */
    public static long[] cpu0_total = new long[2];
    public static long[] cpu1_total = new long[2];
    public static long[] cpu2_total = new long[2];
    public static long[] cpu3_total = new long[2];
    public static long[] cpu0_idle = new long[2];
    public static long[] cpu1_idle = new long[2];
    public static long[] cpu2_idle = new long[2];
    public static long[] cpu3_idle = new long[2];

    /**
     * Busy fraction in the range 0 to 1, not a percentage. It starts at 0 and keeps its previous
     * value whenever a sample fails the guard before the division.
     */
    public static double cpu0Rate = 0;
    public static double cpu1Rate = 0;
    public static double cpu2Rate = 0;
    public static double cpu3Rate = 0;

    /**
     * Overwrites the static context shared by every caller, so passing null here clears it for the
     * memory methods.
     */
    public ResourceMonitor(Context context) {
        appContext = context;
    }

    public static ResourceMonitor getInstance() {
        if (instance == null) {
            synchronized (ResourceMonitor.class) {
                if (instance == null) {
                    // Builds the instance from whatever appContext holds now, so setContext should
                    // run before the first call.
                    instance = new ResourceMonitor(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Reads /proc/stat twice and turns the difference between the passes into per-core rates for
     * cpu0 to cpu3. Each pass adds every number on a core's line into total and the fourth number
     * into idle. Afterwards busy time is total minus idle, compared across the passes.
     */
    public static void updateCpuRates() {
        BufferedReader reader = null;
        for (int i = 0; i < 2; i++) {
            // Clears this pass's slot so that repeated calls do not keep adding onto the last
            // call's sums.
            cpu0_total[i] = 0;
            cpu1_total[i] = 0;
            cpu2_total[i] = 0;
            cpu3_total[i] = 0;
            cpu0_idle[i] = 0;
            cpu1_idle[i] = 0;
            cpu2_idle[i] = 0;
            cpu3_idle[i] = 0;
            try {
                // The file is reopened on each pass because /proc/stat is produced fresh on each
                // read, and that fresh read is what makes the second sample newer than the first.
                FileReader stat_reader = new FileReader("/proc/stat");
                reader = new BufferedReader(stat_reader, 8192);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Matching is by prefix, so on a device with more cores, lines like "cpu10" to
                    // "cpu19" also start with "cpu1" and are added into the cpu1 slots.
                    if (line.toLowerCase().startsWith("cpu0")) {
                        Matcher matcher = numberPattern.matcher(line);
                        int k = 0;
                        while (matcher.find()) {
                            try {
                                long item_data = Long.parseLong(matcher.group(0).trim());
                                cpu0_total[i] += item_data;
                                // In /proc/stat the counters run user, nice, system, idle, so
                                // index 3 is idle time.
                                if (k == 3) {
                                    cpu0_idle[i] += item_data;
                                }
                                k++;
                            } catch (NumberFormatException e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            } catch (Exception | Error e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            }
                        }
                    } else if (line.toLowerCase().startsWith("cpu1")) {
                        Matcher matcher = numberPattern.matcher(line);
                        int k = 0;
                        while (matcher.find()) {
                            try {
                                long item_data = Long.parseLong(matcher.group(0).trim());
                                cpu1_total[i] += item_data;
                                if (k == 3) {
                                    cpu1_idle[i] += item_data;
                                }
                                k++;
                            } catch (NumberFormatException e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            } catch (Exception | Error e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            }
                        }
                    } else if (line.toLowerCase().startsWith("cpu2")) {
                        Matcher matcher = numberPattern.matcher(line);
                        int k = 0;
                        while (matcher.find()) {
                            try {
                                long item_data = Long.parseLong(matcher.group(0).trim());
                                cpu2_total[i] += item_data;
                                if (k == 3) {
                                    cpu2_idle[i] += item_data;
                                }
                                k++;
                            } catch (NumberFormatException e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            } catch (Exception | Error e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            }
                        }
                    } else if (line.toLowerCase().startsWith("cpu3")) {
                        Matcher matcher = numberPattern.matcher(line);
                        int k = 0;
                        while (matcher.find()) {
                            try {
                                long item_data = Long.parseLong(matcher.group(0).trim());
                                cpu3_total[i] += item_data;
                                if (k == 3) {
                                    cpu3_idle[i] += item_data;
                                }
                                k++;
                            } catch (NumberFormatException e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            } catch (Exception | Error e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            }
                        }
                    }
                    // Only the first pass sleeps, and it does so after every line read. The gap
                    // between the samples is therefore about 50 ms times the number of lines in
                    // the file.
                    if (i == 0) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            if (DebugConfig.enabled)
                                e.printStackTrace();
                        } catch (Exception | Error e) {
                            if (DebugConfig.enabled)
                                e.printStackTrace();
                        }
                    }
                }
            } catch (IOException e) {
                if (DebugConfig.enabled)
                    e.printStackTrace();
            } catch (Exception | Error e) {
                if (DebugConfig.enabled) {
                    e.printStackTrace();
                }
            } finally {
                // Closes this pass's reader before the next pass opens a new one, so each pass
                // releases its file handle.
                if (reader != null) {
                    try {
                        reader.close();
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
            }
        }

        // cpu0
        if (cpu0_total[0] > 0 && cpu0_total[1] > 0 && cpu0_total[0] != cpu0_total[1]) {
            // Example: pass 0 total 1000 and idle 600, pass 1 total 1100 and idle 650. Busy goes
            // from 400 to 450, so the rate is 50/100 = 0.5. The guard skips a missing sample or an
            // unchanged total, which would otherwise divide by zero.
            cpu0Rate = 1.0 *
                    ((cpu0_total[1] - cpu0_idle[1]) - (cpu0_total[0] - cpu0_idle[0])) /
                    (cpu0_total[1] - cpu0_total[0]);
        }

        // cpu1
        if (cpu1_total[0] > 0 && cpu1_total[1] > 0 && cpu1_total[0] != cpu1_total[1]) {
            cpu1Rate = 1.0 *
                    ((cpu1_total[1] - cpu1_idle[1]) - (cpu1_total[0] - cpu1_idle[0])) /
                    (cpu1_total[1] - cpu1_total[0]);
        }
        // cpu2
        if (cpu2_total[0] > 0 && cpu2_total[1] > 0 && cpu2_total[0] != cpu2_total[1]) {
            cpu2Rate = 1.0 *
                    ((cpu2_total[1] - cpu2_idle[1]) - (cpu2_total[0] - cpu2_idle[0])) /
                    (cpu2_total[1] - cpu2_total[0]);

        }
        // cpu3
        if (cpu3_total[0] > 0 && cpu3_total[1] > 0 && cpu3_total[0] != cpu3_total[1]) {
            cpu3Rate =
                    1.0 * ((cpu3_total[1] - cpu3_idle[1]) - (cpu3_total[0] - cpu3_idle[0])) /
                            (cpu3_total[1] - cpu3_total[0]);

        }
        // Writes all four rates in one line, including any values carried over unchanged from an
        // earlier call.
        DebugConfig.logDebug("CpuUtils", "zrx---- cpu0_rate:" + cpu0Rate + ", cpu1_rate:" + cpu1Rate + ", cpu2_rate:" + cpu2Rate + ", cpu3_rate:" + cpu3Rate);
    }

    /**
     * Returns one overall busy fraction as text, summing all lines starting with "cpu". That
     * includes the aggregate line as well as each core's line. Unlike updateCpuRates it uses local
     * arrays, so it shares no sample state with other calls.
     */
    public static String getCpuRateText() {
        long[] cpu_total = new long[2];
        long[] cpu_idle = new long[2];
        BufferedReader reader = null;
        int cpu_core_num = 0;
        for (int i = 0; i < 2; i++) {
            cpu_total[i] = 0;
            cpu_idle[i] = 0;
            int cpu_idx = 0;
            try {
                FileReader stat_reader = new FileReader("/proc/stat");
                reader = new BufferedReader(stat_reader, 8192);
                String line = null;
                // On the first pass every line is read. On the second, reading stops once as many
                // cpu lines have been counted as in the first pass, though the check only runs
                // after the next line has already been read.
                while ((line = reader.readLine()) != null && (i == 0 || cpu_idx < cpu_core_num)) {
                    if (line.toLowerCase().startsWith("cpu")) {
                        cpu_idx++;
                        Matcher matcher = numberPattern.matcher(line);
                        int k = 0;
                        while (matcher.find()) {
                            try {
                                long item_data = Long.parseLong(matcher.group(0).trim());
                                cpu_total[i] += item_data;
                                if (k == 3) {
                                    cpu_idle[i] += item_data;
                                }
                                k++;
                            } catch (NumberFormatException e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            } catch (Exception | Error e) {
                                if (DebugConfig.enabled)
                                    e.printStackTrace();
                            }
                        }
                    }
                    if (i == 0) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            if (DebugConfig.enabled)
                                e.printStackTrace();
                        } catch (Exception | Error e) {
                            if (DebugConfig.enabled)
                                e.printStackTrace();
                        }
                        // Updated after every line of the first pass, so it ends up holding the
                        // count of cpu lines seen in the whole file.
                        cpu_core_num = cpu_idx;
                    }
                }
            } catch (IOException e) {
                if (DebugConfig.enabled)
                    e.printStackTrace();
            } catch (Exception | Error e) {
                if (DebugConfig.enabled) {
                    e.printStackTrace();
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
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
            }
        }
        // Stays -1 when the guard fails, for example when the file could not be read or the totals
        // did not move. The caller then gets "cpu:-1.00".
        double cpuRate = -1;
        if (cpu_total[0] > 0 && cpu_total[1] > 0 && cpu_total[0] != cpu_total[1]) {
            cpuRate =
                    1.0 * ((cpu_total[1] - cpu_idle[1]) - (cpu_total[0] - cpu_idle[0])) /
                            (cpu_total[1] - cpu_total[0]);
        }
        DebugConfig.logDebug("CpuUtils", "zrx---- cpu_rate:" + cpuRate);

        // Two decimals, for example 0.5 becomes "cpu:0.50". String.format uses the default locale,
        // so the decimal separator can differ by device.
        return String.format("cpu:%.2f", cpuRate);
    }

    /**
     * 执行dumysys命令
     */
    private String getDumpsysMeminfo() {
        // Returned unchanged when the command cannot be started or its output cannot be read.
        String result = "";
        try {
            // Runs dumpsys meminfo through su for a fixed package and reads its standard output
            // line by line. Each line is appended with a trailing newline, so the result ends with
            // one.
            Process process = Runtime.getRuntime().exec("su -c dumpsys meminfo" + " " + "com.tutu.example");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 4096);
            StringBuilder processInfoBuilder = new StringBuilder();
            String str = "";
            while ((str = reader.readLine()) != null) {
                processInfoBuilder.append(str).append("\n");
            }
            return processInfoBuilder.toString();
        } catch (IOException e) {
            if (DebugConfig.enabled) {
                e.printStackTrace();
            }
        } catch (Exception | Error e) {
            if (DebugConfig.enabled) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取进程的内存信息
     */
    public void logProcessMemory() {
        // Throws if the context is null, so setContext or the constructor must have supplied one.
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            int pid = info.pid;
            int uid = info.uid;
            String processName = info.processName;
            // memInfoArr is not read afterwards. The figures logged below come from Debug's native
            // heap counters and Runtime, which report on the calling process, and one block is
            // printed per running process.
            Debug.MemoryInfo[] memInfoArr = am.getProcessMemoryInfo(new int[]{pid});

            // Dividing by 1024*1024 turns bytes into megabytes. For example, 268435456 bytes
            // becomes 256.0.
            double MAX_MEMORY = (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
            double nativeTotalMem = Debug.getNativeHeapSize() * 1.0 / (1024 * 1024);
            double nativeUseMem = Debug.getNativeHeapAllocatedSize() * 1.0 / (1024 * 1024);
            double nativeFreeMem = Debug.getNativeHeapFreeSize() * 1.0 / (1024 * 1024);

            DebugConfig.logSeparator(logTag, "-----------------------------------------------------");
            DebugConfig.logInfo(logTag, "最大分配内存:" + MAX_MEMORY + "M");
            DebugConfig.logInfo(logTag, "当前分配的总内存:" + nativeTotalMem + "M");
            DebugConfig.logInfo(logTag, "已经使用的内存:" + nativeUseMem + "M");
            DebugConfig.logInfo(logTag, "剩余的内存:" + nativeFreeMem + "M");

            DebugConfig.logSeparator(logTag, "-----------------------------------------------------");
        }
    }

    public void logMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the object that is passed in, so memoryInfo must be created first.
        activityManager.getMemoryInfo(memoryInfo);

        Debug.MemoryInfo debugMemoryInfo = new Debug.MemoryInfo();
        // Debug.MemoryInfo fields are in kilobytes, which is why the lines below label them with
        // "k" and no conversion.
        Debug.getMemoryInfo(debugMemoryInfo);

        // Cast to float after the double division, so a value like 256.0 prints with a float's
        // shorter digits.
        float MAX_MEMORY = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        float TOTAL_MEMORY = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
        float FREE_MEMORY = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));

        DebugConfig.logSeparator(logTag, "-----------------------------------------------------");

        // Shifting right by 10 divides bytes by 1024. For example, 2147483648 >> 10 gives 2097152,
        // printed with "k".
        DebugConfig.logInfo(logTag, "系统剩余内存:" + (memoryInfo.availMem >> 10) + "k");
        DebugConfig.logInfo(logTag, "系统是否处于低内存运行：" + memoryInfo.lowMemory);
        // threshold is shifted the same way, so it is in the same kilobyte unit as the
        // available-memory line above.
        DebugConfig.logInfo(logTag, "系统剩余内存低于" + (memoryInfo.threshold >> 10) + "时就看成低内存运行");

        DebugConfig.logInfo(logTag, "----------------------------------------------------");

        DebugConfig.logInfo(logTag, "dalvikPrivateDirty:" + debugMemoryInfo.dalvikPrivateDirty + "k");
        DebugConfig.logInfo(logTag, "dalvikPss:" + debugMemoryInfo.dalvikPss + "k");
        DebugConfig.logInfo(logTag, "dalvikSharedDirty:" + debugMemoryInfo.dalvikSharedDirty + "k");
        DebugConfig.logInfo(logTag, "nativePrivateDirty:" + debugMemoryInfo.nativePrivateDirty + "k");
        DebugConfig.logInfo(logTag, "nativePss:" + debugMemoryInfo.nativePss + "k");
        DebugConfig.logInfo(logTag, "nativeSharedDirty:" + debugMemoryInfo.nativeSharedDirty + "k");
        DebugConfig.logInfo(logTag, "otherPrivateDirty:" + debugMemoryInfo.otherPrivateDirty + "k");
        DebugConfig.logInfo(logTag, "otherPss:" + debugMemoryInfo.otherPss + "k");
        DebugConfig.logInfo(logTag, "otherSharedDirty:" + debugMemoryInfo.otherSharedDirty + "k");

        DebugConfig.logInfo(logTag, "-----------------------------------------------------");

        DebugConfig.logInfo(logTag, "最大分配内存:" + MAX_MEMORY + "M");
        DebugConfig.logInfo(logTag, "剩余的内存:" + FREE_MEMORY + "M");
        DebugConfig.logInfo(logTag, "当前分配的总内存:" + TOTAL_MEMORY + "M");

        DebugConfig.logSeparator(logTag, "-----------------------------------------------------");
    }

    /**
     * Sets the static context that getInstance and the memory methods read. Call it before either
     * of them.
     */
    public static void setContext(Context context) {
        ResourceMonitor.appContext = context;
    }
}
