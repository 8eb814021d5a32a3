/*
 * Runs two independent lookups for the sign-in screen. getShowSignInfo loads a list of
 * SignInfo.PraInfoBean items with a login status and passes both to showSignInfo. getCheckInfo
 * sends the view's student id and shows the returned string through showCheckInfo.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.SignInfo;
import com.ixlevel.student.model.IShowSignActivityModel;
import com.ixlevel.student.model.ShowSignActivityModelImpl;
import com.ixlevel.student.view.IShowSignActivityView;

import java.util.List;

public class ShowSignActivityPresenter {
    private IShowSignActivityView IShowSignView;
    private IShowSignActivityModel IShowSignModel;

    public ShowSignActivityPresenter(IShowSignActivityView IShowSignView) {
        this.IShowSignView = IShowSignView;
        IShowSignModel=new ShowSignActivityModelImpl();
    }

    public void getShowSignInfo(){
        Context context=IShowSignView.getSContext();
        IShowSignModel.ShowSignInfo(new IShowSignActivityModel.ShowSignListener() {
            @Override
            public void callBack(List<SignInfo.PraInfoBean> list, String islogin) {
                // The list and the login status arrive together and go to the view in one call.
                IShowSignView.showSignInfo(list,islogin);
            }
        },context);
    }

    public void getCheckInfo(){
        String stu_id=IShowSignView.getStuId();
        // This request takes no Context, only the listener and the student id.
        IShowSignModel.ShowCheckIn(new IShowSignActivityModel.CheckInListener() {
            @Override
            public void callBack(String info) {
                IShowSignView.showCheckInfo(info);
            }
        },stu_id);

    }
}
