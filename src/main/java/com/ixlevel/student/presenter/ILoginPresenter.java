/*
 * Contract for starting a login and reporting the outcome through Result.
 */
package com.ixlevel.student.presenter;

public interface ILoginPresenter {


    void login(Result result);

    interface Result{
        void callBack(boolean flag,String stuId);
    }
}
