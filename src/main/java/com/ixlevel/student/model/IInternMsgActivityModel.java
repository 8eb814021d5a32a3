package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.Intern;

/**
 * getInternMsg loads an Intern; getPostMsg submits jsonvalue and reports save and login flags.
 */
public interface IInternMsgActivityModel {
    void getInternMsg(MsgListener listener, Context context);

    void getPostMsg(PostMsg listener, Context context,String jsonvalue);

    interface PostMsg{
        void callBack(String issave,String islogin);
    }

    interface MsgListener{
        void callBack(Intern i);
    }
}
