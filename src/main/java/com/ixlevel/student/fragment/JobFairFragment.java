package com.ixlevel.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.activity.JobFairDetailActivity;
import com.ixlevel.student.adapter.JobFairListAdapter;
import com.ixlevel.student.bean.JobFair;
import com.ixlevel.student.presenter.JobFairPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.util.PullListView;
import com.ixlevel.student.view.IJobFairDetailActivity;
import com.ixlevel.student.view.IJobFairFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged job fair list. Paging state comes from the first item of each batch received.
 */
public class JobFairFragment extends Fragment implements IJobFairFragment {
    private View view;
    private List<JobFair> jobFairList;
    private PullListView pv;
    private JobFairListAdapter adapter;
    private JobFairPresenter presenter;
    private int next_page;
    private int page;
    private int sum_page;
    private String id;
    private CustomProgress customProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_job, container, false);
        initView();
        return view;
    }

    private void initView() {
        Log.i("TAG", "initView: 111111111111");
        IntentFilter filter = new IntentFilter("NetState");
        // Paired with the unregister in onDestroyView. Every "NetState" broadcast reloads the first
        // page.
        getActivity().registerReceiver(NetBroadcastReceiver, filter);
        pv = (PullListView) view.findViewById(R.id.jobfair_pv);
        presenter = new JobFairPresenter(this);
        pv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(NetUtil.checkNet(getActivity())) {
                    Log.i("TAG", "111init: 111111111111");
                    Intent intent = new Intent(getActivity(), JobFairDetailActivity.class);
                    // rm_id: id of the job fair
                    intent.putExtra("rm_id", jobFairList.get(position).getId());
                    getActivity().startActivity(intent);
                    Log.i("TAG", "init---: 2222222222");
                }else {
                    Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The load timeout check is scheduled when the view is created, and again on each retry.
        ShowDialog();
    }

    @Override
    public void showListViewInfo(List<JobFair> jobFairs) {
        if(customProgress!=null){customProgress.todismiss();}
        // An empty result leaves the previous list, adapter and refresh listener untouched.
        if (jobFairs.size() > 0) {
            jobFairList = jobFairs;
            id = jobFairList.get(0).getId();
            // These must be numeric strings. A null or non-numeric value throws
            // NumberFormatException.
            next_page = Integer.parseInt(jobFairList.get(0).getNext_page());
            sum_page = Integer.parseInt(jobFairList.get(0).getSum_page());
            page = Integer.parseInt(jobFairList.get(0).getPage());

            if (jobFairList.size() > 0) {
                adapter = new JobFairListAdapter(getActivity(), jobFairList);
                pv.setAdapter(adapter);
                pv.setEmptyView(view.findViewById(R.id.empty_imageview_iv));
            } else {
                pv.setAdapter(null);
            }
            // The listener is replaced on every first-page load. It reads the fields when it runs,
            // so it sees the latest paging values.
            pv.setOnRefreshListener(new PullListView.OnRefreshListener() {
                @Override
                public void onLoadMore() {
                    // Stops when next_page is 1 or the last page is reached. For example, page 3
                    // of sum_page 3 shows the toast instead of requesting more.
                    if (next_page != 1 && page != sum_page) {
                        presenter.getNextJobList();
                    } else {
                        Toast.makeText(getActivity(), "没有更多数据！", Toast.LENGTH_SHORT).show();
                        // No request is made here, so the pull indicator has to be reset by hand.
                        pv.onRefreshComplete();
                    }
                }

            });
        }


    }

    @Override
    public void showNextViewInfo(List<JobFair> jobFairs) {
        if(customProgress!=null){customProgress.todismiss();}
        Handler handler = new Handler();
        // The batch is appended after a one-second delay. It must be non-empty, because get(0) is
        // read without a size check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // append the next page to the list already shown
                id = jobFairs.get(0).getId();
                next_page = Integer.parseInt(jobFairs.get(0).getNext_page());
                sum_page = Integer.parseInt(jobFairs.get(0).getSum_page());
                page = Integer.parseInt(jobFairs.get(0).getPage());

                // Set, with the adapter, by the first page shown; later pages are asked for only
                // after that.
                if (jobFairList == null) {
                    jobFairList = new ArrayList<>();
                }
                jobFairList.addAll(jobFairs);
                // The adapter holds this list, so it is told of the new rows and the list stays
                // where it was; then the pull indicator is reset.
                adapter.notifyDataSetChanged();
                pv.onRefreshComplete();

            }
        }, 1000);
    }

    @Override
    public Context getNContext() {
        return getActivity();
    }

    @Override
    public String getNextPage() {
        // Returns "0" before any page has loaded, because int fields default to 0.
        return String.valueOf(next_page);
    }

    @Override
    public void showJobFairDetail(IJobFairDetailActivity jobFairDetailActivity) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page. showListViewInfo then replaces the list, dropping
        // any pages appended earlier.
        if(NetUtil.checkNet(getActivity())) {
            customProgress = new CustomProgress(getActivity());
            customProgress.show(getActivity(),"加载中",true,null);
            presenter.loadJobList();
        }else{
            Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
        }
    }

    BroadcastReceiver NetBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads on every broadcast without checking the network first. A circle still shown
            // by an earlier reload is closed, as only the newest one is dismissed.
            if(customProgress!=null){customProgress.todismiss();}
            customProgress = new CustomProgress(getActivity());
            customProgress.show(getActivity(),"加载中",true,null);
            presenter.loadJobList();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(NetBroadcastReceiver);
    }

    public void ShowDialog(){
        // if still loading after 6s, offer to retry
        Handler handler= new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A load that finished within six seconds has already dismissed the spinner, so no
                // dialog appears; nor does one once the fragment has left its activity.
                if(isAdded()&&customProgress!=null&&customProgress.isShowing()){
                    customProgress.todismiss();
                    new AlertDialog.Builder(getActivity()).setMessage("网络异常，加载失败").setPositiveButton("刷新试试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A retry checks the network again and schedules another timeout
                            // check.
                            if(NetUtil.checkNet(getActivity())) {
                                customProgress = new CustomProgress(getActivity());
                                customProgress.show(getActivity(),"加载中",true,null);
                                presenter.loadJobList();
                                ShowDialog();
                            }else {
                                Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                            }
                        }

                    }).setNegativeButton("取消",null).show();
                }
            }
        },1000*6);
    }
}
