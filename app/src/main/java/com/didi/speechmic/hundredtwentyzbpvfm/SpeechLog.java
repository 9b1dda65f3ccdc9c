/*
 * Writes log lines to Android's Log and, when a path is set, to a pair of size-capped files that
 * take turns. The *AtCaller and info methods prefix the tag with the caller's file and line, as in
 * "Speech|Foo.java:42", then hand off to the level methods. Those filter by the static level and
 * call writeToFile. All settings are static and shared across the process.
 */
package com.didi.speechmic.hundredtwentyzbpvfm;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpeechLog {

    // levels
    private static int level = 3;

    /**
     * Picks which of the two files is current; it starts false at every process start, so writing
     * resumes in the base file.
     */
    private static boolean alternate = false;
    private static String tag = "Speech";
    private static String logPath;
    private static int maxSizeMb = 2;
    private static final String defaultTag = "Speech";
    private static final String logExtension = ".log";
    private static final String ALT_SUFFIX = "_1";

    public static void setLevel(int level) {
        SpeechLog.level = level;
    }

    public static int getLevel() {
        return level;
    }


    public static void setTag(String tag) {
        SpeechLog.tag = tag;
    }

    public static void setLogPath(String logPath) {
        SpeechLog.logPath = logPath;
    }

    public static void setMaxSize(int maxSize) {
        SpeechLog.maxSizeMb = maxSize;
    }

    public static void verboseAtCaller(String message) {
        verbose(tag + "|" + callerLocation(), message);
    }

    public static void debugAtCaller(String message) {
        debug(tag + "|" + callerLocation(), message);
    }


    public static void info(String message) {
        logInfo(tag + "|" + callerLocation(), message);
    }


    public static void warnAtCaller(String message) {
        warn(tag + "|" + callerLocation(), message);
    }


    public static void errorAtCaller(String message) {
        error(tag + "|" + callerLocation(), message);
    }


    public static void verbose(String tag, String message) {
        // A line passes when level is at or below this method's level, or when isLoggable reports
        // DEBUG for the static tag rather than the tag argument; with level 3, verbose lines are
        // dropped and debug lines pass.
        if (level > Log.VERBOSE && !Log.isLoggable(SpeechLog.tag, Log.DEBUG)) {
            return;
        }
        Log.v(tag, message);
        writeToFile(tag + "\t" + message);
    }


    public static void debug(String tag, String message) {
        if (level > Log.DEBUG && !Log.isLoggable(SpeechLog.tag, Log.DEBUG)) {
            return;
        }
        Log.d(tag, message);
        writeToFile(tag + "\t" + message);
    }


    public static void logInfo(String tag, String message) {
        if (level > Log.INFO && !Log.isLoggable(SpeechLog.tag, Log.DEBUG)) {
            return;
        }
        Log.i(tag, message);
        writeToFile(tag + "\t" + message);
    }


    public static void warn(String tag, String message) {
        if (level > Log.WARN && !Log.isLoggable(SpeechLog.tag, Log.DEBUG)) {
            return;
        }
        Log.w(tag, message);
        writeToFile(tag + "\t" + message);
    }


    public static void error(String tag, String message) {
        if (level > Log.ERROR && !Log.isLoggable(SpeechLog.tag, Log.DEBUG)) {
            return;
        }
        Log.e(tag, message);
        writeToFile(tag + "\t" + message);
    }

    private static void writeToFile(String message) {
        // With no path set, lines go to the console only.
        if (logPath == null) {
            return;
        }
        long size = (new File(logPath + (alternate ? ALT_SUFFIX : "") + logExtension)).length();
        int head = 1024;
        // With the default 2 this is 2 * 1024 * 1024 = 2,097,152 bytes.
        long maxBytes = maxSizeMb * head * head;
        // current file is full: switch to the other file and truncate it
        if (size >= maxBytes) {
            // With logPath p the files are p.log and p_1.log; flipping and then truncating empties
            // and reuses the older file, so about twice the limit stays on disk.
            alternate = !alternate;
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(logPath +
                        (alternate ? ALT_SUFFIX : "") + logExtension);
                writer.print("");

            } catch (FileNotFoundException ex) {

            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(logPath +
                    (alternate ? ALT_SUFFIX : "") + logExtension, true));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.US);
            String time = dateFormat.format(new Date());
            bw.append(time + "\t" + message + "\n");
        } catch (IOException e) {

        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    // file and line of the code that called one of the *AtCaller/info methods
    private static String callerLocation() {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        // Index 4 counts on a fixed call depth: the stack-walk frames, this method and one public
        // wrapper sit above the caller, so a call from any other path reports a different frame.
        int index = 4;
        return traces[index].getFileName() + ":" + traces[index].getLineNumber();
    }
}
