/*
 * Builds request URLs for the portal's account, comment and API endpoints and turns their JSON
 * replies into the app's data objects, lists and Object[] tuples. The URL builders join a base
 * address with '&key=value' pairs, and only login and registration encode them, through
 * encodeParam. Most parsers wrap their reads in a loop that re-reads the same JSON and stops after
 * a fixed number of failed passes, returning whatever defaults or partial values were set. Inside
 * arrays, a failure drops just that item without a trace. Results come back as return values or
 * through DataCallback.onSuccess as an Object[] whose slot order differs between methods, so
 * callers must match each method's order.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.util.Log;

import cn.lorvaria.islandsurvivalbox.data.AppListItemData;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.data.BbsImageUrl;
import cn.lorvaria.islandsurvivalbox.data.Comment;
import cn.lorvaria.islandsurvivalbox.data.EmojiData;
import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.data.NewsDetailInfo;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.data.PlateData;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state between calls; every member is static and works only on its arguments.
 */
public final class ApiJsonParser{

	/**
	 * Appends the numeric uid to a fixed avatar endpoint that always asks for the middle size,
	 * e.g. uid 7 ends the URL with size=middle&uid=7.
	 */
	public static String getAvatarUrl(int uid) {
		return "http://ucenter.portal.example/avatar.php?size=middle&uid="+uid;
	}

	/**
	 * Appends each pair to NEW_HEAD_URL() plus apiName as '&key=value' with no URL encoding, so
	 * values containing '&' or spaces pass through raw. A null params array yields just the base
	 * plus apiName. Each inner array needs at least two entries or the indexing throws.
	 */
	public static String buildHeadUrl( String apiName , String [][] params ){
		String url =  DataTypeMap.NetHeadURL.NEW_HEAD_URL() + apiName ;
		if( params != null ){
			for( String [] param : params )
				url += "&" + param[0] + "=" + param[1];
		}
		return url;
	}
	
	/**
	 * Unlike buildHeadUrl, every key and value goes through encodeParam. params must be non-null
	 * because the for-each loop dereferences it. Example: {{"name","a b"}} appends '&name=a+b'
	 * after the fixed json=1 query.
	 */
	public static String buildRegisterUrl( String [][] params ){
		String url =  "http://pass.portal.example/api2/reg/?json=1" ;
		for( String [] param : params )
			url += "&" + encodeParam(param[0]) + "=" + encodeParam(param[1]);
		return url;
	}

