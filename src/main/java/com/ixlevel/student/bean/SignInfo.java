/*
 * Pairs an islogin string and an int result code with a list of PraInfoBean entries, each entry
 * five plain strings with getters, setters and a toString.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class SignInfo {

    /**
     * A String, unlike resultcode, so it defaults to null while resultcode defaults to 0.
     */
    private String islogin;
    private int resultcode;

    /**
     * Null until setPra_info is called; the getter returns the same list object the setter was
     * given.
     */
    private List<PraInfoBean> pra_info;

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public List<PraInfoBean> getPra_info() {
        return pra_info;
    }

    public void setPra_info(List<PraInfoBean> pra_info) {
        this.pra_info = pra_info;
    }

    /**
     * Static, so entries exist without a SignInfo. check_date is a String, so nothing here parses
     * or orders entries by date.
     */
    public static class PraInfoBean {
        private String stu_id;
        private String check_id;
        private String check_con;
        private String check_add;
        private String check_date;

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
        }

        public String getCheck_id() {
            return check_id;
        }

        public void setCheck_id(String check_id) {
            this.check_id = check_id;
        }

        public String getCheck_con() {
            return check_con;
        }

        public void setCheck_con(String check_con) {
            this.check_con = check_con;
        }

        public String getCheck_add() {
            return check_add;
        }

        public void setCheck_add(String check_add) {
            this.check_add = check_add;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        @Override
        public String toString() {
            // Lists all five fields in declaration order, each in single quotes; a null field
            // prints as 'null'.
            return "PraInfoBean{" +
                    "stu_id='" + stu_id + '\'' +
                    ", check_id='" + check_id + '\'' +
                    ", check_con='" + check_con + '\'' +
                    ", check_add='" + check_add + '\'' +
                    ", check_date='" + check_date + '\'' +
                    '}';
        }
    }
}
