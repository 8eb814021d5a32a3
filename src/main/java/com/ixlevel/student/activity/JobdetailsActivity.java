/*
 * Shows one job posting as two swipeable pages, job details and company info, with two toggle
 * buttons kept in step with the pager. The shared boolean flag means page 0 when true and page 1
 * when false. Button clicks and page swipes both set it and then call checked(), which restyles
 * the toggles and relabels the bottom button. A tap on the bottom button asks
 * JobDetailsActivityPresenter to register the user. The presenter reads the post id through
 * getPostId and reports back through showIsbm.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.fragment.CompanyinfoFragment;
import com.ixlevel.student.fragment.JobdetailsFragment;
import com.ixlevel.student.presenter.JobDetailsActivityPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IJobdetailsActivityView;

import java.util.ArrayList;
import java.util.List;

public class JobdetailsActivity extends FragmentActivity implements ViewPager.OnPageChangeListener ,IJobdetailsActivityView{

    private ViewPager jobdetails_pager;
    private Button select_companyinfo,select_jobdetails,contactnow;
    private boolean flag;
    private List<Fragment> fragments;
    private JobDetailsActivityPresenter presenter;
    private Intent intent;
    private LinearLayout backlinear;
    private String post_id;
    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobdetails);
        initView();
    }
    private void initView(){
        // Starts true to match page 0, the page the pager opens on.
        flag = true;
        presenter = new JobDetailsActivityPresenter(this);
        contactnow = (Button)findViewById(R.id.contactnow);
        backlinear = (LinearLayout)findViewById(R.id.back);
        intent = getIntent();
        // Requires the "post_id" extra; JobListActivity's row click supplies it.
        post_id =  intent.getExtras().getString("post_id");
        backlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jobdetails_pager = (ViewPager)findViewById(R.id.jobdetails_viewpager);
        fragments = new ArrayList<>();
        // Both fragments are built once; index 0 is job details and index 1 is company info,
        // matching the flag values checked() expects.
        fragments.add(new JobdetailsFragment());
        fragments.add(new CompanyinfoFragment());
        jobdetails_pager.addOnPageChangeListener(this);
        jobdetails_pager.setCurrentItem(0);
        jobdetails_pager.setAdapter(new MyViewAdapter(getSupportFragmentManager()));
        select_jobdetails = (Button)findViewById(R.id.select_jobdetails);
        select_companyinfo = (Button)findViewById(R.id.select_companyinfo);
        // Must run after contactnow and both toggle buttons are found, since checked() restyles
        // all three.
        checked();
        View.OnClickListener myClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(v.getId()){
                    case R.id.select_jobdetails:
                        flag = true;
                        jobdetails_pager.setCurrentItem(0);
                        checked();
                        break;
                    case R.id.select_companyinfo:
                        flag = false;
                        jobdetails_pager.setCurrentItem(1);
                        checked();
                        break;
                }
            }
        };
        select_jobdetails.setOnClickListener(myClickListener);
        select_companyinfo.setOnClickListener(myClickListener);
        contactnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here is the one showIsbm dismisses, so that callback expects
                // the request to have started from this click.
                if(NetUtil.checkNet(JobdetailsActivity.this)){
                    customProgress = new CustomProgress(JobdetailsActivity.this);
                    customProgress.show(JobdetailsActivity.this,"加载中",true,null);
                    presenter.showIsum();
                }else {
                    Toast.makeText(JobdetailsActivity.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void checked(){
        // Highlights the toggle for the current page and sets the bottom button's text. That text
        // changes per page, but its click calls showIsum either way.
        if(flag==true){
            select_jobdetails.setBackgroundResource(R.drawable.loginandregist);
            select_companyinfo.setBackgroundResource(R.drawable.loginandregist_pressed_right);
            select_jobdetails.setTextColor(Color.parseColor("#0A6CFF"));
            select_companyinfo.setTextColor(Color.parseColor("#ffffff"));
            contactnow.setText("立即报名");
        }else {
            select_jobdetails.setBackgroundResource(R.drawable.loginandregist_pressed_left);
            select_companyinfo.setBackgroundResource(R.drawable.loginandregist);
            select_jobdetails.setTextColor(Color.parseColor("#ffffff"));
            select_companyinfo.setTextColor(Color.parseColor("#0A6CFF"));
            contactnow.setText("立即沟通");
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // 切换后
    @Override
    public void onPageSelected(int position) {
        // Keeps flag in step when the user swipes; a toggle click also arrives here through
        // setCurrentItem and restyles the buttons the same way again.
        switch(position){
            case 0:
                flag = true;
                checked();
                break;
            case 1:
                flag = false;
                checked();
                break;
        }
    }
    /**
     * Serves the prebuilt fragments from the list, so the page count is always 2.
     */
    public class MyViewAdapter extends FragmentStatePagerAdapter{
        public MyViewAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public Context getKContext() {
        return this;
    }

    @Override
    public String getPostId() {
        return post_id;
    }

    @Override
    public void showIsbm(int isbm) {
        // An isbm of 1 means success: a toast is shown and the screen closes. Any other value
        // shows the already-registered toast and stays open.
        customProgress.todismiss();
        if(isbm==1){
            Toast.makeText(this, "报名成功！！！", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(this, "您已经报过该职业哦！", Toast.LENGTH_SHORT).show();
        }
    }
}
