/*
 * checkAppUpdate builds a manager, reads the installed versionCode and starts an UpdateFetchThread
 * with an UpdateCheckHandler bound to that manager. The static methods all take the manager as
 * their first argument, so the handler, listener and task classes reach the dialogs, views and
 * download fields through it instead of holding state of their own. message builds the text
 * dialogs, download swaps in a progress dialog and starts the given task on a new thread, and
 * install hands a saved APK to the system viewer.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.Update;

import java.io.File;

/**
 * App update: reads the update XML from the server and, for a newer version, shows its log, downloads
 * the APK with a progress dialog and hands it to the installer. The same dialogs serve the game APK
 * (gameUrl). One manager per check; the download state lives in its fields.
 */
public class UpdateManager {

	private static final String UPDATE_URL = "http://api.helper.example/update/islandsurvivalbox.xml";

	Context context;
	Dialog alertDialog;
	ProgressDialog checkDialog;
	Update updateInfo;
	/**
	 * Progress and byte counts are shared between the download tasks and the progress handlers;
	 * currentVersionCode stays 0 if the package lookup fails.
	 */
	int currentVersionCode, progress, contentLength, downloadedBytes;
	String updateUrl, updateLog, updateDir, updateApkPath, updateTmpPath, totalSize, downloadedSize;
	String gameUrl, gameDir, gameApkPath, gameTmpPath, gameTotalSize, gameDownloadedSize;
	/**
	 * Both handlers are bound to this manager at construction, before any download starts.
	 */
	Handler updateHandler = new UpdateProgressHandler(this);
	Handler gameHandler = new GameProgressHandler(this);
	boolean cancelUpdate, cancelGame;
	ProgressBar progressBar;
	TextView progressText;

	/** Checks for a newer version; a manual check also shows the wait and the outcome. Main thread. */
	public static void checkAppUpdate(Context context, boolean manualCheck) {
		UpdateManager manager = new UpdateManager();
		manager.context = context;
		try {
			manager.currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.logException(e);
		}
		// Only a manual check shows the waiting dialog, indeterminate and cancelable.
		if (manualCheck)
			manager.checkDialog = ProgressDialog.show(context, null, "正在检测，请稍后...", true, true);
		// The fetch runs on its own thread; the check handler carries manualCheck along with the
		// manager.
		new UpdateFetchThread(manager, UPDATE_URL, context, new UpdateCheckHandler(manager, manualCheck)).start();
	}

	static void onCheckComplete(UpdateManager manager) {
		manager.checkDialog = null;
	}

	static void showUpdateDialog(UpdateManager manager) {
		View view = message(manager, "发现新版本 " + manager.updateInfo.getVersionName(), manager.updateLog);
		view.findViewById(R.id.update_ok).setOnClickListener(new UpdateConfirmListener(manager));
		view.findViewById(R.id.update_cancel).setOnClickListener(new CancelClickListener(manager));
	}

	/** 0: already the newest version; 1: the check failed. */
	static void showCheckResult(UpdateManager manager, int result) {
		// Any result other than 0 shows the failure text.
		View view = message(manager, "系统提示", result == 0 ? "您当前已经是最新版本" : "无法获取版本更新信息");
		((TextView) view.findViewById(R.id.update_ok)).setText("确定");
		view.findViewById(R.id.update_ok).setOnClickListener(new DismissClickListener(manager));
		// Only one button remains, relabelled and set to dismiss.
		view.findViewById(R.id.update_cancel).setVisibility(View.GONE);
	}

	static void confirmUpdateDownload(UpdateManager manager) {
		download(manager, new ApkDownloadTask(manager));
	}

	static void startGameDownload(UpdateManager manager) {
		download(manager, new GameDownloadTask(manager));
	}

	static void installUpdateApk(UpdateManager manager) {
		install(manager, manager.updateApkPath);
	}

	static void installGameApk(UpdateManager manager) {
		install(manager, manager.gameApkPath);
	}

	private static View message(UpdateManager manager, String title, String text) {
		// Each message puts a new dialog into alertDialog, replacing the reference held there.
		manager.alertDialog = show(manager, R.layout.update_dialog);
		View view = manager.alertDialog.getWindow().getDecorView();
		((TextView) view.findViewById(R.id.update_title)).setText(title);
		((TextView) view.findViewById(R.id.update_log)).setText(text);
		return view;
	}

	private static void download(UpdateManager manager, Runnable task) {
		manager.alertDialog = show(manager, R.layout.update_progress);
		View view = manager.alertDialog.getWindow().getDecorView();
		// The bar and text are looked up before the thread starts, so the task and its handlers
		// find them set.
		manager.progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		manager.progressText = (TextView) view.findViewById(R.id.update_progress_text);
		view.findViewById(R.id.update_close).setOnClickListener(new CloseClickListener(manager));
		new Thread(task).start();
	}

	/** Inflated into the dialog's own frame, so the layout keeps its width. */
	private static Dialog show(UpdateManager manager, int layout) {
		Dialog dialog = new Dialog(manager.context, R.style.mydialog);
		dialog.setContentView(layout);
		// Not cancelable, so the dialog's own buttons are the only way to close it.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	private static void install(UpdateManager manager, String path) {
		File file = new File(path);
		// A missing file is skipped with no message.
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets the activity start from a context that is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
			manager.context.startActivity(intent);
		}
	}
}
