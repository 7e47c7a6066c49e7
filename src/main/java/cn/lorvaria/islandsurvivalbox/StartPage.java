/*
 * Splash screen that picks a background image from the UMENG_CHANNEL manifest meta value and then
 * leaves for MainPage. With no app object, no network, or an ad status of 0, it waits
 * MAX_WAITING_TIME. Otherwise it tries an ad image cached under the URL stored in "startadver": if
 * the file decodes and AdvertDao has a matching record, it shows the image and skip button and
 * waits 5000 ms. Every wait is posted through a main-looper handler as a StartFadeInAction, and
 * leaving always goes through openMainPage, which starts MainPage and finishes this activity. The
 * static file helpers all name the cached file by the last path segment of the URL, in app-private
 * storage.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lorvaria.islandsurvivalbox.dao.AdvertDao;
import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import cn.trinea.android.common.util.PreferencesUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class StartPage extends Activity {
    /**
     * Delay in milliseconds for every path that shows no ad.
     */
    public static final int MAX_WAITING_TIME = 1500;
    public static Intent intent = null;
    View rootView;
    private ImageView adImage;
    private Button skipButton;



    private RequestQueue requestQueue;
    private org.kymjs.kjframe.KJBitmap kjBitmap;
    private String savePath;
    private Handler handler;

    /**
     * Created lazily on first call and reused after that. A plain LruCache counts entries, so the
     * memory cache holds at most 20 bitmaps.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(20);
            StartImageCache cache = new StartImageCache(this, memoryCache);
            imageLoader = new ImageLoader(requestQueue, cache);
        }
        return imageLoader;
    }

    ImageLoader imageLoader;


    /**
     * The message is sent at once; the delay travels inside StartFadeInAction rather than through
     * sendMessageDelayed.
     */
    private void jumpAfterDelay(final int delay) {

        Message msg = Message.obtain();
        msg.obj = new StartFadeInAction(this, delay);
        handler.sendMessage(msg);
    }

    /**
     * finish() removes the splash from the back stack, so Back from MainPage does not return here.
     */
    static void openMainPage(StartPage page) {
        page.startActivity(new Intent(page, MainPage.class));
        page.finish();
    }

    /** The skip button, an ad tap and the end of the fade all leave through here. */
    void nextPage() {
        openMainPage(this);
    }

    GGData adData = null;

    /**
     * Reads application-level manifest meta-data. It returns null for null arguments, an unknown
     * package, no meta-data or a missing key, and only a string value is returned.
     */
    public String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo appInfo = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (null != appInfo) {
                metaData = appInfo.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apiKey;
    }

    private Bitmap adBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kjBitmap = new org.kymjs.kjframe.KJBitmap();
        requestQueue = MainApplication.queue;
        handler = new MainHandler(Looper.getMainLooper());

        rootView = View.inflate(this, R.layout.start, null);
        LinearLayout container = (LinearLayout) rootView
                .findViewById(R.id.home_container_layout);
        setContentView(rootView);

        skipButton = (Button) container.findViewById(R.id.home_button_skip);
        adImage = (ImageView) container.findViewById(R.id.home_dhtc_ad);
        // Each lookup is null-checked before equals. Two channel values get their own drawables,
        // and any other value or null falls back to start_bg.
        if (StringUtils.getMetaValue(this,"UMENG_CHANNEL")!=null&&StringUtils.getMetaValue(this,"UMENG_CHANNEL").equals("baidu")) {
           adImage.setImageResource(R.drawable.start_bg_baidu);
        }else if(StringUtils.getMetaValue(this,"UMENG_CHANNEL")!=null&&StringUtils.getMetaValue(this,"UMENG_CHANNEL").equals("liqu")){
            adImage.setImageResource(R.drawable.start_bg_liqu);
       }else{
            adImage.setImageResource(R.drawable.start_bg);
        }
        skipButton.setOnClickListener(new SkipClickListener(this));
        // Without the application object, and likewise with no network, no ad is attempted and the
        // page uses the short delay.
        if (MainApplication.gApp != null) {
            if (!NetTool.isConnecting(getApplicationContext())) {
                jumpAfterDelay(MAX_WAITING_TIME);
            } else {
                int statusad = PreferencesUtils.getInt(getApplicationContext(),
                        "statusad");
                // Only a stored value of exactly 0 skips the ad. Every other value tries the
                // cached ad image.
                if (statusad == 0) {
                    jumpAfterDelay(MAX_WAITING_TIME);
                } else {
                    // "startadver" holds an image URL, and the file is looked up by its last
                    // segment, so "x/y/ad.png" checks for "ad.png".
                    if (isFileExist(
                            PreferencesUtils.getString(getApplicationContext(), "startadver"),
                            getApplicationContext())) {
                        adBitmap = getBitmap(
                                PreferencesUtils.getString(getApplicationContext(),
                                        "startadver"), getApplicationContext());
                        // getBitmap returns null when the file can't be read or decoded. The
                        // channel background is then set again and the short delay used.
                        if (adBitmap != null) {
                            AdvertDao advertDao = new AdvertDao(
                                    getApplicationContext());
                            // The record is matched by the same "startadver" value, and only the
                            // first match is used.
                            List<GGData> adlist = AdvertDao
                                    .findByLitpic(PreferencesUtils.getString(
                                            getApplicationContext(),
                                            "startadver"));

                            if (adlist != null && adlist.size() > 0) {
                                adData = adlist.get(0);
                                // status is set from the record before the null check that
                                // follows, so status is read from whatever get(0) returned.
                                status = adData.getStatus();
                                if (adData != null) {
                                    adImage.setImageBitmap(adBitmap);
                                    skipButton.setVisibility(View.VISIBLE);
                                    // A shown ad gets 5000 ms plus the skip button, instead of
                                    // 1500 ms.
                                    jumpAfterDelay(5000);
                                } else {
                                    jumpAfterDelay(MAX_WAITING_TIME);

                                }

                            } else {
                                jumpAfterDelay(MAX_WAITING_TIME);
                            }
                        } else {
                            if (StringUtils.getMetaValue(this,"UMENG_CHANNEL")!=null&&StringUtils.getMetaValue(this,"UMENG_CHANNEL").equals("baidu")) {
                                adImage.setImageResource(R.drawable.start_bg_baidu);
                            }else if(StringUtils.getMetaValue(this,"UMENG_CHANNEL")!=null&&StringUtils.getMetaValue(this,"UMENG_CHANNEL").equals("liqu")){
                                adImage.setImageResource(R.drawable.start_bg_liqu);
                            }else{
                                adImage.setImageResource(R.drawable.start_bg);
                            }
                            jumpAfterDelay(MAX_WAITING_TIME);

                        }

                    } else {
                        jumpAfterDelay(MAX_WAITING_TIME);
                    }
                    // The ad click listener is attached whenever statusad is not 0, even on paths
                    // where no ad image was shown.
                    adImage.setOnClickListener(new StartAdClickListener(this));

                }

            }
        } else {
            jumpAfterDelay(MAX_WAITING_TIME);

        }



    }

    /**
     * fileName is appended to savePath directly, so savePath must end with a separator. mkdir
     * creates only the last directory level, and the image is written as JPEG at quality 80.
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        File dirFile = new File(savePath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File imageFile = new File(savePath + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(imageFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    /**
     * The name is the text after the last '/'; with no '/', lastIndexOf gives -1 and the whole
     * string is used. urlString must not be null, because substring runs outside the try.
     * available() serves as the file length, and any read or decode failure gives null.
     */
    public static Bitmap getBitmap(String urlString, Context context) {
        Bitmap bm = null;
        FileInputStream fis = null;
        String filename = urlString
                .substring(urlString.lastIndexOf("/") + 1);
        try {
            try {
                fis = context.openFileInput(filename);
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fis.close();
                bm = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            } catch (Exception e) {
                e.printStackTrace();

            }
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;

    }

    /**
     * A null url gives false. Otherwise the last path segment is compared with the names in the
     * app's private files directory.
     */
    public static boolean isFileExist(final String url, final Context context) {
        if (url != null) {
            String filename = url.substring(url.lastIndexOf("/") + 1);
            List<String> fileList = Arrays.asList(context.fileList());
            if (fileList.contains(filename)) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Writes under the same last-segment name that getBitmap and isFileExist look up, in
     * MODE_PRIVATE storage. PNG is lossless, so the quality of 100 has no effect. Failures are
     * only printed.
     */
    public static void saveBitmap(Bitmap bm, String urlString, Context context) {
        FileOutputStream fos = null;
        String filename = urlString
                .substring(urlString.lastIndexOf("/") + 1);
        try {
            try {
                // MODE_PRIVATE replaces any existing file with the same name.
                fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();

            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the splash can only be left through nextPage. All other
        // keys go to the default handling.
        switch (keyCode) {
            // 监控/拦截/屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Copied from the matching ad record in onCreate, and stays 0 when no record is found.
     */
    int status;

    @Override
    public void onPause() {
        super.onPause();
        // The same page name is used in onResume, so analytics pairs the start and end.
        com.umeng.analytics.MobclickAgent.onPageEnd("StartPage"); //统计页面
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("StartPage");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

}
