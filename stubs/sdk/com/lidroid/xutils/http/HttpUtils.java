// Stand-in for the xUtils library (not served): downloads files over HttpURLConnection (so the
// JVM's proxy settings apply), three at a time, others waiting.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3,
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "HttpUtils download");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /**
     * Downloads url to the file target. With autoResume an existing file is continued through a
     * Range request. The file stays at target: autoRename renames nothing here.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume,
            boolean autoRename, RequestCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>(url, new File(target), autoResume, callBack);
        EXECUTOR.execute(handler);
        return handler;
    }
}
