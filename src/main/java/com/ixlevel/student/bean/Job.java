/*
 * Holds an int post_count, an int result code and a list of Job.PostInfoBean entries, all plain
 * fields behind getters and setters. post_count is stored apart from post_info, so nothing keeps
 * it equal to the list's size and callers must set both. Job has no toString of its own, while
 * each PostInfoBean does.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class Job {

    /**
     * A primitive int, so it reads 0 when unset; it is never recomputed from post_info.
     */
    private int post_count;
    private int resultcode;
    private List<PostInfoBean> post_info;

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    /**
     * Returns the stored list itself, or null if setPost_info was never called.
     */
    public List<PostInfoBean> getPost_info() {
        return post_info;
    }

    public void setPost_info(List<PostInfoBean> post_info) {
        this.post_info = post_info;
    }

    /**
     * Seven String fields kept exactly as given; post_salary and post_date are not parsed, so
     * sorting or arithmetic on them needs a conversion first. This is a different type from the
     * nested classes of the same name in JobDetail, Mine, News and NewsDetails, so references must
     * name the outer class.
     */
    public static class PostInfoBean {

        private String post_id;
        private String post_name;
        private String post_salary;
        private String post_date;
        private String post_coname;
        private String post_cologo;
        private String post_add;

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public String getPost_salary() {
            return post_salary;
        }

        public void setPost_salary(String post_salary) {
            this.post_salary = post_salary;
        }

        public String getPost_date() {
            return post_date;
        }

        public void setPost_date(String post_date) {
            this.post_date = post_date;
        }

        public String getPost_coname() {
            return post_coname;
        }

        public void setPost_coname(String post_coname) {
            this.post_coname = post_coname;
        }

        public String getPost_cologo() {
            return post_cologo;
        }

        public void setPost_cologo(String post_cologo) {
            this.post_cologo = post_cologo;
        }

        public String getPost_add() {
            return post_add;
        }

        public void setPost_add(String post_add) {
            this.post_add = post_add;
        }

        /**
         * Quotes every value in declaration order, so an unset field shows as 'null'.
         */
        @Override
        public String toString() {
            return "PostInfoBean{" +
                    "post_id='" + post_id + '\'' +
                    ", post_name='" + post_name + '\'' +
                    ", post_salary='" + post_salary + '\'' +
                    ", post_date='" + post_date + '\'' +
                    ", post_coname='" + post_coname + '\'' +
                    ", post_cologo='" + post_cologo + '\'' +
                    ", post_add='" + post_add + '\'' +
                    '}';
        }
    }
}
