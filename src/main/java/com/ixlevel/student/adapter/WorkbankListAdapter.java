/*
 * Binds Job post entries to workbank_item rows. getView builds or reuses a row view, keeps its
 * seven child views in a ViewHolder attached as the row's tag, and fills them from the Job entry
 * at the position. The logo image loads through the ImageLoaderManager instance for the context,
 * and the post date string, taken as seconds, is shown as month and day.
 */
package com.ixlevel.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.Job;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.List;

//工作银行页 Adapter
public class WorkbankListAdapter extends BaseAdapter {
    private Context context;
    private List<Job.PostInfoBean> jobList;

    public WorkbankListAdapter(Context context, List<Job.PostInfoBean> jobList) {
        this.context = context;
        // Stored by reference; the list must not be null, because getCount reads its size.
        this.jobList = jobList;
    }

    @Override
    public int getCount() {
        return jobList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = View.inflate(context, R.layout.workbank_item, null);
            holder = new ViewHolder();
            holder.image = (SmartImageView) view.findViewById(R.id.image);
            holder.tv_address = (TextView) view.findViewById(R.id.address);
            holder.tv_company = (TextView) view.findViewById(R.id.company);
            holder.tv_salary = (TextView) view.findViewById(R.id.salary);
            holder.tv_time = (TextView) view.findViewById(R.id.time);
            holder.tv_title = (TextView) view.findViewById(R.id.title);
            holder.tv_post_id = (TextView) view.findViewById(R.id.post_id);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row carries the holder set when it was inflated, so no view lookup by id
            // is repeated here.
            holder = (ViewHolder) view.getTag();
        }

        Job.PostInfoBean bean = jobList.get(position);
        ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(context);
        loaderManager.displayImage(bean.getPost_cologo(), holder.image);
        holder.tv_company.setText(bean.getPost_coname());
        holder.tv_title.setText(bean.getPost_name());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        // Multiplying by 1000L turns seconds into the milliseconds format takes, so 60 becomes
        // 60000. A null or non-numeric post date throws NumberFormatException, and the row is not
        // bound.
        String date = format.format(Long.parseLong(bean.getPost_date()) * 1000L);
        holder.tv_time.setText(date);
        holder.tv_address.setText(bean.getPost_add());
        holder.tv_salary.setText(bean.getPost_salary());
        holder.tv_post_id.setText(bean.getPost_id());


        return view;
    }

    /**
     * Shared by every call to getView and overwritten each time; only the tag ties a holder to its
     * row.
     */
    private ViewHolder holder;

    public class ViewHolder {
        SmartImageView image;
        TextView tv_address;
        TextView tv_company;
        TextView tv_salary;
        TextView tv_time;
        TextView tv_title;
        TextView tv_post_id;
    }
}
