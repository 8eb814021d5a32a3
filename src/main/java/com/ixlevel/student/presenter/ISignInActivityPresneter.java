/*
 * Sends a sign-in JSON payload from the view to the model and passes the two status strings the
 * model reports straight back to the view.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.model.ISignInActivityModel;
import com.ixlevel.student.model.ISignInActivityModelImpl;
import com.ixlevel.student.view.ISignInActivityView;

public class ISignInActivityPresneter {

    public ISignInActivityPresneter(ISignInActivityView ISignInView){
        this.ISignInView=ISignInView;
        // Each presenter builds its own model, and the same view reference serves both the request
        // and the callback.
        ISignInModel=new ISignInActivityModelImpl();
    }

    private ISignInActivityView ISignInView;
    private ISignInActivityModel ISignInModel;
    public void getSignResult(){
        Context context=ISignInView.getIContext();
        String JsonValue=ISignInView.getJsonValue();
        ISignInModel.getSignResult(context, JsonValue, new ISignInActivityModel.SignResult() {
            @Override
            public void callback(String islogin, String ischeck) {
                // The arguments keep the listener's order: islogin, then ischeck.
                ISignInView.showSignResult(islogin,ischeck);
            }
        });
    }
}
