/*
 * Shows sign-in records in a list. When no old row is offered, getView inflates a signin_item row
 * and stores its four text views in a Viewholder tag; otherwise it reuses the row and its tag.
 * Each record's content and address go in as they are. Its check_date, a seconds string, is
 * formatted twice from the same value: once as the day of the month and once as hour and minute.
 */
package com.ixlevel.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlevel.student.R;
import com.ixlevel.student.bean.SignInfo;

import java.text.SimpleDateFormat;
import java.util.List;

//签到页适配器
public class ShowSignListAdapter extends BaseAdapter{

    private Context context;
    private List<SignInfo.PraInfoBean> data;
    /**
     * Reassigned in every getView call to the holder of the row being bound.
     */
    private Viewholder viewholder;



    public ShowSignListAdapter(Context context,List<SignInfo.PraInfoBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        if (view==null){
            viewholder=new Viewholder();
            itemView = View.inflate(context,R.layout.signin_item,null);
            viewholder.text_add= (TextView) itemView.findViewById(R.id.text_add);
            viewholder.text_day= (TextView) itemView.findViewById(R.id.text_day);
            viewholder.text_address= (TextView) itemView.findViewById(R.id.text_address);
            viewholder.text_time= (TextView) itemView.findViewById(R.id.text_time);
            itemView.setTag(viewholder);
        }else {
            itemView=view;
            viewholder= (Viewholder) itemView.getTag();
        }

        SignInfo.PraInfoBean infoBean = data.get(i);
        viewholder.text_add.setText(infoBean.getCheck_con());
        String checkDate = infoBean.getCheck_date();
        SimpleDateFormat format = new SimpleDateFormat("dd");
        // Seconds times 1000 gives the milliseconds SimpleDateFormat needs; for example, a value
        // of 3600 is one hour after the epoch, shown in the device's default time zone. A
        // non-numeric date throws NumberFormatException.
        String day = format.format(Long.parseLong(checkDate) * 1000L);
        viewholder.text_day.setText(day);
        viewholder.text_address.setText(infoBean.getCheck_add());
        // "HH" is the hour on the 24-hour clock.
        SimpleDateFormat format_time = new SimpleDateFormat("HH:mm");
        String time = format_time.format(Long.parseLong(checkDate) * 1000L);
        viewholder.text_time.setText(time);
        return itemView;
    }

    class Viewholder{
        TextView text_add, text_day, text_address, text_time;

    }
}
