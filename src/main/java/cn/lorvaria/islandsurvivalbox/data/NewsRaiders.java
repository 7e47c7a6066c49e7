/*
 * Extends DownloadInfo with twelve string fields, each set through a setter or through the
 * nine-argument constructor. That constructor fills nine of them and leaves downloadleng,
 * filelength and url null. The no-argument constructor leaves every field null for later filling,
 * and the getters return the stored strings unchanged.
 */
package cn.lorvaria.islandsurvivalbox.data;

import com.lidroid.xutils.db.annotation.Id;

public class NewsRaiders extends DownloadInfo {
    private String aid;
    /**
     * The xUtils Id annotation makes title, not aid, the key of this entity in xUtils' database
     * layer, so stored entries are identified by their title.
     */
    @Id
    private String title;
    private String shortTitle;
    private String desc;
    private String pubdate;
    private String litpic;
    private String arcurl;
    private String downios;
    private String writer;
    private String downloadleng;
    private String filelength;
    private String url;

    /**
     * Arguments go in the order aid, title, shortTitle, desc, pubdate, litpic, arcurl, downios,
     * writer. All are strings, so the compiler does not catch two swapped arguments.
     */
    public NewsRaiders(String aID, String title, String shortTitle, String desc, String pubdate, String litpic, String arcURL, String downios, String writer) {
        this.aid = aID;
        this.title = title;
        this.shortTitle = shortTitle;
        this.desc = desc;
        this.pubdate = pubdate;
        this.litpic = litpic;
        this.arcurl = arcURL;
        this.downios = downios;
        this.writer = writer;
    }

    /**
     * Leaves every field of this class null; the values arrive later through the setters.
     */
    public NewsRaiders() {
    }

    public String getAid() {
        return this.aid;
    }

    public String getArcurl() {
        return this.arcurl;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDownios() {
        return this.downios;
    }

    public String getDownloadleng() {
        return this.downloadleng;
    }

    public String getFilelength() {
        return this.filelength;
    }

    public String getLitpic() {
        return this.litpic;
    }

    public String getPubdate() {
        return this.pubdate;
    }

    public String getShortTitle() {
        return this.shortTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWriter() {
        return this.writer;
    }

    public void setAid(String aID) {
        this.aid = aID;
    }

    public void setArcurl(String arcURL) {
        this.arcurl = arcURL;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownios(String downios) {
        this.downios = downios;
    }

    public void setDownloadleng(String downloadleng) {
        this.downloadleng = downloadleng;
    }

    public void setFilelength(String filelength) {
        this.filelength = filelength;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }
}
