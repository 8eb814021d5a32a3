/*
 * News tab. A RecyclerView shows the presenter's news list, which is requested once when the view
 * is built and again on each "NetState" broadcast; only the broadcast reload shows a progress
 * circle. Each reply arrives in showListViewInfo, which builds a new adapter and attaches a click
 * listener. The listener opens NewsDetailActivity with the tapped item's id. getNContext gives the
 * presenter the hosting activity.
 */
package com.ixlevel.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.activity.NewsDetailActivity;
import com.ixlevel.student.adapter.NewsListAdapter;
import com.ixlevel.student.bean.News;
import com.ixlevel.student.presenter.NewsPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.INewsFragment;

import java.util.List;

public class NewsFragment extends Fragment implements INewsFragment {
    private View view;
    private RecyclerView recyclerView;
    private NewsListAdapter adapter;
    private NewsPresenter presenter;
    private CustomProgress customProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news,container,false);
        initView();
        return view;
    }

    private void initView() {
        //广播
        IntentFilter filter = new IntentFilter("NetState");

        // Registered on the activity; onDestroyView must unregister it with the same receiver
        // object.
        getActivity().registerReceiver(NetBroadcastReceiver, filter);
        presenter = new NewsPresenter(this);
        recyclerView = view.findViewById(R.id.news_rv);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The first load runs without a progress circle, so customProgress is still null when its
        // reply arrives and the dismiss is skipped.
        presenter.loadNewsList(); //请求数据
    }


    @Override
    public void showListViewInfo(List<News.PostInfoBean> post_info) {
        if(customProgress!=null){
            customProgress.todismiss();
        }
        // Each reply gets a new adapter and listener that replace the earlier ones rather than
        // updating them.
        adapter = new NewsListAdapter(getContext(),post_info);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecycleViewListener(new NewsListAdapter.OnRecycleViewListener() {
            @Override
            public void onItemClick(int position, View v) {//回调函数实现
                if(NetUtil.checkNet(getActivity())){
                    // The id comes from the clicked item's news_id text view rather than from
                    // position, so it is whatever the adapter bound into that view.
                    TextView textView = v.findViewById(R.id.news_id);
                    String news_id = textView.getText().toString();
                    Toast.makeText(getActivity(), news_id, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(),NewsDetailActivity.class);
                    // NewsDetailActivity receives the id as the "news_id" string extra.
                    intent.putExtra("news_id",news_id);
                    startActivity(intent);
                }else{
                    Toast.makeText(getActivity(), "网络不给力", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public Context getNContext() {
        return getActivity();
    }

    //广播接受者
    BroadcastReceiver NetBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 加载进度圈  (an earlier reload's circle is closed first: only the newest is dismissed)
            if (customProgress != null) {
                customProgress.todismiss();
            }
            customProgress = new CustomProgress(getActivity());
            customProgress.show(getActivity(), "加载中", true, null);
            presenter.loadNewsList();//重新加载数据
        }
    };

    //解除广播
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(NetBroadcastReceiver);
    }
}
