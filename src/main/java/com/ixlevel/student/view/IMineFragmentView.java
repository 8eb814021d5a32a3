/*
 * Profile view: supplies a student id and a context, then receives Mine.PostInfoBean entries
 * together with a status string.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.Mine;

import java.util.List;

public interface IMineFragmentView {
    Context getNContext();

	void ShowUserInfo(List<Mine.PostInfoBean> postinfo,String status);

	String getStuid();
}
