/*
 * Binds the student to an internship using an internship password. Confirm runs three gates in
 * order, network, repeat click, then empty field, before asking the presenter, which reads the
 * password through getPwdInfo and the context through getNContext. The answer comes back through
 * setStatus: a bind code of "1" saves the returned praId and moves on to InternMsgActivity,
 * anything else shows a toast and leaves the form open.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.presenter.InternActivityPresenter;
import com.ixlevel.student.util.ButtonClickUtil;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IInternActivityVew;

public class InternActivity extends AppCompatActivity implements View.OnClickListener, IInternActivityVew {
    private Button confirmbtn;
    private EditText edit_internpwd;
    private InternActivityPresenter presenter;
    private LinearLayout backlinear;
    private String islogin = "";
    private String isbind = "";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intern);
        initView();
    }

    private void initView() {
        // The preferences and their editor are opened once here and reused by setStatus.
        sharedPreferences = getSharedPreferences("praId", MODE_APPEND);
        editor = sharedPreferences.edit();
        presenter = new InternActivityPresenter(this);
        backlinear = (LinearLayout) findViewById(R.id.back);
        confirmbtn = (Button) findViewById(R.id.confirm);
        edit_internpwd = (EditText) findViewById(R.id.edit_internpwd);
        backlinear.setOnClickListener(this);
        confirmbtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                if (NetUtil.checkNet(InternActivity.this)) {
                    //防止多次点击
                    Log.i("TAG", "onClick: 不可能没进来.....+111111");
                    // A click that ButtonClickUtil reports as a fast repeat for this button id is
                    // dropped with no message.
                    if (!ButtonClickUtil.isFastDoubleClick(R.id.confirm)) {
                        // Only an exactly empty string is rejected; a password made of spaces is
                        // still sent.
                        if (edit_internpwd.getText().toString().equals("")) {
                            Toast.makeText(InternActivity.this, "请输入实习密码", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.i("TAG", "onClick: 不可能没进来.....+3333");
                            presenter.getPwdInfo();
                        }
                    }
                } else {
                    Toast.makeText(this, "请检查网络状态！", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * 返回密码到presenter层
     *
     * @return
     */
    @Override
    public String getPwdInfo() {
        return edit_internpwd.getText().toString();
    }

    /**
     * 返回上下文对象cotext
     *
     * @return
     */
    @Override
    public Context getNContext() {
        return this;
    }

    /**
     * 提示给用户的信息
     * @param islogin
     * @param isbind
     * @param praId
     */
    @Override
    public void setStatus(String islogin, String isbind, String praId) {
        Log.i("TAG", "setStatus: " + islogin + "-----------------+777777777777");
        // Both values are kept in fields, but only isbind decides the outcome below.
        this.islogin = islogin;
        this.isbind = isbind;
        // Writing the check as "1".equals(isbind) makes a null code count as failure instead of
        // throwing.
        if ("1".equals(isbind)) {
            editor.putString("praId", praId);
            // commit writes synchronously, so praId is stored before the next activity starts.
            editor.commit();
            // finish removes this screen, so going back from InternMsgActivity skips the password
            // form.
            startActivity(new Intent(this, InternMsgActivity.class));
            finish();
        } else {
            Toast.makeText(this, "绑定失败，实习密码有误...", Toast.LENGTH_SHORT).show();
        }
    }
}
