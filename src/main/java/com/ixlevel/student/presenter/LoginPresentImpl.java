/*
 * Logs a user in by building a User from the view's name and password, sending it to the model,
 * and relaying the model's success flag and student id to the caller's Result.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.User;
import com.ixlevel.student.model.ILoginModel;
import com.ixlevel.student.model.LoginModelImpl;
import com.ixlevel.student.view.ILoginView;

public class LoginPresentImpl implements ILoginPresenter {
    private ILoginView loginView;
    private ILoginModel loginModel;

    public LoginPresentImpl(ILoginView mLoginView) {
        loginView = mLoginView;
        loginModel = new LoginModelImpl();
    }

    @Override
    public void login(Result result) {
        final Context context = loginView.getNContext();
        User user = new User(loginView.getUserName(), loginView.getUserPasswd());

        loginModel.login(user, new ILoginModel.CallBack() {
            @Override
            public void callBack(boolean flag,String stuId) {
                System.out.println("flag:---"+flag+"====StuID"+stuId);
                // Result is optional; with a null Result the outcome is only printed.
                if(result != null)
                    result.callBack(flag,stuId);
            }
        },context);

    }


}
