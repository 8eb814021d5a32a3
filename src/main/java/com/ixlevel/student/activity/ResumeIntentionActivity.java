/*
 * Edit form for the job intention: workplace, area and salary. onCreate prefills the three fields
 * from the shared "ResumeInfo" preferences. Submit checks the network and the double-click guard,
 * snapshots the fields into a ResumeIntention, shows a progress dialog and asks the presenter to
 * post. getPostInfo hands that snapshot to the presenter, so it must be assigned before
 * getPostResult runs. ShowResult gets the server reply and, only on "1", writes the snapshot back
 * to the preferences and closes the screen.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.bean.ResumeIntention;
import com.ixlevel.student.presenter.ResumeIntentionPresenter;
import com.ixlevel.student.util.ButtonClickUtil;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IResumeIntentionView;

public class ResumeIntentionActivity extends AppCompatActivity implements IResumeIntentionView {
    private EditText edit_name,edit_salary,edit_address;
    private Button sumbtn,cancle;
    private ResumeIntentionPresenter presenter;
    private ResumeIntention intention;
    private LinearLayout linearLayout;
    private CustomProgress customProgress;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_intention);
        edit_name=(EditText)findViewById(R.id.edit_name);
        edit_salary=(EditText)findViewById(R.id.edit_salary);
        edit_address=(EditText)findViewById(R.id.edit_address);
        sumbtn=(Button)findViewById(R.id.submit);
        cancle=(Button)findViewById(R.id.cancle);
        presenter=new ResumeIntentionPresenter(this);
        sharedPreferences=getSharedPreferences("ResumeInfo",Context.MODE_APPEND);
        editor=sharedPreferences.edit();
        // When a key is missing, getString returns the very "" object passed as default, so this
        // reference comparison fails and the field keeps its layout text.
        if(sharedPreferences.getString("workPlace","")!=""){
            edit_name.setText(sharedPreferences.getString("workPlace",""));
        }
        if(sharedPreferences.getString("address","")!=""){
            edit_address.setText(sharedPreferences.getString("address",""));
        }
        if(sharedPreferences.getString("res_salary","")!=""){
            edit_salary.setText(sharedPreferences.getString("res_salary",""));
        }
        linearLayout=(LinearLayout)findViewById(R.id.back);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sumbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked first; the double-click guard then runs per view id, so a
                // rapid second tap shows a toast instead of posting twice.
                if(NetUtil.checkNet(ResumeIntentionActivity.this)){
                    if(!ButtonClickUtil.isFastDoubleClick(v.getId())){
                        // The intention is a snapshot taken at click time, so edits typed while
                        // the request is pending are neither posted nor stored.
                        intention=new ResumeIntention(edit_name.getText().toString(),edit_address.getText().toString(),
                                edit_salary.getText().toString());
                        customProgress=new CustomProgress(ResumeIntentionActivity.this);
                       customProgress.show(ResumeIntentionActivity.this, "提交中...请稍等", true, null);
                       presenter.getPostResult();
                    }else {
                        Toast.makeText(ResumeIntentionActivity.this,"请不要连续点击",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(ResumeIntentionActivity.this,"请检查网络",Toast.LENGTH_SHORT).show();
                }

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public ResumeIntention getPostInfo() {

        // Null until the first accepted submit click assigns the snapshot.
        return intention;
    }

    @Override
    public void ShowResult(String isRes) {
        if(customProgress!=null){
            customProgress.todismiss();
        }
        // Only the string "1" counts as success; any other reply, including null, keeps the screen
        // open so the user can retry.
        if("1".equals(isRes)){
            Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
            // Stored values come from the posted snapshot, not the live fields, so the preferences
            // match what the server accepted.
            editor.putString("workPlace",intention.getRes_workplace());
            editor.putString("address",intention.getRes_area());
            editor.putString("res_salary",intention.getRes_salary());
            editor.commit();
            finish();

        }else {
            Toast.makeText(this,"没有修改任何信息，请重试！",Toast.LENGTH_SHORT).show();
        }

    }
}
