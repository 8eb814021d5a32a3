/*
 * Contract for loading user info and requesting logout, with the logout status reported through
 * Result.
 */
package com.ixlevel.student.presenter;

public interface IMinePresenter {
    void  getUserInfo();
    void  getLogoutStatus(Result result);
    interface Result{
        void  callBack(String logoutStatus);
    }
}
