/*
 * Feeds the feedback chat list. Row 0 holds a built-in greeting built as a developer reply, and
 * each later row shows one reply from the activity's conversation. Rows are inflated once and
 * reused through a ReplyViewHolder stored in the view's tag. Developer replies sit on the left
 * with a left bubble, and other replies sit on the right. Counts and rows are read from the
 * conversation on every call, so notifyDataSetChanged after a sync is enough to refresh.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.fb.model.Reply;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.List;

final class ReplyAdapter extends BaseAdapter
{

    final FeedBackActivity activity;
    Context context;
    LayoutInflater inflater;

    public ReplyAdapter(FeedBackActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Builds a reply through the library's non-public constructor
    private static com.umeng.fb.model.DevReply newDevReply(String content)
    {
        // Stays null if the constructor lookup or call throws. getView then skips binding, so row
        // 0 keeps whatever its reused views last showed.
        com.umeng.fb.model.DevReply reply = null;
        try
        {
            Constructor<com.umeng.fb.model.DevReply> constructor = com.umeng.fb.model.DevReply.class.getDeclaredConstructor(String.class,
                    String.class, String.class, String.class, String.class);
            // Without setAccessible(true), newInstance on a non-public constructor throws
            // IllegalAccessException and the greeting ends up null.
            constructor.setAccessible(true);
            // The four trailing arguments are fixed strings; getView uses only the content of this
            // reply.
            reply = constructor.newInstance(content, "appkey",
                    "userid", "feedback_id", "user_name");
            return reply;
        } catch (Exception exception)
        {
            exception.printStackTrace();
            return reply;
        }
    }

    @Override
    public final int getCount()
    {
        // One extra slot is added for the greeting row, so a null or empty list still gives one
        // row. For example, 3 replies give a count of 4.
        List<Reply> list = activity.conversation.getReplyList();
        if (list == null)
            return 1;
        else
            return list.size() + 1;
    }

    @Override
    public final Object getItem(int position)
    {
        return activity.conversation.getReplyList().get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ReplyViewHolder holder;
        // A null view means nothing can be recycled, so a row is inflated and its holder attached
        // with setTag. Otherwise the holder from an earlier inflate is reused.
        if (view == null)
        {
            view = inflater.inflate(R.layout.feedback_reply_item, null);
            holder = new ReplyViewHolder(this);
            holder.contentView = (TextView) view.findViewById(R.id.feedback_text);
            holder.timeView = (TextView) view.findViewById(R.id.feedback_time);
            view.setTag(holder);
        } else
        {
            holder = (ReplyViewHolder) view.getTag();
        }
        Reply reply;
        RelativeLayout.LayoutParams layoutParams;
        // Row 0 maps to the greeting and row n to reply n - 1. For example, position 3 shows the
        // reply at index 2.
        if (position == 0)
        {
            String greeting = "\u4f60\u597d\uff0c\u6211\u662f\u4ea7\u54c1\u7ecf\u7406\uff0c\u6b22\u8fce\u60a8\u7ed9\u6211\u4eec\u63d0\u4f9b\u4ea7\u54c1\u4f7f\u7528\u611f\u53d7\u548c\u5efa\u8bae\uff0c" +
                    "\u8fd8\u53ef\u4ee5\u52a0\u5165\u5b64\u5c9b\u6c42\u751f\u8ba8\u8bba\u7fa4\uff1a481033337";
            reply = newDevReply(greeting);
        } else
        {
            reply = activity.conversation.getReplyList().get(position - 1);
        }
        // New LayoutParams are built on each bind, because a recycled row may still carry the
        // opposite alignment rule from its previous reply.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (null != reply)
        {
            // The DevReply type alone picks the side: developer replies align left and all other
            // replies align right.
            if (reply instanceof com.umeng.fb.model.DevReply)
            {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                holder.contentView.setLayoutParams(layoutParams);
                holder.contentView.setBackgroundResource(R.drawable.feedback_bubble_left);
            } else
            {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                holder.contentView.setLayoutParams(layoutParams);
                holder.contentView.setBackgroundResource(R.drawable.feedback_bubble_right);
            }
            // Only the greeting hides the time. Because rows are recycled, every other row must
            // set it back to VISIBLE.
            if (position == 0 && reply instanceof com.umeng.fb.model.DevReply)
            {
                holder.timeView.setVisibility(View.GONE);
            } else
            {
                holder.timeView.setVisibility(View.VISIBLE);
                // Formats the reply's datetime with the default locale's date-time style.
                holder.timeView.setText(SimpleDateFormat.getDateTimeInstance().format(reply.getDatetime()));
            }
            holder.contentView.setText(reply.getContent());
        }
        return view;
    }
}
