/*
 * Carries text fields for one entry together with the paging values page, next_page, sum_page,
 * sum_count and count, plus an int result code, all reached through plain getters and setters. The
 * paging values are Strings, so a caller must parse them before comparing them as numbers.
 */
package com.ixlevel.student.bean;

/**
 * 招聘会列表实体类
 */
public class JobFair {

    /**
     * Neither constructor assigns it, so it stays null unless setId is called.
     */
    private String id;
    /**
     * Also left out of both constructors and toString, so it reads 0 unless setResultcode is
     * called.
     */
    private int resultcode;
    private String icon;
    private String contentImg;
    private String title;
    private String times;
    private String page;
    private String next_page;
    private String sum_page;
    private String sum_count;
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getSum_page() {
        return sum_page;
    }

    public void setSum_page(String sum_page) {
        this.sum_page = sum_page;
    }

    public String getSum_count() {
        return sum_count;
    }

    public void setSum_count(String sum_count) {
        this.sum_count = sum_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Leaves every field at its default: null strings and a result code of 0.
     */
    public JobFair() {
    }

    /**
     * Assigns nine String fields in parameter order; because all of them are Strings, swapped
     * arguments still compile and go unnoticed.
     */
    public JobFair(String icon, String contentImg, String title, String times, String page, String next_page, String sum_page, String sum_count, String count) {
        this.icon = icon;
        this.contentImg = contentImg;
        this.title = title;
        this.times = times;
        this.page = page;
        this.next_page = next_page;
        this.sum_page = sum_page;
        this.sum_count = sum_count;
        this.count = count;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * Leaves out id and resultcode; icon and contentImg are printed without quotes, while the
     * remaining fields are quoted.
     */
    @Override
    public String toString() {
        return "JobFair{" +
                "icon=" + icon +
                ", contentImg=" + contentImg +
                ", title='" + title + '\'' +
                ", times='" + times + '\'' +
                ", page='" + page + '\'' +
                ", next_page='" + next_page + '\'' +
                ", sum_page='" + sum_page + '\'' +
                ", sum_count='" + sum_count + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
