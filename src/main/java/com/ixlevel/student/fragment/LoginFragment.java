/*
 * Login screen. The eye icon toggles whether the password field shows its text. The login button
 * checks the network and that neither field is empty, shows a progress circle and hands a callback
 * to the presenter, which can read the typed credentials through getUserName and getUserPasswd.
 * The callback closes the circle and then does one of three things: reports a session on another
 * phone; stores the returned student id under "stuId" in the "command" preferences and opens
 * MainActivity; or reports bad credentials.
 */
package com.ixlevel.student.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixlevel.student.R;
import com.ixlevel.student.activity.MainActivity;
import com.ixlevel.student.presenter.ILoginPresenter;
import com.ixlevel.student.presenter.LoginPresentImpl;
import com.ixlevel.student.util.CustomProgress;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.ILoginView;

public class LoginFragment extends Fragment implements View.OnClickListener, ILoginView {
    private View view;
    private ImageView eye;
    /**
     * True while the password is shown in clear text; it starts true, so the first tap on the eye
     * hides the password.
     */
    private boolean eye_isopen;
    private EditText usernameET, passwordET;
    private Button loginBtn;
    private ILoginPresenter presenter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CustomProgress customProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login,container,false);
        initView();
        return view;
    }

    // 初始化布局
    private void initView() {
        if (!NetUtil.checkNet(getActivity())){
            Toast.makeText(getActivity(),"网络不给力啊！",Toast.LENGTH_SHORT).show();
        }
        // text
        eye =view.findViewById(R.id.login_password_xianshi);
        usernameET = view.findViewById(R.id.username_et);
        passwordET = view.findViewById(R.id.password_et);
        // 保存学生id的配置
        sharedPreferences = getActivity().getSharedPreferences("command", Context.MODE_APPEND);
        editor = sharedPreferences.edit();
        // button
        loginBtn = (Button) view.findViewById(R.id.login);

        presenter = new LoginPresentImpl(this);

        //设置监听
        loginBtn.setOnClickListener(this);
        eye_isopen = true;
        eye.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_password_xianshi:
                if (eye_isopen){
                    // 点击后 修改隐藏图片 并隐藏密码
                    eye.setImageResource(R.drawable.eye_close);
                    // PasswordTransformationMethod masks the characters; the other branch installs
                    // HideReturnsTransformationMethod, which shows them as typed.
                    passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_isopen = false;
                }else{
                    // 点击后 修改展开图片 并展示密码
                    eye.setImageResource(R.drawable.eye_open);
                    passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_isopen = true;
                }
                break;
            case R.id.login:
                if (NetUtil.checkNet(getActivity())){
                    // Only exactly empty text is rejected; input made only of spaces passes on to
                    // the presenter.
                    if (usernameET.getText().toString().equals("") || passwordET.getText().toString().equals("")){
                        Toast.makeText(getActivity(),"用户名和密码不能为空",Toast.LENGTH_SHORT).show();
                    }else {
                        // 加载圈
                        customProgress = new CustomProgress(getActivity());
                        customProgress.show(getActivity(), "正在登陆...", true, null);

                        //回调函数的处理
                        presenter.login(new ILoginPresenter.Result() {
                            @Override
                            public void callBack(boolean flag, String stuId) {//回调接口
                                // 加载圈消失
                                if (customProgress != null){
                                    customProgress.todismiss();
                                }
                                // The "islogin" marker is tested before flag, so it takes
                                // precedence whatever flag holds.
                                if ("islogin".equals(stuId)) {
                                    Toast.makeText(getActivity(), "此用户已经在其他手机登录！", Toast.LENGTH_SHORT).show();
                                } else {
                                    //登录成功后的处理 跳转页面
                                    if (flag) {
                                        Log.d("", stuId + "---------");
                                        editor.putString("stuId", stuId);
                                        // commit writes synchronously, so the id is already stored
                                        // when MainActivity starts and its fragments read it.
                                        editor.commit();
                                        startActivity(new Intent(getActivity(), MainActivity.class));
                                        // Finishing the login activity means the back button does
                                        // not return to this screen after a successful login.
                                        getActivity().finish();
                                    } else {
                                        Toast.makeText(getActivity(), "用户名或密码不正确 请重试！", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }
                }else {
                    Toast.makeText(getActivity(), "请检查网络！,再试试...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public String getUserName() {
        // Returns the field's current text untrimmed; the same is true of getUserPasswd.
        return usernameET.getText().toString();
    }

    @Override
    public String getUserPasswd() {
        return passwordET.getText().toString();
    }

    @Override
    public Context getNContext() {
        return getActivity();
    }


}
