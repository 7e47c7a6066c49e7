/*
 * Lists the device's image albums in a grid. onCreate initialises the AlbumHelper singleton with
 * the application context, reads its image buckets and binds them to an ImageBucketAdapter. When
 * there are no buckets, the grid is hidden and an empty-state layout is shown instead. Item taps
 * go to GalleryItemClickListener, and the back and done buttons each have their own listener.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.adapter.ImageBucketAdapter;
import cn.lorvaria.islandsurvivalbox.data.ImageBucket;
import cn.lorvaria.islandsurvivalbox.util.AlbumHelper;

import java.util.List;

public class GalleryPicPage extends Activity{
	
	private ImageView backButton;
	/**
	 * A public key for passing an image list between screens; only its value is defined here.
	 */
	public static final String EXTRA_IMAGE_LIST = "imagelist";
	private Button doneButton;
	private RelativeLayout emptyLayout;
	ImageBucketAdapter gridAdapter;
	GridView gridView;
	AlbumHelper imageHelper;
	List<ImageBucket> imageBuckets;
	public static Bitmap defaultBitmap ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tooclab);
		imageHelper = AlbumHelper.getInstance();
		// init must run before getImageBuckets, which is called a few lines below.
		imageHelper.init(getApplicationContext());
		
		backButton = (ImageView) findViewById(R.id.gallery_back);
		doneButton = (Button) findViewById(R.id.backbtn_t);
		emptyLayout = (RelativeLayout) findViewById(R.id.gallery_empty);
		
		backButton.setOnClickListener(new GalleryCloseListener(this));
		doneButton.setOnClickListener(new GalleryDoneListener(this));
		gridView = (GridView) findViewById(R.id.gridview);
		imageBuckets=imageHelper.getImageBuckets();
		// The adapter gets the list from this one read, while the emptiness check below calls
		// getImageBuckets again.
		gridAdapter = new ImageBucketAdapter(this, imageBuckets);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
		// A null result and an empty list both count as empty.
		if(imageHelper.getImageBuckets()==null || imageHelper.getImageBuckets().size()<=0){
			gridView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			// defaultBitmap is static, so it outlives this activity and is replaced on each open that
			// finds images.
			defaultBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.t); 
		}
	}
	
}
