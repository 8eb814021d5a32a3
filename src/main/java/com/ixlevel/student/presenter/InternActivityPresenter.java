/*
 * Requests a status check for the value the view returns from getPwdInfo, then forwards the three
 * strings the model reports to the view's setStatus.
 */
package com.ixlevel.student.presenter;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.model.IInterActivityModel;
import com.ixlevel.student.model.InternActivityModelImpl;
import com.ixlevel.student.view.IInternActivityVew;

public class InternActivityPresenter {
    private IInternActivityVew IInternView;
    private IInterActivityModel IInternModel;
    public InternActivityPresenter(IInternActivityVew IInternView){
        this.IInternView=IInternView;
        IInternModel=new InternActivityModelImpl();
    }

    public void getPwdInfo(){
        // Both view values are read before the request, so the model receives what the view held
        // at call time.
        final String pwd=IInternView.getPwdInfo();
        Context context=IInternView.getNContext();
        Log.i("TAG", "getPwdInfo: ------------presenter---------");
        // The listener comes first and the context and pwd come last, which is the order getStatus
        // takes.
        IInternModel.getStatus(new IInterActivityModel.BindListener() {
            @Override
            public void callBack(String islogin, String isbind,String praId) {
                IInternView.setStatus(islogin,isbind,praId);
                Log.i("TAG", "onClick: 不可能没进来.....+66666666666");
            }
        },context,pwd);

    }
}
