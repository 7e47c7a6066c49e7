// Stand-in for the xUtils library (not served): one running download; its state moves from
// WAITING through STARTED and LOADING to SUCCESS, FAILURE or CANCELLED, and each change reaches
// the callback on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {

    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    /** The least time between two onLoading calls. */
    private static final long LOADING_RATE_NANOS = 200000000L;

    private final String url;
    private final File file;
    private final boolean autoResume;
    private final RequestCallBack<T> callBack;
    private volatile State state = State.WAITING;
    private boolean running;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    HttpHandler(String url, File file, boolean autoResume, RequestCallBack<T> callBack) {
        this.url = url;
        this.file = file;
        this.autoResume = autoResume;
        this.callBack = callBack;
    }

    public State getState() {
        return state;
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callBack;
    }

    /** Stops the download; the callback then gets onCancelled. */
    public void cancel() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            if (!running) {
                post(State.CANCELLED, 0, 0, null);
                return;
            }
        }
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            running = true;
        }
        post(State.STARTED, 0, 0, null);
        try {
            long current = autoResume && file.exists() ? file.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            if (current > 0) {
                conn.setRequestProperty("Range", "bytes=" + current + "-");
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                throw new HttpException("HTTP " + code + " " + conn.getResponseMessage());
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                current = 0;
            }
            long length = conn.getContentLength();
            long total = length < 0 ? -1 : current + length;
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, current > 0);
            try {
                byte[] buffer = new byte[8192];
                long lastPost = 0;
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.nanoTime();
                    // onLoading calls are spaced by a fixed 200 ms here; in xUtils the spacing
                    // comes from the callback's rate, which is 1000 ms unless set.
                    if (now - lastPost >= LOADING_RATE_NANOS) {
                        lastPost = now;
                        post(State.LOADING, total < 0 ? current : total, current, null);
                    }
                }
            } finally {
                in.close();
                out.close();
                conn.disconnect();
            }
            if (cancelled) {
                post(State.CANCELLED, 0, 0, null);
            } else {
                post(State.LOADING, total < 0 ? current : total, current, null);
                post(State.SUCCESS, 0, 0, null);
            }
        } catch (Exception e) {
            post(cancelled ? State.CANCELLED : State.FAILURE, 0, 0, e);
        }
    }

    private void post(final State newState, final long total, final long current, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                state = newState;
                switch (newState) {
                    case STARTED:
                        callBack.onStart();
                        break;
                    case LOADING:
                        callBack.onLoading(total, current, false);
                        break;
                    case SUCCESS:
                        // Only the file is passed on here; the ResponseInfo of xUtils also carries
                        // the response's status and headers.
                        callBack.onSuccess(new ResponseInfo<T>((T) file));
                        break;
                    case FAILURE:
                        callBack.onFailure(error instanceof HttpException ? (HttpException) error
                                : new HttpException(error), error.getMessage());
                        break;
                    case CANCELLED:
                        callBack.onCancelled();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
