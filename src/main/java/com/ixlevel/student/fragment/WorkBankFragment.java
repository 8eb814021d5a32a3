/*
 * Shows a grid of category tiles and a job list, sends taps to JobListActivity, JobdetailsActivity
 * or ShowSignActivity, and reloads the list through WorkBankPresenter. Every load first creates
 * the progress dialog, then a new presenter, then calls loadJobList. The presenter answers through
 * showListViewInfo, which fills the list and closes that dialog, and through showBindStatus after
 * getBindStatus. Loads start from onResume, from a "NetState" broadcast and from the retry button
 * of the timeout alert. All these paths share the customProgress and presenter fields and replace
 * them on each load.
 */
package com.ixlevel.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.activity.JobListActivity;
import com.ixlevel.student.activity.JobdetailsActivity;
import com.ixlevel.student.activity.ShowSignActivity;
import com.ixlevel.student.adapter.WorkbankListAdapter;
import com.ixlevel.student.bean.Job;
import com.ixlevel.student.presenter.WorkBankPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.MyListView;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.util.SourceUtil;
import com.ixlevel.student.view.IWorkBankFragment;

import java.util.List;

public class WorkBankFragment extends Fragment implements IWorkBankFragment,View.OnClickListener {

    private GridView gridView;
    private View view;
    /**
     * Custom list view whose rows carry a post_id text view that is read when a row is tapped.
     */
    private MyListView listview;
    /**
     * Progress dialog of the newest load; showListViewInfo and the timeout both act on whatever
     * instance is stored here at the time they run.
     */
    private CustomProgress customProgress;
    /**
     * Login flag string delivered together with the latest job list.
     */
    private String isLogin;

    private LinearLayout work_layout;
    private LinearLayout confirmlinear;
    private Button btn;


