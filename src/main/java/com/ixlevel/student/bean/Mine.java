/*
 * Pairs the islogin string, an int count and an int result code with a list of Mine.PostInfoBean
 * entries, each holding five String fields. count is separate from the list, so nothing keeps it
 * equal to the size of post_info, and both ints read 0 when unset. All accessors pass values
 * through unchanged, and only the nested class overrides toString.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class Mine {

    private String islogin;
    private int count;
    private int resultcode;
    private List<PostInfoBean> post_info;

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }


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

    /**
     * Returns the stored list itself, so changes through it affect this object; null before
     * setPost_info runs.
     */
    public List<PostInfoBean> getPost_info() {
        return post_info;
    }

    public void setPost_info(List<PostInfoBean> post_info) {
        this.post_info = post_info;
    }

    /**
     * All five fields are text, including pri_status, so callers compare its values as strings
     * rather than as numbers.
     */
    public static class PostInfoBean {

        private String stu_id;
        private String stu_name;
        private String stu_vatar;
        private String pra_id;
        private String pri_status;

        public String getPri_status() {
            return pri_status;
        }

        public void setPri_status(String pri_status) {
            this.pri_status = pri_status;
        }

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
        }

        public String getStu_name() {
            return stu_name;
        }

        public void setStu_name(String stu_name) {
            this.stu_name = stu_name;
        }

        public String getStu_vatar() {
            return stu_vatar;
        }

        public void setStu_vatar(String stu_vatar) {
            this.stu_vatar = stu_vatar;
        }

        public String getPra_id() {
            return pra_id;
        }

        public void setPra_id(String pra_id) {
            this.pra_id = pra_id;
        }

        /**
         * Prints each field in quotes in declaration order, which differs from the order of the
         * accessors above.
         */
        @Override
        public String toString() {
            return "PostInfoBean{" +
                    "stu_id='" + stu_id + '\'' +
                    ", stu_name='" + stu_name + '\'' +
                    ", stu_vatar='" + stu_vatar + '\'' +
                    ", pra_id='" + pra_id + '\'' +
                    ", pri_status='" + pri_status + '\'' +
                    '}';
        }
    }
}
