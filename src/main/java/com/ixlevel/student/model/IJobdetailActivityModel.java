package com.ixlevel.student.model;

import android.content.Context;

public interface IJobdetailActivityModel {
    /**
     * postId identifies the post; the listener receives the server's integer result.
     */
    void showIsubmit(Context context,IsubmitListener listener,String postId);
    interface IsubmitListener{
        void callback(int isum);
    }
}
