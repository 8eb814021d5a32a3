/*
 * Backs the personal page. getUserInfo loads a list of Mine.PostInfoBean items plus a login status
 * and shows both in the view. getLogoutStatus sends the view's student id to the model and returns
 * the logout status to the caller's Result rather than to the view.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.Mine;
import com.ixlevel.student.model.IMineFragment;
import com.ixlevel.student.model.MineFragmentModelImpl;
import com.ixlevel.student.view.IMineFragmentView;

import java.util.List;

public class MinePresenterImpl implements IMinePresenter {
    private IMineFragmentView MFView;
    private IMineFragment MFModel;

    public MinePresenterImpl(IMineFragmentView MFView) {
        this.MFView=MFView;
        MFModel=new MineFragmentModelImpl();
    }

    @Override
    public void getUserInfo() {
        Context context=MFView.getNContext();
        MFModel.LoadUserInfo(new IMineFragment.LoadUserInfoListener() {
            @Override
            public void callBack(List<Mine.PostInfoBean> post_info,String isLogin) {
                MFView.ShowUserInfo( post_info,isLogin);
            }
        },context);
    }

    @Override
    public void getLogoutStatus(Result result) {
        String stuid=MFView.getStuid();
        Context context=MFView.getNContext();
        MFModel.Logout(new IMineFragment.CallBack() {
            @Override
            public void callback(String logoutStatus) {
               // A null Result is allowed; the logout request still runs, but its status is
               // dropped.
               if(result!=null)
                   result.callBack(logoutStatus);
            }
        },stuid,context);

    }
}
