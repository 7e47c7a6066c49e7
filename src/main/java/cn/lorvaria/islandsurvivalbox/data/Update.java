/*
 * Reads an update description from an XML stream into a Serializable bean. The bean holds two sets
 * of version code, version name, download URL and update log, one plain and one with the db
 * prefix. parse walks the pull-parser events once, starts a new object at each android element and
 * fills fields from the child elements that follow it. The stream is closed before parse returns
 * or throws, and downmakerUrl is filled only through its setter.
 */
package cn.lorvaria.islandsurvivalbox.data;

import android.util.Xml;

import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Update implements Serializable {
	public static final String NODE_ROOT = "dotaartifact";
	public static final String UTF8 = "UTF-8";
	
	private int versionCode;
	private String versionName;
	private String updateLog;
	private String downloadUrl;
	
	/**
	 * Filled from the db-prefixed elements. Tag names are matched ignoring case, so dbversionCode
	 * and DBVERSIONCODE both land here.
	 */
	private int dbVersionCode;
	private String dbVersionName;
	private String dbUpdateLog;
	private String dbDownloadUrl;
	private String downmakerUrl;
	
	public Update() {
		super();
	}
	
	// On a parse error the partially filled object read so far is returned.
	public static Update parse(InputStream inStream) throws IOException {
		// Stays null until an android start tag is seen, so an input without one returns null.
		Update update = null;
		try {
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(inStream, UTF8);
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// The name is used only under START_TAG; every other event type passes through the
				// switch untouched.
				String nodeName = xmlPullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// A second android element replaces the object built so far, so the last one
					// in the document wins.
					if (nodeName.equalsIgnoreCase("android")) {
						update = new Update();
					} else if (update != null) {
						if (nodeName.equalsIgnoreCase("versionCode")) {
							// nextText reads the element's text and leaves the parser on its end
							// tag, which the next() call at the bottom of the loop steps past.
							update.setVersionCode(StringUtils.toInt(
									xmlPullParser.nextText(), 0));
						} else if (nodeName.equalsIgnoreCase("versionName")) {
							update.setVersionName(xmlPullParser.nextText());
						} else if (nodeName.equalsIgnoreCase("downloadUrl")) {
							update.setDownloadUrl(xmlPullParser.nextText());
						} else if (nodeName.equalsIgnoreCase("updateLog")) {
							update.setUpdateLog(xmlPullParser.nextText());
						} else if (nodeName.equalsIgnoreCase("dbversionCode")) {
							update.setDbVersionCode(StringUtils.toInt(
									xmlPullParser.nextText(), 0));
						} else if (nodeName.equalsIgnoreCase("dbversionName")) {
							update.setDbVersionName(xmlPullParser.nextText());
						} else if (nodeName.equalsIgnoreCase("dbdownloadUrl")) {
							update.setDbDownloadUrl(xmlPullParser.nextText());
						} else if (nodeName.equalsIgnoreCase("dbupdateLog")) {
							update.setDbUpdateLog(xmlPullParser.nextText());
						}
					}
					break;
				}
				eventType = xmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			// Runs on success, on a parse error and on an IOException; an IOException still
			// reaches the caller.
			if (inStream != null) inStream.close();
		}
		return update;
	}
	
	public String getDbDownloadUrl() {
		return dbDownloadUrl;
	}
	
	public String getDbUpdateLog() {
		return dbUpdateLog;
	}
	
	public int getDbVersionCode() {
		return dbVersionCode;
	}
	
	public String getDbVersionName() {
		return dbVersionName;
	}
	
	public String getDownloadUrl() {
		return downloadUrl;
	}
	
	public String getDownmakerUrl() {
		return downmakerUrl;
	}
	
	public String getUpdateLog() {
		return updateLog;
	}
	
	public int getVersionCode() {
		return versionCode;
	}
	
	public String getVersionName() {
		return versionName;
	}
	
	public void setDbDownloadUrl(String dbDownloadUrl) {
		this.dbDownloadUrl = dbDownloadUrl;
	}
	
	public void setDbUpdateLog(String dbUpdateLog) {
		this.dbUpdateLog = dbUpdateLog;
	}
	
	public void setDbVersionCode(int dbVersionCode) {
		this.dbVersionCode = dbVersionCode;
	}
	
	public void setDbVersionName(String dbVersionName) {
		this.dbVersionName = dbVersionName;
	}
	
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	
	public void setDownmakerUrl(String downmakerUrl) {
		this.downmakerUrl = downmakerUrl;
	}
	
	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}
	
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
