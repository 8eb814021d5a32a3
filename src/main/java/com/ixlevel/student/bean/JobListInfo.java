package com.ixlevel.student.bean;

/**
 * 职位列表实体类: the rows of Job with the paging values of the answer.
 */
public class JobListInfo extends Job {

    private int page;
    private int next_page;
    private int sum_page;

    public int getPage() {
        return page;
    }

    public int getNext_page() {
        return next_page;
    }

    public int getSum_page() {
        return sum_page;
    }
}
