/*
 * Holds one result made of the islogin string, an int result code and two lists, one of
 * PraInfoBean entries and one of ComArrBean entries. Every member is a plain field that its getter
 * returns and its setter replaces, with no checks, copies or derived values. Callers fill an
 * instance through the setters and read it back through the getters, and no call depends on
 * another having run first. Both nested types are static, so they can be built without an Intern
 * instance.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class Intern {

    /**
     * Kept as a String rather than a boolean, so whatever text is set is kept exactly; it is null
     * until setIslogin runs.
     */
    private String islogin;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from a code of 0 that
     * was set.
     */
    private int resultcode;
    /**
     * The getter hands back this same list object, so changes made through it show up in this
     * Intern; it is null until set.
     */
    private List<PraInfoBean> pra_info;
    private List<ComArrBean> com_arr;

    /**
     * Each list is joined through String.valueOf, so a null list prints as "null" and a filled one
     * prints its elements through their own toString, which both nested classes override.
     */
    @Override
    public String toString() {
        return "Intern{" +
                "islogin='" + islogin + '\'' +
                ", resultcode=" + resultcode +
                ", pra_info=" + pra_info +
                ", com_arr=" + com_arr +
                '}';
    }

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

    public List<ComArrBean> getCom_arr() {
        return com_arr;
    }

    public void setCom_arr(List<ComArrBean> com_arr) {
        this.com_arr = com_arr;
    }

    /**
     * Eleven String fields, all null until their setters run; nothing is parsed or validated, so
     * pra_date and pra_sdate keep whatever text they were given.
     */
    public static class PraInfoBean {

        private String stu_id;
        private String fac_id;
        private String stu_name;
        private String stu_no;
        private String stu_discipline;
        private String stu_class;
        private String pra_id;
        private String sch_name;
        private String fac_name;
        private String pra_date;
        private String pra_sdate;

        /**
         * Wraps every value in quotes, so an unset field prints as 'null', the same as the literal
         * text "null" would.
         */
        @Override
        public String toString() {
            return "PraInfoBean{" +
                    "stu_id='" + stu_id + '\'' +
                    ", fac_id='" + fac_id + '\'' +
                    ", stu_name='" + stu_name + '\'' +
                    ", stu_no='" + stu_no + '\'' +
                    ", stu_discipline='" + stu_discipline + '\'' +
                    ", stu_class='" + stu_class + '\'' +
                    ", pra_id='" + pra_id + '\'' +
                    ", sch_name='" + sch_name + '\'' +
                    ", fac_name='" + fac_name + '\'' +
                    ", pra_date='" + pra_date + '\'' +
                    ", pra_sdate='" + pra_sdate + '\'' +
                    '}';
        }

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
        }

        public String getFac_id() {
            return fac_id;
        }

        public void setFac_id(String fac_id) {
            this.fac_id = fac_id;
        }

        public String getStu_name() {
            return stu_name;
        }

        public void setStu_name(String stu_name) {
            this.stu_name = stu_name;
        }

        public String getStu_no() {
            return stu_no;
        }

        public void setStu_no(String stu_no) {
            this.stu_no = stu_no;
        }

        public String getStu_discipline() {
            return stu_discipline;
        }

        public void setStu_discipline(String stu_discipline) {
            this.stu_discipline = stu_discipline;
        }

        public String getStu_class() {
            return stu_class;
        }

        public void setStu_class(String stu_class) {
            this.stu_class = stu_class;
        }

        public String getPra_id() {
            return pra_id;
        }

        public void setPra_id(String pra_id) {
            this.pra_id = pra_id;
        }

        public String getSch_name() {
            return sch_name;
        }

        public void setSch_name(String sch_name) {
            this.sch_name = sch_name;
        }

        public String getFac_name() {
            return fac_name;
        }

        public void setFac_name(String fac_name) {
            this.fac_name = fac_name;
        }

        public String getPra_date() {
            return pra_date;
        }

        public void setPra_date(String pra_date) {
            this.pra_date = pra_date;
        }

        public String getPra_sdate() {
            return pra_sdate;
        }

        public void setPra_sdate(String pra_sdate) {
            this.pra_sdate = pra_sdate;
        }
    }

    /**
     * Holds co_id and co_name as strings, kept exactly as set; it is printed through the toString
     * at the end of this class.
     */
    public static class ComArrBean {

        private String co_id;
        private String co_name;

        public String getCo_id() {
            return co_id;
        }

        public void setCo_id(String co_id) {
            this.co_id = co_id;
        }

        public String getCo_name() {
            return co_name;
        }

        public void setCo_name(String co_name) {
            this.co_name = co_name;
        }

        @Override
        public String toString() {
            return "ComArrBean{" +
                    "co_id='" + co_id + '\'' +
                    ", co_name='" + co_name + '\'' +
                    '}';
        }
    }
}
