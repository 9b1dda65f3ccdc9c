/*
 * Writes info, warn and error messages as timestamped lines to a per-day text file on a background
 * thread, implementing the logging library's Logger with the other methods left as no-ops. The
 * constructor sets the directory and starts one HandlerThread. Each writing call formats its line
 * on the caller's thread with formatLine and posts it through writeLine, which appends it to the
 * file named by currentLogFile. The directory and handler are static, so all instances share them,
 * and a call made before construction or after releaseHandler is dropped.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class FileLogger implements com.didi.sdk.logging.Logger {


    /**
     * Shared by every instance, so constructing a new logger redirects all existing ones to its
     * directory.
     */
    private static File logDir;
    /**
     * Posts write tasks to one background looper, so lines reach the file in the order they were
     * posted.
     */
    private static Handler handler;

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * The thread is created only once; later constructors reuse it.
     */
    private static void initHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PoiBaseFileLoggerThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    /**
     * Drops queued writes, stops the looper and clears the field, after which each log call
     * returns at its null check.
     */
    private static void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }


    FileLogger(File dir) {
        logDir = dir;
        initHandler();
    }

    @Override
    public void info(String s, Object... objects) {
        // Both fields are static and set by the constructor; without them there is nowhere to post
        // or write.
        if (handler == null || logDir == null) {
            return;
        }
        String line = formatLine(Level.INFO, s, objects);
        writeLine(line);

    }

    @Override
    public void debug(String s, Object... objects) {

    }

    @Override
    public void warn(String s, Object... objects) {
        if (handler == null || logDir == null) {
            return;
        }
        String line = formatLine(Level.WARN, s, objects);
        writeLine(line);
    }

    @Override
    public void error(String s, Object... objects) {
        if (handler == null || logDir == null) {
            return;
        }
        String line = formatLine(Level.ERROR, s, objects);
        writeLine(line);
    }

    @Override
    public void verbose(String s, Object... objects) {

    }

    @Override
    public void trace(String s, Object... objects) {

    }

    @Override
    public void infoEvent(String s, Object... objects) {

    }

    @Override
    public void errorEvent(String s, Object... objects) {

    }

    @Override
    public void info(String s, Map<?, ?> stringMap) {

    }

    @Override
    public void debug(String s, Map<?, ?> stringMap) {

    }

    @Override
    public void verbose(String s, Map<?, ?> stringMap) {

    }

    @Override
    public void error(String s, Throwable throwable) {
        if (handler == null || logDir == null) {
            return;
        }
        // The throwable is not written, and the message is formatted with no arguments.
        String line = formatLine(Level.ERROR, s);
        writeLine(line);
    }

    @Override
    public void warn(String s, Throwable throwable) {
        if (handler == null || logDir == null) {
            return;
        }
        String line = formatLine(Level.WARN, s);
        // As in error above, only the message is written and the throwable is left out.
        writeLine(line);
    }

    @Override
    public void info(String s, Throwable throwable) {

    }

    @Override
    public void event(String s) {

    }

    @Override
    public void debugEvent(String s, Object... objects) {

    }

    @Override
    public void warn(String s, Map<?, ?> stringMap) {

    }

    @Override
    public void debug(String s, Throwable throwable) {

    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }

    @Override
    public void setHeaderType(HeaderType headerType) {

    }

    @Override
    public void trace(String s) {

    }

    @Override
    public void verbose(String s, Throwable throwable) {

    }

    @Override
    public void error(String s, Map<?, ?> stringMap) {

    }

    @Override
    public void warnEvent(String s, Object... objects) {

    }

    @Override
    public void binary(byte[] bytes) {

    }

    @Override
    public HeaderType getHeaderType() {
        return null;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isVerboseEnabled() {
        return true;
    }


    /**
     * Builds time, level initial and formatted message; e.g. INFO with "load %d ms" and 42 at
     * 09:15:02.123 gives "09:15:02.123 I/load 42 ms". A null level or message, or a format error
     * such as a pattern missing its argument, returns null.
     */
    private static String formatLine(Level level, String msg, Object... args) {
        if (level == null || msg == null) {
            return null;
        }

        try {
            StringBuilder builder = new StringBuilder();
            builder.append(timeFormat.format(new Date()))
                    .append(" ")
                    .append(level.name().charAt(0))
                    .append("/")
                    .append(String.format(Locale.getDefault(), msg, args));
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static File currentLogFile() {
        // The name is computed when the task runs on the logger thread, so writes after midnight
        // go to the next day's file, named _poibase_ plus yyyyMMdd plus .txt.
        String name = "_poibase_" + dateFormat.format(new Date()) + ".txt";
        return new File(logDir, name);
    }

    /**
     * Opens the file in append mode for each line, writes it as UTF-8 followed by a newline, and
     * closes it; any I/O failure is swallowed and that line is lost.
     */
    private static void writeLine(final String line) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fpt = null;
                try {
                    fpt = new FileOutputStream(currentLogFile(), true);
                    OutputStreamWriter writer = new OutputStreamWriter(fpt, "utf-8");
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                    writer.close();
                } catch (Exception e) {

                } finally {
                    // Closes the stream again in case the writer was never created or closing it
                    // failed.
                    if (fpt != null) {
                        try {
                            fpt.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
}
