/*
 * Shows company details for one post: on view creation it opens a loading indicator, finds the
 * text views and logo view, builds a JobDetailFragmentPresenter with itself as the view, reads
 * post_id from the host activity's intent and asks the presenter for the detail list. Results
 * arrive in ShowListInfo, which closes the indicator and fills the views from the first entry
 * only. getJContext and getPostId are the view-interface methods that give the presenter the
 * activity and the post id.
 */
package com.ixlevel.student.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.JobDetail;
import com.ixlevel.student.presenter.JobDetailFragmentPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.view.IJobDetailFragmentView;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class CompanyinfoFragment extends Fragment implements IJobDetailFragmentView {
    private SmartImageView company_icon;
    private TextView company_name;
    private TextView company_scale;
    private TextView company_established;
    private TextView company_address;
    private TextView company_desc;
    private TextView company_linkman;
    private TextView company_telephone;
    private ListView else_job;
    private JobDetailFragmentPresenter presenter;
    private String post_id;
    private CustomProgress customProgress;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_companyinfo, container, false);
        initView(view);
        presenter = new JobDetailFragmentPresenter(this);
        // Assigned before getDetailListInfo runs, so getPostId already returns this value by then.
        // The host activity's intent must carry extras, with post_id stored as a string.
        post_id = getActivity().getIntent().getExtras().getString("post_id");
        Log.i("TAG", "onCreateView: " + post_id + "======================");
        presenter.getDetailListInfo();
        return view;
    }

    private void initView(View view) {
        customProgress = new CustomProgress(getActivity());
        // Shown before the views are looked up and closed in ShowListInfo.
        customProgress.show(getActivity(),"加载中",true,null);
        company_icon = (SmartImageView) view.findViewById(R.id.companyinfo_icon);
        company_name = (TextView) view.findViewById(R.id.companyinfo_name);
        company_scale = (TextView) view.findViewById(R.id.company_scale);
        company_established = (TextView) view.findViewById(R.id.company_established);
        company_address = (TextView) view.findViewById(R.id.company_address);
        company_desc = (TextView) view.findViewById(R.id.company_desc);
        company_linkman = (TextView) view.findViewById(R.id.company_linkman);
        company_telephone = (TextView) view.findViewById(R.id.company_telephone);
    }

    @Override
    public void ShowListInfo(List<JobDetail.PostInfoBean> post_info) {
        // Closed before the size check, so the indicator goes away even when the list is empty.
        if(customProgress!=null){customProgress.todismiss();}
        // An empty list leaves every view with its layout text; with several entries, only the
        // first is shown.
        if (post_info.size() > 0) {
            JobDetail.PostInfoBean postInfoBean = post_info.get(0);
            // The logo comes from the ImageLoaderManager instance obtained with the activity, and
            // is loaded from the post_cologo value into company_icon.
            ImageLoaderManager manager = ImageLoaderManager.getInstance(getActivity());
            manager.displayImage(postInfoBean.getPost_cologo(), company_icon);
            company_name.setText(postInfoBean.getPost_coname());
            company_scale.setText(postInfoBean.getPost_scale());
            // Only this field is guarded: a null established value keeps the layout text, while
            // the other fields are set to whatever the entry holds.
            if (postInfoBean.getPost_established() != null) {
                company_established.setText(postInfoBean.getPost_established());
            }
            company_address.setText(postInfoBean.getPost_add());
            company_desc.setText(postInfoBean.getPost_info());
            company_linkman.setText(postInfoBean.getT_name());
            company_telephone.setText(postInfoBean.getPost_phone());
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
}
