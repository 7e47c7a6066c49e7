/*
 * Backs a list of items with one row each: an icon, a title, an author line and a button that
 * downloads a PNG for the item, cancels that download or opens a game app once the file is on
 * disk. getView looks up the item's DownloadInfo by its title in the shared DownloadManager and
 * binds or rebinds a DownloadItemViewHolder. The holder's refresh picks the button text, listener
 * and progress bar from the download state. Listeners and stop call addNewDownload or
 * removeDownload and then notifyDataSetChanged, so getView runs again. Each
 * DownloadRequestCallBack finds its row through a weak user tag on the request callback and
 * redraws it on every callback.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.DownloadInfo;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.download.DownloadManager;
import cn.lorvaria.islandsurvivalbox.download.DownloadService;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.view.NumberProgressBar;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import java.io.IOException;

public class ResManagerPngAdapter extends BaseAdapter {

	Context context;
	private List<NewsRaiders> list;
	DownloadManager downloadManager;
	private Handler messageHandler;
	public static Map<String, HttpHandler<File>> map = new HashMap<String, HttpHandler<File>>();
	/**
	 * Every target file goes straight into this directory on external storage, as the last URL
	 * path segment without its extension plus ".png".
	 */
	public static String downPath = Environment.getExternalStorageDirectory()
			+ "/Survivalcraft/";
	
	  DbUtils db ;  

	/**
	 * Opens the download database and takes the download manager from DownloadService, so rows and
	 * callbacks share the adapter's db and downloadManager.
	 */
	public ResManagerPngAdapter(Context context, List<NewsRaiders> list) {
		this.list = list;
		this.context = context;		
		db = DbUtils.create(context);
		messageHandler = new MainHandler(Looper.getMainLooper());
		downloadManager = DownloadService.getDownloadManager(context);
	}

	/**
	 * Joins aid and token into the query string as given, with no encoding.
	 */
	public static String getDownloadUrl(int aid, String token) {
		return "http://marketapi.example/index.php?m=android&a=download&aid="
				+ aid + "&token=" + token;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView never reads a null list.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadItemViewHolder holder = null;	
		// Each row's download is found by its title, so two items with the same title show the
		// same download.
		NewsRaiders news = list.get(position);
		DownloadInfo downloadInfo = downloadManager.getDownloadInfo(news
				.getTitle());
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.packlist_item, null);
			holder = new DownloadItemViewHolder(this, downloadInfo, news);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
			// A fresh holder is drawn here before the callback hookup below.
			holder.refresh();
		} else {
			holder = (DownloadItemViewHolder) convertView.getTag();
			// A recycled row gets the current item and download, and update redraws it.
			holder.update(downloadInfo, news);
		}
		
		HttpHandler<File> handler = downloadInfo != null ? downloadInfo
				.getHandler() : null;
		// Only a live request can report progress, so only then is the row's holder linked to its
		// callback.
		if (handler != null) {
			RequestCallBack<File> callBack = handler.getRequestCallBack();
			if (callBack instanceof DownloadManager.ManagerCallBack) {
				DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) callBack;
				// The row callback is set only once, so a ManagerCallBack that already has one
				// keeps it.
				if (managerCallBack.getBaseCallBack() == null) {
					managerCallBack
							.setBaseCallBack(new DownloadRequestCallBack(this));
				}
			}
			// The tag is reset on each bind, so callbacks redraw whichever holder shows this
			// download now. The weak reference lets a dropped holder be collected, and
			// refreshListItem then skips it.
			callBack.setUserTag(new WeakReference<DownloadItemViewHolder>(
					holder));
		} else {
			// With no live request nothing else will redraw the row, so it is drawn here.
			holder.refresh();
		}
		return convertView;
	}


/**
 * Holds one row's views, which ViewUtils injects, together with the item and download drawn in
 * them. refresh draws from these fields, so update must set both before calling it.
 */
static class DownloadItemViewHolder {

	final ResManagerPngAdapter adapter;

	@ViewInject(R.id.progressBar)
	NumberProgressBar progressBar;

	@ViewInject(R.id.stop_btn)
	Button stopBtn;

	@ViewInject(R.id.pic)
	ImageView icon;

	@ViewInject(R.id.writer)
	TextView writer;

	@ViewInject(R.id.title)
	TextView titleView;

	DownloadInfo downloadInfo;

	NewsRaiders news;

