/*
 * Holds one comment row's root view and looks up its children lazily: each getter calls
 * findViewById on first use and returns the stored view afterwards. The getter names differ from
 * the ids they bind: the title getter reads tv_nickname, the author getter reads tv_floor, and the
 * extra getter reads tv_content.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;

public final class CommentViewHolder {
	  /**
	   * Every lookup searches below this view, which stays fixed for the holder's lifetime.
	   */
	  private final View root;
	  private ImageView avatarView;
	  private Button likeButton;
	  private TextView likeCountView;
	  private TextView titleView;
	  private TextView authorView;
	  private TextView timeView;
	  private TextView extraView;
	  

	  public CommentViewHolder(View root) {
	    this.root = root;
	  }

	  public final ImageView getAvatarView() {
	    // A null lookup result is not remembered, so a missing id is searched again on each call.
	    if (avatarView == null) {
	    	avatarView = (ImageView)root.findViewById(R.id.iv_avatar);
	    }
	    return avatarView;
	  }

	  public final TextView getExtraView() {
	    if (extraView == null) {
	    	extraView = (TextView)root.findViewById(R.id.tv_content);
	    }
	    return extraView;
	  }

	  public final Button getLikeButton() {
	    if (likeButton == null) {
	    	// The view with the like id is cast to Button, so the layout must declare a Button
	    	// there or the cast throws ClassCastException.
	    	likeButton = (Button)root.findViewById(R.id.tv_like);
	    }
	    return likeButton;
	  }

	  public final TextView getLikeCountView() {
	    if (likeCountView == null) {
	    	likeCountView = (TextView)root.findViewById(R.id.tv_like_count);
	    }
	    return likeCountView;
	  }

	  public final TextView getTitleView() {
	    if (titleView == null) {
	    	titleView = (TextView)root.findViewById(R.id.tv_nickname);
	    }
	    return titleView;
	  }

	  public final TextView getAuthorView() {
	    if (authorView == null) {
	    	authorView = (TextView)root.findViewById(R.id.tv_floor);
	    }
	    return authorView;
	  }

	  public final TextView getTimeView() {
	    if (timeView == null) {
	    	timeView = (TextView)root.findViewById(R.id.comment_time);
	    }
	    return timeView;
	  }

}
