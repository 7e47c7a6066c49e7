package cn.lorvaria.islandsurvivalbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.util.DensityUtils;

/**
 * A list with a pull-down-to-refresh header and a "load more" footer. The header is the only
 * header row and is there only while the drop-down style is on: the item click listeners shift
 * the position by one whenever any header is present. Both styles start on, because several
 * pages set the listeners without turning a style on.
 */
public class DropDownListView extends ListView implements View.OnClickListener {
    private static final int NORMAL = 0, PULL = 1, RELEASE = 2, LOADING = 3;

    private final int headerHeight;
    private final LinearLayout header;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final TextView updatedText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;

    private boolean dropDownOn;
    private boolean bottomOn;
    private boolean hasMore = true;
    private boolean bottomLoading;
    private int headerState = NORMAL;
    private boolean pulling;
    private float downY;
    private RefreshListener dropDownListener;
    private View.OnClickListener bottomListener;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = DensityUtils.dpToPx(getResources(), 56);
        header = new LinearLayout(context);
        LinearLayout headerRow = row(context, headerHeight);
        headerProgress = progress(context, headerRow);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        headerText = new TextView(context);
        updatedText = new TextView(context);
        updatedText.setTextSize(12);
        updatedText.setVisibility(View.GONE);
        texts.addView(headerText);
        texts.addView(updatedText);
        headerRow.addView(texts);
        header.addView(headerRow);

        footer = row(context, DensityUtils.dpToPx(getResources(), 48));
        // ListView reads a footer's params as its own at every layout, even before it shows.
        footer.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, footer.getMinimumHeight()));
        footerProgress = progress(context, footer);
        footerText = new TextView(context);
        footer.addView(footerText);
        footer.setOnClickListener(this);

        resetHeader();
        updateFooter();
        setDropDownStyle(true);
        setOnBottomStyle(true);
    }

    private static LinearLayout row(Context context, int height) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        row.setMinimumHeight(height);
        return row;
    }

    private static ProgressBar progress(Context context, LinearLayout row) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setVisibility(View.GONE);
        bar.setPadding(0, 0, 16, 0);
        row.addView(bar);
        return bar;
    }

    public void setOnDropDownListener(RefreshListener listener) {
        dropDownListener = listener;
    }

    public void setOnBottomListener(View.OnClickListener listener) {
        bottomListener = listener;
    }

    /** Adds or removes the header row; callers repeat it on each load. */
    public void setDropDownStyle(boolean on) {
        if (on == dropDownOn) return;
        dropDownOn = on;
        if (on) {
            addHeaderView(header, null, false);
        } else {
            removeHeaderView(header);
            pulling = false;
            resetHeader();
        }
    }

    /** Adds or removes the footer row. */
    public void setOnBottomStyle(boolean on) {
        if (on == bottomOn) return;
        bottomOn = on;
        if (on) addFooterView(footer, null, false);
        else removeFooterView(footer);
    }

    public void setHasMore(boolean more) {
        hasMore = more;
        updateFooter();
    }

    /** Ends a refresh (also called after first loads, when none ran) and shows the update time. */
    public void onDropDownComplete(String updated) {
        if (updated != null) {
            updatedText.setText(updated);
            updatedText.setVisibility(View.VISIBLE);
        }
        resetHeader();
    }

    public void onBottomComplete() {
        bottomLoading = false;
        updateFooter();
    }

    /** A footer click loads more, once at a time and only while there is more. */
    @Override
    public void onClick(View v) {
        if (!hasMore || bottomLoading || bottomListener == null) return;
        bottomLoading = true;
        updateFooter();
        bottomListener.onClick(v);
    }

    private void updateFooter() {
        footerProgress.setVisibility(bottomLoading ? View.VISIBLE : View.GONE);
        footerText.setText(bottomLoading ? "加载中…" : hasMore ? "查看更多" : "没有更多了");
    }

    private void resetHeader() {
        headerState = NORMAL;
        headerProgress.setVisibility(View.GONE);
        headerText.setText("下拉刷新");
        header.setPadding(0, -headerHeight, 0, 0);
    }

    private void pullTo(int padding) {
        header.setPadding(0, padding, 0, 0);
        // Past the header's own height, a release refreshes.
        int state = padding >= 0 ? RELEASE : PULL;
        if (state != headerState) {
            headerState = state;
            headerText.setText(state == RELEASE ? "松开刷新" : "下拉刷新");
        }
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    // A drag that starts on a row's own clickable child reaches onTouchEvent without its down.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dropDownOn || headerState == LOADING) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            pulling = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!pulling && ev.getY() > downY && atTop()) {
                pulling = true;
                downY = ev.getY();
            }
            if (pulling) {
                if (ev.getY() >= downY) {
                    // Half the finger's travel, so the header follows with some resistance.
                    pullTo((int) ((ev.getY() - downY) / 2) - headerHeight);
                    return true;
                }
                pulling = false;
                resetHeader();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (pulling) {
                pulling = false;
                if (headerState == RELEASE && dropDownListener != null) {
                    headerState = LOADING;
                    header.setPadding(0, 0, 0, 0);
                    headerProgress.setVisibility(View.VISIBLE);
                    headerText.setText("正在刷新…");
                    dropDownListener.onRefresh();
                } else {
                    resetHeader();
                }
                // The list saw the down event; cancel its pending press.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }
}
