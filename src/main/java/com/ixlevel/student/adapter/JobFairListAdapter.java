/*
 * Feeds a list of JobFair entries to a list widget: the widget asks getCount, then calls getView
 * for each visible row. getView inflates a row or reuses an old one, keeps the row's child views
 * in a ViewHolder stored as the view's tag, and fills them from the entry at that position. Both
 * images load through the ImageLoaderManager instance for the context.
 */
package com.ixlevel.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.JobFair;
import com.loopj.android.image.SmartImageView;

import java.util.List;

//校园招聘会列表适配器
public class JobFairListAdapter extends BaseAdapter {
    private Context context;
    private List<JobFair> jobFairList;

    //在构造方法中传递参数，方便在getView中使用
    public JobFairListAdapter(Context context, List<JobFair> jobFairList) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later edits show once the
        // widget is told the data changed. It must not be null, because getCount reads its size.
        this.jobFairList = jobFairList;
    }

    @Override
    public int getCount() {//getCount()返回数据的长度
        return jobFairList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobFairList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id names a slot, not a particular JobFair, and it
        // changes when the list is reordered.
        return position;
    }

    //返回值用来关联视图和数据
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        //convertView为空时新建视图，否则复用已有视图
        if (convertView == null) {
            view = View.inflate(context, R.layout.jobfair_rv_item, null);
            holder = new ViewHolder();
            //通过findViewById找出你想要关联到的视图
            holder.logo = (SmartImageView) view.findViewById(R.id.jobfair_icon);
            holder.contentImage = (SmartImageView) view.findViewById(R.id.jobfair_content_iv);
            holder.time = (TextView) view.findViewById(R.id.jobfair_time);
            holder.title = (TextView) view.findViewById(R.id.jobfair_title);
            //设置标记，之后方便holder操作
            view.setTag(holder);
        } else {
            view = convertView;
            //取出存在view对象中的holder
            holder = (ViewHolder) view.getTag();
        }
        // A position outside the list makes get throw IndexOutOfBoundsException.
        JobFair jobFair = jobFairList.get(position);

        //显示logo
        ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(context);
        loaderManager.displayImage(jobFair.getIcon(), holder.logo);
        holder.title.setText(jobFair.getTitle());
        holder.time.setText(jobFair.getTimes());
        loaderManager.displayImage(jobFair.getContentImg(), holder.contentImage);


        return view;
    }

    /**
     * Points at the holder of whichever row getView handled last. Each row's own holder lives in
     * its view tag, which is why the reuse branch reads it back from there.
     */
    private ViewHolder holder;

    //ViewHolder减少findViewById的次数，提高加载效率
    public class ViewHolder {
        SmartImageView logo;//招聘会logo
        SmartImageView contentImage;//招聘会内容介绍图片
        TextView time;//招聘会时间
        TextView title;//招聘会标题
    }
}
