/*
 * Collects a check-in's content and place, posts it through the presenter and shows the outcome. A
 * submit click passes three gates in order: a connected network, no repeat click within a second,
 * and both fields filled. Only then does it show a progress dialog and ask the presenter for the
 * result. getJsonValue turns the fields into the JSON body, and showSignResult takes the answer,
 * closes the dialog and, on success, swaps this screen for ShowSignActivity.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixlevel.student.R;
import com.ixlevel.student.bean.InternShip;
import com.ixlevel.student.presenter.ISignInActivityPresneter;
import com.ixlevel.student.util.ButtonClickUtil;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.ISignInActivityView;

/**
 * Today's check-in: what was done and where. On success ShowSignActivity opens again.
 */
public class SignInActivity extends AppCompatActivity implements View.OnClickListener, ISignInActivityView {
    private EditText contentET, placeET;
    private ISignInActivityPresneter presenter;
    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        contentET = (EditText) findViewById(R.id.check_content);
        placeET = (EditText) findViewById(R.id.check_place);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.sign_submit).setOnClickListener(this);
        presenter = new ISignInActivityPresneter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign_submit:
                if (NetUtil.checkNet(this)) {
                    // The guard is keyed by the button id; a second tap on sign_submit within 1000
                    // ms returns true and is ignored, so one check-in is not sent twice.
                    if (!ButtonClickUtil.isFastDoubleClick(R.id.sign_submit)) {
                        // Empty input is refused with a toast before any request; text of only
                        // spaces counts as filled, since only equality with the empty string is
                        // tested.
                        if (contentET.getText().toString().equals("") || placeET.getText().toString().equals("")) {
                            Toast.makeText(this, "请填写签到内容和地点", Toast.LENGTH_SHORT).show();
                        } else {
                            // A new dialog is made on each submit; the field keeps the latest one
                            // so that showSignResult can dismiss it.
                            customProgress = new CustomProgress(this);
                            customProgress.show(this, "正在签到...", true, null);
                            presenter.getSignResult();
                        }
                    }
                } else {
                    Toast.makeText(this, "请检查网络状态！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getJsonValue() {
        InternShip internShip = new InternShip();
        internShip.setInternship_checkcon(contentET.getText().toString());
        internShip.setInternship_checkadd(placeET.getText().toString());
        // Whole seconds with the remainder dropped: a clock reading of 12345678 ms is sent as
        // 12345.
        internShip.setInternship_checkdate(System.currentTimeMillis() / 1000);
        return new Gson().toJson(internShip);
    }

    @Override
    public void showSignResult(String islogin, String ischeck) {
        // Null when no submit has shown a dialog yet; the check keeps showSignResult from throwing
        // in that case.
        if (customProgress != null) {
            customProgress.todismiss();
        }
        // Only the string "1" counts as success; any other value, null included, shows the failure
        // toast and keeps the form. islogin is not read.
        if ("1".equals(ischeck)) {
            Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, ShowSignActivity.class));
            // Finishing after the start leaves ShowSignActivity in place of this screen, so Back
            // does not return to the filled form.
            finish();
        } else {
            Toast.makeText(this, "签到失败", Toast.LENGTH_SHORT).show();
        }
    }
}
