/*
 * Displays a read-only resume preview built from the "ResumeInfo" shared preferences, which
 * ResumeActivity.showBaseMsg fills. onCreate calls initView, which opens the preferences, looks up
 * every view and then calls ShowSharedInfo. ShowSharedInfo copies each stored string into its
 * TextView and passes the avatar URL to the image loader only when the network check passes.
 * Nothing here writes back to the preferences, so the screen shows whatever was last committed
 * there.
 */
package com.ixlevel.student.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.imageloadersdk.ImageLoaderManager;
import com.ixlevel.student.R;
import com.ixlevel.student.util.NetUtil;
import com.loopj.android.image.SmartImageView;

public class PreviewActivity extends AppCompatActivity {

    private LinearLayout linearLayout;

    private SmartImageView imagehead;

    private TextView text_name,text_xueli,text_age,text_sex;

    private TextView text_address,text_zhuanye;

    private TextView text_area,text_gangwei,text_salary;

    private TextView text_xmjy,text_pxjy,text_xnzw,text_jzxj,text_gzjy,text_zwpj;

    private TextView text_stuclass,text_xuehao,text_phone,text_date,ixlevel_class;

    /**
     * This is the same "ResumeInfo" file that ResumeActivity writes, so the keys read here must
     * match the keys used there.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        initView();



        // The back row simply closes the preview.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs once from initView after every view is assigned and is not repeated on resume, so newer
     * stored values appear only when the screen is opened again.
     */
    private void ShowSharedInfo() {

        // When offline, the avatar stays unloaded and a toast asks the user to check the network,
        // but the text fields below are still filled from local storage.
        if(NetUtil.checkNet(PreviewActivity.this)){
            ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(this);
            loaderManager.displayImage(sharedPreferences.getString("imageUrl",""),imagehead);
        }else{
            Toast.makeText(PreviewActivity.this,"请检查网络！",Toast.LENGTH_SHORT).show();
        }

        // Each default applies only when the key is absent. ResumeActivity's putString with a null
        // value removes the key, so null server fields show these fallback labels here.
        text_name.setText(sharedPreferences.getString("stu_name","姓名"));
        text_xueli.setText(sharedPreferences.getString("stu_xueli","学历"));
        text_age.setText(sharedPreferences.getString("stu_age","年龄"));
        text_sex.setText(sharedPreferences.getString("stu_sex","性别"));
        // text_address and text_area both read the "address" key and differ only in their fallback
        // label.
        text_address.setText(sharedPreferences.getString("address","地址"));
        text_zhuanye.setText(sharedPreferences.getString("stu_discipline","专业"));
        // The position field reads "workPlace", which ResumeActivity stores from getRes_workplace.
        text_gangwei.setText(sharedPreferences.getString("workPlace","岗位"));
        text_area.setText(sharedPreferences.getString("address","所在地"));
        // From here on, every field falls back to the same not-filled placeholder when its key is
        // absent.
        text_salary.setText(sharedPreferences.getString("res_salary","未填写"));
        text_xmjy.setText(sharedPreferences.getString("res_pexperience","未填写"));

        text_pxjy.setText(sharedPreferences.getString("res_texperience","未填写"));
        text_xnzw.setText(sharedPreferences.getString("res_duties","未填写"));
        text_jzxj.setText(sharedPreferences.getString("res_scholarship","未填写"));
        text_gzjy.setText(sharedPreferences.getString("res_wexperience","未填写"));
        text_zwpj.setText(sharedPreferences.getString("res_evaluation","未填写"));

        text_stuclass.setText(sharedPreferences.getString("stu_class","未填写"));
        text_xuehao.setText(sharedPreferences.getString("stu_no","未填写"));
        text_phone.setText(sharedPreferences.getString("stu_phone","未填写"));
        text_date.setText(sharedPreferences.getString("stu_gridate","未填写"));
        ixlevel_class.setText(sharedPreferences.getString("ixlevel_class","未填写"));

    }

    private void initView() {


        // Opened before the views are looked up so that ShowSharedInfo, called at the end of this
        // method, can read from it.
        sharedPreferences = getSharedPreferences("ResumeInfo",MODE_APPEND);
        linearLayout= (LinearLayout) findViewById(R.id.back);
        imagehead = (SmartImageView) findViewById(R.id.headimage);

        text_name = (TextView) findViewById(R.id.text_name);
        text_xueli = (TextView) findViewById(R.id.text_xueli);
        text_age = (TextView) findViewById(R.id.text_age);
        text_sex = (TextView) findViewById(R.id.text_sex);


        text_address = (TextView) findViewById(R.id.text_address);
        text_zhuanye = (TextView) findViewById(R.id.text_zhuanye);

        text_gangwei = (TextView) findViewById(R.id.text_gangwei);
        text_area = (TextView) findViewById(R.id.text_area);
        text_salary = (TextView) findViewById(R.id.text_salary);

        text_xmjy = (TextView) findViewById(R.id.text_xmjy);
        text_pxjy = (TextView) findViewById(R.id.text_pxjy);
        text_xnzw = (TextView) findViewById(R.id.text_xnzw);
        text_jzxj = (TextView) findViewById(R.id.text_jzxj);
        text_gzjy = (TextView) findViewById(R.id.text_gzjy);
        text_zwpj = (TextView) findViewById(R.id.text_zwpj);

        text_stuclass = (TextView) findViewById(R.id.text_stuclass);
        text_xuehao = (TextView) findViewById(R.id.text_xuehao);
        text_phone = (TextView) findViewById(R.id.text_phone);
        text_date = (TextView) findViewById(R.id.text_date);
        ixlevel_class = (TextView) findViewById(R.id.ixlevel_class);

        // Must stay last, because ShowSharedInfo writes into every TextView assigned above.
        ShowSharedInfo();
    }
}
