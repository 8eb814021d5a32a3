/*
 * Resume hub screen. A grid of section tiles opens editing screens, a circular view shows
 * completion, and a preview row opens PreviewActivity. On each onResume, when online, it asks
 * ResumeActivtiyPresenter for the completion number and the base info. ShowNum and showBaseMsg are
 * the ResumeActivtyView methods of this activity, which is handed to the presenter through its
 * constructor. showBaseMsg converts the student data and stores it in the "ResumeInfo"
 * preferences, which PreviewActivity reads by the same keys. inieView runs in onCreate, before
 * onResume, so the editor, presenter and views exist when the refresh starts.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.bean.ResumeBaseInfo;
import com.ixlevel.student.presenter.ResumeActivtiyPresenter;
import com.ixlevel.student.util.CirclePercentView;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.util.SourceUtil;
import com.ixlevel.student.view.ResumeActivtyView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ResumeActivity extends AppCompatActivity implements ResumeActivtyView {

    private LinearLayout back;
    private CirclePercentView mCirclePercentView;
    private GridView gridView;
    private ResumeActivtiyPresenter presenter;


    private SharedPreferences sharedPreferences;
    /**
     * A single editor is created in inieView and reused for every showBaseMsg call; its changes
     * reach storage only at commit().
     */
    private SharedPreferences.Editor editor;

    private LinearLayout yulan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        inieView();
    }


    @Override
    public Context getRContext() {
        return this;
    }

    @Override
    public void ShowNum(String num) {
        Log.i("TAG", "ShowNum: "+num);
        if(num!=null){
            // Keeps the text before the first percent sign, so "75%" becomes "75" and sets 75.
            // That text must parse as an int or Integer.parseInt throws; a string with no "%" is
            // used whole.
            String s = num.split("%")[0];

            mCirclePercentView.setPercent(Integer.parseInt(s));
        }

    }

    @Override
    public void showBaseMsg(final ResumeBaseInfo.StuInfoBean stuinfo) {
        if(stuinfo!=null){
            // Stored without a null check; putString with a null value removes the key, so
            // PreviewActivity then shows its fallback label.
            editor.putString("workPlace",stuinfo.getRes_workplace());

            // The birthday arrives as epoch seconds in a string, and only its year is used. Age is
            // the current calendar year minus the birth year, so a birth year 20 years back stores
            // "20岁" whether or not the birthday has passed this year.
            if(stuinfo.getStu_birthday()!=null&&!"".equals(stuinfo.getStu_birthday())){

                SimpleDateFormat format = new SimpleDateFormat("yyyy");

                String birth = format.format(Long.parseLong(stuinfo.getStu_birthday())*1000L);
                int BirthDate = Integer.parseInt(birth);
                int NowYear = Calendar.getInstance().get(Calendar.YEAR);
                editor.putString("stu_age",(NowYear-BirthDate)+"岁");
            }


            // A null value still reaches the null test, because "".equals(null) is false. The
            // graduation time is also epoch seconds and is stored as year-month-day.
            if(!"".equals(stuinfo.getStu_gratime())&&stuinfo.getStu_gratime()!=null){

                SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
                String orgin_graTime = sformat.format(Long.parseLong(stuinfo.getStu_gratime())*1000L);

                editor.putString("stu_gridate",orgin_graTime);

            }

            // ShowTestUtil replaces null or empty values with a label, so these keys always hold
            // text.
            editor.putString("stu_name",ShowTestUtil(stuinfo.getStu_name(),"姓名"));
            editor.putString("stu_xueli",ShowTestUtil(stuinfo.getStu_education(),"学历"));

            String sex = "";

            // Only the exact string "man" maps to the male label; any other value, including null,
            // is stored as the female label.
            if("man".equals(stuinfo.getStu_sex())){

                sex="男";
            }else{
                sex="女";
            }

            editor.putString("stu_sex",sex);
            editor.putString("address",stuinfo.getRes_area());
            editor.putString("stu_discipline",ShowTestUtil(stuinfo.getStu_discipline(),"专业"));
            editor.putString("imageUrl",stuinfo.getStu_vatar());
            editor.putString("res_salary",stuinfo.getRes_salary());
            editor.putString("res_duties",stuinfo.getRes_duties());
            editor.putString("res_scholarship",stuinfo.getRes_scholarship());
            editor.putString("res_texperience",stuinfo.getRes_texperience());
            editor.putString("res_wexperience",stuinfo.getRes_wexperience());
            editor.putString("res_pexperience",stuinfo.getRes_pexperience());
            editor.putString("res_evaluation",stuinfo.getRes_evaluation());
            editor.putString("stu_class",stuinfo.getStu_class());
            editor.putString("stu_no",stuinfo.getStu_no());
            editor.putString("stu_phone",stuinfo.getStu_phone());
            editor.putString("ixlevel_class",stuinfo.getIxlevel_class());


            // commit() writes synchronously, so the data is stored before the user can open the
            // preview.
            editor.commit();
        }
    }

    /**
     * Returns defult when text is null or empty; otherwise returns text unchanged.
     */
    public String ShowTestUtil(String text,String defult){
        if("".equals(text) || text == null){
            return defult;
        }else{
            return text;
        }
    }

    private void inieView() {

        // Uses the same file and keys that PreviewActivity reads.
        sharedPreferences = getSharedPreferences("ResumeInfo", MODE_APPEND);

        editor = sharedPreferences.edit();

        back = (LinearLayout)findViewById(R.id.back);
        yulan = (LinearLayout)findViewById(R.id.yulan);
        presenter = new ResumeActivtiyPresenter(this);
        gridView =(GridView)findViewById(R.id.grid);
        mCirclePercentView = (CirclePercentView) findViewById(R.id.circleView);
        // Grid tiles come from SourceUtil.getJData(), with each map's "image" and "text" bound to
        // the item layout's image and text views. The tile order must match the position cases in
        // setgridOnItemClick.
        SimpleAdapter adapter = new SimpleAdapter(this, SourceUtil.getJData(),R.layout.grid_item, new String[]{"image","text"}
        ,new int[]{R.id.image,R.id.text});
        gridView.setAdapter(adapter);
        setgridOnItemClick();
    }


    private void setgridOnItemClick() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only when the network check passes, even though
                // PreviewActivity fills its text from local storage.
                if(NetUtil.checkNet(ResumeActivity.this)){
                    startActivity(new Intent(ResumeActivity.this,PreviewActivity.class));
                }else{
                    Toast.makeText(ResumeActivity.this,"请检查网络！",Toast.LENGTH_SHORT).show();
                }

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(NetUtil.checkNet(ResumeActivity.this)){
                    // Built on every tap but used only by positions 2 to 7, which share
                    // ResumeOrtherActvity and differ only in the "title" extra. Positions 0 and 1
                    // open their own screens, and any other position does nothing.
                    Intent intent = new Intent(ResumeActivity.this,ResumeOrtherActvity.class);
                    switch (position){
                        case 0:
                            startActivity(new Intent(ResumeActivity.this,ResumeBaseMsgActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(ResumeActivity.this,ResumeIntentionActivity.class));
                            break;
                        case 2:
                            intent.putExtra("title","校内职务");
                            startActivity(intent);
                            break;
                        case 3:
                            intent.putExtra("title","奖助学金");
                            startActivity(intent);
                            break;
                        case 4:
                            intent.putExtra("title","培训经验");
                            startActivity(intent);
                            break;
                        case 5:
                            intent.putExtra("title","工作经验");
                            startActivity(intent);
                            break;
                        case 6:
                            intent.putExtra("title","项目经验");
                            startActivity(intent);
                            break;
                        case 7:
                            intent.putExtra("title","自我评价");
                            startActivity(intent);
                            break;
                    }
                }else{
                    Toast.makeText(ResumeActivity.this,"请检查网络！",Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    @Override
    protected void onResume() {

        super.onResume();
        //网络检测
        if(NetUtil.checkNet(ResumeActivity.this)){
            presenter.showNumInfo();
            presenter.showBaseMsgInfo();
        }else{
            Toast.makeText(ResumeActivity.this,"请检查网络！",Toast.LENGTH_SHORT).show();
            // When offline, the ring is reset to 0 instead of keeping the last value.
            mCirclePercentView.setPercent(0);
        }
    }
}