	public DownloadItemViewHolder(ResManagerPngAdapter adapter,
			DownloadInfo downloadInfo, final NewsRaiders news) {
		this.adapter = adapter;
		this.downloadInfo = downloadInfo;
		this.news = news;
	}

	public void refresh() {
		// With no image URL the icon view is left as it was.
		if (news.getLitpic() != null) {
			MainApplication.IMAGE_CACHE.get(news.getLitpic(), icon);
		}
		titleView.setText(news.getShortTitle());
		writer.setText("作者：" + news.getWriter());
		if (downloadInfo != null) {
			// Multiplying by 100 before dividing keeps the whole-number percent: 512 of 2048 bytes
			// gives 51200 / 2048 = 25. A file length of zero or less shows 0 instead of dividing
			// by it.
			long progress = downloadInfo.getProgress() * 100;
			if (downloadInfo.getFileLength() > 0) {
				progressBar
						.updateProgress((int) (progress / downloadInfo
								.getFileLength()));
				LogUtils.i("下载中"
						+ (int) (progress / downloadInfo.getFileLength()));
			} else {
				progressBar.updateProgress(0);
			}
			stopBtn.setVisibility(View.VISIBLE);
			stopBtn.setText("下载");
			// The states below that start a download replace the @OnClick listener: give it back.
			stopBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { stop(v); }
			});
			HttpHandler.State state = downloadInfo.getState();
			switch (state) {
			// WAITING and STARTED show the same way: without a handler the download is not
			// running, so the row offers a fresh download with no bar.
			case WAITING:
				if (downloadInfo.getHandler() == null) {
					stopBtn.setText("下载");
					progressBar.setVisibility(View.GONE);
				} else {
					stopBtn.setText("准备");
					progressBar.setVisibility(View.VISIBLE);
				}
				break;
			case STARTED:
				if (downloadInfo.getHandler() == null) {
					stopBtn.setText("下载");
					progressBar.setVisibility(View.GONE);
				} else {
					stopBtn.setText("准备");
					progressBar.setVisibility(View.VISIBLE);
				}
				break;
			// Only a running LOADING request offers to cancel. The click goes to stop, which
			// removes the download.
			case LOADING:
				if (downloadInfo.getHandler() == null) {
					stopBtn.setText("下载");
					progressBar.setVisibility(View.GONE);
				} else {
					stopBtn.setText("取消");
					progressBar.setVisibility(View.VISIBLE);
				}
				break;
			case CANCELLED:
				stopBtn.setText("下载");
				progressBar.setVisibility(View.GONE);
				break;
			// Success is trusted only if the file is still on disk, found by the same name rule
			// used when the download was added. For ".../skins/red.png" the slash and dot bound
			// "red", giving downPath + "red.png". The URL needs a dot after its last slash, or
			// substring throws.
			case SUCCESS:
				int startPos = news.getDownios().lastIndexOf("/");
				int lastPos = news.getDownios().lastIndexOf(".");
				String fileStr = ResManagerPngAdapter.downPath
						+ news.getDownios().substring(startPos + 1, lastPos)
						+ ".png";
				File path = new File(fileStr);

				if (path.exists()) {// 如果本地找到
					stopBtn.setText("打开");
					progressBar.setVisibility(View.GONE);
					stopBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Saves the SUCCESS state again before launching, so the database row
							// agrees with the file on disk.
							if (downloadInfo != null) {
								try {
									downloadInfo.setState(HttpHandler.State.SUCCESS);
									adapter.db.saveOrUpdate(downloadInfo);
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
							Intent launchIntent = adapter.context.getPackageManager()
									.getLaunchIntentForPackage(
											"com.candyrufusgames.survivalcraft");
							// When no launch intent is found for that package, a toast asks the
							// user to install the app first.
							if (null == launchIntent) {
								ToastUtils
										.show(adapter.context,
												"孤岛求生没有安装，请先去星海应用中心下载安装");
							} else {
								adapter.context.startActivity(launchIntent);
							}
						}
					});
				} else {
					try {
						// The file is gone, so the record is removed, and the row below offers a
						// new download under the same title.
						this.adapter.downloadManager.removeDownload(downloadInfo);
					} catch (DbException e) {
						e.printStackTrace();
					}
                  //开始下载  
                  stopBtn.setText("下载");
								progressBar.setVisibility(View.GONE);
					stopBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							String url = news.getDownios();
							int startPos = url.lastIndexOf("/");
							int lastPos = url.lastIndexOf(".");
							String fileStr = ResManagerPngAdapter.downPath
									+ ResManagerPngAdapter.downPath
									+ url.substring(startPos + 1, lastPos)
									+ ".png";
							File path = new File(fileStr);
							if (!path.exists()) {
								try {
									path.createNewFile();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							try {
								File dir = new File(ResManagerPngAdapter.downPath);
								if (!dir.exists()) {
									dir.mkdirs();
								}
								// The title passed here is the value getView later uses to find
								// this download. The new callback redraws the row as the download
								// goes on.
								adapter.downloadManager
										.addNewDownload(
												news.getDownios(),
												news.getTitle(),
												ResManagerPngAdapter.downPath
														+ news.getDownios()
																.substring(
																		startPos + 1,
																		lastPos)
														+ ".png", false, true,
												new DownloadRequestCallBack(
														adapter));
							} catch (DbException e) {
								e.printStackTrace();
							}
							progressBar.setVisibility(View.VISIBLE);
							// Rebuilds the rows, so getView links the new request's callback to
							// this row's holder.
							adapter.notifyDataSetChanged();
						}
					});
					}
				break;
			// A failed download offers a restart with the same steps as the SUCCESS case when the
			// file is gone.
			case FAILURE:
				stopBtn.setText("下载");
				progressBar.setVisibility(View.GONE);
				stopBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						String url = news.getDownios();
						int startPos = url.lastIndexOf("/");
						int lastPos = url.lastIndexOf(".");
						String fileStr = ResManagerPngAdapter.downPath
								+ ResManagerPngAdapter.downPath
								+ url.substring(startPos + 1, lastPos)
								+ ".png";
						File path = new File(fileStr);
						if (!path.exists()) {
							try {
								path.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						try {
							File dir = new File(ResManagerPngAdapter.downPath);
							if (!dir.exists()) {
								dir.mkdirs();
							}
							adapter.downloadManager.addNewDownload(
									news.getDownios(), news.getTitle(),
									ResManagerPngAdapter.downPath
											+ news.getDownios().substring(
													startPos + 1, lastPos)
											+ ".png", false, true,
									new DownloadRequestCallBack(adapter));
						} catch (DbException e) {
							e.printStackTrace();
						}
							progressBar.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}
				});
				break;
			default:
				break;
			}
		} else {
			// With no download record the row offers a first download, which creates the file and
			// the directory before adding the download.
			stopBtn.setText("下载");
			progressBar.setVisibility(View.GONE);
			stopBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String url = news.getDownios();
					int startPos = url.lastIndexOf("/");
					int lastPos = url.lastIndexOf(".");
					String fileStr = ResManagerPngAdapter.downPath
							+ ResManagerPngAdapter.downPath
							+ url.substring(startPos + 1, lastPos)
							+ ".png";
					File path = new File(fileStr);
					if (!path.exists()) {
						try {
							path.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						File dir = new File(ResManagerPngAdapter.downPath);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						adapter.downloadManager.addNewDownload(
								news.getDownios(), news.getTitle(),
								ResManagerPngAdapter.downPath
										+ news.getDownios().substring(
												startPos + 1, lastPos)
										+ ".png", false, true,
								new DownloadRequestCallBack(adapter));
					} catch (DbException e) {
						e.printStackTrace();
					}
						progressBar.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}
			});
		}

	}

	/**
	 * Bound to the button by annotation. It runs whenever refresh has put the stop listener back
	 * on the button.
	 */
	@OnClick(R.id.stop_btn)
	public void stop(View view) {
		if (downloadInfo != null) {
			HttpHandler.State state = downloadInfo.getState();
			switch (state) {
			// WAITING falls through into STARTED. Both, and LOADING, leave the switch and reach
			// removeDownload below, so clicking during an active download cancels it.
			case WAITING:
				progressBar.setVisibility(View.VISIBLE);
			case STARTED:
				progressBar.setVisibility(View.VISIBLE);
				 adapter.notifyDataSetChanged();
				break;
			case LOADING:
				break;
			// A cancelled download is added again under the same title and target path, after an
			// empty file and the directory are made.
			case CANCELLED: {
					 String url = news.getDownios();
					 int startPos = url.lastIndexOf("/");
					 int lastPos = url.lastIndexOf(".");
					 String fileStr = ResManagerPngAdapter.downPath
								+ url.substring(startPos + 1, lastPos)
								+ ".png";
					File path = new File(fileStr);
					// 本地文件不存在
					if (!path.exists()) {
						try {
							path.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						File dir = new File(ResManagerPngAdapter.downPath);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						adapter.downloadManager.addNewDownload(
								news.getDownios(),
								news.getTitle(),
								ResManagerPngAdapter.downPath
							+ news.getDownios().substring(
											startPos + 1, lastPos)
								+ ".png", false, true,
								new DownloadRequestCallBack(adapter));
						
					} catch (DbException e) {
						e.printStackTrace();
					}
					progressBar.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}
				// Returns like FAILURE: the download is added once and not removed below.
				return;
			case FAILURE:
				// A failed download is retried without making the file or directory first. refresh
				// redraws the row at once from the state downloadInfo holds now.
				try {
					 String url = news.getDownios();
					 int startPos = url.lastIndexOf("/");
					 int lastPos = url.lastIndexOf(".");
					adapter.downloadManager.addNewDownload(news.getDownios(),
							news.getTitle(),
							ResManagerPngAdapter.downPath
									+ news.getDownios().substring(
											startPos + 1, lastPos)
									+ ".png", false, true,
							new DownloadRequestCallBack(adapter));
				} catch (DbException e) {
					e.printStackTrace();
				}
				refresh();
				adapter.notifyDataSetChanged();
				return;
			// Any other state, SUCCESS included, leaves the click to the listeners set in refresh.
			default:
				return;
			}
			try {
				adapter.downloadManager.removeDownload(downloadInfo);
				adapter.notifyDataSetChanged();
			} catch (DbException e) {
				// A DbException is only logged. The notify after this block still runs, so the
				// list redraws either way.
				LogUtils.e(e.getMessage(), e);
			}
			 adapter.notifyDataSetChanged();
		} else {
			// With no download record the click starts the first download. The empty target file
			// is made first, and an IOException from that is only printed.
			try {
				String url = news.getDownios();
				 int startPos = url.lastIndexOf("/");
				 int lastPos = url.lastIndexOf(".");
				 String fileStr = ResManagerPngAdapter.downPath
							+ url.substring(startPos + 1, lastPos)
							+ ".png";
				File path = new File(fileStr);
				// 本地文件不存在
				if (!path.exists()) {
					try {
						path.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				adapter.downloadManager
						.addNewDownload(
								news.getDownios(),
								news.getTitle(),
								ResManagerPngAdapter.downPath
										+ news.getDownios().substring(
												startPos + 1, lastPos)
										+ ".png", false, true,
								new DownloadRequestCallBack(adapter));
				progressBar.setVisibility(View.VISIBLE);
			} catch (DbException e) {
				e.printStackTrace();
			}
			 adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebinds a recycled holder to another item, and must run before the holder is drawn again.
	 */
	public void update(DownloadInfo downloadInfo, NewsRaiders news) {
		this.downloadInfo = downloadInfo;
		this.news = news;
		refresh();
	}
}

/**
 * Gets the transfer events for one request and turns each into a redraw of the row linked to it.
 * The adapter reference gives a context for the toasts.
 */
static class DownloadRequestCallBack extends RequestCallBack<File> {

	final ResManagerPngAdapter adapter;
	private DownloadInfo downloadInfo;
	private NewsRaiders news;

	DownloadRequestCallBack(ResManagerPngAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	private void refreshListItem() {
		// userTag stays null until getView links a holder, so early events are dropped.
		if (userTag == null)
			return;
		WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
		DownloadItemViewHolder holder = tag.get();
		// A holder that has been collected is skipped without error.
		if (holder != null) {
			holder.refresh();
		}
	}

	@Override
	public void onCancelled() {
		refreshListItem();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Shows the failure message from the HTTP layer, then redraws so the row falls back to its
		// retry button.
		ToastUtils.show(adapter.context, msg);
		refreshListItem();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Every progress tick redraws the whole row through refresh, which recomputes the percent
		// from downloadInfo.
		LogUtils.i("下载中..............");
		refreshListItem();
	}

	@Override
	public void onStart() {
		refreshListItem();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		refreshListItem();
		// Names the shared directory, not the file, since every download lands in downPath.
		ToastUtils.show(adapter.context,
				"文件下载到：" + ResManagerPngAdapter.downPath + "目录下");
	}
}
}
