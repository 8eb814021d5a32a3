/*
 * Submits a ResumeIntention and reports the answer to the listener as one result string.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.ResumeIntention;

public interface IResumeIntentionModel  {
    void getIntentionBackInfo(IntentionListener listener, Context context, ResumeIntention resumeIntention);
    interface IntentionListener{
        void callback(String isresult);
    }
}
