/*
 * Keeps the PhotoView and progress bar of one cell_photoview page, so SamplePagerAdapter finds
 * them once per inflated page and reads them back through the view tag.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

class ViewHolder 
	{

		PhotoView image;
		ProgressBar progress;

		ViewHolder(View view) 
		{
			image = (PhotoView) view.findViewById(R.id.pv);
			 progress = (ProgressBar) view.findViewById(R.id.photoview_progress);
		}

	}
