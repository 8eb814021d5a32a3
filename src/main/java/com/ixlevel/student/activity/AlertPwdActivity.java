/*
 * Lets the student change their password. Submit checks only that the new and confirmation fields
 * match, then shows a progress dialog and hands off to the presenter, which pulls the values back
 * through showOldPwd, showNewPwd and getAContext. The server's result code comes back through
 * ShowResult, which dismisses that same dialog and picks the message, so customProgress is the
 * state shared by the submit path and the result path.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.presenter.AlertPwdActivityPresenter;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.view.IAlertPwdActivityView;

public class AlertPwdActivity extends AppCompatActivity implements View.OnClickListener, IAlertPwdActivityView {
    private LinearLayout back;
    private Button submit;
    private Button cancle;
    private EditText newpwd, oldpwd, edit_surepwd;
    private AlertPwdActivityPresenter presenter;
    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_pwd);
        initView();
    }

    private void initView() {
        presenter = new AlertPwdActivityPresenter(this);
        back = (LinearLayout) findViewById(R.id.back);
        newpwd = (EditText) findViewById(R.id.edit_newpwd);
        oldpwd = (EditText) findViewById(R.id.edit_oldpwd);
        edit_surepwd = (EditText) findViewById(R.id.edit_surepwd);
        submit = (Button) findViewById(R.id.submit);
        cancle = (Button) findViewById(R.id.cancle);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Only the new and confirmation fields are compared; the old password is not
                // checked here, and two empty fields count as matching.
                if (edit_surepwd.getText().toString().equals(newpwd.getText().toString())) {
                    // A new dialog is made on each matching submit and kept in the field so
                    // ShowResult can dismiss it.
                    customProgress = new CustomProgress(this);
                    customProgress.show(this, "正在修改...", true, null);
                    presenter.postPwdInfo();
                } else {
                    Toast.makeText(this, "两次填写密码不一致", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancle:
                finish();
                break;

        }
    }

    /**
     * 返回原始密码
     *
     * @return
     */
    @Override
    public String showOldPwd() {
        return oldpwd.getText().toString();
    }

    /**
     * 返回新密码
     *
     * @return
     */
    @Override
    public String showNewPwd() {
        return newpwd.getText().toString();

    }

    /**
     * 上下文对象
     *
     * @return
     */
    @Override
    public Context getAContext() {
        return this;
    }

    /**
     * 提示给用户的信息
     *
     * @param isupdate
     */
    @Override
    public void ShowResult(int isupdate) {
        // customProgress stays null until the first matching submit, so the check keeps a result
        // that arrives without a dialog from failing.
        if (customProgress != null) {
            customProgress.todismiss();
        }
        // Result codes: 1 shows success and closes the screen, 3 reports a wrong old password, 0 a
        // general failure; any other value only dismisses the dialog, with no message.
        if (isupdate == 1) {
            Toast.makeText(this, "修改密码成功！", Toast.LENGTH_SHORT).show();
            finish();
        } else if (isupdate == 3) {
            Toast.makeText(this, "原始密码不正确！", Toast.LENGTH_SHORT).show();
        } else if (isupdate == 0) {
            Toast.makeText(this, "修改失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }
}
