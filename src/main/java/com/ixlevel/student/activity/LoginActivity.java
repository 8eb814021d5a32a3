/*
 * Hosts a two-page login/register pager and keeps a pair of tab buttons highlighted to match the
 * visible page. The flag field records which tab is active, and checked() repaints both buttons
 * from it. Button taps set the flag and move the pager. Swipes reach onPageSelected, which sets
 * the flag the same way. MyAdapter serves the prebuilt fragments from the fragments list, so the
 * list order makes page 0 login and page 1 register.
 */
package com.ixlevel.student.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.ixlevel.student.R;
import com.ixlevel.student.fragment.LoginFragment;
import com.ixlevel.student.fragment.RegisterFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {


    //自定义的pager对象
    private ViewPager login_pager;
    //两个碎片的适配器，以及fragment的集合
    private List<Fragment> fragments;
    /**
     * True while the login tab (page 0) is active and false for register (page 1); only checked()
     * reads it to choose the button styles.
     */
    private boolean flag;
    private Button select_loginBtn,select_registBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();

    }


    private void initView() {

        // Starts on login to match the pager's initial page 0, so the first checked() call paints
        // the login tab as active.
        flag=true;
        //初始化pager对象
        login_pager= (ViewPager) findViewById(R.id.login_viewpager);

        //初始化fragments集合，并将fragment对象添加进去
        fragments = new ArrayList<>();
        // A fragment's index in this list is its page position, so the button cases and the
        // onPageSelected cases below depend on this order.
        fragments.add(new LoginFragment());
        fragments.add(new RegisterFragment());

        //给pager对象注册滑动监听器,监听页面的改变(点击事件)
        login_pager.addOnPageChangeListener(this);

        //给pager对象设置适配器,视图显示的改变（滑动or点击事件）
        login_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        select_loginBtn= (Button) findViewById(R.id.select_login);
        select_registBtn= (Button) findViewById(R.id.select_register);

        // Must run after both buttons are looked up above, because checked() dereferences them.
        checked();
        //自定义一个点击监听器
        View.OnClickListener myClickListener=new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()){

                    case R.id.select_login:
                        flag=true;
                        // When the page actually changes, setCurrentItem also fires
                        // onPageSelected, which sets the same flag and repaints a second time with
                        // the same result.
                        login_pager.setCurrentItem(0);
                        checked();
                        break;

                    case R.id.select_register:
                        flag=false;
                        login_pager.setCurrentItem(1);
                        checked();
                        break;
                }
            }
        };
        select_loginBtn.setOnClickListener(myClickListener);
        select_registBtn.setOnClickListener(myClickListener);

    }

    /**
     * The active tab gets the pressed background for its side and white text; the other gets the
     * plain background and blue text.
     */
    private void checked() {

        if(flag){
            select_loginBtn.setBackgroundResource(R.drawable.loginandregist_pressed_left);
            select_registBtn.setBackgroundResource(R.drawable.loginandregist);
            select_loginBtn.setTextColor(Color.parseColor("#ffffff"));
            select_registBtn.setTextColor(Color.parseColor("#0A6CFF"));
        }else{
            select_loginBtn.setBackgroundResource(R.drawable.loginandregist);
            select_registBtn.setBackgroundResource(R.drawable.loginandregist_pressed_right);
            select_loginBtn.setTextColor(Color.parseColor("#0A6CFF"));
            select_registBtn.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    //滑动页面状态改变的回调方法
    @Override
    public void onPageScrollStateChanged(int state) {
        //切换页面状态改变
    }

    //页面的滑动事件
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //页面滑动
    }

    //页面index改变的时候其会调
    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist with two fragments; any other position would leave the
        // highlight unchanged.
        switch (position) {
            case 0:
                flag=true;
                checked();
                break;
            case 1:
                flag=false;
                checked();
                break;

        }

    }


    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances created in initView rather than building a new fragment
            // per call.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
