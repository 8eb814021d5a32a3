/*
 * Holds fixed sample content for the student app's screens as public static parallel arrays of
 * drawable ids and strings, and turns them into lists for display. getData and getJData zip an
 * image array with a label array into maps keyed "image" and "text", getInfo picks one of three
 * menu groups keyed "image" and "name", and getJobFairs builds JobFair beans. Each method indexes
 * two arrays with the same counter, so paired arrays must keep matching lengths. Because the
 * arrays are public and mutable, a change made by any caller shows up in every later call.
 */
package com.ixlevel.student.util;

import com.ixlevel.student.R;
import com.ixlevel.student.bean.JobFair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceUtil {
	
	// 首页GridView img
	public static int[] images = new int[] { R.drawable.t1, R.drawable.t2,
			R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6,
			R.drawable.t7, R.drawable.t8 };

	// 首页GridView 文字
	public static String[] names = new String[] { "物联网C++", "大数据", "JavaEE",
			"Web前端", "Android", "iOS", "ARM_OS", "PHP" };

	// 获取数据源
	public static List<Map<String, Object>> getData() {
		List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();

		// The loop is bounded by names.length (8), so images must hold at least 8 ids or images[i]
		// throws ArrayIndexOutOfBoundsException. A new list is built on each call, so callers may
		// modify it freely.
		for (int i = 0; i < names.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", images[i]);
			map.put("text", names[i]);
			data_list.add(map);
		}

		return data_list;
	}

	// 个人信息GridView img
	public static int[] image = new int[] { R.drawable.jl1, R.drawable.jl2,
			R.drawable.jl3, R.drawable.jl4, R.drawable.jl5, R.drawable.jl6,
			R.drawable.jl7, R.drawable.jl8, R.drawable.jl9 };

	// 个人信息GridView name
	public static String[] name = new String[] { "基本信息", "求职意向", "校内职务",
			"奖助学金", "培训经验", "工作经验", "项目经验", "自我评价", "视频秀" };

	// 获取数据源
	public static List<Map<String, Object>> getJData() {
		List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();

		// Same pairing as getData but over the 9-entry name and image arrays. For example, i = 8
		// yields {"image": R.drawable.jl9, "text": "视频秀"}.
		for (int i = 0; i < name.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", image[i]);
			map.put("text", name[i]);
			data_list.add(map);
		}

		return data_list;
	}

	// 首页之后的界面具体信息 (Job Fragment)
	// Img
	public static int[] workBankImages = new int[] { R.drawable.im,
			R.drawable.im, R.drawable.im, R.drawable.im, R.drawable.im };
	// 职位
	public static String[] workBankTitle = new String[] { "测试工程师", "测试工程师",
			"测试工程师", "测试工程师", "测试工程师" };
	// 公司
	public static String[] companys = new String[] { "中科软科技有限责任公司",
			"中科软科技有限责任公司", "中科软科技有限责任公司", "中科软科技有限责任公司",
			"中科软科技有限责任公司" };
	// 地址
	public static String[] address = new String[] { "北京海淀区中关村科", "北京海淀区中关村科",
			"北京海淀区中关村科", "北京海淀区中关村科", "北京海淀区中关村科" };
	// 日期
	public static String[] times = new String[] { "10月前", "10月前", "10月前",
			"10月前", "10月前" };
	// 薪酬
	public static String[] salarys = new String[] { "5K-10K", "5K-10K", "5K-10K",
			"5K-10K", "5K-10K" };

	// 招聘会信息
	// icon
	public static int[] jobFair_icon = new int[] { R.drawable.jobfair_icon1,
			R.drawable.job_fair_icon2, R.drawable.job_fair_icon3 };
	// 配图
	public static int[] jobFair_image = new int[] { R.drawable.job_fair_content1,
			R.drawable.job_fair_content2, R.drawable.job_fair_content3 };
	// title
	public static String[] jobFair_title = new String[] { "中北大学软件学院IT人才专场招聘会",
			"太原工业学院2017届毕业生双选会", "太原理工大学东软集团2017校园招聘" };
	// time
	public static String[] jobFair_time = new String[] { "2016年11月12日上午9:00-下午5:00",
			"2016年11月8日上午9:00-下午12:00", "2016年11月5日上午9:00-下午12:00" };
	// 参加人数
	public static int[] pnumber = new int[] { 537, 221, 333 };


	// 更多的数据源
	// 第一层数据源
	public static List<Map<String, Object>> getInfo(int position) {

		// Only positions 1 to 3 fill the list. Any other value, such as 0 or 4, falls through and
		// returns an empty list rather than null.
		List<Map<String, Object>> info_list = new ArrayList<Map<String, Object>>();
		
		
		// Position 1 yields two maps, the first being {"image": R.drawable.icon1, "name": "申请职位"}.
		// These maps use the key "name" where getData and getJData use "text", so an adapter built
		// for one kind of list does not fit the other.
		if (position == 1) {
			for (int i = 0; i < n1.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("image", i1[i]);
				map.put("name", n1[i]);
				info_list.add(map);
			}
		} else if (position == 2) {
			for (int i = 0; i < n2.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("image", i2[i]);
				map.put("name", n2[i]);
				info_list.add(map);
			}
		} else if (position == 3) {
			for (int i = 0; i < n3.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("image", i3[i]);
				map.put("name", n3[i]);
				info_list.add(map);
			}
		}
		return info_list;
	}

	// 1
	public static String[] n1 = new String[] { "申请职位", "职位收藏" };

	// 2
	public static String[] n2 = new String[] { "实习管理", "简历中心", "意见反馈" };

	// 3
	public static String[] n3 = new String[] { "关于我们", "修改密码", "注销", "退出" };

	/**
	 * i1, i2 and i3 pair by index with n1, n2 and n3 (2, 3 and 4 entries). getInfo loops over the
	 * n arrays, so each i array must be at least as long as its partner.
	 */
	public static int[] i1 = new int[] { R.drawable.icon1, R.drawable.icon2 };

	public static int[] i2 = new int[] { R.drawable.icon5, R.drawable.icon4,
			R.drawable.icon1 };

	public static int[] i3 = new int[] { R.drawable.icon6, R.drawable.icon1,
			R.drawable.icon2, R.drawable.icon6 };
	
	
	// 招聘会信息显示(招聘会Fragment)
	public static List<JobFair> getJobFairs() {
		List<JobFair> jobFairs = new ArrayList<JobFair>();
		// Only title and time are copied into each JobFair. The loop runs over jobFair_title (3
		// entries), so jobFair_time must hold at least as many.
		for (int i = 0; i < jobFair_title.length; i++) {

			JobFair jobFair = new JobFair();

			jobFair.setTitle(jobFair_title[i]);
			jobFair.setTimes(jobFair_time[i]);

			jobFairs.add(jobFair);

		}

		return jobFairs;
	}

}
