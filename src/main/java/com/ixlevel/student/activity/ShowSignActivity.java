/*
 * Lists the student's sign-in records under a header with the current month, plus a button that
 * opens SignInActivity. onCreate shows a progress dialog and, if online, asks the presenter for
 * the list. The showSignInfo callback fills the list, takes stu_id from the first record and then
 * asks the presenter for today's sign-in status. That status request runs only after the list
 * arrives, because getStuId supplies the id it uses. showCheckInfo then enables or disables the
 * button.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.adapter.ShowSignListAdapter;
import com.ixlevel.student.bean.SignInfo;
import com.ixlevel.student.presenter.ShowSignActivityPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IShowSignActivityView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShowSignActivity extends AppCompatActivity implements View.OnClickListener,IShowSignActivityView {
    private ListView listView;
    private ImageButton imageBtn;
    private ShowSignActivityPresenter presenter;
    private CustomProgress customProgress;
    private String islogin,stu_id;
    private TextView textView;
    private LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sign);
        listView= (ListView) findViewById(R.id.listview);
        imageBtn= (ImageButton) findViewById(R.id.floatingActionButton);
        textView= (TextView) findViewById(R.id.text);
        // The header shows the device's current month in "yyyy.MM" form, independent of the loaded
        // records.
        SimpleDateFormat format=new SimpleDateFormat("yyyy.MM");
        String nowdate=format.format(new Date());
        textView.setText(nowdate);
        back= (LinearLayout) findViewById(R.id.back);
        imageBtn.setOnClickListener(this);
        back.setOnClickListener(this);
        // The dialog is shown before the network check, so the offline branch has to dismiss it
        // itself.
        customProgress=new CustomProgress(this);
        customProgress.show(this, "加载中", true, null);
        presenter=new ShowSignActivityPresenter(this);
        if (NetUtil.checkNet(this)){
            presenter.getShowSignInfo();
        }else {
            customProgress.todismiss();
            Toast.makeText(this,"连接网络，才能看见最新的信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.floatingActionButton:
                if (NetUtil.checkNet(this)){
                    // This list is closed after starting the sign-in screen, so it does not stay
                    // open behind it.
                    startActivity(new Intent(this,SignInActivity.class));
                    finish();
                }else {
                    Toast.makeText(this,"请检查网络状态",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public Context getSContext() {
        return this;
    }

    @Override
    public void showSignInfo(List<SignInfo.PraInfoBean> list,String islogin) {
        this.islogin=islogin;
        customProgress.todismiss();
        // A null list makes size() throw. With an empty list, no adapter is set and stu_id keeps
        // its previous value, null on first load, yet the status check below still runs.
        if(list.size()>0){
            SignInfo.PraInfoBean praInfoBean=list.get(0);
            stu_id=praInfoBean.getStu_id();
            listView.setAdapter(new ShowSignListAdapter(this,list));
        }else {
            // The empty layout is inflated into the ListView's parent so setEmptyView has a view
            // in the hierarchy to show in place of the list.
            View listEmptyView = View.inflate(this, R.layout.layout_empty, (ViewGroup) listView.getParent());
            listView.setEmptyView(listEmptyView);
        }
        presenter.getCheckInfo();

    }

    @Override
    public void showCheckInfo(String info) {
        // "1" means already signed in today: the button stops taking clicks and gets the shx1
        // image. Any other reply makes it clickable again but does not restore the old image.
        if ("1".equals(info)){
            Toast.makeText(this,"您今天已经签到了哦", Toast.LENGTH_LONG).show();
            imageBtn.setFocusable(false);
            imageBtn.setClickable(false);
            imageBtn.setImageResource(R.drawable.shx1);
        }else {
            Toast.makeText(this,"您今天还没有签到，赶快签到吧！", Toast.LENGTH_LONG).show();
            imageBtn.setFocusable(true);
            imageBtn.setClickable(true);
        }
    }

    @Override
    public String getStuId(){
        // Null until a non-empty record list has arrived through showSignInfo.
        return stu_id;
    }
}
