/*
 * Builds the encoded parameter string the SDK attaches to its requests, from one process-wide
 * instance. The constructor reads the host app's version, makes a uid and a session id, and builds
 * a block of device and app fields once. encodeParams then puts per-call fields in front of that
 * block (timestamps, action, sequence, network type), URL-encodes the whole string and
 * base64-encodes it. prevTimestamp carries state between calls, so each result also names the time
 * of the call before it.
 */
package com.baidu.ops.appunion.sdk.param;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.android.common.identity.DeviceInfo;
import com.baidu.android.common.identity.UidGenerator;
import com.baidu.ops.appunion.sdk.LocationHelper;
import com.baidu.ops.appunion.sdk.download.DownloadConfig;
import com.baidu.ops.appunion.sdk.download.SignatureUtils;
import com.baidu.util.Base64Encoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Manager for request params
 */
public final class ParamManager {

    /**
     * Public static, set by the constructor to the uid followed by the creation time in
     * milliseconds; with the singleton this happens once per process.
     */
    public static String sessionId = "";

    /**
     * Only read and written inside the synchronized getInstance.
     */
    private static ParamManager instance;
    private static final boolean debug = DownloadConfig.DEBUG;

    private Context context;
    private ActivityManager activityManager;

    private String versionName;
    private String versionCode;

    private String packageName;
    private String signature;

    private String uid;

    private String networkType;
    /**
     * Empty until the first encodeParams call, so the first encoded string carries an empty
     * prev_timestamp field.
     */
    private String prevTimestamp = "";
    /**
     * Built once in the constructor, so fields such as location, MAC and the app list keep their
     * creation-time values.
     */
    private String baseParams;

    private ParamManager(Context context) {
        this.context = context.getApplicationContext();
        packageName = this.context.getPackageName();

        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // If the lookup fails, both version fields stay null and orEmpty turns product_version
            // into an empty value.
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            versionName = packageInfo.versionName;
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // uid is still null at this point, so getUid generates a fresh id.
        uid = getUid();
        sessionId = uid + System.currentTimeMillis();

        // Must come after versionCode is set, since the block reads it.
        baseParams = buildBaseParams();
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized ParamManager getInstance(Context context) {
        if (instance == null) {
            instance = new ParamManager(context);
        }
        return instance;
    }

    /**
     * Ensures the param is not empty, if it is empty, empty string will be returned.
     */
    private static String orEmpty(String param) {
        // Both null and "" give "", so a missing value is still sent with its key.
        return TextUtils.isEmpty(param) ? "" : param;
    }

    /**
     * builds the base params.
     */
    private String buildBaseParams() {
        StringBuilder sb = new StringBuilder();

        // Every field here starts with &, so the block can be appended directly after the per-call
        // fields in encodeParams.
        sb.append("&sdk_version=" + orEmpty("2.0"));

        sb.append("&product_version=" + orEmpty(versionCode));

        signature = SignatureUtils.getSignature(this.context, packageName);
        // Unlike the other fields, the signature key is left out entirely when its value is empty.
        if (!TextUtils.isEmpty(signature)) {
            sb.append("&sdk_signature=" + orEmpty(signature));
        }

        sb.append("&imei=" + orEmpty(DeviceInfo.getImei(context)));

        sb.append("&gps=" + orEmpty(LocationHelper.getInstance(context).getLocation()));

        String imsi = "";
        // Without READ_PHONE_STATE the imsi field is sent empty; with it, the value sent is the
        // SIM serial number from TelephonyManager.
        if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                imsi = telephony.getSimSerialNumber();
            } else {
                imsi = "";
            }
            if (TextUtils.isEmpty(imsi)) {
                imsi = "";
            }
        }
        sb.append("&imsi=" + orEmpty(imsi));

        sb.append("&os_version=" + orEmpty(android.os.Build.VERSION.RELEASE));

        sb.append("&brand=" + orEmpty(android.os.Build.MANUFACTURER));