	/**
	 * A null value becomes the four-letter text "null", since String.valueOf picks its Object
	 * overload for a String-typed argument. Other values get UTF-8 form encoding, which turns
	 * spaces into '+' and reserved characters into %XX escapes. If the charset is reported
	 * unsupported, the raw value is returned.
	 */
	private static String encodeParam( String value ){
		if( value == null )
			return String.valueOf(value);
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Reads the 'data' array into GiftData items, filling the unused constructor slots with empty
	 * strings and zeros and setting the card number and id afterwards. An item missing a key, or
	 * with a non-numeric fid or id, is dropped by the inner catch. A missing 'data' array is
	 * logged and yields an empty list. The loop body runs exactly once.
	 */
	public static List<GiftData> parseGiftList(JSONObject jsonForm){
		List<GiftData> dataList = new ArrayList<GiftData>();
		
			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				dataList.clear();
				try {
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonInfo = jsonArrayData
									.getJSONObject(jindex);
							
							String ftitle = jsonInfo.getString("ftitle");
							// An empty fid maps to "0" so Integer.valueOf below does not throw in
							// that case; any other non-numeric text still drops the item.
							String fid=(jsonInfo.getString("fid")!=null)&&(!jsonInfo.getString("fid").equals(""))?jsonInfo.getString("fid"):"0";
							String number = jsonInfo.getString("number");
							String id = jsonInfo.getString("id");
							String icon = jsonInfo.getString("icon");
							GiftData giftInfo = new GiftData(Integer.valueOf(fid), ftitle,
									"", "", "", "", "", 0,0, 0,icon,"",0);
							giftInfo.setCardNo(number);
							// Same defaulting for id: "" becomes 0 and "15" becomes 15.
							giftInfo.setId(id==null||"".equals(id)?0:Integer.valueOf(id));
							dataList.add(giftInfo);
						} catch (Exception e) {
						}
					}

				} catch (Exception e) {
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!获取我的礼包数据错误请看======>", e.toString());
				}
				// single pass only
				isRunning = false;
				tries++;
			}
			return dataList;
	}
	
	

	/**
	 * Calls callback.onSuccess exactly once with {List<GiftData>, next, status, msg}. This holds
	 * on errors too, in which case the callback gets whatever fields were read before the failure.
	 */
	public static void parseGiftListCallback(DataCallback callback, JSONObject jsonForm){
		List<GiftData> dataList = new ArrayList<GiftData>();
		int status=0;
		String msg="";
		boolean next=false;
		try {
			// errcode and msg are optional and keep 0 and "" when absent. errcode is read as a
			// string and then parsed, so both 3 and "3" work, while non-numeric text jumps to the
			// outer catch.
			if(jsonForm.has("errcode")){
				status = Integer.parseInt(jsonForm.getString("errcode"));
			}
			if(jsonForm.has("msg")){
				msg = jsonForm.getString("msg");
			}
			// next is required. If it is missing, the outer catch runs and the callback gets the
			// empty list with next false, but status and msg keep the values already read above.
			next=jsonForm.getBoolean("next");

			// Without a 'data' key the callback fires early with the empty list, and the return
			// prevents a second onSuccess call at the end.
			if(!jsonForm.has("data")){
				callback.onSuccess( new Object[]{dataList,next,status,msg} );
				return;
			}
			JSONArray jsonArrayData = jsonForm.getJSONArray("data");
			for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
				try {
					JSONObject jsonGift = jsonArrayData
							.getJSONObject(jindex);		
					// aid, proportion and status must be ints or numeric strings, or the whole
					// gift is skipped. The begin and end lines fill the third and fourth
					// constructor slots, and state and proportion fill the ninth and tenth.
					int aid = jsonGift.getInt("aid");				
					String  ftitle  = jsonGift.getString("title");
					String  icon  = jsonGift.getString("icon");
					int proportion = jsonGift.getInt("proportion");
					String  fendline  = jsonGift.getString("endline");
					String  fbeginline  = jsonGift.getString("beginline");
					int state=jsonGift.getInt("status");
					GiftData giftInfo = new GiftData(aid, ftitle,
							fbeginline, fendline, "", "", "", 0,
							    state, proportion,icon,"",0);
					dataList.add(giftInfo);
				} catch (Exception e) {
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		callback.onSuccess( new Object[]{dataList,next,status,msg} );
	}
	
	
	/**
	 * Parses the raw text, then requires an int 'status' and a string 'msg', returning {status,
	 * msg} with defaults 0 and "" if any step fails. The check sees tries at 1, 3, 5, 7, 9 and 11,
	 * so a failing text is attempted six times. The text never changes between passes.
	 */
	public static Object[] parseStatusText( String text ){
		String msg = "";
		int status = 0 ;
		boolean isRunning = true;
		int tries = 0 ;
		while( isRunning ){
			// the attempt counter advances twice per pass
			tries++;
			try {
				JSONObject jsonForm = new JSONObject( text );
				status = jsonForm.getInt("status");
				msg = jsonForm.getString("msg");
				isRunning = false;
				break;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logException(e);
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!错误请看--->", e.toString());
			}
			tries++;
		}
		return new Object[]{status,msg};
	}

	/**
	 * Uses the same encoded '&key=value' scheme as buildRegisterUrl on the fixed JSONP login
	 * endpoint with json=1; params must be non-null.
	 */
	public static String buildLoginUrl( String [][] params ){
		String url =  "http://pass.portal.example/user/loginjsonp/?json=1" ;
		for( String [] param : params )
			url += "&" + encodeParam(param[0]) + "=" + encodeParam(param[1]);
		return url;
	}

	/**
	 * Delivers {List<NewsRaiders>, next} through the callback, while parseNewsListResult returns
	 * the same data in the opposite order {next, list}. Here the downios slot is always "", and
	 * writer defaults to "" when absent.
	 */
	public static void parseRaidersListCallback(DataCallback callback, JSONObject jsonForm){
		List<NewsRaiders> newsList = new ArrayList<NewsRaiders>();
		boolean next=false;
		
			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				// Failing passes repeat up to six times on the same object, and clear() keeps the
				// list to a single pass's items.
				tries++;
				newsList.clear();
				try {
					// next is read before 'data', so if only 'data' is missing the callback still
					// gets the real next flag with an empty list.
					next=jsonForm.getBoolean("next");
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");

					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonNews = jsonArrayData
									.getJSONObject(jindex);



							String aid = jsonNews.getString("aid");
							String  title  = jsonNews.getString("title");
							String  shortTitle  = jsonNews.getString("shorttitle");
							String  desc  = jsonNews.getString("description");
							String  pubdate  = jsonNews.getString("pubdate");
							String  litpic  = jsonNews.getString("litpic");
							String  arcUrl  = jsonNews.getString("arcurl");
							String writer="";
							if(jsonNews.has("writer")){
								writer  = jsonNews.getString("writer");
							}
							NewsRaiders news = new NewsRaiders(aid, title, shortTitle, desc, pubdate, litpic, arcUrl, "", writer);
							newsList.add(news);
						} catch (Exception e) {
						}
					}
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		// Runs once after the loop, whether or not parsing succeeded.
		callback.onSuccess( new Object[]{newsList,next} );
	}

	
	/**
	 * Behaves exactly like parseStatusText: six attempts on the same text, returning {status, msg}
	 * with 0 and "" as defaults.
	 */
	public static Object[] parseStatusTextAlt( String text ){
		String msg = "";
		int status = 0 ;
		boolean isRunning = true;
		int tries = 0 ;
		while( isRunning ){
			tries++;
			try {
				JSONObject jsonForm = new JSONObject( text );
				status = jsonForm.getInt("status");
				msg = jsonForm.getString("msg");
				isRunning = false;
				break;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logException(e);
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!错误请看--->", e.toString());
			}
			tries++;
		}
		return new Object[]{status,msg};
	}
	
	/**
	 * Only a status of 0 or below reads the server's 'msg'; a positive status keeps the built-in
	 * success text. tries starts at 0 and rises only at the bottom, so a failing object is read
	 * twelve times (tries 0 to 11 at the check) before the loop gives up.
	 */
	public static Object[] parseRegisterResult(JSONObject jsonForm){
		String msg = "恭喜，您已注册成功！";
		int status = 0 ;
		boolean isRunning = true;
		int tries = 0;
		while( isRunning ){
			try {
				status = jsonForm.getInt("status");
				if( status <= 0 ){
					msg = jsonForm.getString("msg");
				}
				isRunning = false;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!用户注册数据错误请看======>", e.toString());
			}
			tries++;
		}
		// After twelve failed reads, status stays 0 while msg still holds the success text, so
		// only status tells the outcomes apart. Likewise, a non-positive status with no 'msg'
		// returns that status together with the success text.
		return new Object[]{status,msg};
	}

	/**
	 * Only param[1] of each pair is used, always under the key 'aid', with page size 10 and page 1
	 * fixed. E.g. {{"id","42"}} gives NEW_COMMENT +
	 * "m=apizhushou&a=lists&aid=42&pagesize=10&page=1". With several pairs, the whole suffix
	 * repeats.
	 */
	public static String buildCommentListUrl( String [][] params ){
		String url =  DataTypeMap.NetHeadURL.NEW_COMMENT + "m=apizhushou&a=lists";
		for( String [] param : params )
			url += "&aid=" + param[1] + "&pagesize=10&page=1";
		return url;
	}
	
	/**
	 * A single read with no retry loop. A status of 0 or below replaces the default email-sent
	 * notice with the server's 'msg'. Any failure is only logged, leaving 0 and the notice.
	 */
	public static Object[] parseFindPasswordResult(JSONObject jsonForm){
		String msg = "密码成功发送您邮箱，请立即登录邮箱重置密码，三天内如不处理示为重置无效";
		int status = 0 ;
		
			try {
				status = jsonForm.getInt("status");
				if( status <= 0 ){
					msg = jsonForm.getString("msg");
				}
			} catch (Exception e) {
				Log.i("出错啦!密码找回数据返回错误请看======>", e.toString());
			}
		return new Object[]{status,msg};
	}
	
	/**
	 * Returns {status, uid, msg}. Unlike parseRegisterResult, success means status == 1 exactly:
	 * then info.uid is read and msg keeps the success text. Any other status, including 2, takes
	 * the server's msg and leaves uid "". Failing reads repeat twelve times, as in
	 * parseRegisterResult.
	 */
	public static Object[] parseLoginResult(JSONObject jsonForm){
		String uid = "";
		String msg = "恭喜，您已经登录成功！";
		int status = 0 ;
		boolean isRunning = true;
		int tries = 0;
		while( isRunning ){
			try {
				status = jsonForm.getInt("status");
				if( status != 1 ){		
					msg = jsonForm.getString("msg");
				}else{
					JSONObject jsonInfo = jsonForm.getJSONObject("info");
					uid = jsonInfo.getString("uid");
				}
				isRunning = false;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!用户登录数据错误请看======>", e.toString());
			}
			tries++;
		}
		return new Object[]{status,uid,msg};
	}

	/**
	 * Applies the same per-item rules as parseRaidersListCallback, plus an optional 'downios' that
	 * defaults to "". Returns {next, list} rather than using a callback.
	 */
	public static Object[] parseNewsListResult(JSONObject jsonForm){
		List<NewsRaiders> newsList = new ArrayList<NewsRaiders>();
		boolean next=false;
		
			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				tries++;
				newsList.clear();
				try {
					next = jsonForm.getBoolean("next");
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonNews = jsonArrayData
									.getJSONObject(jindex);
							
							String aid = jsonNews.getString("aid");
							String  title  = jsonNews.getString("title");
							String  shortTitle  = jsonNews.getString("shorttitle");
							String  desc  = jsonNews.getString("description");
							String  pubdate  = jsonNews.getString("pubdate");
							String  litpic  = jsonNews.getString("litpic");
							String  arcUrl  = jsonNews.getString("arcurl");
							String writer="";
							if(jsonNews.has("writer")){
								writer  = jsonNews.getString("writer");
							}
							String downios="";
							if(jsonNews.has("downios")){
								downios  = jsonNews.getString("downios");
							}
							NewsRaiders news = new NewsRaiders(aid, title, shortTitle, desc, pubdate, litpic, arcUrl, downios, writer);
							newsList.add(news);
						} catch (Exception e) {
						}
					}
					isRunning = false;
					
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return new Object[]{next,newsList};
	}

	/**
	 * Fills one NewsDetailInfo in place, so if a later required key fails, the returned object
	 * keeps the fields set before it. aid, title, url and pubdate are required, in that order.
	 */
	public static NewsDetailInfo parseNewsDetail(JSONObject jsonForm){
		NewsDetailInfo newsDetailInfo = new NewsDetailInfo();

			boolean isRunning = true;
			int tries = 0;
			// The list lives outside the loop but is filled at most once, because the video block
			// is reached only on a pass that then ends the loop.
			List<String> list=new ArrayList<String>();
			while (isRunning) {
				tries++;
				try {
					newsDetailInfo.setAid(jsonForm.getString("aid"));
					newsDetailInfo.setTitle(jsonForm.getString("title"));
					newsDetailInfo.setUrl(jsonForm.getString("url"));
					newsDetailInfo.setPubdate(jsonForm.getString("pubdate"));
					// a missing video array ends parsing without a retry
					try {
						JSONArray jsonArray=jsonForm.getJSONArray("bodyshipinarray");

						// Each element is stored through toString, so numbers or nested objects
						// arrive as their JSON text; an element that throws is skipped.
						for(int s=0;s<jsonArray.length();s++){
							try{
								if(jsonArray.get(s)!=null)
									list.add(jsonArray.get(s).toString());
							}catch(Exception e){
								e.toString();
							}
						}
						newsDetailInfo.setList(list);
					} catch (Exception e) {
					}
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return newsDetailInfo;
	}

	/**
	 * Returns the 'result' boolean, or false after twelve failed reads, so false also covers a
	 * reply that could not be read.
	 */
	public static boolean parseGiftDeleteResult(JSONObject jsonObject){
		boolean isRunning = true;
		boolean result = false;
		int tries = 0;
		while (isRunning) {
			try {
				result = jsonObject.getBoolean("result");

				isRunning = false;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!礼包删除错误请看======>", e.toString());
			}
			tries++;
		}
		return result;
	}

	/**
	 * Reads the 'data' array into NewsRaiders through setters in a single pass. An empty aid
	 * becomes "0". All seven keys, arcurl included, must be present or the item is dropped. A
	 * missing array is logged and yields an empty list.
	 */
	public static List<NewsRaiders> parseRaidersList(JSONObject jsonForm){
		List<NewsRaiders> raidersList = new ArrayList<NewsRaiders>();
		
			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				raidersList.clear();
				try {
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonRaiders = jsonArrayData
									.getJSONObject(jindex);
							 String  title = jsonRaiders.getString("title");
							String  shorttitle  = jsonRaiders.getString("shorttitle");
							String  aid = (jsonRaiders.getString("aid")!=null)&&(!jsonRaiders.getString("aid").equals(""))?jsonRaiders.getString("aid"):"0";
							String  description = jsonRaiders.getString("description");
							String  imgUrl = jsonRaiders.getString("litpic");
							String  pubDate = jsonRaiders.getString("pubdate");
							String  arcUrl = jsonRaiders.getString("arcurl");
							NewsRaiders raiders = new NewsRaiders();
							raiders.setAid(aid);
							raiders.setTitle(title);
							raiders.setShortTitle(shorttitle);
							raiders.setDesc(description);
							raiders.setLitpic(imgUrl);
							raiders.setPubdate(pubDate);
							raidersList.add(raiders);
						} catch (Exception e) {
						}
					}
				} catch (Exception e) {
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("获取获取宠物大全数据错误请看======>", e.toString());
				}
				// single pass only
				isRunning = false;
				tries++;
			}
		return raidersList;
	}

	/**
	 * Builds an AppListItemData from each 'data' entry, passing "" for the third constructor slot
	 * and null for the last. id, classid and did must be ints. The string keys and the zt and ka
	 * booleans are all required, so any gap drops that app.
	 */
	public static List<AppListItemData> parseAppList(JSONObject jsonForm){
		List<AppListItemData> appList = new ArrayList<AppListItemData>();

			boolean isRunning = true;
			int tries = 0;
			while( isRunning ){
				tries++;
				appList.clear();
				try {
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonApp = jsonArrayData.getJSONObject(jindex);
							int id = jsonApp.getInt("id");
							String title = jsonApp.getString("title");
							String token = jsonApp.getString("token");
							String icon = jsonApp.getString("icon");
							String version = jsonApp.getString("versions");
							int classId = jsonApp.getInt("classid");
							String channel= jsonApp.getString("channel");
							String appkey = jsonApp.getString("appkey");
							String typename  = jsonApp.getString("typename");
							String remark  = jsonApp.getString("remark");
							String zq=jsonApp.getString("zq");
							int did=jsonApp.getInt("did");
							// rank and versioncode arrive as strings: "" maps to 0, otherwise the
							// trimmed text is parsed, e.g. " 12 " gives 12. Non-numeric text drops
							// the item.
							int rank="".equals(jsonApp.getString("rank"))?0:Integer.parseInt(jsonApp.getString("rank").trim());
							int versioncode="".equals(jsonApp.getString("versioncode"))?0:Integer.parseInt(jsonApp.getString("versioncode").trim());
							// size has its own catch, so a missing or malformed size leaves 0
							// instead of dropping the app; "2.5" or 2.5 becomes 2.5f.
							float size= 0;
							try {
								size= "".equals(jsonApp.getString("size"))?0:(float) jsonApp.getDouble("size");
							} catch (Exception e) {
							}
							boolean zt =false;
							boolean ka =false;
							zt = jsonApp.getBoolean("zt");
							ka = jsonApp.getBoolean("ka");
							AppListItemData appItem = new AppListItemData(id, title, "", icon, version, size, rank, classId, token, appkey, versioncode,zt,ka, typename, remark, did, zq, null);

							appList.add( appItem );
						} catch (Exception e) {
						}
					}
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return appList;
	}

	/**
	 * Returns null if any key is missing, because plateData is created only after all six strings
	 * are read. If a count is not numeric, the object already built is returned after six passes,
	 * keeping its name and any counts set before the failure.
	 */
	public static PlateData parsePlateInfo(JSONObject jsonForm){
		PlateData plateData = null;

			boolean isRunning = true;
			int tries = 0;
			while( isRunning ){
				tries++;
				try {
					String name = jsonForm.getString("name");
					String threads = jsonForm.getString("threads");
					String todayPosts = jsonForm.getString("todayposts");
					String favTimes = jsonForm.getString("favtimes");
					String icon = jsonForm.getString("icon");
					String isFavorite = jsonForm.getString("isfavorite");
					plateData = new PlateData();
					plateData.setName(name);
					plateData.setThreads(Integer.parseInt(threads));
					plateData.setTodayposts(Integer.parseInt(todayPosts));
					plateData.setFavtimes(Integer.parseInt(favTimes));
					plateData.setIcon(icon);
					plateData.setIsfavorite(Integer.parseInt(isFavorite));
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return plateData;
	}
	
	/**
	 * Same contract as parseStatusText, but reads an already-built JSONObject: returns {status,
	 * msg} with defaults 0 and "", after up to six attempts.
	 */
	public static Object[] parseStatusObject( JSONObject jsonForm ){
		String msg = "";
		int status = 0 ;
		boolean isRunning = true;
		int tries = 0 ;
		while( isRunning ){
			tries++;
			try {
				
				status = jsonForm.getInt("status");
				msg = jsonForm.getString("msg");
				isRunning = false;
				break;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logException(e);
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!错误请看--->", e.toString());
			}
			tries++;
		}
		return new Object[]{status,msg};
	}
	
	/**
	 * Behaves exactly like parseStatusObject.
	 */
	public static Object[] parseStatusObjectAlt( JSONObject jsonForm ){
		String msg = "";
		int status = 0 ;
		boolean isRunning = true;
		int tries = 0 ;
		while( isRunning ){
			tries++;
			try {
				
				status = jsonForm.getInt("status");
				
				msg = jsonForm.getString("msg");
				isRunning = false;
				break;
			} catch (Exception e) {
				if(tries>10){
					break;
				}
				DebugLog.logException(e);
				DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
				Log.i("出错啦!错误请看--->", e.toString());
			}
			tries++;
		}
		return new Object[]{status,msg};
	}

	/**
	 * Returns {next, BbsData for the opening post, List<Comment>}. next, 'post' with numeric pid,
	 * tid and authorid, and the 'data' array are all required. If only 'data' is missing, the post
	 * built in that pass is still returned after six passes with an empty comment list. A comment
	 * without a numeric id is skipped.
	 */
	public static Object[] parseBbsPost(JSONObject jsonForm){
		List<Comment> commentList = new ArrayList<Comment>();
		BbsData bbsData = null;
		boolean next =false;

			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				tries++;
				commentList.clear();
				try {
					next = jsonForm.getBoolean("next");
					JSONObject jsonPost = jsonForm.getJSONObject("post");
					String pid = jsonPost.getString("pid");
					String tid = jsonPost.getString("tid");
					String author = jsonPost.getString("author");
					String authorId = jsonPost.getString("authorid");
					String dateLine = jsonPost.getString("datelinename");
					String message = jsonPost.getString("message");
					String authoricon = jsonPost.getString("authoricon");
					bbsData = new BbsData();
					bbsData.setPid(Integer.parseInt(pid));
					bbsData.setTid(Integer.parseInt(tid));
					bbsData.setAuthor(author);
					bbsData.setAuthorid(Integer.parseInt(authorId));
					bbsData.setDateline(dateLine);
					bbsData.setMessage(message);
					bbsData.setAuthoricon(authoricon);
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonComment = jsonArrayData.getJSONObject(jindex);
							String id = jsonComment.getString("id");
							String authorName = jsonComment.getString("author");
							String dateLineName = jsonComment.getString("datelinename");
							String commentInfo = jsonComment.getString("comment");
							Comment sonComment = new Comment(Integer.parseInt(id), authorName, dateLineName, commentInfo);
							commentList.add(sonComment);
						} catch (Exception e) {
						}
					}
					isRunning = false;

				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return new Object[]{next,bbsData,commentList};
	}
	/**
	 * Collects code and imgurl pairs from 'data'. An entry missing either key is skipped, and a
	 * missing array gives an empty list after six passes.
	 */
	public static List<EmojiData> parseEmojiList(JSONObject jsonForm){
		List<EmojiData> emojiList = new ArrayList<EmojiData>();
		
			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				tries++;
				emojiList.clear();
				try {
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonEmoji = jsonArrayData
									.getJSONObject(jindex);
							String code=jsonEmoji.getString("code");
							String imgUrl=jsonEmoji.getString("imgurl");
							EmojiData emojiData=new EmojiData();
							emojiData.setCode(code);
							emojiData.setImgurl(imgUrl);
							emojiList.add(emojiData);
						} catch (Exception e) {
						}
					}
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return emojiList;
	}
	/**
	 * Returns {next, List<BbsData>} for the posts of a thread. Each post has pid, tid and first
	 * parsed as ints, plus an optional image list.
	 */
	public static Object[] parseBbsThreadList(JSONObject jsonForm){
		List<BbsData> dataList = new ArrayList<BbsData>();
		boolean next=false;
		
			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				tries++;
				dataList.clear();
				try {
					next=jsonForm.getBoolean("next");
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonThread = jsonArrayData
									.getJSONObject(jindex);
							// floor comes from the array position, not the count of kept items: if
							// the second entry is dropped, the others are numbered 1, 3, 4.
							int floor=jindex+1;
							String pid = jsonThread.getString("pid");
							String tid = jsonThread.getString("tid");
							String first = jsonThread.getString("first");
							String subject = jsonThread.getString("subject");
							String dateline = jsonThread.getString("dateline");
							String name = jsonThread.getString("author");
							String authoricon = jsonThread.getString("authoricon");
							String views =jsonThread.getString("views");
							String replies = jsonThread.getString("replies");
							String message = jsonThread.getString("message");
							List<BbsImageUrl>  list=new ArrayList<BbsImageUrl>();
							if(jsonThread.has("imageids")){
								JSONArray jsonImages=jsonThread.getJSONArray("imageids");
								for(int s=0;s<jsonImages.length();s++){
									// Each image id is cast to String, so a numeric entry throws
									// ClassCastException and drops the whole post, not just that
									// image.
									String url=(String) jsonImages.get(s);
									list.add(new BbsImageUrl(url));
								}
							}
							BbsData bbsData = new BbsData(Integer.parseInt(pid),
									Integer.parseInt(tid), Integer.parseInt(first),
									subject, dateline, name, authoricon, views,
									replies,message,floor,list);
							dataList.add(bbsData);
						} catch (Exception e) {
						}
					}
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return new Object[]{next,dataList};
	}

	/**
	 * A lighter version of parseBbsThreadList for thread listings. Only tid is parsed as an int,
	 * views and replies stay strings, and no floor or images are built. The result order is also
	 * {next, list}.
	 */
	public static Object[] parseBbsThreadSummaryList(JSONObject jsonForm){
		List<BbsData> dataList = new ArrayList<BbsData>();
		boolean next=false;

			boolean isRunning = true;
			int tries = 0;
			while (isRunning) {
				tries++;
				dataList.clear();
				try {
					next=jsonForm.getBoolean("next");
					JSONArray jsonArrayData = jsonForm.getJSONArray("data");
					for (int jindex = 0; jindex < jsonArrayData.length(); jindex++) {
						try {
							JSONObject jsonThread = jsonArrayData
									.getJSONObject(jindex);
							String tid = jsonThread.getString("tid");
							String subject = jsonThread.getString("subject");
							String dateline = jsonThread.getString("dateline");
							String name = jsonThread.getString("author");
							String authoricon = jsonThread.getString("authoricon");
							String views =jsonThread.getString("views");
							String replies = jsonThread.getString("replies");
							BbsData bbsData = new BbsData(Integer.parseInt(tid),
									subject, dateline, name, authoricon, views,
									replies);
							dataList.add(bbsData);
						} catch (Exception e) {
						}
					}
					isRunning = false;
				} catch (Exception e) {
					if(tries>10){
						break;
					}
					DebugLog.logException(e);
					DebugLog.logMessage("连接失败 进行第" + tries + "次重连连接");
					Log.i("出错啦!错误请看--->", e.toString());
				}
				tries++;
			}
		return new Object[]{next,dataList};
	}

}
