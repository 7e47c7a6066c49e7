/*
 * Holds the base URLs that requests are built on. Several of them carry a key and a time in the
 * query. The key is an MD5 of the MD5 of Md5Tool.keyvalue joined with Md5Tool.time. These URLs end
 * in '&' so callers can append parameters directly. The constants work out their key once, from
 * whatever Md5Tool.time holds when the class loads. NEW_HEAD_URL builds a new key on each call
 * from the current time in seconds.
 */
package cn.lorvaria.islandsurvivalbox.util;

public final class DataTypeMap {
public static final class NetHeadURL {
	
	public static final String HEAD_URL = "http://marketapi.example/index.php?gamedogkey="
			+ Md5Tool.md5(Md5Tool.md5(Md5Tool.keyvalue)
					+ Md5Tool.time) + "&time=" + Md5Tool.time + "&";

	public static final String HEAD_PIC = "http://db.example/";// 大图头
	
	public static final String BBS_TIEZI = "http://bbs.example/api/zhushouapi.php?";// bbs帖子，详情什么的
	
	public static final String NEW_BBS = "http://bbs.example/member.php?gamedogkey="
			+ Md5Tool.md5(Md5Tool.md5(Md5Tool.keyvalue)
					+ Md5Tool.time) + "&time=" + Md5Tool.time + "&";

	public static final String NEW_PASS = "http://pass.example";
	public static final String NEW_COLLECT_URL = "http://zhushouapi.example/index.php?";
	public static final String NEW_COMMENT = "http://pinglun.example/index.php?gamedogkey="	+ Md5Tool.md5(Md5Tool.md5(Md5Tool.keyvalue)	+ Md5Tool.time) + "&time=" + Md5Tool.time + "&";
	public static final String NEW_TONGJI = "http://statistics.example/api/index/?gamedogkey="	+ Md5Tool.md5(Md5Tool.md5(Md5Tool.keyvalue)	+ Md5Tool.time) + "&time=" + Md5Tool.time + "&";

	public static final String NEW_HEAD_URL() { 

		// Seconds, not milliseconds: 1,700,000,000,123 ms gives 1,700,000,000.
		long time = System.currentTimeMillis() / 1000L;// 获取系统默认时间
		String data = "gamedogkey=" + Md5Tool.md5(Md5Tool.md5(Md5Tool.keyvalue)+ time ) 
				+ "&time=" + time+"&";

		return "http://ka.example/index.php?"+data;
	
	}

}
}
