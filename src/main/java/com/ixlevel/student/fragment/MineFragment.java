/*
 * Profile tab built from three list views, each filled from SourceUtil.getInfo rows that show an
 * image and a name; only the second and third lists react to taps. User info is requested on every
 * onResume and on each "NetState" broadcast. ShowUserInfo receives it, shows the avatar and name,
 * and keeps pra_id and pri_status, which the second list's first row uses to choose among the
 * internship screens. The third list opens password change, logs out through the presenter behind
 * a progress circle, or ends the process. getStuid supplies the student id that LoginFragment
 * stored.
 */
package com.ixlevel.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.activity.AlertPwdActivity;
import com.ixlevel.student.activity.InternActivity;
import com.ixlevel.student.activity.LoginActivity;
import com.ixlevel.student.activity.ResumeActivity;
import com.ixlevel.student.activity.ShowSignActivity;
import com.ixlevel.student.activity.WaitCheckActivity;
import com.ixlevel.student.bean.Mine;
import com.ixlevel.student.presenter.IMinePresenter;
import com.ixlevel.student.presenter.MinePresenterImpl;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.util.SourceUtil;
import com.ixlevel.student.view.IMineFragmentView;
import com.loopj.android.image.SmartImageView;

import java.util.List;
import java.util.Map;

public class MineFragment extends Fragment implements IMineFragmentView {

