package com.peltelin.driver.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;

public abstract class IoUtils {
    private IoUtils() {
    }

    public static byte[] readBytesAndClose(InputStream in) throws IOException {
        try {
            return readBytes(in);
        } finally {
            in.close();
        }
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        byte[] buffer = new byte[1024];
        int count = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public static String readText(Reader in) throws IOException {
        char[] buffer = new char[1024];
        int count = 0;
        StringWriter out = new StringWriter();
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString();
    }

    public static String readTextAndClose(Reader in) throws IOException {
        try {
            return readText(in);
        } finally {
            in.close();
        }
    }

    public static void drain(InputStream in) throws IOException {
        do {
            in.skip(Long.MAX_VALUE);
        } while (in.read() != -1);
    }

    public static int copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int total = 0;
        int count = 0;
        while ((count = in.read(buffer)) != -1) {
            total += count;
            out.write(buffer, 0, count);
        }
        return total;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
