/*
 * Shows one job posting whose id arrives as the "post_id" extra of the hosting activity's intent.
 * onCreateView wires the views and arms a 6-second timeout. If the network check passes, it then
 * shows a progress circle and asks the presenter for the details. getPostId and getJContext give
 * the presenter the id and the activity, and the reply arrives in ShowListInfo, which closes the
 * circle and fills the fields, logo and benefit grid. If the circle is still up when the timeout
 * fires, a dialog offers a retry that repeats the request and arms a new timeout.
 */
package com.ixlevel.student.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.JobDetail;
import com.ixlevel.student.presenter.JobDetailFragmentPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.MyGridView;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IJobDetailFragmentView;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobdetailsFragment extends Fragment implements IJobDetailFragmentView {
    private View view;
    private JobDetailFragmentPresenter presenter;
    private Intent intent;
    private String post_id;
    private SmartImageView company_icon;
    private TextView post_name, post_company, salary_jobdetails, post_type, post_xueli,
            post_num, post_exprience, post_city, post_date,
            post_address, post_description, post_linkman, post_mobilephone, post_telephone;
    private MyGridView fuli_grid;
    /**
     * Rows for the benefit grid; each map holds one benefit under the key "fuli", the key the
     * SimpleAdapter binds to R.id.fuli_text.
     */
    private List<Map<String, String>> fulidata = new ArrayList<>();
    /**
     * ShowListInfo replaces this array wholesale with the split result, so its initial length of
     * 10 never limits how many benefits are shown.
     */
    private String[] fuliStrings = new String[10];
    private CustomProgress customProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_jobdetails,container,false);
        initView(view);
        // The presenter receives this fragment as its view, so it can call back into ShowListInfo
        // and read getPostId.
        presenter = new JobDetailFragmentPresenter(this);
        intent = getActivity().getIntent();
        // The id is assigned before the request below is sent. getExtras returns null when the
        // intent carries no extras, and the call on it then throws NullPointerException.
        post_id = intent.getExtras().getString("post_id");
        // Without a network no request is sent and no circle is created, so the timeout armed in
        // initView finds customProgress null and does nothing.
        if (NetUtil.checkNet(getActivity())){
            // 请求数据  加载进度圈
            customProgress = new CustomProgress(getActivity());
            customProgress.show(getActivity(), "加载中", true, null);
            presenter.getDetailListInfo();
        }else{
             Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void initView(View view) {
        fuli_grid = view.findViewById(R.id.fuli_gridview);
        company_icon = view.findViewById(R.id.company_icon_details);
        post_name = view.findViewById(R.id.post_name);
        post_company = view.findViewById(R.id.post_company);
        salary_jobdetails = view.findViewById(R.id.salary_jobdetails);
        post_type = view.findViewById(R.id.post_type);
        post_xueli = view.findViewById(R.id.post_xueli);
        post_num = view.findViewById(R.id.post_num);
        post_exprience = view.findViewById(R.id.post_exprience);
        post_city = view.findViewById(R.id.post_city);
        post_date = view.findViewById(R.id.post_date);
        post_address = view.findViewById(R.id.post_address);
        post_description = view.findViewById(R.id.post_description);
        post_linkman = view.findViewById(R.id.post_linkman);
        post_mobilephone = view.findViewById(R.id.post_mobilephone);
        post_telephone = view.findViewById(R.id.post_telephone);
        // The timeout is armed before customProgress exists; that works because the check runs 6
        // seconds later and tolerates a null circle.
        ShowDialog();  //超时提示
    }

    @Override
    public void ShowListInfo(List<JobDetail.PostInfoBean> post_info) {
        // Once the circle is closed here, the pending timeout sees it no longer showing and raises
        // no failure dialog.
        customProgress.todismiss();
        // An empty list leaves the fields as laid out; only the first entry is ever displayed.
        if (post_info.size()>0) {
            JobDetail.PostInfoBean postInfoBean = post_info.get(0);
                post_name.setText(postInfoBean.getPost_name());
                post_company.setText(postInfoBean.getPost_coname());
                salary_jobdetails.setText(postInfoBean.getPost_salary());
                post_type.setText(postInfoBean.getPost_jobtype());
                post_xueli.setText(postInfoBean.getPost_education());
                post_num.setText(postInfoBean.getPost_num());
                post_exprience.setText(postInfoBean.getPost_exp());
                post_city.setText(postInfoBean.getPost_area());
                //获取时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                // post_date holds seconds since the epoch as text, and multiplying by 1000L gives
                // the milliseconds SimpleDateFormat expects: "1500000000" becomes 1500000000000
                // ms, shown as year and month only. A non-numeric value throws
                // NumberFormatException.
                post_date.setText(sdf.format(Long.parseLong(postInfoBean.getPost_date()) * 1000L));
                post_address.setText(postInfoBean.getPost_add());
                post_description.setText(postInfoBean.getPost_text());
                post_linkman.setText(postInfoBean.getT_name());
                post_mobilephone.setText(postInfoBean.getPost_phone());

            ImageLoaderManager manager = ImageLoaderManager.getInstance(getActivity());
            manager.displayImage(postInfoBean.getPost_cologo(), company_icon);
                 //福利

            fuliStrings = postInfoBean.getPost_welfare().split("-");
            fulidata.clear(); // a later reply (e.g. a retry's) replaces the benefits shown
            // The welfare text is split on "-": "a-b-c" gives three rows. An empty string gives
            // one empty row, because split then returns a one-element array.
            for (int i=0;i<fuliStrings.length;i++){
                Map<String,String> map = new HashMap<>();
                map.put("fuli",fuliStrings[i]);
                fulidata.add(map);
            }
            // A new adapter over the refilled fulidata is set on each reply, so the grid shows
            // only the latest benefits.
            fuli_grid.setAdapter(new SimpleAdapter(
                    getActivity(),
                    fulidata,
                    R.layout.jobdetail_fuli_item,
                    new String[]{"fuli"},
                    new int[]{R.id.fuli_text}
            ));
        }
    }

    @Override
    public Context getJContext() {
        return getActivity();
    }

    @Override
    public String getPostId() {
        return post_id;
    }

    public void ShowDialog(){
        //延迟6秒显示提示
        final Handler handler = new Handler();
        // The Handler is created on the main thread in onCreateView, so the delayed check runs
        // there and may build dialogs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 在这里处理加载超时后的操作逻辑
                if (isAdded() && customProgress != null && customProgress.isShowing()){
                    // Reaching this point means nothing closed the circle within 6 seconds. The
                    // isAdded test above stops a dialog from being built after the fragment has
                    // left its activity.
                    customProgress.todismiss();
                    new AlertDialog.Builder(getActivity())
                            .setMessage("网络异常，加载失败")
                            .setPositiveButton("刷新试试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The retry uses the same network check, progress circle and
                                    // request as onCreateView, and arms the timeout again.
                                    if (NetUtil.checkNet(getActivity())){
                                        // 请求数据  加载进度圈
                                        customProgress = new CustomProgress(getActivity());
                                        customProgress.show(getActivity(), "加载中", true, null);
                                        presenter.getDetailListInfo();
                                        // A fresh timeout gives the retried request its own
                                        // 6-second window and can raise this dialog again.
                                        ShowDialog();
                                    }else{
                                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setNegativeButton("取消",null).show();
                }
            }
        }, 6000); // 设置超时时间为6秒

    }
}