        sb.append("&model=" + orEmpty(android.os.Build.MODEL));

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1080 by 1920 pixel screen gives resolution=1080x1920.
        sb.append("&resolution=" + orEmpty(metrics.widthPixels + "x" + metrics.heightPixels));

        String macAddress = "";
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
            // Both ACCESS_WIFI_STATE and API level 9 or above are required; otherwise the mac
            // field is sent empty.
            if (android.os.Build.VERSION.SDK_INT >= 9) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                if (wifiInfo != null) {
                    macAddress = wifiInfo.getMacAddress();
                } else {
                    macAddress = "";
                }
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = "";
                }
            }
        }
        sb.append("&mac=" + orEmpty(macAddress));

        List<PackageInfo> userPackages = new ArrayList<PackageInfo>();
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        // 剩掉系统app
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // An app counts as a user app only when its FLAG_SYSTEM bit is clear.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userPackages.add(packageInfo);
            }
        }
        // 最多取10个用户app
        int count = userPackages.size() > 10 ? 10 : userPackages.size();
        String userPackageNames = "";
        for (int i = 0; i < count; i++) {
            userPackageNames += userPackages.get(i).packageName;
            // Commas go only between names, so one app gives just its name and no apps give an
            // empty field.
            if (i != count - 1) {
                userPackageNames += ",";
            }
        }
        sb.append("&running_app_list=" + orEmpty(userPackageNames));
        sb.append("&platform=android");

        return sb.toString();
    }

    /**
     * Get uid
     */
    public final String getUid() {
        // Returns the cached uid once it is set; the constructor is the only place that stores it.
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }

        String id = UidGenerator.generate(context);
        if (debug) {
            Log.d("BaiduParamManager", "new generated uid " + id);
        }

        try {
            // URL-encoded so the id can sit inside a query string; if encoding fails, the raw
            // generated id is returned.
            id = URLEncoder.encode(id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Encode into base64 string
     *
     * @return String encoded params
     */
    public final String encodeParams(int actionType, String action, String downloadAppName, int sequence) {
        StringBuilder params = new StringBuilder();
        // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        String timestamp = System.currentTimeMillis() / 1000 + "";
        params.append("timestamp=" + orEmpty(timestamp));
        params.append("&prev_timestamp=" + orEmpty(prevTimestamp));
        // Saved only after it is appended, so this call sends the previous time and the next call
        // will send this one.
        prevTimestamp = timestamp;

        params.append("&download_app_name=" + orEmpty(downloadAppName));

        // An actionType of -1 leaves out both action_type and action.
        if (actionType != -1) {
            params.append("&action_type=" + actionType);
            params.append("&action=" + orEmpty(action));
        }

        // Unlike actionType, a sequence of -1 still sends the key, with an empty value.
        if(sequence!=-1) {
            params.append("&sequence=" + sequence);
        } else {
            params.append("&sequence=");
        }

        networkType = getNetworkType(context);
        params.append("&network=" + orEmpty(networkType));

        params.append(baseParams);

        String value = params.toString();
        try {
            // The whole string, including its = and & signs, is URL-encoded before base64; if that
            // fails, the plain string is base64-encoded instead.
            value = URLEncoder.encode(params.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] encoded = Base64Encoder.encode(value.getBytes());
        String out = new String(encoded);
        return out;
    }

    public final void reportEvent(int actionType, String action, String downloadAppName, String displayName, int sequence) {

    }

    public final String getNetworkType(Context context) {
        // A null context gives an empty network field instead of failing.
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // No active network, or one that is neither connected nor connecting, gives "".
        if (activeNetInfo == null || !activeNetInfo.isConnectedOrConnecting()) {
            return "";
        }

        // return WF for wifi connection
        if (activeNetInfo.getTypeName().toLowerCase().equals("wifi")) {
            return "WF";
        }

        // return 2G/3G/4G for mobile connection
        switch (activeNetInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "2G";
        }
    }
}
