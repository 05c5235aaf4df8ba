/*
 * Static logger that sends every message to Android logcat and, while file saving is enabled, also
 * appends it with time and process id to calllog/<package>.log under the app's files directory.
 * init opens the writer and rotates an oversized file, and release closes it. All file access goes
 * through synchronized writeFile, which holds the same class lock as init and release, buffers
 * entries while no writer is open and retries init on each such write.
 */
package com.evdenor.call;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {
    private static String FILE_NAME;
    /**
     * Rotation limit: 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    private static long FILE_MAX_LENGTH = 50 * 1024 * 1024; // 50MB
    private static FileWriter sWriter = null;
    private static Context mContext;
    private static int BUFFER_SIZE = 4096;
    /**
     * Once cleared by disableLogFile, init does nothing and the logging methods write only to
     * logcat; a writer that is already open stays open until release.
     */
    private static boolean mIsSaveFile = true;

    private static String getFilesDirPath(Context ctx) {
        String filesDirPath = ctx.getFilesDir().getAbsolutePath();
        android.util.Log.i("Log", "getFilesDir =" + filesDirPath);
        return filesDirPath;
    }

    public static void disableLogFile() {
        mIsSaveFile = false;
    }

    /**
     * Should run with a valid context before file logging; writeFile calls it again with the
     * stored context whenever no writer is open. On failure the catch closes and clears sWriter,
     * so later writes buffer and retry.
     */
    public static synchronized void init(Context context) {
        if (mIsSaveFile) {
            try {
                mContext = context;
                String filePath = getFilesDirPath(context);
                FILE_NAME = filePath + "/calllog/" + context.getPackageName() + ".log";
                File file = new File(FILE_NAME);
                // Keeps one backup: an oversized file replaces any existing .log.old, and a fresh
                // file is then created below.
                if (file.isFile() && file.length() > FILE_MAX_LENGTH) {
                    File oldFile = new File(filePath + "/calllog/" + context.getPackageName()
                            + ".log.old");
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                    file.renameTo(oldFile);
                }

                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                sWriter = new FileWriter(file, true);
                sWriter.write("---------start log " + context.getPackageName() + "--------\r\n");
                sWriter.flush();
            } catch (Throwable e) {
                e.printStackTrace();

                try {
                    sWriter.close();
                    sWriter = null;
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Nulling sWriter makes the next writeFile buffer its entry and reopen through init.
     */
    public static synchronized void release() {
        try {
            if (null != sWriter) {
                sWriter.write("---------end log--------\r\n");
                sWriter.flush();
                sWriter.close();
                sWriter = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The file copy gets only the cause's message: msg "open failed" with a cause message "EACCES"
     * becomes "open failedexception:EACCES"; with no tr or no cause it ends in "exception:".
     * Logcat gets the full throwable.
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            String arg = msg + "exception:"
                    + ((tr == null || null == tr.getCause()) ? "" : tr.getCause().getMessage());
            writeFile(tag, arg);
        }
        android.util.Log.i(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
        if (mIsSaveFile)
            writeFile(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            String arg = msg + "exception:"
                    + ((tr == null || null == tr.getCause()) ? "" : tr.getCause().getMessage());
            writeFile(tag, arg);
        }
        android.util.Log.v(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
        if (mIsSaveFile)
            writeFile(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            String arg = msg + "exception:"
                    + ((tr == null || null == tr.getCause()) ? "" : tr.getCause().getMessage());
            writeFile(tag, arg);
        }
        android.util.Log.w(tag, msg, tr);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
        if (mIsSaveFile)
            writeFile(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        android.util.Log.d(tag, msg, tr);
        if (mIsSaveFile) {
            String arg = msg + "exception:"
                    + ((tr == null || null == tr.getCause()) ? "" : tr.getCause().getMessage());
            writeFile(tag, arg);
        }
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
        if (mIsSaveFile)
            writeFile(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (mIsSaveFile) {
            String arg = msg + "exception:"
                    + ((tr == null || null == tr.getCause()) ? "" : tr.getCause().getMessage());
            writeFile(tag, arg);
        }
        android.util.Log.e(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        if (mIsSaveFile)
            writeFile(tag, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    /**
     * SimpleDateFormat keeps mutable state; it is shared because every format call happens inside
     * synchronized writeFile.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSSZ");
    private static StringBuffer sb = new StringBuffer(BUFFER_SIZE);
    private static int sHasWriteNum = 0;

    /**
     * An entry is the formatted time, the process id in parentheses, tag, message and CRLF. Null
     * or empty messages are dropped before anything else, the counter included.
     */
    private static synchronized void writeFile(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Date date = new Date(System.currentTimeMillis());
        String entry = sdf.format(date) + "(" + android.os.Process.myPid() + ") " + tag + " " + msg + "\r\n";
        // The entry goes to sb and is skipped in the direct write below, so it appears once.
        boolean buffered = null == sWriter;
        if (buffered) {
            // buffer the entry until the writer is available
            sb.append(entry);
            // If this init fails too, as it does while mContext is null, the entry stays in sb
            // until a later call succeeds.
            init(mContext);
        }

        try {
            // periodically check whether the log file needs rotating
            if (sHasWriteNum++ > 10000) {
                // The post-increment compares the old value, so calls with old values 0 through
                // 10000 skip the check and the next runs it: one size check every 10,002 calls.
                // Rotating means release plus init, which renames the large file.
                sHasWriteNum = 0;
                // FILE_NAME is assigned inside init; writeFile holds the same Log.class lock.
                File file = new File(FILE_NAME);
                if (null != file && file.isFile() && file.length() > FILE_MAX_LENGTH) {
                    release();
                    init(mContext);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            release();
            init(mContext);
        }

        // When entries were buffered, the whole buffer is written first and a fresh buffer replaces
        // it. This entry follows unless it was buffered just above.
        if (null != sWriter) {
            try {
                if (sb.length() > 0) {
                    sWriter.write(sb.toString());
                    sb = new StringBuffer(BUFFER_SIZE);
                }
                if (!buffered) {
                    sWriter.write(entry);
                }
                sWriter.flush();

            } catch (Throwable e) {
                // If writing sb throws, sb is not replaced and is written again later; a directly
                // written entry is not retried.
                e.printStackTrace();
                release();
                init(mContext);
            }
        }
    }
}
