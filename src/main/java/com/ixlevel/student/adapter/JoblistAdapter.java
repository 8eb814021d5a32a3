/*
 * Binds JobListInfo post entries to workbank_item rows in a list widget. On first use getView
 * inflates a row and caches its seven child views in a ViewHolder kept as the row's tag; on reuse
 * it takes that holder back. It then fills the views from the entry at the position. The company
 * logo loads through the shared ImageLoaderManager, and the post date, held as a seconds string,
 * is shown as month and day.
 */
package com.ixlevel.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.JobListInfo;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class JoblistAdapter extends BaseAdapter{

    private List<JobListInfo.PostInfoBean> data ;
    /**
     * Overwritten by every getView call, so it only points at the holder of the row being bound at
     * that moment.
     */
    private ViewHolder holder;
    private Context context;
    public JoblistAdapter(Context context,List<JobListInfo.PostInfoBean> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not follow a post when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView==null){
            view= View.inflate(context, R.layout.workbank_item,null);
            holder = new ViewHolder();
            holder.image= (SmartImageView) view.findViewById(R.id.image);
            holder.tv_address= (TextView) view.findViewById(R.id.address);
            holder.tv_company= (TextView) view.findViewById(R.id.company);
            holder.tv_salary= (TextView) view.findViewById(R.id.salary);
            holder.tv_time= (TextView) view.findViewById(R.id.time);
            holder.tv_title= (TextView) view.findViewById(R.id.title);
            holder.post_id= (TextView) view.findViewById(R.id.post_id);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        JobListInfo.PostInfoBean bean = data.get(position);
        ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(context);
        loaderManager.displayImage(bean.getPost_cologo(),holder.image);
        holder.tv_company.setText(bean.getPost_coname());
        holder.tv_title.setText(bean.getPost_name());
        // The pattern gets no locale or time zone argument, so the device defaults decide the
        // month and day shown.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        // getPost_date is seconds since the epoch while format expects milliseconds, so 90 becomes
        // 90000. A null or non-numeric string makes parseLong throw NumberFormatException, and the
        // row is not bound.
        String date = format.format(Long.parseLong(bean.getPost_date()) * 1000L);
        holder.tv_time.setText(date);
        holder.tv_address.setText(bean.getPost_add());
        holder.tv_salary.setText(bean.getPost_salary());
        holder.post_id.setText(bean.getPost_id());


        return view;
    }

    public class ViewHolder{
        SmartImageView image;
        TextView tv_address;
        TextView tv_company;
        TextView tv_salary;
        TextView tv_time;
        TextView tv_title;
        TextView post_id;
    }
}
