/*
 * Shows a student's résumé base profile and copies its values into the "ResumeInfo"
 * SharedPreferences file, which the other résumé edit screens read to prefill their forms.
 * onCreate binds the views and creates the presenter. Each onResume, if the network check passes,
 * asks the presenter for data and shows a progress dialog. showBaseMsg is the view callback that
 * receives the result: it dismisses the dialog, fills the text views and writes all values with
 * one commit. ShowTestUtil puts placeholder text in place of null or empty fields.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.ResumeBaseInfo;
import com.ixlevel.student.presenter.ResumeBaseMsgPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IResumeBaseMsgView;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ResumeBaseMsgActivity extends AppCompatActivity implements IResumeBaseMsgView {
    private SmartImageView imagehead;
    private TextView text_name,text_gangwei,
            text_xueli,text_age,text_sex,text_address,text_zhuanye,text_stuclass
    ,text_xuehao,text_phone,text_date,ixlevel_class;
    private ResumeBaseMsgPresenter presenter;
    private CustomProgress customProgress;
    private LinearLayout linearLayout;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_base_msg);
        initView();
    }

    private void initView() {
        // ResumeIntentionActivity and ResumeOrtherActvity open the same "ResumeInfo" name, so
        // every key written here is what those screens show as their starting text.
        sharedPreferences=getSharedPreferences("ResumeInfo",Context.MODE_APPEND);
        editor=sharedPreferences.edit();
        presenter=new ResumeBaseMsgPresenter(this);
        imagehead=(SmartImageView) findViewById(R.id.headimage);
        text_name=(TextView)findViewById(R.id.text_name);
        text_gangwei=(TextView)findViewById(R.id.text_gangwei);
        text_xueli=(TextView)findViewById(R.id.text_xueli);
        text_age=(TextView)findViewById(R.id.text_age);
        text_sex=(TextView)findViewById(R.id.text_sex);
        text_address=(TextView)findViewById(R.id.text_address);
        text_zhuanye=(TextView)findViewById(R.id.text_zhuanye);
        text_stuclass=(TextView)findViewById(R.id.text_stuclass);
        text_xuehao=(TextView)findViewById(R.id.text_xuehao);
        text_phone=(TextView)findViewById(R.id.text_phone);
        text_date=(TextView)findViewById(R.id.text_date);
        ixlevel_class=(TextView)findViewById(R.id.ixlevel_class);
        linearLayout=(LinearLayout)findViewById(R.id.back);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public Context getRBContext() {
        return this;
    }

    @Override
    public void showBaseMsg(ResumeBaseInfo.StuInfoBean stuinfo) {
        // The dialog only exists if onResume found a network, so the null check covers the offline
        // case.
        if(customProgress!=null){
            customProgress.todismiss();
        }
        // A null bean leaves both the views and the stored preferences as they were.
        if(stuinfo!=null){
            Log.i("StuInfoBean", "showBaseMsg: "+stuinfo);
                // The view gets the raw value, which may be null or empty, while the preference
                // gets "未填写" in place of a missing value.
                text_gangwei.setText(stuinfo.getRes_workplace());
                editor.putString("workPlace",ShowTestUtil(stuinfo.getRes_workplace(),"未填写"));
                // timestamps come in seconds
                if (stuinfo.getStu_birthday()!=null&&!"".equals(stuinfo.getStu_birthday())){
                    // Age is the current year minus the birth year, so it ignores whether the
                    // birthday has passed this year; birth year Y read in year Y+20 shows "20岁". A
                    // non-numeric string makes Long.parseLong throw.
                    SimpleDateFormat format=new SimpleDateFormat("yyyy");
                    // Multiplying by 1000 turns the seconds into the milliseconds that
                    // SimpleDateFormat treats a Number as; the year comes from the device's
                    // default time zone.
                    String birth=format.format(Long.parseLong(stuinfo.getStu_birthday())*1000);
                    int BirthDate=Integer.parseInt(birth);
                    int NowYear= Calendar.getInstance().get(Calendar.YEAR);
                    text_age.setText((NowYear-BirthDate)+"岁");
                    editor.putString("stu_age",(NowYear-BirthDate)+"岁");
                }


                // If the graduation time is missing, no stu_gridate key is written, so any value
                // stored by an earlier load stays in the preferences.
                if(stuinfo.getStu_gratime()!=null&&!"".equals(stuinfo.getStu_gratime())){
                    SimpleDateFormat sformat=new SimpleDateFormat("yyyy-MM-dd");
                    text_date.setText(sformat.format(Long.parseLong(stuinfo.getStu_gratime())*1000));
                    editor.putString("stu_gridate",sformat.format(Long.parseLong(stuinfo.getStu_gratime())*1000));
                }
                text_name.setText(ShowTestUtil(stuinfo.getStu_name(),"姓名"));
                editor.putString("stu_name",ShowTestUtil(stuinfo.getStu_name(),"姓名"));
                text_xueli.setText(ShowTestUtil(stuinfo.getStu_education(),"学历"));
                editor.putString("stu_xueli",ShowTestUtil(stuinfo.getStu_education(),"学历"));
                String sex="";
                // Any value other than exactly "man", including null, is shown and stored as 女.
                if("man".equals(stuinfo.getStu_sex())){
                    text_sex.setText("男");
                    sex="男";
                }else{
                    text_sex.setText("女");
                    sex="女";
                }
                editor.putString("stu_sex",sex);
                // The area is shown raw but stored with "未知" as the fallback, matching the prefill
                // key read by ResumeIntentionActivity.
                text_address.setText(stuinfo.getRes_area());
                editor.putString("address",ShowTestUtil(stuinfo.getRes_area(),"未知"));
                text_zhuanye.setText(ShowTestUtil(stuinfo.getStu_discipline(),"专业"));
                editor.putString("stu_discipline",ShowTestUtil(stuinfo.getStu_discipline(),"专业"));
                // Class, student number, phone and ixlevel_class are only displayed; no preference
                // key is written for them.
                text_stuclass.setText(ShowTestUtil(stuinfo.getStu_class(),"未知"));
                text_xuehao.setText(ShowTestUtil(stuinfo.getStu_no(),"未知"));
                text_phone.setText(ShowTestUtil(stuinfo.getStu_phone(),"未知"));
                ixlevel_class.setText(ShowTestUtil(stuinfo.getIxlevel_class(),"未知"));
                ImageLoaderManager manager=ImageLoaderManager.getInstance(this);
                manager.displayImage(stuinfo.getStu_vatar(),imagehead);
                editor.putString("imageUrl", stuinfo.getStu_vatar());
                // These fields are stored with no default; in SharedPreferences, a null value
                // passed to putString removes the key instead of storing it.
                editor.putString("res_salary",stuinfo.getRes_salary());
                editor.putString("res_duties",stuinfo.getRes_duties());
                editor.putString("res_scholarship",stuinfo.getRes_scholarship());
                editor.putString("res_texperience",stuinfo.getRes_texperience());
                editor.putString("res_wexperience",stuinfo.getRes_wexperience());
                editor.putString("res_pexperience",stuinfo.getRes_pexperience());
                editor.putString("res_evaluation",stuinfo.getRes_evaluation());
                // commit writes synchronously and returns a success flag that is not checked here;
                // one commit at the end applies all puts together.
                editor.commit();

        }
    }
    /**
     * Returns defult when text is null or exactly empty, otherwise text unchanged; ("", "未知")
     * gives "未知", while (" ", "未知") gives " " because whitespace is not trimmed.
     */
    public String ShowTestUtil(String text,String defult){
        String res="";
        if("".equals(text)||text==null){
            res=defult;
        }else {
            res=text;
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens in onResume rather than onCreate, so the data is fetched again each time
        // this screen comes back to the foreground.
        if(NetUtil.checkNet(this)){
            presenter.showBaseMsg();
            customProgress=new CustomProgress(this);
            customProgress.show(this, "加载中", true, null);
        }else {
            Toast.makeText(this,"请检查网络！",Toast.LENGTH_SHORT).show();
        }
    }
}
