/*
 * Single free-text edit screen reused for six résumé sections, chosen by the "title" intent extra.
 * selectKValue turns the title into the server field code k and the preference key sharedKey. Both
 * must be set before the prefill lookup and before the presenter reads them. Submit runs the
 * network check and the double-click guard, shows a dialog and calls presenter.showResInfo, which
 * pulls the text, code and key through getEditInfo, getKvalue and getPostKey. showResInfo, the
 * result callback, stores the text under sharedKey only when the reply is "1".
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.presenter.ResumeOrtherPresenter;
import com.ixlevel.student.util.ButtonClickUtil;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IResumeOrtherActivtyView;

public class ResumeOrtherActvity extends AppCompatActivity implements IResumeOrtherActivtyView {
    private LinearLayout linearLayout;
    private EditText edit;
    private Button submit,cancle;
    private TextView textView;
    private ResumeOrtherPresenter presenter;
    private String title,k;
    private Intent intent;
    private CustomProgress customProgress;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String sharedKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_orther_actvity);
        presenter=new ResumeOrtherPresenter(this);
        intent=getIntent();
        // The launching intent must carry extras with a "title" string; with no extras bundle,
        // getExtras() is null and this line throws.
        title=intent.getExtras().getString("title");
        textView=(TextView)findViewById(R.id.title);
        edit=(EditText)findViewById(R.id.edit);
        submit=(Button)findViewById(R.id.submit);
        cancle=(Button)findViewById(R.id.cancle);
        sharedPreferences=getSharedPreferences("ResumeInfo",Context.MODE_APPEND);
        editor=sharedPreferences.edit();
        textView.setText(title);
        // Has to run before the prefill below, which looks up sharedKey.
        selectKValue();
        if(sharedPreferences.getString(sharedKey,"")!=""){
            edit.setText(sharedPreferences.getString(sharedKey,""));
        }
        linearLayout=(LinearLayout)findViewById(R.id.back);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A successful submit closes the screen from showResInfo; a failed one leaves the text in
        // place for another try.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetUtil.checkNet(ResumeOrtherActvity.this)){
                    if(!ButtonClickUtil.isFastDoubleClick(v.getId())){
                        customProgress=new CustomProgress(ResumeOrtherActvity.this);
                        customProgress.show(ResumeOrtherActvity.this, "提交中，请稍等...", true, null);
                        presenter.showResInfo();
                    }else{
                        Toast.makeText(ResumeOrtherActvity.this,"请不要连续点击",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(ResumeOrtherActvity.this,"请检查网络",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    // maps the page title to the server field number and the local preference key
    private void selectKValue() {
        // Titles must match exactly. For example, "工作经验" yields k "4" and key "res_wexperience",
        // the same key ResumeBaseMsgActivity fills from getRes_wexperience. A title outside these
        // six leaves both k and sharedKey null.
        if("校内职务".equals(title)){
            k="7";
            sharedKey="res_duties";
        }else if("奖助学金".equals(title)){
            k="2";
            sharedKey="res_scholarship";
        }else if("培训经验".equals(title)){
            k="3";
            sharedKey="res_texperience";
        }else if("工作经验".equals(title)){
            k="4";
            sharedKey="res_wexperience";
        }else if("项目经验".equals(title)){
            k="5";
            sharedKey="res_pexperience";
        }else if("自我评价".equals(title)){
            k="6";
            sharedKey="res_evaluation";
        }
    }
    @Override
    public Context getOContext() {
        return this;
    }

    @Override
    public String getEditInfo() {
        // Read live each time it is called, so the presenter gets whatever is in the box at that
        // moment.
        return edit.getText().toString();
    }

    @Override
    public String getKvalue() {
        return k;
    }

    @Override
    public void showResInfo(String isres) {
        if(customProgress!=null){
            customProgress.todismiss();
        }
        // Only "1" is treated as success; the text saved is read from the box again here, at
        // callback time.
        if("1".equals(isres)){
            Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
            editor.putString(sharedKey,edit.getText().toString());
            editor.commit();
            finish();
        }else{
            Toast.makeText(this,"没有修改任何信息？！请重试",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getPostKey() {

        return sharedKey;
    }
}
