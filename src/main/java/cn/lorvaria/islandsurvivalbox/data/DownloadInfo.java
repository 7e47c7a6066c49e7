/*
 * Mutable record of one download that DownloadManager creates, fills and saves through DbUtils,
 * and that its callback updates as bytes arrive. Rows look it up by fileName. The state, progress
 * and fileLength are what a row can show after a restart, while the handler exists only for a
 * download started during this run.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.io.File;

import com.lidroid.xutils.http.HttpHandler;

/**
 * One download, stored through DbUtils; the running handler is not stored (null means not running).
 */
public class DownloadInfo {
    private long id;
    private transient HttpHandler<File> handler;
    private HttpHandler.State state;
    private String downloadUrl;
    private String fileName;
    private String fileSavePath;
    /**
     * This is the byte count from the last onLoading call, with fileLength as its total. Both stay
     * 0 until the first such call.
     */
    private long progress;
    private long fileLength;
    /**
     * addNewDownload passes autoResume and autoRename unchanged to HttpUtils.download. They are
     * kept here so the saved row records how the download was started.
     */
    private boolean autoResume;
    private boolean autoRename;

    public DownloadInfo() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public HttpHandler<File> getHandler() { return handler; }
    public void setHandler(HttpHandler<File> handler) { this.handler = handler; }
    public HttpHandler.State getState() { return state; }
    public void setState(HttpHandler.State state) { this.state = state; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileSavePath() { return fileSavePath; }
    public void setFileSavePath(String fileSavePath) { this.fileSavePath = fileSavePath; }
    public long getProgress() { return progress; }
    public void setProgress(long progress) { this.progress = progress; }
    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
    public boolean isAutoResume() { return autoResume; }
    public void setAutoResume(boolean autoResume) { this.autoResume = autoResume; }
    public boolean isAutoRename() { return autoRename; }
    public void setAutoRename(boolean autoRename) { this.autoRename = autoRename; }
}
