package com.didiglobal.rabbit.trans;

import android.os.SystemClock;

import com.didiglobal.rabbit.hundredtwentyzbpvfm.PushChannel;
import com.didiglobal.rabbit.stat.StatContext;
import com.didiglobal.rabbit.stat.TransCall;
import com.didiglobal.rabbit.trans.pb.PushMsg;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Sends a request on the long link (the config's push channel) as HTTP/1.1 bytes and waits for its answer.
 * The server answers 501 for a URL it does not serve there and 429 when it takes no more for a while (a minute):
 * such a request goes by the short link, and so do later ones of that URL, or all of them for that minute.
 */
public final class TransManager {
    private static final TransManager INSTANCE = new TransManager();
    private static final long LIMIT_MILLIS = 60_000;

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Waiter> waiters = new ConcurrentHashMap<>();
    private final Set<PushChannel> registered = ConcurrentHashMap.newKeySet();
    private final Set<String> notSupported = ConcurrentHashMap.newKeySet();
    private volatile long limitedUntil;

    public static TransManager getInstance() {
        return INSTANCE;
    }

    public boolean isUrlNotSupported(String url) {
        return notSupported.contains(url);
    }

    public boolean isServerLimited() {
        return SystemClock.uptimeMillis() < limitedUntil;
    }

    public TransResult send(Request request, StatContext context, int timeout) throws IOException, InterruptedException {
        PushChannel channel = context.getConfig().getPush();
        if (registered.add(channel)) {
            channel.registerCallback((id, msgType, extra, msg) -> {
                Waiter waiter = waiters.get(id);
                if (waiter != null) {
                    waiter.msg = msg;
                    waiter.latch.countDown();
                }
            });
        }
        TransCall trans = context.getTrans();
        int id = ids.incrementAndGet();
        Waiter waiter = new Waiter();
        waiters.put(id, waiter);
        try {
            byte[] data = encode(request);
            if (channel.send(id, data, data.length, null, false) < 0) {
                throw new IOException("the long link did not take the request");
            }
            if (!waiter.latch.await(timeout, TimeUnit.MILLISECONDS)) {
                trans.setCode(TransCall.TransDGCode.TransReqDGRCodeWaitTimeout);
                return new TransResult(trans, null);
            }
        } finally {
            waiters.remove(id);
        }
        PushMsg msg = waiter.msg;
        if (msg.status == 501) {
            notSupported.add(request.url().toString());
            trans.setCode(TransCall.TransDGCode.TransReqDGRCodeServerNotSupport);
            return new TransResult(trans, null);
        }
        if (msg.status == 429) {
            limitedUntil = SystemClock.uptimeMillis() + LIMIT_MILLIS;
            trans.setCode(TransCall.TransDGCode.TransReqDGRCodeServerLimit);
            return new TransResult(trans, null);
        }
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(msg.status)
                .message("").headers(msg.headers)
                .body(ResponseBody.create(null, msg.body)).build();
        return new TransResult(trans, response);
    }

    private static byte[] encode(Request request) throws IOException {
        Buffer out = new Buffer();
        out.writeUtf8(request.method() + " " + request.url().encodedPath()
                + (request.url().encodedQuery() == null ? "" : "?" + request.url().encodedQuery()) + " HTTP/1.1\r\n");
        out.writeUtf8("Host: " + request.url().host() + ":" + request.url().port() + "\r\n");
        out.writeUtf8(request.headers().toString().replace("\n", "\r\n"));
        if (request.body() != null) {
            if (request.body().contentType() != null) {
                out.writeUtf8("Content-Type: " + request.body().contentType() + "\r\n");
            }
            Buffer body = new Buffer();
            request.body().writeTo(body);
            out.writeUtf8("Content-Length: " + body.size() + "\r\n\r\n").writeAll(body);
        } else {
            out.writeUtf8("\r\n");
        }
        return out.readByteArray();
    }

    private static final class Waiter {
        final CountDownLatch latch = new CountDownLatch(1);
        volatile PushMsg msg;
    }

    public static final class TransResult {
        public final TransCall transCall;
        public final Response response;

        TransResult(TransCall transCall, Response response) {
            this.transCall = transCall;
            this.response = response;
        }
    }
}
