/*
 * Builds a side menu that wraps an activity's content and shows a panel with a login header and
 * item rows beneath it. attachToActivity moves the decor view's first child into a
 * TouchDisableView and puts the menu in its place, so the menu sits under everything the activity
 * drew. Opening and closing only animate that content view's translation and scale, while
 * onOpenAnimationStart and removeFocus change the panel's visibility and focus. Login state comes
 * from the uid in shared preferences. When a uid is stored, user details are fetched on a worker
 * thread, and UserInfoCallback sends the name update back through handler, which runs on the main
 * looper.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.BaseicPage;
import cn.lorvaria.islandsurvivalbox.BaseicSpPage;
import cn.lorvaria.islandsurvivalbox.BaseicSyPage;
import cn.lorvaria.islandsurvivalbox.BaseicZlpage;
import cn.lorvaria.islandsurvivalbox.BbsPage;
import cn.lorvaria.islandsurvivalbox.GiftPage;
import cn.lorvaria.islandsurvivalbox.MyGiftActivity;
import cn.lorvaria.islandsurvivalbox.NewListZb;
import cn.lorvaria.islandsurvivalbox.NewsListPage;
import cn.lorvaria.islandsurvivalbox.NewsListPageArc;
import cn.lorvaria.islandsurvivalbox.data.UserInfo;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.BadgeView;
import cn.lorvaria.islandsurvivalbox.webinterface.DataGetterImpl;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.fb.FeedbackAgent;

/**
 * The side menu. Attached to an activity, it takes the activity's content into contentView and
 * lies under it; opening slides and shrinks the content to the right and shows the menu: the
 * login header and the items.
 */
public class ResideMenu extends FrameLayout {

    /**
     * Holds the activity's content after attachToActivity; every open and close animation moves
     * this view, not the menu panel.
     */
    TouchDisableView contentView;
    View.OnClickListener contentClickListener;
    OnMenuOpenedListener menuListener;
    /**
     * Bound to the main looper, so the message UserInfoCallback sends is handled on the main
     * thread whatever thread the callback runs on.
     */
    Handler handler;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Set by UserInfoCallback from the fetched result before it posts its message; the posted task
     * reads it to fill the name view.
     */
    UserInfo userInfo;
    ImageView avatarView;
    TextView userNameView;
    View logoutView;
    View feedbackView;
    BadgeView badgeView;
    private final View menuPanel;
    private final LinearLayout itemLayout;
    /**
     * Registered only while the view is attached to a window; see onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private final ResideMenuReceiver receiver = new ResideMenuReceiver(this);
    /**
     * Becomes true as soon as openMenu is called, before its animation ends; dispatchTouchEvent
     * uses it to decide which swipe direction counts.
     */
    private boolean opened;
    /**
     * X of the last ACTION_DOWN, the point each later MOVE in the gesture is measured from.
     */
    private float downX;

    public ResideMenu(Context context) {
        super(context);
        // Inflates into this view itself, so the findViewById calls below find the menu's own
        // children.
        inflate(context, R.layout.residemenu, this);
        menuPanel = findViewById(R.id.menu_panel);
        itemLayout = (LinearLayout) findViewById(R.id.menu_items);
        avatarView = (ImageView) findViewById(R.id.menu_avatar_view);
        userNameView = (TextView) findViewById(R.id.menu_user_name);
        logoutView = findViewById(R.id.menu_logout);
        handler = new MainHandler(Looper.getMainLooper());
        // The uid stored in this file decides the login state in initClick and loadUserInfo; -1,
        // the default when nothing is stored, means logged out.
        preferences = context.getSharedPreferences("islandsurvivalbox", Context.MODE_PRIVATE);
        editor = preferences.edit();
        contentView = new TouchDisableView(context);
        contentClickListener = new MenuCloseClickListener(this);
        menuPanel.setOnClickListener(new MenuOverlayClickListener(this));
        // Runs last because it needs the views, preferences and handler set above.
        initClick(context);
    }

