/*
 * Supplies news entries to a RecyclerView. onCreateViewHolder inflates a news_item layout into a
 * MyHolder, which finds its child views once and registers itself as the click listener on the
 * root view. onBindViewHolder fills those views for a position and records that position in the
 * holder. A click then calls the listener set through setOnRecycleViewListener, passing the
 * recorded position and the clicked view.
 */
package com.ixlevel.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.News;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.List;

//招聘资讯列表适配器（RecyclerView的适配器）
public class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Null until setOnRecycleViewListener is called; clicks before that are ignored.
     */
    private OnRecycleViewListener onRecycleViewListener;//列表项点击回调
    private Context context;//上下文，
    private List<News.PostInfoBean> newsList;//招聘资讯数据

    //在构造方法中传递参数，方便在onBindViewHolder中使用
    public NewsListAdapter(Context context, List<News.PostInfoBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //得到整个View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new MyHolder(view);
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    /**
     * 将数据填入到holder中
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyHolder holder = (MyHolder) viewHolder;
        // Saved so onClick can report it. It is the position as of the last bind, so if items are
        // inserted or removed without a rebind, the reported value can point to a different entry.
        holder.position = position;
        News.PostInfoBean news = newsList.get(position);
        ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(context);
        loaderManager.displayImage(news.getRm_logo(), holder.news_icon);//显示资讯图标
        holder.news_title.setText(news.getAu());//显示资讯标题
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");//设置时间显示格式
        // news_date holds seconds since the epoch. Multiplying by 1000L gives the milliseconds
        // format expects, so 120 becomes 120000. A non-numeric string throws
        // NumberFormatException.
        String date = format.format(Long.parseLong(news.getNews_date()) * 1000L);
        holder.news_time.setText(date);//显示时间
        holder.news_content.setText(news.getNews_con());//显示招聘资讯内容
        holder.news_id.setText(news.getNews_id());


    }

    /**
     * 返回数据个数，这个对于Recycler是必须的
     */
    @Override
    public int getItemCount() {
        // newsList is the caller's list held by reference. It must be non-null, and changes to it
        // appear only after a notify call on the adapter.
        return newsList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView news_title;//招聘资讯标题
        public TextView news_time;//招聘资讯时间
        public TextView news_content;//招聘资讯内容
        public SmartImageView news_icon;//招聘资讯图标
        public View rootView;
        public TextView news_id;//招聘资讯id
        public int position;

        public MyHolder(View itemView) {
            super(itemView);
            //将itemView在构造方法中传入，在构造方法内完成实例化
            news_title = (TextView) itemView.findViewById(R.id.news_title);
            news_time = (TextView) itemView.findViewById(R.id.new_time);
            news_content = (TextView) itemView.findViewById(R.id.news_content);
            news_icon = (SmartImageView) itemView.findViewById(R.id.news_icon);

            news_id = (TextView) itemView.findViewById(R.id.news_id);

            rootView = itemView.findViewById(R.id.news_root_view);
            // The listener is attached once, at creation, and stays with the holder through every
            // rebind. A layout without news_root_view would make this call throw
            // NullPointerException.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onRecycleViewListener != null) {
                onRecycleViewListener.onItemClick(position, view);
            }

        }
    }

    //Interface定义接口
    public interface OnRecycleViewListener {
        /**
         * 点击时的回调
         */
        void onItemClick(int position, View view);

        /**
         * 长按时的回调
         */
        boolean onItemLongClick(int position, View view);
    }
}
