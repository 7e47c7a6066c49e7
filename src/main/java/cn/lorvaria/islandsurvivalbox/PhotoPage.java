package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片页
 *
 */
public class PhotoPage extends Activity 
{
	/**
	 * 页面根布局
	 */
	RelativeLayout rootLayout;
	/**
	 * View Pager
	 */
	ViewPager pager;
	
	/**
	 * PageView 适配器
	 */
	PhotoPagerAdapter pagerAdapter;
	
	/**
	 * 当前页码
	 */
	int currentIndex;
	
	public int decodedCount;
    //图片视图列表
    ArrayList<View> views = null;
    //bitmaps 显示图片
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    //paths 存放图片的地址
    public List<String> paths = new ArrayList<String>();
    
    public List<String> deletedNames  = new ArrayList<String>();
    /**
     * Created at construction, so it is ready when onCreate attaches it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery01);
        rootLayout = (RelativeLayout) findViewById(R.id.gallery01);
        // Black at alpha 0x70, which is 112 of 255, giving a translucent backdrop.
        rootLayout.setBackgroundColor(0x70000000);
        
        // 初始化控件
        Button finishButton = (Button) findViewById(R.id.gallery_finish);
        Button deleteButton = (Button) findViewById(R.id.gallery_del);
        Button saveButton = (Button) findViewById(R.id.gallery_save);
        Intent intent = getIntent();
        // Index of the image to show first; it defaults to 0 when "ID" is missing.
        int id = intent.getIntExtra("ID", 0);
        
        // 复制PickedImages中的图片和图片地址
        for (int i=0; i<PickedImages.bitmaps.size();i++) {
        	// These are new lists holding the same Bitmap and String references as PickedImages' lists,
        	// so adding to or removing from them leaves PickedImages' lists unchanged.
        	bitmaps.add(PickedImages.bitmaps.get(i));
        }
        for (int i=0; i<PickedImages.paths.size();i++) {
        	paths.add(PickedImages.paths.get(i));
        }
        // The value of PickedImages.decodedCount is copied once here and not read again afterwards.
        this.decodedCount = PickedImages.decodedCount;
        
        // 创建ViewPager
        pager = (ViewPager) findViewById(R.id.gallery01_viewPage);
        pager.setOnPageChangeListener(pageChangeListener);
        
        for (int i = 0; i< bitmaps.size(); i++) {
        	Bitmap image = bitmaps.get(i);
            // views is created lazily, so when PickedImages.bitmaps is empty it is still null when the adapter
            // is built.
            if (views == null) {
            	views = new ArrayList<View>();
            }
            ImageView imageView = new ImageView(this);
            // Opaque black behind each image, over the translucent root.
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setImageBitmap(image);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            //将生成的图片加入到视图源，每个页面的视图被封装到一个ImageView中
            views.add(imageView);
        }
        
        //生成图片浏览适配器
        pagerAdapter = new PhotoPagerAdapter(this, views);
        
        //将图片浏览适配器，生成一个页面管理器
        pager.setAdapter(pagerAdapter);
        
        //点击图片后，设置当前浏览的图片为点击的图片
        pager.setCurrentItem(id);
        
        //导航点击事件
        finishButton.setOnClickListener(new PhotoFinishClickListener(this));
        
        deleteButton.setOnClickListener(new DeletePhotoClickListener(this));
        
        saveButton.setOnClickListener(new SavePhotosClickListener(this));
    }
}
