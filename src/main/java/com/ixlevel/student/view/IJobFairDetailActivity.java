/*
 * Job fair detail view: supplies the fair id and a context, and receives one JobFairDetail to
 * show.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.JobFairDetail;

public interface IJobFairDetailActivity {
    
	Context getNContext();
    
	void showJobFairDetailInfo(JobFairDetail jobFairDetailInfo);

	String getId();
}
