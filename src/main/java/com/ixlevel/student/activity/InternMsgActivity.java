/*
 * Drives the internship sign-up screen in two round trips. initView starts the first request,
 * whose answer arrives in showInternInfo; that fills the student details, saves stu_id, and builds
 * one radio button per company, whose listener records the choice in companyResult. On apply,
 * onClick checks the guardian fields, builds JsonResult from the fields of the checked mode, and
 * asks the presenter to post it, which reads it back through getJsonResult. The second answer
 * arrives in showPostmsg, which dismisses the dialog that onClick opened and either moves to
 * WaitCheckActivity or shows a failure toast.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.bean.Intern;
import com.ixlevel.student.bean.InternMode;
import com.ixlevel.student.presenter.InternMsgActivityPresenter;
import com.ixlevel.student.util.ButtonClickUtil;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IInternMsgActivtyView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Internship registration form with three modes. radioCompany (mode "1") picks a company from the
 * server list. radioAuto (mode "2") sends typed company details. radioPutoff (mode "3") sends only
 * the two guardians. The form is serialized with Gson into JsonResult, which the
 * presenter reads through getJsonResult.
 */
public class InternMsgActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, IInternMsgActivtyView {
    private LinearLayout back;
    private Button applyBtn;
    private SharedPreferences sharedPreferences;
    private RadioGroup selectgroup, group_company;
    private EditText edit_name1, edit_name2, edit_phone1, edit_phone2, intern_name;
    private EditText intern_address, intern_position, intern_salary, intern_time, intern_phone;
    private RadioButton radioCompany, radioAuto, radioPutoff;
    private LinearLayout linear_auto, linear_company;
    private InternMsgActivityPresenter presenter;
    private TextView intern_duration, school, department, name, stu_code, major, classgrade;
    /**
     * Company list from the server; the radio button with id i + 1 stands for the entry at index
     * i.
     */
    private List<Intern.ComArrBean> comlist;
    /**
     * Holds the checked company radio id as text, which is the 1-based position in comlist rather
     * than a field of the bean; null until a company is picked.
     */
    private String companyResult;
    /**
     * Filled by showInternInfo; while it is null the submitted JSON gets no student id.
     */
    private String stu_id;
    private String islogin;
    private List<Intern.PraInfoBean> prainfolist;
    private CustomProgress customProgress;
    /**
     * Rebuilt on each valid apply and read by the presenter through getJsonResult; null before the
     * first one.
     */
    private String JsonResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intern_msg);
        initView();
    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.apply:
                if (NetUtil.checkNet(InternMsgActivity.this)) {
                    //防止多次点击
                    if (!ButtonClickUtil.isFastDoubleClick(R.id.confirm)) {
                        // Only the two guardian names and phones are required here; the company
                        // fields typed in mode 2 are sent as they are, empty or not.
                        if (!TextUtils.isEmpty(edit_name1.getText()) &&
                                !TextUtils.isEmpty(edit_name2.getText()) &&
                                !TextUtils.isEmpty(edit_phone1.getText()) &&
                                !TextUtils.isEmpty(edit_phone2.getText())) {
                            // The dialog opens before the JSON is built and stays up until
                            // showPostmsg dismisses it.
                            customProgress = new CustomProgress(InternMsgActivity.this);
                            customProgress.show(InternMsgActivity.this, "稍等...正在提交您的资料...", true, null);
                            // Both guardians go into every mode, first and second in field order.
                            List<InternMode.InternshipPatriarchBean> internship_patriarch = new ArrayList<>();
                            InternMode.InternshipPatriarchBean b1 = new InternMode.InternshipPatriarchBean(edit_name1.getText().toString(), edit_phone1.getText().toString());
                            InternMode.InternshipPatriarchBean b2 = new InternMode.InternshipPatriarchBean(edit_name2.getText().toString(), edit_phone2.getText().toString());
                            internship_patriarch.add(b1);
                            internship_patriarch.add(b2);
                            // The three branches are tried in order; if no mode is checked none
                            // runs, and JsonResult keeps its earlier value, null on the first
                            // apply, when the presenter is called.
                            if (radioCompany.isChecked()) {
                                InternMode mode = new InternMode();
                                mode.setInternship_mode("1");
                                mode.setInternship_patriarch(internship_patriarch);
                                if (stu_id != null) {
                                    // parseInt throws NumberFormatException if the server's stu_id
                                    // is not a whole number.
                                    mode.setInternship_stuid(Integer.parseInt(stu_id));
                                }
                                // With the third company picked this sends "3"; if none was
                                // picked, companyResult is still null.
                                mode.setInternship_companyId(companyResult);
                                Gson gson = new Gson();
                                JsonResult = gson.toJson(mode);
                            } else if (radioAuto.isChecked()) {
                                // Mode 2 copies the six typed company fields as raw text, salary
                                // and duration included.
                                InternMode mode = new InternMode();
                                mode.setInternship_mode("2");
                                if (stu_id != null) {
                                    mode.setInternship_stuid(Integer.parseInt(stu_id));
                                }
                                mode.setInternship_patriarch(internship_patriarch);
                                mode.setInternship_company(intern_name.getText().toString());
                                mode.setInternship_address(intern_address.getText().toString());
                                mode.setInternship_station(intern_position.getText().toString());
                                mode.setInternship_salary(intern_salary.getText().toString());
                                mode.setInternship_duration(intern_time.getText().toString());
                                mode.setInternship_phone(intern_phone.getText().toString());
                                Gson gson = new Gson();
                                JsonResult = gson.toJson(mode);
                            } else if (radioPutoff.isChecked()) {
                                // Mode 3 carries no company data, only the mode, the student id
                                // and the guardians.
                                InternMode mode = new InternMode();
                                mode.setInternship_mode("3");
                                if (stu_id != null) {
                                    mode.setInternship_stuid(Integer.parseInt(stu_id));
                                }
                                mode.setInternship_patriarch(internship_patriarch);
                                Gson gson = new Gson();
                                JsonResult = gson.toJson(mode);
                            }
                            Log.i("Json:", "onClick: " + JsonResult);
                            // The presenter picks up the JSON through getJsonResult, so it has to
                            // be set before this call.
                            presenter.getPostMsg();
                        } else {
                            Toast.makeText(this, "所有内容都必须填写哦！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mode 1 shows only the company list, mode 2 only the typed company panel, and mode 3
        // hides both, since only guardians are sent then.
        switch (checkedId) {
            case R.id.radio_company:
                linear_company.setVisibility(View.VISIBLE);
                linear_auto.setVisibility(View.GONE);
                break;
            case R.id.radio_auto:
                Toast.makeText(this, "所有信息都要填写哦！", Toast.LENGTH_SHORT).show();
                linear_company.setVisibility(View.GONE);
                linear_auto.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_putoff:
                linear_company.setVisibility(View.GONE);
                linear_auto.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示实习和企业信息
     *
     * @param intern
     */
    @Override
    public void showInternInfo(final Intern intern) {
        comlist = intern.getCom_arr();
        // With no companies the company mode and its list are hidden, leaving only the other two
        // modes.
        if (comlist.size() == 0) {
            //没有企业选项，直接不显示
            radioCompany.setVisibility(View.GONE);
            group_company.setVisibility(View.GONE);
        }
        for (int i = 0; i < comlist.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // Ids start at 1, so the first company gets id 1, the second id 2, and so on, which is
            // what companyResult records.
            rb.setId(i + 1);
            rb.setText(comlist.get(i).getCo_name());
            rb.setTextColor(ContextCompat.getColor(this, R.color.gray));
            rb.setTextSize(15);
            group_company.addView(rb);
        }
        group_company.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The loop only finds the checked button to name it in the toast; companyResult
                // below is set for any checked id.
                for (int i = 0; i < intern.getCom_arr().size(); i++) {
                    if (checkedId == i + 1) {
                        RadioButton rb = (RadioButton) group.findViewById(checkedId);
                        Toast.makeText(InternMsgActivity.this, "您选择了" + rb.getText().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                //获取选中的企业id
                companyResult = checkedId + "";
            }
        });
        // Only the first pra_info entry is used; an empty list makes get(0) throw.
        Intern.PraInfoBean prainfo = intern.getPra_info().get(0);
        Log.i("TAG", "showInternInfo: " + prainfo);
        // SimpleDateFormat uses the device's default time zone, so a value near a month boundary
        // can show a different month on another zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        // Both dates are only formatted when neither is empty; otherwise the duration text is left
        // as it was.
        if (!prainfo.getPra_date().equals("") && !prainfo.getPra_sdate().equals("")) {
            // The server values are seconds since the epoch, so they are multiplied by 1000 to
            // give the milliseconds SimpleDateFormat expects, and shown as year.month joined by a
            // dash.
            String pra_date = sdf.format(Long.parseLong(prainfo.getPra_date()) * 1000L);
            String pra_sdate = sdf.format(Long.parseLong(prainfo.getPra_sdate()) * 1000L);
            String duration = pra_date + "-" + pra_sdate;
            intern_duration.setText(duration);
        }
        school.setText(prainfo.getSch_name());
        department.setText(prainfo.getFac_name());
        name.setText(prainfo.getStu_name());
        stu_code.setText(prainfo.getStu_no());
        major.setText(prainfo.getStu_discipline());
        classgrade.setText(prainfo.getStu_class());
        // Kept for onClick, which puts it in the submitted JSON.
        stu_id = prainfo.getStu_id();
    }

    @Override
    public Context getNContext() {
        return this;
    }

    @Override
    public String getJsonResult() {
        return JsonResult;
    }

    /**
     * 显示数据
     *
     * @param islogin
     * @param issave
     */
    @Override
    public void showPostmsg(String islogin, String issave) {
        // Dismisses the dialog that the apply in onClick created; this path expects a prior
        // submit.
        customProgress.todismiss();
        // Only an issave of "1" counts as success; any other value, null included, shows the
        // failure toast and keeps the form.
        if ("1".equals(issave)) {
            startActivity(new Intent(InternMsgActivity.this, WaitCheckActivity.class));
            Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "报名失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        // The network check only warns; the setup and the request below still run.
        if (!NetUtil.checkNet(InternMsgActivity.this)) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
        sharedPreferences = getSharedPreferences("praId", MODE_APPEND);
        applyBtn = (Button) findViewById(R.id.apply);
        back = (LinearLayout) findViewById(R.id.back);
        selectgroup = (RadioGroup) findViewById(R.id.selectgroup);
        group_company = (RadioGroup) findViewById(R.id.group_company);
        // Mode changes go to onCheckedChanged in this class, which switches the two panels.
        selectgroup.setOnCheckedChangeListener(this);
        linear_auto = (LinearLayout) findViewById(R.id.linear_auto);
        linear_company = (LinearLayout) findViewById(R.id.linear_company);
        intern_duration = (TextView) findViewById(R.id.intern_duration);
        school = (TextView) findViewById(R.id.school);
        department = (TextView) findViewById(R.id.department);
        name = (TextView) findViewById(R.id.name);
        stu_code = (TextView) findViewById(R.id.stu_code);
        major = (TextView) findViewById(R.id.major);
        classgrade = (TextView) findViewById(R.id.classgrade);
        // The company panel starts visible before any mode change.
        linear_company.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
        presenter = new InternMsgActivityPresenter(this);
        // The request starts here, but radioCompany and the EditTexts are assigned further down.
        // The response must arrive after initView returns, because showInternInfo uses
        // radioCompany.
        presenter.setInternMsg();
        edit_name1 = (EditText) findViewById(R.id.edit_name1);
        edit_name2 = (EditText) findViewById(R.id.edit_name2);
        edit_phone1 = (EditText) findViewById(R.id.edit_phone1);
        edit_phone2 = (EditText) findViewById(R.id.edit_phone2);
        intern_name = (EditText) findViewById(R.id.intern_name);
        intern_address = (EditText) findViewById(R.id.intern_address);
        intern_position = (EditText) findViewById(R.id.intern_position);
        intern_salary = (EditText) findViewById(R.id.intern_salary);
        intern_time = (EditText) findViewById(R.id.intern_time);
        intern_phone = (EditText) findViewById(R.id.intern_phone);
        radioCompany = (RadioButton) findViewById(R.id.radio_company);
        radioAuto = (RadioButton) findViewById(R.id.radio_auto);
        radioPutoff = (RadioButton) findViewById(R.id.radio_putoff);

    }
}
