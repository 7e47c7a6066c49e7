/*
 * Carries one app entry as a Serializable bean. The long constructor fills the listing fields, and
 * the rest keep their declared defaults until a setter changes them. Several properties have two
 * accessor spellings that read or write the same field, so code may use either one.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.io.Serializable;

/**
 * App下载数据
 */
public class AppListItemData implements Serializable {
	/**
	 * Fixed at 1, so adding or removing fields does not by itself change the UID that Java
	 * serialization checks.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves all fields at their defaults: version "0", state -1, other numbers 0, booleans false,
	 * other strings null.
	 */
	public AppListItemData() {

	}

	/**
	 * iconUrl goes into imageUrl, not litpic, and link goes into wlink. litpic, type, state, process,
	 * kas and zts are not set here and keep their defaults.
	 */
	public AppListItemData(int id, String name, String shorttitle,
			String iconUrl, String version, float size, int grade,
			int classId, String token, String packageName,
			int versionCode, boolean zt, boolean ka, String typename,
			String remark, int did, String zq, String link) {
		this.id = id;
		this.name = name;
		this.shorttitle = shorttitle;
		this.imageUrl = iconUrl;
		this.version = version;
		this.size = size;
		this.grade = grade;
		this.classId = classId;
		this.token = token;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.zt = zt;
		this.ka = ka;
		this.typename = typename;
		this.remark = remark;
		this.did = did;

		this.zq = zq;

		this.wlink = link;
	}

	private String name;// app名称
	private String shorttitle;// app短名称
	/**
	 * imageUrl and litpic are separate fields; getLitpic stays null after the long constructor
	 * until setLitpic is called.
	 */
	private String imageUrl;// app图片Url
	private String litpic;// app图片Url
	private String packageName;// 包名
	private String typename;// 类名
	private String remark;
	private String version = "0";// 版本
	private String token;
	private String zq;
	private float size = 0.0f;// 文件大小
	private int id;// 应用Id
	private int grade = 0;// 等级
	private int type;// 类型
	private int classId;// 种类Id
	private int versionCode;// 版本号
	/**
	 * Starts at -1 rather than 0, and no constructor sets it.
	 */
	private int state = -1;// 下载状态
	private int did;
	private long process = 0;// 下载完成的进度
	private boolean ka;

	/**
	 * kas is an int independent of the boolean ka; no accessor converts between them.
	 */
	private int kas;

	/**
	 * Likewise zts is an int kept apart from the boolean zt.
	 */
	private int zts;

	private boolean zt;

	private String wlink;

	public int getClassId() {
		return classId;
	}

	public int getDid() {
		return did;
	}

	public int getGrade() {
		return grade;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * getKA and isKa return the same field.
	 */
	public boolean getKA() {
		return ka;
	}

	public int getKas() {
		return kas;
	}

	public String getLitpic() {
		return litpic;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public long getProcess() {
		return process;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * getShortName and getShorttitle both return shorttitle.
	 */
	public String getShortName() {
		return shorttitle;
	}

	public String getShorttitle() {
		return shorttitle;
	}

	public float getSize() {
		return size;
	}

	public int getState() {
		return state;
	}

	public String getToken() {
		return token;
	}

	public int getType() {
		return type;
	}

	public String getTypename() {
		return typename;
	}

	/**
	 * getVerionCode keeps that spelling and returns the same versionCode as getVersionCode.
	 */
	public int getVerionCode() {
		return versionCode;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getWlink() {
		return wlink;
	}

	public boolean getZT() {
		return zt;
	}

	public String getZq() {
		return zq;
	}

	public int getZts() {
		return zts;
	}

	public boolean isKa() {
		return ka;
	}

	public boolean isZt() {
		return zt;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void setDid(int did) {
		this.did = did;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * setKA and setKa write the same field.
	 */
	public void setKA(boolean ka) {
		this.ka = ka;
	}

	public void setKa(boolean ka) {
		this.ka = ka;
	}

	public void setKas(int kas) {
		this.kas = kas;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * process is a long, so values beyond the int range are kept whole.
	 */
	public void setProcess(long process) {
		this.process = process;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Writes shorttitle, the same field setShorttitle writes.
	 */
	public void setShortName(String shortName) {
		this.shorttitle = shortName;
	}

	public void setShorttitle(String shorttitle) {
		this.shorttitle = shorttitle;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	/**
	 * Same effect as setVersionCode.
	 */
	public void setVerionCode(int verionCode) {
		this.versionCode = verionCode;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setWlink(String wlink) {
		this.wlink = wlink;
	}

	/**
	 * setZT and setZt both write zt.
	 */
	public void setZT(boolean zt) {
		this.zt = zt;
	}

	public void setZq(String zq) {
		this.zq = zq;
	}

	public void setZt(boolean zt) {
		this.zt = zt;
	}

	/**
	 * Changes zts only; zt is untouched.
	 */
	public void setZts(int zts) {
		this.zts = zts;
	}

}
