/*
 * Fetches gift lists, gift details, card numbers, user info and ad records from HTTP endpoints
 * that return JSON, and uploads images as multipart posts. Each outcome is reported through a
 * DataCallback. Each network fetch method reads bytes through NetTool, decodes them with
 * ResponseDecoder and parses the JSON. On any exception it retries, giving up with onFailure after
 * RUNNUMBER attempts. Results mostly reach the caller as Object arrays whose element order differs
 * per method, so callers must unpack them by position.
 */
package cn.lorvaria.islandsurvivalbox.webinterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.data.UserInfo;
import cn.lorvaria.islandsurvivalbox.util.DataTypeMap;
import cn.lorvaria.islandsurvivalbox.util.Md5Tool;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.DebugLog;
import cn.lorvaria.islandsurvivalbox.util.ResponseDecoder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class DataGetterImpl {
	/**
	 * Literal response body that the instance list request treats as an immediate failure, without
	 * retrying.
	 */
	public static final String NO_RESULT = "false";
	/**
	 * Maximum attempts per request: tries starts at 0 and grows by one after each attempt, so
	 * after ten failed attempts tries equals 10 and the next loop pass calls onFailure.
	 */
	public static final int RUNNUMBER = 10;
    String jsonMessage = "Json message";
    private boolean hasNext;

    /**
     * Parses an already-fetched gift list object with the same field mapping as the instance list
     * request, but with no network access or retries. A missing or non-boolean "next" throws
     * before data is read and is caught, so the callback still gets an empty list with next=false.
     * When "data" is absent the array has two elements (list, next); otherwise it has four (list,
     * next, errcode, msg).
     */
    public static void getCardGiftListData(DataCallback callBack, JSONObject jo) {
		List<GiftData> list = new ArrayList<GiftData>();
		int errcode = 0;
		String msg = "";
		boolean next = false;
		try {
			if (jo.has("errcode")) {
				// errcode is read as a string and parsed, so a non-numeric value throws and is
				// handled like any other parse error.
				errcode = Integer.parseInt(jo.getString("errcode"));
			}
			if (jo.has("msg")) {
				msg = jo.getString("msg");
			}
			next = jo.getBoolean("next");
			if (!jo.has("data")) {
				callBack.onSuccess(new Object[] { list, next });
				return;
			}
			JSONArray data = jo.getJSONArray("data");
			for (int k = 0; k < data.length(); k++) {
				try {
					JSONObject jd = data.getJSONObject(k);
					int aid = jd.getInt("aid");
					String title = jd.getString("title");
					String icon = jd.getString("icon");
					int proportion = jd.getInt("proportion");
					String endtime = jd.getString("endline");
					String starttime = jd.getString("beginline");
					int status = jd.getInt("status");
					// Fields that the list response does not carry are filled with empty strings
					// and zeros.
					list.add(new GiftData(aid, title, starttime, endtime, "", "", "", 0, status,
							proportion, icon, "", 0));
				} catch (Exception e) {
					// entries that fail to parse are skipped
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		callBack.onSuccess(new Object[] { list, next, errcode, msg });
	}

    public void getCardGiftListData(String [][] params, DataCallback callBack, Context context) {
    	// Example: params {{"page","2"}} produce the NEW_HEAD_URL() base followed by
    	// m=apizhushou&a=lists&page=2.
    	String urlPath = getNewFullUrl("m=apizhushou&a=lists", params);
		List<GiftData> list = new ArrayList<GiftData>();
		String msg = "";
		int errcode = 0;
		// retry stays 1 until a response with a data array is parsed; tries counts the attempts
		// made so far.
		int retry = 1;
		int tries = 0;
		while (retry != 0) {
			if (RUNNUMBER == tries) {
				callBack.onFailure();
				return;
			}
			// Clearing on each attempt keeps entries from an attempt that threw midway out of the
			// next attempt's result.
			list.clear();
			try {
				byte[] bt = NetTool.getContent(urlPath, context);
				byte[] bs = ResponseDecoder.decode(bt);
				String jsonStr = new String(bs);
				// A body of exactly "false" ends the request with onFailure and no further
				// attempts.
				if (jsonStr.equals(NO_RESULT)) {
					callBack.onFailure();
					return;
				}
				JSONObject jo = new JSONObject(jsonStr);
				if (jo.has("errcode")) {
					errcode = Integer.parseInt(jo.getString("errcode"));
				}
				if (jo.has("msg")) {
					msg = jo.getString("msg");
				}
				// hasNext is an instance field, so calls sharing one DataGetterImpl overwrite each
				// other's value.
				hasNext = jo.getBoolean("next");
				DebugLog.log("DataGetterImpl"+"  next :"+hasNext);
				if (jo.has("data")) {
					JSONArray data = jo.getJSONArray("data");
					int k = 0;
					while (k < data.length()) {
						// A malformed entry is logged and skipped; the remaining entries still
						// load.
						try { 
							JSONObject jd = data.getJSONObject(k);
							int aid = jd.getInt("aid");
							String title = jd.getString("title");
							String icon = jd.getString("icon");
							int proportion = jd.getInt("proportion");
							String endtime = jd.getString("endline");
							String starttime = jd.getString("beginline");
							int status = jd.getInt("status");
							GiftData gd = new GiftData(aid, title, starttime,
									endtime, "", "", "", 0, status,
									proportion, icon, "", 0);
							list.add(gd);
							Log.i("error", icon);
						} catch (Exception e) {
							Log.i("error", e.toString());
						}

						k++;
					}

					retry = 0;
				} else {
					// Without a data array the request succeeds at once with an empty list rather
					// than retrying.
					callBack.onSuccess(new Object[] { list, hasNext, errcode, msg});
					return;
				}
			} catch (Exception e) {
				// Any network, decode or JSON error uses up one attempt, and the loop tries again
				// with the same URL.
				DebugLog.log(e);
				DebugLog.error("连接失败 进行第" + tries + "次重连连接");

			}
			tries++;
		}
		// Result array order: list, next flag, errcode, msg.
		callBack.onSuccess(new Object[] { list, hasNext,errcode,msg});
	}
    	
    
    
    /**
     * Calls the taohao action and returns up to three card numbers; errors are retried as in the
     * list request.
     */
    public void getCardNumberTao(String [][] params, DataCallback callBack, Context context) {
    	String urlPath =getNewFullUrl("m=apizhushou&a=taohao",params);
		DebugLog.log("获得详情 getCardNumber urlPath:" + urlPath);
		String[] cardNoArray = new String[3];
		int status = 0;
		int done = 0;
		int tries = 0;
		String msg = "";
		int errcode = 0;
		while (done != 1) {
			if (RUNNUMBER == tries) {
				callBack.onFailure();
				return;
			}
			try {
				byte[] bs = ResponseDecoder.decode(NetTool.getContent(urlPath, context));
				String jsonStr = new String(bs);
				JSONObject jo = new JSONObject(jsonStr);
				if (jo.has("errcode")) {
					errcode = Integer.parseInt(jo.getString("errcode"));
				}
				if (jo.has("msg")) {
					msg = jo.getString("msg");
				}
				// A missing or non-integer status throws and counts as a failed attempt.
				status = jo.getInt("status");
				if (jo.has("data")) {
					JSONArray data = jo.getJSONArray("data");
					// Numbers are copied only when at least three entries exist; with fewer,
					// cardNoArray stays three nulls, and entries past the third are ignored.
					if (data.length() >= 3) {
						for (int k = 0; k < 3; k++) {
							try {
								JSONObject card = data.getJSONObject(k);
								cardNoArray[k] = card.getString("number");
							} catch (Exception e) {

							}
						}
					}
					done = 1;
				} else {
					// A response without data ends with onFailure immediately instead of retrying.
					callBack.onFailure();
					return;
				}
			} catch (Exception e) {
				Log.e("debug", "连接失败 进行第" + tries + "次重连连接");
			}
			tries++;
		}
		// Result array order: status, the three-element number array, errcode, msg.
		callBack.onSuccess(new Object[] {status,cardNoArray,errcode,msg});
	}
    
    /**
     * Calls the linghao2 action; both stater and number must be present, or the attempt throws and
     * is retried.
     */
    public void getCardNumber(String [][] params, DataCallback callBack, Context context) {
    	String urlPath =getNewFullUrl("m=apizhushou&a=linghao2",params);
		DebugLog.log("获得详情 getCardNumber urlPath:" + urlPath);
		String stater = "";
		String number = "";
		int done = 0;
		int tries = 0;
		String msg = "";
		int errcode = 0;
		while (done != 1) {
			if (RUNNUMBER == tries) {
				callBack.onFailure();
				return;
			}
			try {
				byte[] bs = ResponseDecoder.decode(NetTool.getContent(urlPath, context));
				String jsonStr = new String(bs);
				JSONObject jo = new JSONObject(jsonStr);
				if (jo.has("errcode")) {
					errcode = Integer.parseInt(jo.getString("errcode"));
				}
				if (jo.has("msg")) {
					msg = jo.getString("msg");
				}
				stater = jo.getString("stater");
				number = jo.getString("number");
				done = 1;
			} catch (Exception e) {
				Log.e("debug", "连接失败 进行第" + tries + "次重连连接");
			}
			tries++;
		}
		// Result array order: stater, number, errcode, msg.
		callBack.onSuccess(new Object[] { stater, number, errcode, msg});
	}

    /**
     * Fetches one gift's detail; every listed field is required, so any missing key or wrong type
     * makes the attempt fail and retry.
     */
    public void getCardGiftDetailData(String [][] params, DataCallback callBack, Context context) {
    	String urlPath =getNewFullUrl("m=apizhushou&a=view",params);		
    	DebugLog.log("获得详情 getCardGiftDetailData urlPath:" + urlPath);
    	GiftData gd = null;
		// 标志为
		int done = 0;
		int tries = 0;
		while (done != 1) {
			if (tries == RUNNUMBER) {
				callBack.onFailure();
				return;
			}
			try {
				byte[] bs = ResponseDecoder.decode(NetTool.getContent(
						urlPath, context));
				String jsonStr = new String(bs);
				JSONObject jo = new JSONObject(jsonStr);
				String title = jo.getString("title");
				String dateline = jo.getString("dateline");
				String endline = jo.getString("endline");
				String introduction = jo.getString("introduction");
				String reward = jo.getString("reward");
				String operate = jo.getString("operat");
				int did = jo.getInt("did");
				int status = jo.getInt("status");
				int proportion = jo.getInt("proportion");
				String icon = jo.getString("icon");
				String packageName = jo.getString("packagename");
				int versionCode = jo.getInt("versioncode");
				// The gift id comes from the first parameter pair's value, so callers must put it
				// first, and a null value becomes 0. Example: params {{"id","42"}} give id 42. A
				// non-numeric value throws here and counts as a failed attempt.
				gd = new GiftData(Integer.valueOf(params[0][1]==null?"0":params[0][1]), title, dateline, endline, introduction,
						reward, operate, did, status, proportion, icon,
						packageName, versionCode);
				done = 1;
			} catch (Exception e) {
				Log.e("debug", "连接失败 进行第" + tries + "次重连连接");
				gd = null;
			}
			tries++;
		}
		// Unlike the other fetches, the callback receives the GiftData itself, not an array.
		callBack.onSuccess(gd);
    }

    public void getUserInfoDetail(int uid, DataCallback callBack, Context context) {
    	// The key is an MD5 over the MD5 of Md5Tool.keyvalue concatenated with Md5Tool.time, and
    	// the same time value is sent in the URL beside it.
    	String gamedogkey = Md5Tool.md5("" + Md5Tool.md5(Md5Tool.keyvalue) + Md5Tool.time);
    	String urlPath ="http://pass.helper.example/api2/getUserinfo/uid/"+uid+"/gamedogkey/"+gamedogkey+"/time/"+Md5Tool.time;
    		UserInfo uinfo = null;
		// 标志为
		int done = 0;
		int tries = 0;
		String msg = "";
		int errcode = 0;
		while (done != 1) {
			if (tries == RUNNUMBER) {
				callBack.onFailure();
				return;
			}
			try {
				byte[] bs = ResponseDecoder.decode(NetTool.getContent(
						urlPath, context));
				String jsonStr = new String(bs);
				JSONObject jo = new JSONObject(jsonStr);
				// All seven user fields are required; errcode and msg are read only after them, so
				// a missing field skips both and the attempt is retried.
				int id = jo.getInt("uid");
				String username = jo.getString("username");
				String useremail = jo.getString("email");
				String facial = jo.getString("facial");
				String gender = jo.getString("gender");
				String birthday = jo.getString("birthday");
				String address = jo.getString("address");
				if (jo.has("errcode")) {
					errcode = Integer.parseInt(jo.getString("errcode"));
				}
				if (jo.has("msg")) {
					msg = jo.getString("msg");
				}
				uinfo = new UserInfo(id, username, useremail, facial, gender, birthday, address);
				done = 1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			tries++;
		}
		// Result array order: UserInfo, errcode, msg.
		callBack.onSuccess(new Object[] { uinfo, errcode, msg });
    }

	/**
	 * Uploads each image path in its own multipart POST with the same three form fields, and joins
	 * the server's reply bodies as ids.
	 */
	public void getPostImageIds(List<String> imgItemList, DataCallback callBack, int userid) {
		List<String> idList = new ArrayList<String>();
		StringBuffer idStr =new StringBuffer();
		List<String[]> params = new ArrayList<String[]>();
		// 表单数据
		params.add(new String[] { "action", "imgupload" });
		params.add(new String[] { "uid", userid + "" });
		params.add(new String[] { "submit", "submit" });
		for (String path : imgItemList) {
			File f = new File(path);
	        // A missing path is created as an empty file before the upload step opens it.
	        if (!f.exists()) {
	        	try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	        List<String[]> files = new ArrayList<String[]>();
			String fileName = f.getAbsolutePath();
			String fileType = "";
			// Names ending in .png, .PNG, .jpg or .JPG are labelled image/pjpeg; any other name is
			// sent as application/octet-stream.
			if(fileName.endsWith(".png")||fileName.endsWith(".PNG")||fileName.endsWith(".jpg")||fileName.endsWith(".JPG")){
				fileType = "image/pjpeg";
			}
			if (fileType.equals("")) {
				fileType = "application/octet-stream";
			}
			files.add(new String[] { "Filedata", f.getName(), fileType,  
					fileName});
			try {
				byte[] content = sendPost("http://bbs.helper.example/api/zhushouapi.php?",  
						params, files);
				// sendPost returns null on error, so this constructor throws and the catch below
				// reports failure.
				String idString = new String(content);
				// Ids are joined with commas: replies "11" then "12" give "11,12".
				if (idStr.length() == 0) {
					idStr.append(idString);
				} else {
					idStr.append(","+idString);
				}
				idList.add(idString);
			} catch (Exception e) {
				e.printStackTrace();
				// One failed picture ends the upload: the post is not sent without it.
				callBack.onFailure();
				return;
			}

		}
		// 获取Post提交图片返回值
		callBack.onSuccess(idStr);
	}

	/**
	 * Sends params as text parts and each file as a file part in one multipart/form-data POST. It
	 * returns the raw response body, or null on any exception.
	 */
	public static byte[] sendPost(String urlPath, List<String[]> params,
			List<String[]>filePaths) {
		// A random UUID serves as the boundary, so it is unlikely to occur inside the part
		// contents.
		final String BOUNDARY = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		OutputStream out = null;
		InputStream inStream = null;
		ByteArrayOutputStream outputstream = null;
		try {
			URL url = new URL(urlPath);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + BOUNDARY);
			conn.setRequestProperty("Charsert", "UTF-8");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			out = conn.getOutputStream();
			// Starting with CRLF lets the first part begin right after the opening "--BOUNDARY"
			// written below. Each text part ends with the next "--BOUNDARY" line, so the file part
			// headers follow it directly.
			StringBuffer contentBody = new StringBuffer("\r\n");
			String endBoundary = "\r\n--" + BOUNDARY + "--\r\n";//分隔符;
			// 组拼文本类型的参数
			if (params != null)
				for (String[] p : params) {
					String name = p[0];
					String val = p[1];
					contentBody.append(
							"Content-Disposition: form-data; name=\"").append(
							name).append("\"\r\n").append("\r\n");
					contentBody.append(val).append("\r\n").append("--").append(
							BOUNDARY).append("\r\n");
				}
			// Example with one pair (uid, 7) and boundary B: "--B", CRLF, the name="uid"
			// disposition line, a blank line, "7", CRLF, then "--B" CRLF.
			String boundaryMessage = "--" + BOUNDARY + contentBody.toString();
			out.write(boundaryMessage.getBytes("utf-8"));
			StringBuffer strBuf = new StringBuffer();
			if (filePaths != null) {
				for (int i = 0, len = filePaths.size(); i < len; i++) {
					String[] file = filePaths.get(i);
					String inputName = file[0];
					String fileName = file[1];
					String fileType = file[2];
					String filePath = file[3];
					//组拼媒体类型的参数
					strBuf.append("Content-Disposition: form-data; name=\"").append(
							inputName).append("\"; filename=\"").append(fileName)
							.append("\"\r\n").append("Content-Type: ").append(
									fileType).append("\r\n").append("\r\n");
					out.write(strBuf.toString().getBytes("utf-8"));

					DataInputStream in = new DataInputStream(
							new FileInputStream(new File(filePath)));
					int bytes = 0;
					// File contents stream in 5 KB chunks, so a file is never held in memory
					// whole.
					byte[] bufferOut = new byte[1024 * 5];
					while ((bytes = in.read(bufferOut)) != -1) {
						out.write(bufferOut, 0, bytes);
					}
					if (i < len - 1)// 最后一个不加分隔符
					out.write(endBoundary.getBytes("utf-8"));
					in.close();
				}
			}

			// Closes the body with the final --BOUNDARY-- delimiter after the last part.
			out.write(endBoundary.getBytes("utf-8"));
			out.close();
			// Reading the input stream completes the request and waits for the reply, which is
			// copied byte by byte into memory.
			inStream = conn.getInputStream();
			outputstream = new ByteArrayOutputStream();
			int i = 0;
			while ((i = inStream.read()) != -1) {
				outputstream.write(i);
			}
			//返回输出流
			byte[] outIS = outputstream.toByteArray();
			return outIS;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Only the response streams are closed here; the request stream was already closed
			// before reading.
			try {
				if (outputstream != null)
					outputstream.close();
				if (inStream != null)
					inStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Prefixes the NEW_TONGJI base and appends each pair as &name=value in order. Values are
	 * appended as given, so callers must pass them already fit for a URL. An empty params array
	 * leaves just base plus urlPath.
	 */
	public String getNewTongJi(String urlPath,String[][] params){
		urlPath =DataTypeMap.NetHeadURL.NEW_TONGJI+urlPath;
		 for (int i = 0; i < params.length; i++) {
			// Only the first two elements of each pair are used; extra elements are ignored, and a
			// shorter pair throws.
			DebugLog.log("URL链接参数大小："+params[i].length);
			urlPath+="&"+params[i][0]+"="+params[i][1];
		}
		return urlPath;
	}
	
	
    /**
     * Same joining as getNewTongJi, on the HEAD_URL base.
     */
    public String getFullUrl(String urlPath,String[][] params){
        urlPath =DataTypeMap.NetHeadURL.HEAD_URL+urlPath;
        for (int i = 0; i < params.length; i++) {
            DebugLog.log("URL链接参数大小："+params[i].length);
            urlPath+="&"+params[i][0]+"="+params[i][1];
        }
        return urlPath;
    }

	/**
	 * Same joining on the base returned by NEW_HEAD_URL(), which, unlike the other bases, is
	 * obtained through a method call on each build.
	 */
	public String getNewFullUrl(String urlPath,String[][] params){
		urlPath =DataTypeMap.NetHeadURL.NEW_HEAD_URL()+urlPath;
		 for (int i = 0; i < params.length; i++) {
			DebugLog.log("URL链接参数大小："+params[i].length);
			urlPath+="&"+params[i][0]+"="+params[i][1];
		}
		return urlPath;
    }
	
	
	 /**
     * Builds a URL on the fixed API address from the given query and parameters.
     */
    public String getHelperApiUrl(String urlPath,String[][] params){
	    urlPath ="http://api.helper.example/index.php?"+urlPath;
   		for (int i = 0; i < params.length; i++) {
   			urlPath+="&"+params[i][0]+"="+params[i][1];
   		}
   		return urlPath;
    }
    

    /**
     * Same joining on the NEW_COMMENT base, without logging each pair's size.
     */
    public String getNewCommentUrl(String urlPath,String[][] params){
	    urlPath =DataTypeMap.NetHeadURL.NEW_COMMENT+urlPath;
   		for (int i = 0; i < params.length; i++) {
   			urlPath+="&"+params[i][0]+"="+params[i][1];
   		}
   		return urlPath;
    }

    public void getListData(String[][] params,DataCallback callBack,Context context) {
    }

    public void getData(String[][] params, DataCallback callBack, Context context) {
    }



    public void getCommentData(String[][] params, DataCallback callBack, Context context) {
    }



	/**
	 * Ad request that reads through NetTool.getContentAd; otherwise it matches
	 * getAdvertisementData step for step.
	 */
	public void getAdvertisementDataAd(int aid, String data,
			DataCallback callBack, Context context) {
		GGData gd = null;
		int result = 0;
		String urlPath = "http://api.helper.example/index.php?m=ad&a=view&id="+aid+"&umengchannel="+data;
		// 标志为
		int retry = 1;
		int tries = 0;
		while (retry != 0) {
			if (tries == RUNNUMBER) {
				callBack.onFailure();
				return;
			}
			try {
				byte[] bs = ResponseDecoder.decode(NetTool.getContentAd(urlPath,
						context));
				String jsonStr = new String(bs);
				JSONObject jo = new JSONObject(jsonStr);
				// Both status and a data object are required; a missing one throws and the attempt
				// is retried.
				result = jo.getInt("status");
				JSONObject advert = jo.getJSONObject("data");
				// Status 1 and status 2 build the same GGData from data; aid arrives as a string
				// and is parsed to int, so a non-numeric aid counts as a failed attempt.
				if(result==1){
				gd = new GGData();
				gd.setAid(Integer.parseInt(advert.getString("aid")));
				gd.setUrl(advert.getString("url"));
				gd.setLitpic(advert.getString("litpic"));
				gd.setName(advert.getString("name"));
				gd.setToken(advert.getString("token"));
				}else if(result==2){
					gd = new GGData();
					gd.setAid(Integer.parseInt(advert.getString("aid")));
					gd.setUrl(advert.getString("url"));
					gd.setLitpic(advert.getString("litpic"));
					gd.setName(advert.getString("name"));
					gd.setToken(advert.getString("token"));
				}else{
					callBack.onFailure();
				}
				retry = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
			tries++;
		}
		// Result array order: status, then the GGData, which is null unless status was 1 or 2.
		callBack.onSuccess(new Object[] { result, gd });
	}

	/**
	 * Same ad request as getAdvertisementDataAd, but read through NetTool.getContent.
	 */
	public void getAdvertisementData(int aid, String data,
			DataCallback callBack, Context context) {
		GGData gd = null;
		int result = 0;
		String urlPath = "http://api.helper.example/index.php?m=ad&a=view&id="+aid+"&umengchannel="+data;
		// 标志为
		int retry = 1;
		int tries = 0;
		while (retry != 0) {
			if (tries == RUNNUMBER) {
				callBack.onFailure();
				return;
			}
			try {
				byte[] bs = ResponseDecoder.decode(NetTool.getContent(urlPath,
						context));
				String jsonStr = new String(bs);
				JSONObject jo = new JSONObject(jsonStr);
				result = jo.getInt("status");
				JSONObject advert = jo.getJSONObject("data");
				if(result==1){
				gd = new GGData();
				gd.setAid(Integer.parseInt(advert.getString("aid")));
				gd.setUrl(advert.getString("url"));
				gd.setLitpic(advert.getString("litpic"));
				gd.setName(advert.getString("name"));
				gd.setToken(advert.getString("token"));
				}else if(result==2){
					gd = new GGData();
					gd.setAid(Integer.parseInt(advert.getString("aid")));
					gd.setUrl(advert.getString("url"));
					gd.setLitpic(advert.getString("litpic"));
					gd.setName(advert.getString("name"));
					gd.setToken(advert.getString("token"));
				}else{
					callBack.onFailure();
				}
				retry = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
			tries++;
		}
		callBack.onSuccess(new Object[] { result, gd });
	}

}
