/*
 * Binds one row of the download list to a NewsRaiders entry and its DownloadInfo, and turns the
 * row's single button into download, cancel, retry or open depending on the download state.
 * ResManageAdapter creates one holder per inflated row, injects the annotated views, then calls
 * refresh or update on each getView, and DownloadRequestCallBack calls refresh again as download
 * events arrive. Every start of a download derives a local .scworld path under
 * ResManageAdapter.downPath from news.getDownios() and hands it to the adapter's download manager
 * with a new DownloadRequestCallBack. After changing download state the code calls
 * adapter.notifyDataSetChanged so the list rebuilds its rows.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import static cn.lorvaria.islandsurvivalbox.adapter.ResManageAdapter.downPath;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.DownloadInfo;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.view.NumberProgressBar;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;

/**
 * 下载列表项的视图持有者
 */
class  DownloadItemViewHolder {
        /**
         * Filled by ViewUtils.inject in the adapter before refresh first runs; every view field is
         * null until then.
         */
        @ViewInject(R.id.isb_progress)
        NumberProgressBar progressBar;
        @ViewInject(R.id.icon)
        ImageView icon;
        @ViewInject(R.id.tvin)
        TextView titleView;
        
        @ViewInject(R.id.writer)
        TextView writer;

        @ViewInject(R.id.stop)
        Button stopBtn;

        /**
         * Both model fields are swapped together by update when a recycled row view is rebound;
         * downloadInfo is null when the manager has no record for the title.
         */
        NewsRaiders news;
        DownloadInfo downloadInfo;
        
        /**
         * Gives the holder the shared download manager, database, context and
         * notifyDataSetChanged.
         */
        final ResManageAdapter adapter;
    	public DownloadItemViewHolder(ResManageAdapter adapter, DownloadInfo downloadInfo,NewsRaiders news) {
    		this.adapter = adapter;
    		this.downloadInfo = downloadInfo;
    		this.news = news;
    	}

