/*
 * Pager adapter that shows one zoomable image per URL and recycles page views through ViewHolder
 * tags. Each bind loads images[position] with KJBitmap at the measured view size, or at half the
 * screen size when the view cannot be measured yet. A progress bar shows while loading, a toast
 * reports a failure, and tapping the photo finishes ImagePreviewActivity.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.bitmap.BitmapCallBack;
import org.kymjs.kjframe.utils.DensityUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

class SamplePagerAdapter extends com.jakewharton.salvage.RecyclingPagerAdapter
	{

		/**
		 * The constructor replaces this default with the caller's array, so a null argument would
		 * make getCount throw.
		 */
		private String[] images = new String[0];
		
		final ImagePreviewActivity activity;

		SamplePagerAdapter(ImagePreviewActivity activity,String[] images) 
		{
			this.activity=activity;
			this.images = images;
			
		}

		@Override
		public int getCount() {

			return images.length;
		}
		
		public String getItem(int position)
		{
			// No bounds check; position must be from 0 to getCount() - 1.
			return images[position];
		}

		@SuppressLint("InflateParams")
		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup container)
		{

			final ViewHolder holder;

			// A new cell is inflated only when no recycled view is offered; otherwise the holder
			// stored in its tag is reused.
			if (convertView == null) {

				convertView =

				LayoutInflater

				.from(container.getContext())

				.inflate(R.layout.cell_photoview, null);

				holder = new ViewHolder(convertView);

				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();

			}

			// Set on every bind because recycled holders are reused across positions.
			holder.image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y)
				{
					activity.finish();
				}
			});

			final ProgressBar progress = holder.progress;

			KJBitmap bitmapHelper = new KJBitmap();

			View image = holder.image;

			// Transparent placeholders mean nothing is drawn while loading or after a failure; the
			// progress bar and toast give that feedback.
			ColorDrawable loadingDrawable = new ColorDrawable(Color.TRANSPARENT);

			ColorDrawable errorDrawable = new ColorDrawable(Color.TRANSPARENT);

			BitmapCallBack callBack = new BitmapCallBack() {

            @Override
            public void onFailure(Exception e) {
               // Only a toast is shown here; the progress bar is hidden in onFinish.
               ToastUtils.show(activity,"加载图片失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPreLoad() {
                super.onPreLoad();
                progress.setVisibility(View.VISIBLE);
            }
        };

			// 量不出控件尺寸时按屏幕的一半加载
			image.measure(0, 0);
			int width = image.getMeasuredWidth();
			int height = image.getMeasuredHeight();
			// Below 5 pixels counts as unmeasured; on a 1080-pixel-wide screen the width becomes
			// 540.
			if (width < 5) {
				width = DensityUtils.getScreenW(image.getContext()) / 2;
			}
			if (height < 5) {
				Context context = image.getContext();
				new DisplayMetrics();
				height = context.getResources().getDisplayMetrics().heightPixels / 2;
			}

			// The callback reports loading for this position's URL; a recycled holder has its
			// progress bar reused.
			bitmapHelper.display(image, images[position],

			width, height, loadingDrawable,

			errorDrawable, callBack);

			return convertView;

		}
	}
