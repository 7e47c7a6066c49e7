/*
 * Downloads one file from a URL on whatever thread runs it. Bytes go to a .tmp file, which is
 * renamed to the URL's file name when the stream ends. Progress and outcome go to the caller's
 * Handler: what holds the percentage, DOWNLOAD_COMPLETE follows a successful rename, and
 * DOWNLOAD_FAIL follows a bad URL or an I/O error. Files go under islandsurvivalbox/advertise on
 * external storage when it is mounted, and into the app's files folder otherwise. An existing
 * non-empty .apk at the target skips the download with no message.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownFileThread implements Runnable {

    public static final String TAG = "DownFileThread";
    /**
     * Negative codes, kept apart from the progress percentages sent in the same what field.
     */
    public static final int DOWNLOAD_COMPLETE = -2;
    public static final int DOWNLOAD_FAIL = -1;
    private File dir;
    private Handler handler;
    private int totalSize;
    private int downloadedSize;
    private int progress;
    private boolean finished;
    private String apkPath;
    private String dirPath;
    private String tempPath;
    private String url;
    /**
     * Set by interruptThread and also after a successful rename. It is checked after each write,
     * so a stop takes effect once the current buffer has been written.
     */
    private boolean interrupted;

    public void interruptThread() {
        this.interrupted = true;
    }

    /**
     * apkPath starts empty; run fills it in from the URL.
     */
    public DownFileThread(Handler handler, String url) {
        super();
        this.interrupted = false;
        this.apkPath = "";
        this.handler = handler;
        this.url = url;
        this.finished = false;
    }

    public boolean isFinished() {
        return this.finished;
    }

    @Override
    @SuppressLint(value={"NewApi"})
	public void run() {
        String tempName = null;
        try {
            // The name is everything after the last '/'. For example, .../game.apk gives game.apk,
            // prefix game, temp game.tmp. A name with several dots keeps only its first part:
            // my.game.apk gives my.tmp.
            String fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            String prefix = fileName.split("\\.")[0];
            tempName = String.valueOf(prefix) + ".tmp";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                this.dirPath = String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()) + "/islandsurvivalbox/advertise/";
                this.dir = new File(this.dirPath);
                if (!this.dir.exists()) {
                    this.dir.mkdirs();
                }
            } else {
                this.dir = new File(MainApplication.gApp.getFilesDir(), fileName);
                String chmod777 = "chmod 777 " + this.dir;
                try {
                    Runtime.getRuntime().exec(chmod777);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                this.dirPath = "/data/data/cn.lorvaria.islandsurvivalbox/files/";
            }
            this.apkPath = String.valueOf(this.dirPath) + fileName;
            this.tempPath = String.valueOf(this.dirPath) + tempName;
            File apkFile = new File(this.apkPath);
            // A non-empty .apk already at the target counts as done, and the thread returns
            // without sending any message.
            if (apkFile.exists() && apkFile.length() != 0 && apkFile.getAbsolutePath().endsWith(".apk")) return;
            File tempFile = new File(this.tempPath);
            // Opening the stream without append empties any .tmp left over from an earlier
            // attempt.
            FileOutputStream tempStream = new FileOutputStream(tempFile);
            HttpURLConnection conn = (HttpURLConnection)new URL(this.url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(20000);
            conn.connect();
            this.totalSize = conn.getContentLength();
            InputStream is = conn.getInputStream();
            this.downloadedSize = 0;
            byte[] buffer = new byte[1024];
            int count = 0;
            do {
                int read = is.read(buffer);
                this.downloadedSize += read;
                // Worked example: 512,000 of 1,024,000 bytes gives 100 × 0.5 = 50.
                this.progress = (int)(100.0f * ((float)this.downloadedSize / (float)this.totalSize));
                // report progress every 768 reads and when complete
                if (count >= 768 || this.progress == 100) {
                    Message msg = Message.obtain();
                    msg.what = this.progress;
                    this.handler.sendMessage(msg);
                    count = 0;
                }
                ++count;
                // End of stream: the temp file is renamed to the final name, and completion is
                // reported only if the rename succeeds. The loop ends either way.
                if (read <= 0) {
                    if (tempFile.renameTo(apkFile)) {
                        // Records an analytics event for the finished download.
                        com.umeng.analytics.MobclickAgent.onEvent(MainApplication.gApp, "islandsurvivalbox009");
                        this.interrupted = true;
                        this.handler.sendEmptyMessage(DOWNLOAD_COMPLETE);
                    }
                    break;
                }
                tempStream.write(buffer, 0, read);
            } while (!this.interrupted);
            tempStream.close();
            is.close();
        }
        catch (MalformedURLException e) {
            this.handler.sendEmptyMessage(DOWNLOAD_FAIL);
            e.printStackTrace();
        }
        catch (IOException e) {
            this.handler.sendEmptyMessage(DOWNLOAD_FAIL);
            e.printStackTrace();
        }
    }
}
