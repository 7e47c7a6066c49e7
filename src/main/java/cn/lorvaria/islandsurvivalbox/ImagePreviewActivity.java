/*
 * onCreate reads an array of URLs and a start index from the intent and hands them to
 * SamplePagerAdapter. onPageSelected tracks the visible page in mCurrentPosition and updates the
 * counter text. The more button opens PopupWindows, whose buttons call copyUrl and saveImg; both
 * act on the URL at mCurrentPosition and do nothing harmful when the adapter is empty.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.util.HackyViewPager;
import cn.lorvaria.islandsurvivalbox.util.TDevice;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

import org.kymjs.kjframe.KJBitmap;

import java.io.File;

/**
 * Full-screen pager over image URLs. Start it through showImagePreview with the URLs and the first
 * index.
 */
public class ImagePreviewActivity extends Activity implements ViewPager.OnPageChangeListener {

	public static final String BUNDLE_KEY_IMAGES =

			"bundle_key_images";
	public static final String BUNDLE_KEY_INDEX =

			"bundle_key_index";
	/**
	 * Index of the visible page, kept in step by onPageSelected; copyUrl and saveImg read it.
	 */
	private int mCurrentPosition = 0;
	/**
	 * Set to the album folder only when external storage is mounted.
	 */
	private String DEFAULT_SAVE_IMAGE_PATH = "";
	private String[] mImageUrls;

	private TextView mTvImgIndex;
	private ImageView mIvMore;

	private SamplePagerAdapter mAdapter;
	HackyViewPager mViewPager;
	private KJBitmap kjBitmap;

	final void copyUrl() {
		// The count check keeps getItem from reading an empty array.
		if (mAdapter != null && mAdapter.getCount() > 0) {
			TDevice.copyTextToBoard(mAdapter.getItem(mCurrentPosition));
			ToastUtils.show(this, "已复制到剪贴板");
		}
	}

	private String getFileName(String url) {
		int index = url.lastIndexOf('/') + 1;

		return index == -1 ? System.currentTimeMillis() + ".jpeg" : url.substring(index);
	}

	final void saveImg() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()

					+ "/minecraftchina/photobox_img/";
			File path = new File(DEFAULT_SAVE_IMAGE_PATH);
			// mkdirs also creates any missing parent folders.
			if (!path.exists()) {
				path.mkdirs();
			}
		}

		if (mAdapter != null && mAdapter.getCount() > 0) {
			String path = this.mAdapter.getItem(mCurrentPosition);
			String saveFile = DEFAULT_SAVE_IMAGE_PATH + getFileName(path);

			// The image is saved from its URL through KJBitmap, and the file keeps the URL's last
			// path segment as its name.
			kjBitmap.saveImage(this, path, saveFile);

			ToastUtils.show(this, "图片已保存(手机相册-> photobox_img)");
		} else {
			ToastUtils.show(this, "无法保存图片");
		}
	}

	/**
	 * Builds the intent that onCreate reads: the URL array under BUNDLE_KEY_IMAGES and the start
	 * page under BUNDLE_KEY_INDEX.
	 */
	public static void showImagePreview(Context context, int index,String[] list) {

		Intent intent = new Intent(context, ImagePreviewActivity.class);

		intent.putExtra(BUNDLE_KEY_IMAGES, list);

		intent.putExtra(BUNDLE_KEY_INDEX, index);

		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);

		kjBitmap = new KJBitmap();
		mViewPager = (HackyViewPager) findViewById(R.id.vp_pager);

		mImageUrls = getIntent().getStringArrayExtra(BUNDLE_KEY_IMAGES);

		// Defaults to the first page when no index was passed.
		int pagerPosition = getIntent().getIntExtra(BUNDLE_KEY_INDEX, 0);

		mAdapter = new SamplePagerAdapter(this, this.mImageUrls);

		mViewPager.setAdapter(mAdapter);

		mViewPager.setOnPageChangeListener(this);

		mViewPager.setCurrentItem(pagerPosition);

		mTvImgIndex = (TextView) findViewById(R.id.tv_index);

		mIvMore = (ImageView) findViewById(R.id.iv_more);

		mIvMore.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				// The popup shows itself from its constructor, so no reference to it is kept here.
				new PopupWindows(ImagePreviewActivity.this, ImagePreviewActivity.this, mViewPager);

			}
		});

		/*
		 * 强制执行第一次页面切换调用，不然无法设置图片的计数
		 */

		onPageSelected(pagerPosition);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		mCurrentPosition = position;

		// The counter is written only when there are at least two images; for position 0 of 3 it
		// reads "1/3".
		if (mImageUrls != null && mImageUrls.length > 1 && mTvImgIndex != null) {

			mTvImgIndex.setText((mCurrentPosition + 1)

					+ "/" +

					mImageUrls.length);

		}
	}
}
