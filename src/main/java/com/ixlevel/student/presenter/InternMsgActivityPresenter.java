/*
 * Presenter for a view that shows and submits an intern's details. setInternMsg asks the model for
 * an Intern object and passes it to showInternInfo. getPostMsg sends the view's JSON text to the
 * model and relays the two status strings back. The two methods share only the view and model
 * references set in the constructor, so they can be called in either order.
 */
package com.ixlevel.student.presenter;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.bean.Intern;
import com.ixlevel.student.model.IInternMsgActivityModel;
import com.ixlevel.student.model.InternMsgActivityModelImpl;
import com.ixlevel.student.view.IInternMsgActivtyView;

public class InternMsgActivityPresenter {

        private IInternMsgActivtyView IInternMsgView;
        private IInternMsgActivityModel IInternMsgModel;
        public InternMsgActivityPresenter(IInternMsgActivtyView IInternMsgView){
            this.IInternMsgView=IInternMsgView;
            IInternMsgModel=new InternMsgActivityModelImpl();
        }

        public void setInternMsg(){
             Context context=IInternMsgView.getNContext();
             IInternMsgModel.getInternMsg(new IInternMsgActivityModel.MsgListener() {
                 @Override
                 public void callBack(Intern intern) {
                         // The Intern is handed to the view with no null check here.
                         IInternMsgView.showInternInfo(intern);
                 }
             },context);
        }

        /**
         * Posts the view's JSON result. The view takes the login status first, then the save status.
         */
        public void getPostMsg(){
            Context context=IInternMsgView.getNContext();
            // The JSON is read once before posting, so later edits in the view do not change this
            // request.
            String jsonvalue=IInternMsgView.getJsonResult();
            IInternMsgModel.getPostMsg(new IInternMsgActivityModel.PostMsg() {
                @Override
                public void callBack(String issave,String islogin) {
                    Log.i("TAG", "callBack: 1111111111111111");
                    IInternMsgView.showPostmsg(islogin,issave);

                        }
            },context, jsonvalue);

        }

}
