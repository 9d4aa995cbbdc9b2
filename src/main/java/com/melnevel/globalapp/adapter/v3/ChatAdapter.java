/*
 * Supplies a list-type widget with feedback entries and sorts each entry into one of two row types
 * by its own type value. refresh swaps in a new list and calls notifyDataSetChanged, so the widget
 * asks again for count, types and rows. A click callback for images can be stored with
 * setOnImageClickListener.
 */
package com.melnevel.globalapp.adapter.v3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevel.globalapp.bean.v3.FeedbackShowBean;
import com.melnevel.globalapp.uic.BubbleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * getCount and getItem read this reference directly, so it must be non-null before the widget
     * first asks for data.
     */
    private List<FeedbackShowBean> list = null;

    public ChatAdapter(Context context, List<FeedbackShowBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(List<FeedbackShowBean> list) {
        // The caller's list is kept as given, so later changes to it show up here once the adapter
        // is notified.
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        LinearLayout chatItemLayoutContent;
        CircleImageView chatItemHeader;
        TextView chatItemDate;
        TextView chatItemContentText;
        BubbleImageView chatItemContentImage;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, getItemViewType must give 0 or 1 for every entry, or the framework's row
        // recycling fails.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FeedbackShowBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across refresh or reordering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    private OnImageClickListener listener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * The number argument lets the receiver know which entry or image was clicked.
     */
    public interface OnImageClickListener {
        public void onImageClick(View view, int number);
    }
}