    /** Moves the activity's whole content into the menu's content view. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Child 0 of the decor view is the activity's whole content tree.
        View content = decor.getChildAt(0);
        // The content must leave the decor before the add below, because ViewGroup.addView throws
        // for a child that still has a parent.
        decor.removeViewAt(0);
        contentView.addView(content);
        addView(contentView);
        // Index 0 puts the menu where the content was, so anything the decor holds after it still
        // draws on top.
        decor.addView(this, 0);
    }

    public void setMenuListener(OnMenuOpenedListener listener) {
        menuListener = listener;
    }

    /** Binds the items and shows the login state; the login broadcast runs it again. */
    public void initClick(Context context) {
        // Clears the old rows first, so a second run rebuilds the list instead of appending a
        // duplicate set.
        itemLayout.removeAllViews();
        avatarView.setOnClickListener(new LoginToggleClickListener(this, context));
        userNameView.setOnClickListener(new LoginToggleClickListener(this, context));
        logoutView.setOnClickListener(new LogoutClickListener(this));
        addItem(context, "我的收藏", new CollectListClickListener(this, context));
        feedbackView = addItem(context, "意见反馈", new FeedBackClickListener(this, context));
        addItem(context, "分享", new ShareClickListener(this, context));
        addItem(context, "免责声明", new DisclaimerClickListener(this, context));
        addItem(context, "关于", new AboutClickListener(this, context));
        addPage(context, "礼包中心", new Intent(context, GiftPage.class));
        addPage(context, "我的礼包", new Intent(context, MyGiftActivity.class));
        addPage(context, "玩家论坛", new Intent(context, BbsPage.class).putExtra("fid", 1));
        addPage(context, "新闻资讯", new Intent(context, NewsListPage.class).putExtra("typeid", 30485).putExtra("title", "新闻资讯"));
        addPage(context, "合成攻略", new Intent(context, NewsListPageArc.class).putExtra("typeid", 3825).putExtra("title", "合成攻略"));
        addPage(context, "合成查询", new Intent(context, NewListZb.class).putExtra("typeid", 30608).putExtra("title", "合成查询"));
        addPage(context, "合成表", new Intent(context, BaseicPage.class));
        addPage(context, "视频专区", new Intent(context, BaseicSpPage.class));
        addPage(context, "生物大全", new Intent(context, BaseicSyPage.class));
        addPage(context, "攻略资料", new Intent(context, BaseicZlpage.class));
        // -1 comes back when no uid is stored, meaning nobody has logged in.
        int uid = preferences.getInt("uid", -1);
        if (uid != -1) {
            logoutView.setVisibility(View.VISIBLE);
            AvatarLoader.load(avatarView, ApiJsonParser.getAvatarUrl(uid));
            // In this branch the name text is left as it is until the loader thread's result
            // arrives.
            new UserInfoLoaderThread(this, context).start();
        } else {
            avatarView.setImageResource(R.drawable.menu_avatar);
            userNameView.setText("点击登录");
            logoutView.setVisibility(View.GONE);
        }
        // Syncs the feedback conversation on every run, logged in or not, and hands the result to
        // FeedbackBadgeListener.
        new FeedbackAgent(context).getDefaultConversation().sync(new FeedbackBadgeListener(this, context));
    }

    private void addPage(Context context, String label, Intent intent) {
        addItem(context, label, new PageClickListener(this, context, intent));
    }

    /**
     * Returns the row so a caller can keep a reference to it, as initClick does with feedbackView.
     */
    private View addItem(Context context, String label, View.OnClickListener listener) {
        MenuItemView item = new MenuItemView(context, label);
        item.setOnClickListener(listener);
        itemLayout.addView(item);
        return item;
    }

    /** Runs on a worker thread: fetches the stored user's details for the header. */
    void loadUserInfo(Context context) {
        // Reads the uid again instead of taking it as an argument; if it was removed since
        // initClick, the request is made with -1.
        new DataGetterImpl().getUserInfoDetail(preferences.getInt("uid", -1),
                new UserInfoCallback(this, context), context);
    }

    public boolean isOpened() {
        return opened;
    }

    /** Only the left side exists here. */
    public void openMenu(int direction) {
        opened = true;
        // direction is ignored. The content slides right by 60% of the width and shrinks to 75%;
        // on a 1080-pixel-wide menu that is a 648-pixel shift.
        animateContent(getWidth() * 0.6f, 0.75f);
    }

    public void closeMenu() {
        opened = false;
        // Returns the content to no shift and full scale.
        animateContent(0, 1);
    }

    private void animateContent(float x, float scale) {
        AnimatorSet set = new AnimatorSet();
        // Each animator is given only an end value, so it starts from the property's current
        // value, and a new animation continues from wherever the content is now.
        set.playTogether(ObjectAnimator.ofFloat(contentView, "translationX", x),
                ObjectAnimator.ofFloat(contentView, "scaleX", scale),
                ObjectAnimator.ofFloat(contentView, "scaleY", scale));
        set.addListener(new MenuAnimationListener(this));
        // All three properties move together over 250 ms.
        set.setDuration(250);
        set.start();
    }

    void onOpenAnimationStart() {
        menuPanel.setVisibility(View.VISIBLE);
    }

    /** The closed menu keeps no focus and shows nothing. */
    void removeFocus() {
        menuPanel.clearFocus();
        menuPanel.setVisibility(View.GONE);
    }

    /** A horizontal swipe over a quarter of the width opens (right) or closes (left) the menu. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records where each gesture starts; later MOVE events are measured against this
            // point.
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > getWidth() / 4 && (ev.getX() > downX) != opened) {
            if (opened)
                closeMenu();
            else
                openMenu(0);
            // The triggering event is passed on as CANCEL, so children drop the touch they were
            // tracking instead of treating it as a press or scroll.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(ev);
        // Always returns true, so the menu keeps receiving the rest of the gesture even when no
        // child takes the DOWN.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach ties the login receiver to the time the
        // view is in a window, so the broadcast manager does not hold it after detach.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,
                new IntentFilter("cn.lorvaria.LOGIN"));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
