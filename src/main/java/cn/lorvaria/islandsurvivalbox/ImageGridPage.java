/*
 * Lets the user pick images from a grid. The initial list arrives as a serialized extra under
 * EXTRA_IMAGE_LIST. A handler created when the activity is constructed is passed to the grid
 * adapter, and separate listener classes, each given this activity, handle item taps, the
 * selection count, back and confirm.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.adapter.ImageGridAdapter;
import cn.lorvaria.islandsurvivalbox.data.ImageItem;
import cn.lorvaria.islandsurvivalbox.util.AlbumHelper;

import java.util.List;

public class ImageGridPage extends Activity 
{

	private ImageView backButton;
	
	GridView gridView;
	ImageGridAdapter gridAdapter;
	AlbumHelper imageHelper;
	Button confirmButton;
	List<ImageItem> imageList;
	/**
	 * Created at field initialisation, before onCreate, so the handler exists when the adapter is
	 * built.
	 */
	Handler uiHandler=new ImageLimitHandler(this);
	
	public static final String EXTRA_IMAGE_LIST="imagelist";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_grid);
		imageHelper=AlbumHelper.getInstance();
		// The application context is passed rather than the activity, so the singleton helper does
		// not hold this activity.
		imageHelper.init(this.getApplicationContext());
		// The cast is unchecked: the extra must be a List of ImageItem, and if it is absent the
		// adapter receives null.
		imageList=(List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
		gridView=(GridView)findViewById(R.id.image_grid);
		// A transparent selector hides the grid's default press highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		gridAdapter=new ImageGridAdapter(this,imageList,uiHandler);
		gridView.setAdapter(gridAdapter);
		gridAdapter.setTextCallback(new ImageGridCountListener(this));
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
		backButton=(ImageView)findViewById(R.id.head_navigation);
		backButton.setOnClickListener(new ImageGridCloseClick(this));
		confirmButton=(Button)findViewById(R.id.confirm_select_image);
		confirmButton.setOnClickListener(new ImageGridConfirmClick(this));
	}
	
}
