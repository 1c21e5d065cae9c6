/*
 * Feeds a ListView with the replies of one topic, showing a few at first and revealing more on
 * demand. The constructor splits the input into shown and pending lists. addReplies appends
 * fetched pages to pending and advances the next page number, and showMore moves pending items
 * into view and notifies the list. getView renders each shown reply with a masked name, a short
 * timestamp and phone-masked text, and offers a reply button that opens ReplyActivity for the
 * version id.
 */
package com.ixsalia.version.config;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.version.api.Reply;
import com.ixsalia.version.view.ReplyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReplyAdapter extends BaseAdapter {
    /**
     * Replies the list currently displays; getCount, getItem and getView read only this list.
     */
    private List<Reply> shownReplies = new ArrayList<>();
    /**
     * Replies held back until showMore, fed by the constructor's overflow and by addReplies.
     */
    private List<Reply> pendingReplies = new ArrayList<>();
    private Context context;
    /**
     * Name stored in settings; compared with loginUser to decide whether the reply button appears.
     */
    String username;
    private String versionId;
    /**
     * Next reply page to request, as returned by getPage; starts at 2.
     */
    private int page = 2;
    /**
     * Server-side reply count used by getRemainingCount; stays 0 until setTotalAmount is called.
     */
    private int totalAmount = 0;
    private boolean canReply = true;

    /**
     * User name passed in by the caller; its masked form labels replies from that user or from
     * "customer".
     */
    String loginUser;

    public void setCanReply(boolean canReply){
        this.canReply = canReply;
    }
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPage() {
        return "" + page;
    }

    public ReplyAdapter(Context context, List<Reply> replies, String loginUser, String versionId) {
        this(context, replies, loginUser, versionId, false);
    }

    /**
     * When isShowAll is false, at most the first two replies are shown and the rest wait as
     * pending; a null list leaves both empty. When true, every reply is shown at once and the list
     * must not be null, since addAll rejects null.
     */
    public ReplyAdapter(Context context, List<Reply> replies, String loginUser, String versionId, boolean isShowAll) {
        if (!isShowAll) {
            this.context = context;
            if (replies != null && replies.size() <= 2) {
                shownReplies.addAll(replies);
            } else if (replies != null) {
                shownReplies.addAll(replies.subList(0, 2));
                pendingReplies.addAll(replies.subList(2, replies.size()));
            }
            SettingsStore settingsStore = new SettingsStore(context);

            username = settingsStore.getUsername();
            this.loginUser = loginUser;
        } else {
            this.context = context;
            shownReplies.addAll(replies);
            SettingsStore settingsStore = new SettingsStore(context);
            username = settingsStore.getUsername();
            this.loginUser = loginUser;
            Log.e("bbcd", "what: "+ shownReplies.size());
        }


        this.versionId = versionId;
    }

    /**
     * Pending gets the fetched replies. The page counter goes up by one when page equals the
     * current counter, otherwise it jumps to page: counter 2 with page 2 becomes 3, but page 5
     * sets it to 5.
     */
    public void addReplies(List<Reply> replies, int page) {
        pendingReplies.addAll(replies);
        if (this.page == page) {
            this.page++;
        } else {
            this.page = page;
        }
    }

    /**
     * Reveals at most five pending replies per call: with 7 pending, 5 move to shown and 2 stay
     * pending; with 4, all move and pending empties.
     */
    public void showMore() {
        if (pendingReplies.size() <= 5) {
            shownReplies.addAll(pendingReplies);
            pendingReplies.clear();
        } else {
            shownReplies.addAll(pendingReplies.subList(0, 5));
            pendingReplies = pendingReplies.subList(5, pendingReplies.size());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownReplies.size();
    }

    @Override
    public Object getItem(int position) {
        return shownReplies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ReplyViewHolder replyViewHolder;
        // Inflates and binds a holder only for a new row; a recycled row brings its holder back
        // through the tag set at the end of this method.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.version_reply_item, null);
            replyViewHolder = ReplyViewHolder.bind(view);
        }else{
            replyViewHolder = (ReplyViewHolder) view.getTag();
        }
        Reply reply = shownReplies.get(position);
        SpannableString name = null;
        // Replies from the login user or from "customer" show the login user's name with the
        // characters at index 3 to 6 replaced by four asterisks, so loginUser needs at least seven
        // characters; other replies get a fixed label.
        if (reply.user.equals(loginUser) || reply.user.equals("customer")) {
            String username = loginUser.substring(0, 3) + "****" + loginUser.substring(7, loginUser.length()) + " : ";
            name = new SpannableString(username);
        } else {
            name = new SpannableString("客服 : ");
        }

        replyViewHolder.userView.setText(name);
        // reply.time must be epoch milliseconds as a decimal string, or Long.parseLong throws.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date(Long.parseLong(reply.time)));
        // Within the current year the leading year and hyphen (five characters) are dropped,
        // leaving month, day and time.
        if(dateTime.startsWith(""+ Calendar.getInstance().get(Calendar.YEAR))){
            dateTime = dateTime.substring(5, dateTime.length());
        }
        replyViewHolder.timeView.setText(dateTime);
        // PhoneMasker cuts the text at the last run of 11 digits and appends 11 asterisks,
        // repeating while such a run remains, so "ab12345678901cd" becomes "ab***********".
        String content = PhoneMasker.maskPhone(reply.content);
        replyViewHolder.contentView.setText(content);
        replyViewHolder.replyButton.setOnClickListener(replyClickListener);
        // The reply button is visible only on the last shown row, and only when the stored user
        // equals loginUser and replying is enabled; INVISIBLE keeps its space in the layout.
        if (position == this.getCount()-1 && (username.equals(loginUser)) && canReply) {
            replyViewHolder.replyButton.setVisibility(View.VISIBLE);
        } else {
            replyViewHolder.replyButton.setVisibility(View.INVISIBLE);
        }
        view.setTag(replyViewHolder);
        return view;
    }

    public int getPendingCount() {
        return pendingReplies.size();
    }

    /**
     * Counts replies not yet shown according to the server total; it goes negative while
     * totalAmount is below the shown count, for example 0 minus 2 shown gives -2.
     */
    public int getRemainingCount() {
        return totalAmount - shownReplies.size();
    }

    /**
     * Shared by every row; opens ReplyActivity with this adapter's version id under the extra key
     * version_id.
     */
    private View.OnClickListener replyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, ReplyActivity.class);
            intent.putExtra("version_id", versionId);
            context.startActivity(intent);
        }
    };

    private static class ReplyViewHolder {
        TextView userView;
        TextView contentView;
        TextView timeView;
        View replyButton;

        public ReplyViewHolder(TextView userView, TextView contentView, TextView timeView, View replyButton) {
            this.userView = userView;
            this.contentView = contentView;
            this.timeView = timeView;
            this.replyButton = replyButton;
        }

        /**
         * Looks up the four row views once, so getView can reuse them from the tag without further
         * lookups.
         */
        public static ReplyViewHolder bind(View view){
            return new ReplyViewHolder(
                    (TextView) view.findViewById(R.id.username),
                    (TextView) view.findViewById(R.id.reply),
                    (TextView) view.findViewById(R.id.datetime),
                    view.findViewById(R.id.doReply)
            );
        }
    }
}
