/*
 * Has the same outer shape as Job plus an islogin string: a count, a result code and a list, here
 * of JobDetail.PostInfoBean entries with twenty-one String fields each. Every accessor stores or
 * returns its value unchanged, with no validation, trimming or copying, so data reads back exactly
 * as it was set. The outer class has no toString, while the nested one prints every field.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class JobDetail {

    /**
     * Text, not a boolean, so whatever string is set is kept; null until set.
     */
    private String islogin;
    /**
     * Held apart from post_info, and nothing here keeps the two in step; it reads 0 when never
     * set.
     */
    private int post_count;
    private int resultcode;
    /**
     * The getter hands out this same list reference, so edits through it change this object.
     */
    private List<PostInfoBean> post_info;

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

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

    public List<PostInfoBean> getPost_info() {
        return post_info;
    }

    public void setPost_info(List<PostInfoBean> post_info) {
        this.post_info = post_info;
    }

    /**
     * Not the same type as Job.PostInfoBean, even though both share names such as post_id,
     * post_name and post_salary. Moving data between them means copying field by field.
     */
    public static class PostInfoBean {

        private String post_id;
        private String post_name;
        /**
         * The only field here whose name starts with jpteacher; like every id in this class it is
         * kept as text.
         */
        private String jpteacher_id;
        private String post_coname;
        private String post_cologo;
        private String post_jobtype;
        private String post_exp;
        private String post_education;
        private String post_area;
        /**
         * A String, so a value such as "5" stays text; Integer.parseInt is needed before any
         * arithmetic, and it would throw NumberFormatException on non-numeric text.
         */
        private String post_num;
        /**
         * Stored exactly as given; no date parsing or format check happens here.
         */
        private String post_date;
        private String post_add;
        private String post_welfare;
        private String post_text;
        private String post_phone;
        private String post_scale;
        private String post_established;
        /**
         * Has the same name as the outer class's List field post_info but is unrelated to it, so
         * getPost_info returns a String here and a List on JobDetail.
         */
        private String post_info;
        private String post_class;
        private String post_salary;
        /**
         * Held as text and printed last by toString, after post_salary.
         */
        private String t_name;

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

        public String getJpteacher_id() {
            return jpteacher_id;
        }

        public void setJpteacher_id(String jpteacher_id) {
            this.jpteacher_id = jpteacher_id;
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

        public String getPost_jobtype() {
            return post_jobtype;
        }

        public void setPost_jobtype(String post_jobtype) {
            this.post_jobtype = post_jobtype;
        }

        public String getPost_exp() {
            return post_exp;
        }

        public void setPost_exp(String post_exp) {
            this.post_exp = post_exp;
        }

        public String getPost_education() {
            return post_education;
        }

        public void setPost_education(String post_education) {
            this.post_education = post_education;
        }

        public String getPost_area() {
            return post_area;
        }

        public void setPost_area(String post_area) {
            this.post_area = post_area;
        }

        public String getPost_num() {
            return post_num;
        }

        public void setPost_num(String post_num) {
            this.post_num = post_num;
        }

        public String getPost_date() {
            return post_date;
        }

        public void setPost_date(String post_date) {
            this.post_date = post_date;
        }

        public String getPost_add() {
            return post_add;
        }

        public void setPost_add(String post_add) {
            this.post_add = post_add;
        }

        public String getPost_welfare() {
            return post_welfare;
        }

        public void setPost_welfare(String post_welfare) {
            this.post_welfare = post_welfare;
        }

        public String getPost_text() {
            return post_text;
        }

        public void setPost_text(String post_text) {
            this.post_text = post_text;
        }

        public String getPost_phone() {
            return post_phone;
        }

        public void setPost_phone(String post_phone) {
            this.post_phone = post_phone;
        }

        public String getPost_scale() {
            return post_scale;
        }

        public void setPost_scale(String post_scale) {
            this.post_scale = post_scale;
        }

        public String getPost_established() {
            return post_established;
        }

        public void setPost_established(String post_established) {
            this.post_established = post_established;
        }

        public String getPost_info() {
            return post_info;
        }

        public void setPost_info(String post_info) {
            this.post_info = post_info;
        }

        public String getPost_class() {
            return post_class;
        }

        public void setPost_class(String post_class) {
            this.post_class = post_class;
        }

        public String getPost_salary() {
            return post_salary;
        }

        public void setPost_salary(String post_salary) {
            this.post_salary = post_salary;
        }

        public String getT_name() {
            return t_name;
        }

        public void setT_name(String t_name) {
            this.t_name = t_name;
        }

        /**
         * Lists all twenty-one fields in declaration order, each quoted, so an unset one shows as
         * 'null'; long texts such as post_text are printed in full.
         */
        @Override
        public String toString() {
            return "PostInfoBean{" +
                    "post_id='" + post_id + '\'' +
                    ", post_name='" + post_name + '\'' +
                    ", jpteacher_id='" + jpteacher_id + '\'' +
                    ", post_coname='" + post_coname + '\'' +
                    ", post_cologo='" + post_cologo + '\'' +
                    ", post_jobtype='" + post_jobtype + '\'' +
                    ", post_exp='" + post_exp + '\'' +
                    ", post_education='" + post_education + '\'' +
                    ", post_area='" + post_area + '\'' +
                    ", post_num='" + post_num + '\'' +
                    ", post_date='" + post_date + '\'' +
                    ", post_add='" + post_add + '\'' +
                    ", post_welfare='" + post_welfare + '\'' +
                    ", post_text='" + post_text + '\'' +
                    ", post_phone='" + post_phone + '\'' +
                    ", post_scale='" + post_scale + '\'' +
                    ", post_established='" + post_established + '\'' +
                    ", post_info='" + post_info + '\'' +
                    ", post_class='" + post_class + '\'' +
                    ", post_salary='" + post_salary + '\'' +
                    ", t_name='" + t_name + '\'' +
                    '}';
        }
    }
}