    private SharedPreferences sharedPreferences;
    private ListView l1, l2, l3;
    private IMinePresenter presenter;
    private List<Mine.PostInfoBean> post_info;
    private SmartImageView imageHead;
    private TextView nametext;
    /**
     * Stays null until ShowUserInfo first receives an entry, so a tap on the internship row before
     * then does nothing.
     */
    private String pra_id;
    /**
     * Kept across replies: ShowUserInfo overwrites it only with a non-null value, so a later reply
     * with no status leaves the earlier one in place.
     */
    private String pri_status;
    private String isLogin;
    private SharedPreferences bindsharedPreferences;
    private CustomProgress customProgress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        l1 = view.findViewById(R.id.listview1);
        l2 = view.findViewById(R.id.listview2);
        l3 = view.findViewById(R.id.listview3);
        imageHead = view.findViewById(R.id.head);
        nametext = view.findViewById(R.id.name);
        // This is the same "command" file that LoginFragment writes the "stuId" key into.
        sharedPreferences = getActivity().getSharedPreferences("command", Context.MODE_APPEND);
        initView();
        return view;
    }

    private void initView() {
        // The presenter is created before the receiver is registered, because both onReceive and
        // onResume call into it.
        presenter = new MinePresenterImpl(this);
        //广播

        IntentFilter filter = new IntentFilter("NetState");
        // Registered on the activity, not the fragment, each time the view is created. It must be
        // unregistered in onDestroyView, or the activity keeps one more receiver each time.
        getActivity().registerReceiver(NetBroadcastReceiver, filter);
        // The index 1, 2 or 3 selects the row set that SourceUtil.getInfo returns. The adapter
        // binds each row's "image" and "name" entries to R.id.image and R.id.name in mine_item.
        l1.setAdapter(getSimpleAdapter(1));
        l2.setAdapter(getSimpleAdapter(2));
        l3.setAdapter(getSimpleAdapter(3));

        listViewOnClick();//监听器填补

    }

    public SimpleAdapter getSimpleAdapter(int index) {
        List<Map<String, Object>> data = SourceUtil.getInfo(index);
        return new SimpleAdapter(getActivity(), data, R.layout.mine_item, new String[]{"image", "name"}, new int[]{R.id.image, R.id.name});
    }

    //列表点击监听
    private void listViewOnClick() {

        //l2监听

        l2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the internship row and position 1 the resume row; taps on other
                // positions do nothing.
                if (position == 0) {
                    if (NetUtil.checkNet(getActivity())){
                        if (pra_id != null) {
                            // pra_id must be a numeric string. 0 opens InternActivity, 1 or more
                            // branches on pri_status (none delivered counts as not yet approved),
                            // and negative values open nothing.
                            int p_id = Integer.parseInt(pra_id);
                            if (p_id == 0) {
                                //未签约状态
                                getActivity().startActivity(new Intent(getActivity(), InternActivity.class));
                            } else if (p_id >= 1) {
                                //已经签约
                                //是否已经审核
                                if ("1".equals(pri_status)) {
                                    //已经签约
                                    getActivity().startActivity(new Intent(getActivity(), ShowSignActivity.class));
                                } else {
                                    //未通过
                                    getActivity().startActivity(new Intent(getActivity(), WaitCheckActivity.class));
                                }
                            }
                        }
                    }else{
                        Toast.makeText(getActivity(),"请检查网络！",Toast.LENGTH_SHORT).show();
                    }
                } else if (position == 1) {
                    if (NetUtil.checkNet(getActivity())){
                        getActivity().startActivity(new Intent(getActivity(), ResumeActivity.class));
                    }else{
                        Toast.makeText(getActivity(),"请检查网络！",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //l3监听
        l3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 1, 2 and 3 have an action; position 0 does nothing.
                if (position == 1) {
                    startActivity(new Intent(getActivity(), AlertPwdActivity.class));
                    //注销
                } else if (position == 2) {
                    //加载圈
                    customProgress = new CustomProgress(getActivity());
                    customProgress.show(getActivity(), "正在注销...", true, null);
                    // The circle created here is normally closed in the callback. A broadcast or a
                    // user-info reply that arrives in the meantime can replace or close it,
                    // because all of them share the customProgress field.
                    presenter.getLogoutStatus(new IMinePresenter.Result() {
                        @Override
                        public void callBack(String logoutStatus) {
                            Log.i("TAG","callBack: "+logoutStatus+"111111111111111");
                            //加载圈
                            if(customProgress!=null){
                                customProgress.todismiss();
                            }
                            // Any status other than exactly "yes" counts as failure, and a null
                            // status throws NullPointerException at this call.
                            if (logoutStatus.equals("yes")) {
                                Toast.makeText(getActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                                // finish only schedules the activity to close, so getActivity
                                // still returns it for the LoginActivity start that follows.
                                getActivity().finish();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                Toast.makeText(getActivity(), "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    //退出
                } else if (position == 3) {
                    // Ends the whole process at once, without the usual lifecycle callbacks.
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public String getStuid() {
        // Returns the id that LoginFragment stored, or the empty string when none was saved.
        return sharedPreferences.getString("stuId", "");
    }

    @Override
    public Context getNContext() {
        return getActivity();
    }

    @Override
    public void ShowUserInfo(List<Mine.PostInfoBean> post_info, String isLogin) {//更新界面
        //加载圈消失
        if (customProgress != null) {
            customProgress.todismiss();
        }
        // An empty list changes nothing, so the earlier pra_id, pri_status, name and avatar stay
        // in place.
        if (post_info.size() > 0) {
            Mine.PostInfoBean postInfoBean = post_info.get(0);
            if (postInfoBean != null) {
                ImageLoaderManager manager = ImageLoaderManager.getInstance(getActivity());
                manager.displayImage(postInfoBean.getStu_vatar(), imageHead);
                pra_id = postInfoBean.getPra_id();
                nametext.setText(postInfoBean.getStu_name());
                if (postInfoBean.getPri_status() != null) {
                    pri_status = postInfoBean.getPri_status();
                }
                // Stored only when an entry is present; nothing in this class reads it back.
                this.isLogin = isLogin;
            }
        }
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
            // The broadcast reload shows a circle, which the onResume reload does not; the null
            // check in ShowUserInfo covers both cases.
            presenter.getUserInfo();//重新加载数据
        }
    };


    //防止界面更新不及时   这时界面获取焦点的时候去刷新一下
    @Override
    public void onResume() {
        super.onResume();
        // The data is requested on every return to the screen, and onResume runs after
        // onCreateView, so the presenter already exists here.
        if (NetUtil.checkNet(getActivity())) {
            presenter.getUserInfo();
        } else {
            Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }
    //解除广播
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same receiver object that initView registered on the activity.
        getActivity().unregisterReceiver(NetBroadcastReceiver);
    }
}
