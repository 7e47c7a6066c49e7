/*
 * Plain holder for one app record: the setters store a label, status code, timestamp, base name,
 * token, URL and prefix, and the getters hand the same values back. Nothing is validated or
 * converted, every field stays null or zero until its setter runs, and the prefix is only read
 * through buildFullName.
 */
package com.baidu.ops.appunion.sdk.info;

public final class AppInfo {
    private String label;
    private int statusCode;
    private long timestamp;
    private String baseName;
    private String token;
    private String url;
    private String prefix;

    public final String getLabel() {
        return label;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public final String getBaseName() {
        return baseName;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Joins prefix and baseName with plain string concatenation, so an unset part shows up as the
     * text "null": with prefix unset and baseName "app", the result is "nullapp".
     */
    public final String buildFullName() {
        return prefix + baseName;
    }
}
