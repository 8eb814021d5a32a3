/*
 * Holds an int count, an int result code and a list of News.PostInfoBean entries with six String
 * fields each. Every accessor stores or returns its value as given. Neither class overrides
 * toString, so printing one shows the default class name and hash code.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class News {

    /**
     * Stored apart from post_info and 0 until set; nothing ties it to the list's size.
     */
    private int count;
    private int resultcode;
    private List<PostInfoBean> post_info;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public List<PostInfoBean> getPost_info() {
        return post_info;
    }

    public void setPost_info(List<PostInfoBean> post_info) {
        this.post_info = post_info;
    }

    /**
     * Has the same six field names as NewsDetails.PostInfoBean but is a separate type, so values
     * must be copied field by field to move between the two.
     */
    public static class PostInfoBean {

        private String news_id;
        private String news_con;
        private String stu_id;
        private String news_date;
        private String au;
        private String rm_logo;


        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_con() {
            return news_con;
        }

        public void setNews_con(String news_con) {
            this.news_con = news_con;
        }

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
        }

        public String getNews_date() {
            return news_date;
        }

        public void setNews_date(String news_date) {
            this.news_date = news_date;
        }

        public String getAu() {
            return au;
        }

        public void setAu(String au) {
            this.au = au;
        }

        public String getRm_logo() {
            return rm_logo;
        }

        public void setRm_logo(String rm_logo) {
            this.rm_logo = rm_logo;
        }
    }
}