    /**
     * Presenter of the newest load; it is assigned only when a load starts, so getBindStatus in
     * onClick needs a load to have begun while the network was up.
     */
    private  WorkBankPresenter presenter;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned view to container itself.
        view=inflater.inflate(R.layout.fragment_workbank,container,false);
        initView();
        return view;
    }

    private void initView() {


        /*请求网络广播*/
        IntentFilter filter = new IntentFilter("NetState");
        // Registered on the host activity each time the view is created and unregistered in
        // onDestroyView. A "NetState" broadcast starts a fresh list load.
        getActivity().registerReceiver(NetBroadcastReceiver, filter);



        // Moves focus onto the outer layout, so no child view holds it when the screen first
        // appears.
        work_layout=view.findViewById(R.id.linear_worklayout);
        work_layout.setFocusable(true);
        work_layout.setFocusableInTouchMode(true);
        work_layout.requestFocus();
        work_layout.requestFocusFromTouch();


        btn=(Button)view.findViewById(R.id.myBtn);
        btn.setOnClickListener(this);


        gridView=(GridView)view.findViewById(R.id.grid) ;
        listview=(MyListView) view.findViewById(R.id.listview);

        /*监听器*/
        listview.setOnItemClickListener(new MyListviewItemClickListener());
        // Each map from SourceUtil.getData gives its "image" and "text" entries to the tile's
        // R.id.image and R.id.text views; the tile's text is read back when the tile is tapped.
        SimpleAdapter adapter=new SimpleAdapter(getActivity(),
                SourceUtil.getData(),R.layout.grid_item,
                new String[]{"image","text"},
                new int[]{R.id.image,R.id.text});
        gridView.setAdapter(adapter);
        setgridOnItemClick();


        confirmlinear=view.findViewById(R.id.confirmlinear);
        confirmlinear.setOnClickListener(this);

        // Armed here, the 6000 ms timeout counts from view creation, so it also covers the first
        // load that onResume starts right after.
        ShowDialog();


    }


    //gridView的监听器
    private void setgridOnItemClick() {
        // Tiles 0 through 7 all behave the same: without network a toast, otherwise
        // JobListActivity opens with the tapped tile's text as "indexname". A tile at position 8
        // or above does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the displayed tile rather than from the adapter data, so it
                // matches exactly what the user sees.
                TextView textname=(TextView)view.findViewById(R.id.text);
                String name=textname.getText().toString();
                if (position==0){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==1){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==2){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==3){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==3){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==4){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==5){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==6){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }else if (position==7){
                    if (!NetUtil.checkNet(getActivity())){
                        Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(getActivity(), JobListActivity.class);
                        intent.putExtra("indexname",name);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Opens the detail screen for a tapped job row, keyed by the text in that row's R.id.post_id
     * view; with no network it only shows a toast.
     */
    public class MyListviewItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(!NetUtil.checkNet(getActivity())){
                Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
            }else {
                TextView post_id = (TextView) view.findViewById(R.id.post_id);
                String post=post_id.getText().toString();
                Intent intent=new Intent(getActivity(), JobdetailsActivity.class);
                intent.putExtra("post_id",post);
                startActivity(intent);
            }
        }
    }
    @Override
    public void showListViewInfo(List<Job.PostInfoBean> jobList, String json_isLogin) {
        // A new adapter is set on every load, so the list shows only the latest result. Dismissing
        // customProgress relies on every load path having created the dialog before calling
        // loadJobList.
        listview.setAdapter(new WorkbankListAdapter(getActivity(),jobList));
        isLogin=json_isLogin;
        customProgress.todismiss();
    }

    @Override
    public Context getNContext() {
        // Gives the presenter the host activity as its context; this is null once the fragment has
        // been detached.
        return getActivity();
    }

    @Override
    public void showBindStatus(String pra_id, String pri_status) {

        // pra_id must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException.
        int p_id=Integer.parseInt(pra_id);
        Log.i("TAG", "showBindStatus--------: "+p_id);
        // 0 means no internship password is bound; 1 or more leads to the review check, and a
        // negative id falls through with no message.
        if (p_id==0){
            Toast.makeText(getActivity(),"您还没有绑定过实习密码,请前往实习管理页面，绑定！",Toast.LENGTH_LONG).show();
            return;
        }else if (p_id>=1){
            // Only the exact string "1" counts as approved. Example: pra_id "3" with pri_status
            // "0" gives the not-approved toast, while with "1" ShowSignActivity opens.
            if (pri_status.equals("1")){
                getActivity().startActivity(new Intent(getActivity(), ShowSignActivity.class));
            }else {
                Toast.makeText(getActivity(),"审核还没有通过哦！亲！",Toast.LENGTH_LONG).show();
                return;
            }

        }
    }


    /**
     * Handles both the myBtn button and the confirm layout, each registered with this fragment in
     * initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myBtn:
                // With network this button only shows the upgrading message; it starts no request.
                if (NetUtil.checkNet(getActivity())){
                    Toast.makeText(getActivity(),"该功能正在升级中",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirmlinear:
                if (NetUtil.checkNet(getActivity())){
                    // The presenter replies through showBindStatus.
                    presenter.getBindStatus();
                }else {
                    Toast.makeText(getActivity(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /*网络状态广播：重新加载列表*/
    BroadcastReceiver NetBroadcastReceiver=new BroadcastReceiver() {
        // Each broadcast runs the same load steps as onResume, but it arms no timeout and does not
        // check the network before loading.
        @Override
        public void onReceive(Context context, Intent intent) {

            //小菊花  (an earlier reload's circle is closed first: only the newest is dismissed)
            if (customProgress != null) {
                customProgress.todismiss();
            }
            customProgress=new CustomProgress(getActivity());
            customProgress.show(getActivity(),"加载中",true,null);
            presenter=new WorkBankPresenter(WorkBankFragment.this);
            presenter.loadJobList();

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with result code 99 is handled; the city name is read from the
        // "lngCityName" extra, so data must carry extras in that case.
        switch (requestCode) {
            case 5:
                if (resultCode == 99) {
                    Bundle b = data.getExtras();
                    String city = b.getString("lngCityName");
                    Toast.makeText(getActivity(), "city:" + city, Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreateView and each return from a started
        // activity, reloads the list when the network is up.
        if (!NetUtil.checkNet(getActivity())) {
            Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            customProgress = new CustomProgress(getActivity());
            customProgress.show(getActivity(), "加载中", true, null);
            presenter = new WorkBankPresenter(WorkBankFragment.this);
            presenter.loadJobList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so each created view holds one registration of
        // this receiver.
        getActivity().unregisterReceiver(NetBroadcastReceiver);
    }

    /**
     * One-shot timeout scheduled once per view creation and once per retry. After 6000 ms a
     * progress dialog that is still showing is taken as a failed load, unless the fragment has left
     * its activity. A load started by onResume gets no timeout of its own.
     */
    public void ShowDialog() {
        // The Handler binds to the looper of the calling thread, which is the main thread both for
        // initView and for the retry click, so the check runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A dialog still showing after 6000 ms means showListViewInfo never ran for it.
                if (isAdded() && customProgress != null && customProgress.isShowing()) {
                    customProgress.todismiss();
                    //小菊花消失
                    new AlertDialog.Builder(
                            getActivity())
                            .setMessage("网络异常，加载失败")
                            .setPositiveButton("刷新试试",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Refresh repeats the same load steps as onResume: a
                                            // new progress dialog, a new presenter, then
                                            // loadJobList; and it arms the timeout again.
                                            if (NetUtil.checkNet(getActivity())) {
                                                customProgress = new CustomProgress(getActivity());
                                                customProgress.show(getActivity(), "加载中", true, null);
                                                presenter = new WorkBankPresenter(WorkBankFragment.this);
                                                presenter.loadJobList();
                                                ShowDialog();
                                            } else {
                                                Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }).setNegativeButton("取消",
                                    null).show();

                }
            }
        }, 6000); // 延时长度
    }
}