        /**
         * Runs from getView and from download callbacks, so each pass resets the button text,
         * visibility and listener before the state switch picks what the row offers.
         */
        public void refresh() {
        	
        	// When there is no thumbnail URL the icon is left alone, so a recycled row keeps
        	// whatever image it showed before.
        	if(null!=news.getLitpic()){
        		MainApplication.IMAGE_CACHE.get(news.getLitpic(), icon);
        	}
			titleView.setText(news.getShortTitle());
			writer.setText("作者："+news.getWriter());
			
			if (downloadInfo != null) {
				// A non-positive length would divide by zero, so the bar is reset to 0 instead;
				// otherwise progress is a percentage, e.g. 512 of 2048 bytes gives 25.
				if (downloadInfo.getFileLength()>0) {
					progressBar.setProgress((int)(downloadInfo.getProgress()*100/downloadInfo.getFileLength()));
					LogUtils.i("下载中"+(int)(downloadInfo.getProgress()*100/downloadInfo.getFileLength()));
				}else{
					progressBar.setProgress(0);
				}
		        stopBtn.setVisibility(View.VISIBLE);
		        stopBtn.setText("下载");
		        // The states below that start a download replace the @OnClick listener: give it back.
		        stopBtn.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) { stop(v); }
		        });
		        // The switch adjusts text and bar visibility, and only FAILURE and SUCCESS replace
		        // the listener; other states keep the stop(View) listener set just above.
		        HttpHandler.State state = downloadInfo.getState();
		        
		        switch (state) {
		            case WAITING:
		            	// Without a handler no request is running for this record, so the row
		            	// offers a fresh download; with one it shows the preparing label and the
		            	// bar.
		            	if(downloadInfo.getHandler()==null){
		            		stopBtn.setText("下载");
		            		progressBar.setVisibility(View.GONE);
		            	}else{
		            		stopBtn.setText("准备");
		            		progressBar.setVisibility(View.VISIBLE);
		            	}
		                
		                break;
		            case STARTED:
		            	if(downloadInfo.getHandler()==null){
		            		stopBtn.setText("下载");
		            		progressBar.setVisibility(View.GONE);
		            	}else{
		            		stopBtn.setText("准备");
		            		progressBar.setVisibility(View.VISIBLE);
		            	}
		                break;
		            // Only a live LOADING request shows the cancel label; clicking it reaches
		            // stop, which removes the download.
		            case LOADING:
		            	if(downloadInfo.getHandler()==null){
		            		stopBtn.setText("下载");
		            		progressBar.setVisibility(View.GONE);
		            	}else{
		            		stopBtn.setText("取消");
		            		progressBar.setVisibility(View.VISIBLE);
		            	}
		                
		                break;
		            // A failed row gets a listener that queues the download again directly instead
		            // of going through stop.
		            case FAILURE:
		            	stopBtn.setText("下载");
		        		progressBar.setVisibility(View.GONE);
		        		 stopBtn.setOnClickListener(new View.OnClickListener(){

		         			@Override
		         			public void onClick(View v) {
		         				String url = news.getDownios();
		         					// The local name is the URL's last segment without its
		         					// extension plus .scworld, e.g. a URL ending in
		         					// /maps/island.zip gives downPath + island.scworld; the URL
		         					// needs a '/' and a later '.', or substring throws.
		         					File file = new File(downPath +url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld");
		         					if(!file.exists()){
		         						try {
		         							file.createNewFile();
		         						} catch (IOException e) {
		         							e.printStackTrace();
		         						}
		         					}
		         					try {
		         						File dir = new File(downPath);
		         						if(! dir.exists()){
		         							dir.mkdirs();
		         						}
		         						// The title passed here is the key getDownloadInfo later
		         						// looks the record up by; the new callback refreshes
		         						// whichever holder the adapter sets as its user tag.
		         						adapter.downloadManager.addNewDownload(news.getDownios(), news.getTitle(), downPath+news.getDownios().substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld", false, true, new DownloadRequestCallBack(adapter));
		         					} catch (DbException e) {
		         						e.printStackTrace();
		         					}
		         					progressBar.setVisibility(View.VISIBLE);
		         					adapter.notifyDataSetChanged();
		         			}
		         		});
		                break;
		            // A cancelled row keeps the stop listener, whose CANCELLED case starts the
		            // download again.
		            case CANCELLED:
		                stopBtn.setText("下载");
		        		progressBar.setVisibility(View.GONE);
		        		
		        	
		        		break;
		            // SUCCESS is acted on only while the .scworld file still exists on disk.
		            case SUCCESS:
		            	String url = news.getDownios();
						String worldPath =downPath +url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld";
						File file = new File(worldPath);
						 
						 if(file.exists()){
			            		//已经下载了
									stopBtn.setText("打开");
									progressBar.setVisibility(View.GONE);
									// Open marks the record SUCCESS in the database, then launches
									// the game through its package launch intent, or shows a toast
									// when that package is not installed.
									stopBtn.setOnClickListener(new View.OnClickListener(){

										@Override
										public void onClick(View v) {
											 try {
												if (null != downloadInfo) {
													downloadInfo.setState(HttpHandler.State.SUCCESS);
													adapter.db.saveOrUpdate(downloadInfo);
												}
											} catch (DbException e) {
												e.printStackTrace();
											}
											 PackageManager packageManager = adapter.context.getPackageManager();
												Intent launchIntent = packageManager
														.getLaunchIntentForPackage("com.candyrufusgames.survivalcraft");
												if (launchIntent == null) {
													ToastUtils.show(adapter.context, "生存战争没有安装，请先去示例助手下载安装");
												} else {
													adapter.context.startActivity(launchIntent);
												}
										}
									});
						 }else{
							 // The file is gone after a finished download, so the stored record is
							 // dropped and the row falls back to a fresh download listener.
							 try {
								adapter.downloadManager.removeDownload(downloadInfo);
							} catch (DbException e) {
								e.printStackTrace();
							}
							stopBtn.setText("下载");
							progressBar.setVisibility(View.GONE);
							// Calling notifyDataSetChanged inside refresh makes the list run
							// getView for its rows again.
							adapter.notifyDataSetChanged();
			               
			                 stopBtn.setOnClickListener(new View.OnClickListener(){

									@Override
									public void onClick(View v) {
										String url = news.getDownios();
										File file = new File(downPath +url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld");
										if(!file.exists()){
											try {
												file.createNewFile();
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
										try {
											File dir = new File(downPath);
											if(! dir.exists()){
												dir.mkdirs();
											}
											adapter.downloadManager.addNewDownload(news.getDownios(), news.getTitle(), downPath+news.getDownios().substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld", false, true, new DownloadRequestCallBack(adapter));
										} catch (DbException e) {
											e.printStackTrace();
										}
										progressBar.setVisibility(View.VISIBLE);
										adapter.notifyDataSetChanged();
									}
								});
							 
						 }

		                break;
		            default:
		                break;
		        }
			}else{
				stopBtn.setText("下载");
        		progressBar.setVisibility(View.GONE);

	        	stopBtn.setOnClickListener(new View.OnClickListener(){

        			@Override
        			public void onClick(View v) {
        					
        					String url = news.getDownios();
        					File file = new File(downPath +url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld");
        					if(!file.exists()){
        						try {
        							file.createNewFile();
        						} catch (IOException e) {
        							e.printStackTrace();
        						}
        					}
        					try {
        						File dir = new File(downPath);
        						if(! dir.exists()){
        							dir.mkdirs();
        						}
        						adapter.downloadManager.addNewDownload(news.getDownios(), news.getTitle(), downPath+news.getDownios().substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld", false, true, new DownloadRequestCallBack(adapter));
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
         * Default click target bound by ViewUtils, and set again explicitly by refresh before its
         * state switch; it looks the record up by title rather than using the field, so it acts on
         * the manager's current state.
         */
        @OnClick(R.id.stop)
        public void stop(View view) {

                DownloadInfo downloadInfo = adapter.downloadManager.getDownloadInfo(news.getTitle());
                if (downloadInfo != null) {
                	HttpHandler.State state = downloadInfo.getState();
                    switch (state) {
                        // WAITING and STARTED have no break and fall through into LOADING, so they
                        // show the bar and then also remove the download.
                        case WAITING:
                        case STARTED:
                        	progressBar.setVisibility(View.VISIBLE);
                        	adapter.notifyDataSetChanged();
                        	
                        case LOADING:
                        	
                        	try {
                        		// Removing the download from the manager is how this button
                        		// cancels a request in progress.
                        		adapter.downloadManager.removeDownload(downloadInfo);
                        		adapter.notifyDataSetChanged();
                        	} catch (DbException e) {
                        		LogUtils.e(e.getMessage(), e);
                        	}
                        	
                        	 adapter.notifyDataSetChanged();
                            break;
                        // A cancelled record is restarted with the same URL, title and target
                        // path.
                        case CANCELLED:
                        	{
                        		String url = news.getDownios();
                        		File file = new File(downPath +url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld");
                        		if(!file.exists()){
                        			try {
                        				file.createNewFile();
                        			} catch (IOException e) {
                        				e.printStackTrace();
                        			}
                        		}
                        		try {
                        			File dir = new File(downPath);
                        			if(! dir.exists()){
                        				dir.mkdirs();
                        			}
                        			adapter.downloadManager.addNewDownload(news.getDownios(), news.getTitle(), downPath+news.getDownios().substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld", false, true, new DownloadRequestCallBack(adapter));
                        		} catch (DbException e) {
                        			e.printStackTrace();
                        		}
                        		progressBar.setVisibility(View.VISIBLE);
                        		adapter.notifyDataSetChanged();
                        	}
                        	// The download is added once; FAILURE would add it again.
                        	break;
                        // A failed record is queued again with the same path, then the row is
                        // redrawn at once.
                        case FAILURE:
                        	try {
                        		String url = news.getDownios();
                        		
                        		adapter.downloadManager.addNewDownload(news.getDownios(), news.getTitle(), downPath+news.getDownios().substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld", false, true, new DownloadRequestCallBack(adapter));
                        	} catch (DbException e) {
                        		 e.printStackTrace();
                        	}
                        	refresh();
                        	adapter.notifyDataSetChanged();
                        	
                        	break;
                            
                        default:
                            break;
                    }
                } else {
                    try {
						String url = news.getDownios();
						File file = new File(downPath +url.substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld");
						if(!file.exists()){
							try {
								file.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
								
							}
						}
						adapter.downloadManager.addNewDownload(news.getDownios(), news.getTitle(),downPath+news.getDownios().substring(url.lastIndexOf("/")+1,url.lastIndexOf("."))+ ".scworld", false, true, new DownloadRequestCallBack(adapter));
						
						progressBar.setVisibility(View.VISIBLE);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                }

            }

        /**
         * Called when a recycled row view is rebound to another position; both fields must change
         * before refresh reads them.
         */
        public void update(DownloadInfo downloadInfo,NewsRaiders news) {
        	this.downloadInfo = downloadInfo;
        	this.news = news;
        	refresh();
        }

    }
