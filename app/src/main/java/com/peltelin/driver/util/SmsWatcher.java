package com.peltelin.driver.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.peltelin.driver.app.DriverApplication;

public class SmsWatcher {

    private static final Uri SMS_URI = Uri.parse("content://sms");
    private static final Uri CONVERSATIONS_URI = Uri
            .parse("content://mms-sms/conversations");
    public static final int CODE_MINUS_9000 = -9000;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_5 = 5;
    public static final int CODE_9000 = 9000;
    public static final int CODE_9001 = 9001;

    private long lastSmsDate;
    private int lastCount;
    private boolean registered = false;
    private SmsContentObserver observer;
    private CursorCallback callback;
    private Handler handler;

    public interface CursorCallback {
        void onCursorReady(Cursor cursor);
    }

    public void registerObserver(ContentObserver observer) {
        DriverApplication.getInstance()
                .getContentResolver()
                .registerContentObserver(CONVERSATIONS_URI, true, observer);
        lastCount = getSmsCount();
        lastSmsDate = getLatestSmsDate();
    }

    public void registerCallback(final CursorCallback callback) {
        this.callback = callback;
        observer = new SmsContentObserver(DriverApplication.getInstance(),
                new Handler());
        registerObserver(observer);
    }

    class SmsContentObserver extends ContentObserver {
        public SmsContentObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            checkNewSms();
        }
    }

    private void checkNewSms() {
        long latestDate = getLatestSmsDate();
        int count = getSmsCount();
        if (latestDate == -1) {
            return;
        }
        if (latestDate <= lastSmsDate && count <= lastCount) {
            return;
        }
        lastSmsDate = latestDate;
        lastCount = count;
        Cursor cursor = null;
        try {
            // 获取最新一条短信
            cursor = queryLatestSms();
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();

                callback.onCursorReady(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void unregisterObserver() {
        if (observer != null) {
            DriverApplication
                    .getInstance()
                    .getContentResolver()
                    .unregisterContentObserver(observer);
        }
    }

    // 获取最新一条短信
    private Cursor queryLatestSms() throws Exception {
        return DriverApplication.getInstance()
                .getContentResolver()
                .query(SMS_URI, null, null, null, "_id DESC limit 1");
    }

    private int getSmsCount() {
        int smsCount = 0;
        // 获取短信总数
        Cursor cursor = null;
        try {
            cursor = DriverApplication
                    .getInstance()
                    .getContentResolver()
                    .query(SMS_URI, null, "address is not null", null, "date DESC");
            if (cursor != null) {
                smsCount = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return smsCount;
    }

    private long getLatestSmsDate() {
        Cursor cursor = null;
        long date = 0;
        try {
            cursor = DriverApplication
                    .getInstance()
                    .getContentResolver()
                    .query(SMS_URI, new String[] {
                            "date"
                    }, null, null, "_id DESC limit 1");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                date = cursor.getLong(cursor.getColumnIndex("date"));
            }
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }
}
