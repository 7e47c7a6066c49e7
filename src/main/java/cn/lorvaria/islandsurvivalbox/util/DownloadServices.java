/*
 * Started service that fetches an advertised app and opens it for install. onStartCommand reads a
 * GGData extra named addata and builds, from the URL's file name, the same target path that
 * DownFileThread uses. It then either opens an existing non-empty .apk at once, or shows a
 * download notification and runs a DownFileThread on a new thread. The handler given to that
 * thread is a DownloadHandler built with this service. onDestroy asks the latest download to stop.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import cn.lorvaria.islandsurvivalbox.MainPage;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.GGData;
import cn.lorvaria.islandsurvivalbox.view.DownloadNotification;

import java.io.File;

public class DownloadServices extends Service {

    DownloadNotification notification;
	private GGData adData;
	String apkPath;
	private DownFileThread downloadThread;
	PendingIntent pendingIntent = null;
	private Intent mainIntent = null;
	private String dirPath = "";
	private Handler handler = new DownloadHandler(this);

	// 打开apk程序
	final void openApk(String path) {
		File file = new File(path);
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),  
            "application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (downloadThread != null) {
			downloadThread.interruptThread();
		}
		this.stopSelf();
		super.onDestroy();
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// An intent without addata, including a null intent on restart, skips everything and
		// reaches the default return.
		if (intent != null&&intent.getSerializableExtra("addata") != null) {
			
			adData = (GGData) intent.getSerializableExtra("addata");
			
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/islandsurvivalbox/advertise/";
			} else {
				dirPath = "/data/data/cn.lorvaria.islandsurvivalbox/files/";
			}

			String fileName = adData.getUrl().substring(adData.getUrl().lastIndexOf("/") + 1);

			apkPath = dirPath + fileName;
			
			File apkFile=new File(apkPath);
			//判断是否存在
			if(!(apkFile.exists()&&apkFile.length()!=0&&apkFile.getAbsolutePath().endsWith(".apk"))){
				
				mainIntent = new Intent(this, MainPage.class);
		        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        // Tapping the notification brings up MainPage, reusing it if it is already on top.
		        pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);

			notification = new DownloadNotification(this, pendingIntent, 1);
			notification.showCustomizeNotification(R.drawable.download_notify_icon,
					adData.getName(),
					R.layout.download_notification);
				
				// Each new download replaces the stored thread reference, so onDestroy only stops
				// the most recent one.
				downloadThread = new DownFileThread(handler ,adData.getUrl());
				Thread thread = new Thread(downloadThread);
				thread.start();
			}else{
				openApk(apkPath);
			}
		}
		
		return super.onStartCommand(intent, flags, startId);
	}

}
