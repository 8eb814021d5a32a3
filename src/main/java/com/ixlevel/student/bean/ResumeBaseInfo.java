/*
 * Carries an int result code and a list of StuInfoBean records, each a flat set of string fields
 * prefixed stu_ or res_ with plain getters and setters. Nothing is computed or checked: every
 * setter stores its argument as given and every getter returns the stored reference, so the list
 * and strings are shared with the caller, not copied. A record is read back field by field or
 * printed whole through StuInfoBean.toString.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class ResumeBaseInfo {

    /**
     * An int, so it reads 0 until setResultcode is called; an unset code cannot be told apart from
     * one explicitly set to 0.
     */
    private int resultcode;
    /**
     * Stays null until setStu_info is called. The getter hands back the very list the setter
     * received, so adding or removing entries through either reference changes what the other
     * sees.
     */
    private List<StuInfoBean> stu_info;

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public List<StuInfoBean> getStu_info() {
        return stu_info;
    }

    public void setStu_info(List<StuInfoBean> stu_info) {
        this.stu_info = stu_info;
    }

    /**
     * Static, so records can be built without an outer ResumeBaseInfo. Every field is a String,
     * even those holding dates, amounts or flags such as stu_birthday, res_salary and islogin, so
     * their format is whatever text the setter was given and callers do any parsing or comparing
     * themselves.
     */
    public static class StuInfoBean {

        /**
         * The accessors below and toString follow a different order from these declarations, and
         * stu_vatar is declared further down; a new field needs its own getter, setter and a line
         * in toString to appear there.
         */
        private String ixlevel_class;
        private String pra_id;
        private String stu_birthday;
        private String stu_class;
        private String stu_discipline;
        private String stu_education;
        private String stu_gratime;
        private String stu_id;
        private String stu_name;
        private String stu_no;
        private String stu_pwd;
        private String stu_phone;
        private String stu_sex;
        private String fac_id;
        private String islogin;
        private String stu_keys;
        private String stu_tdate;
        private String res_area;
        private String res_duties;
        private String res_evaluation;
        private String res_id;
        private String res_pexperience;
        private String res_salary;
        private String res_scholarship;
        private String res_texperience;
        private String res_wexperience;
        private String res_workplace;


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

        public String getFac_id() {
            return fac_id;
        }

        public void setFac_id(String fac_id) {
            this.fac_id = fac_id;
        }

        public String getStu_phone() {
            return stu_phone;
        }

        public void setStu_phone(String stu_phone) {
            this.stu_phone = stu_phone;
        }

        public String getStu_sex() {
            return stu_sex;
        }

        public void setStu_sex(String stu_sex) {
            this.stu_sex = stu_sex;
        }

        public String getStu_birthday() {
            return stu_birthday;
        }

        public void setStu_birthday(String stu_birthday) {
            this.stu_birthday = stu_birthday;
        }

        public String getStu_gratime() {
            return stu_gratime;
        }

        public void setStu_gratime(String stu_gratime) {
            this.stu_gratime = stu_gratime;
        }

        public String getStu_education() {
            return stu_education;
        }

        public void setStu_education(String stu_education) {
            this.stu_education = stu_education;
        }

        public String getStu_pwd() {
            return stu_pwd;
        }

        public void setStu_pwd(String stu_pwd) {
            this.stu_pwd = stu_pwd;
        }

        public String getPra_id() {
            return pra_id;
        }

        public void setPra_id(String pra_id) {
            this.pra_id = pra_id;
        }

        public String getIxlevel_class() {
            return ixlevel_class;
        }

        public void setIxlevel_class(String ixlevel_class) {
            this.ixlevel_class = ixlevel_class;
        }


        /**
         * Declared apart from the other fields but handled the same way: a plain String with its
         * own getter and setter, and printed by toString between ixlevel_class and islogin.
         */
        private String stu_vatar;

        public String getStu_vatar() {
            return stu_vatar;
        }

        public void setStu_vatar(String stu_vatar) {
            this.stu_vatar = stu_vatar;
        }

        public String getIslogin() {
            return islogin;
        }

        public void setIslogin(String islogin) {
            this.islogin = islogin;
        }

        public String getStu_keys() {
            return stu_keys;
        }

        public void setStu_keys(String stu_keys) {
            this.stu_keys = stu_keys;
        }

        public String getStu_tdate() {
            return stu_tdate;
        }

        public void setStu_tdate(String stu_tdate) {
            this.stu_tdate = stu_tdate;
        }

        public String getRes_id() {
            return res_id;
        }

        public void setRes_id(String res_id) {
            this.res_id = res_id;
        }

        public String getRes_workplace() {
            return res_workplace;
        }

        public void setRes_workplace(String res_workplace) {
            this.res_workplace = res_workplace;
        }

        public String getRes_area() {
            return res_area;
        }

        public void setRes_area(String res_area) {
            this.res_area = res_area;
        }

        public String getRes_salary() {
            return res_salary;
        }

        public void setRes_salary(String res_salary) {
            this.res_salary = res_salary;
        }

        public String getRes_duties() {
            return res_duties;
        }

        public void setRes_duties(String res_duties) {
            this.res_duties = res_duties;
        }

        public String getRes_scholarship() {
            return res_scholarship;
        }

        public void setRes_scholarship(String res_scholarship) {
            this.res_scholarship = res_scholarship;
        }

        public String getRes_texperience() {
            return res_texperience;
        }

        public void setRes_texperience(String res_texperience) {
            this.res_texperience = res_texperience;
        }

        public String getRes_wexperience() {
            return res_wexperience;
        }

        public void setRes_wexperience(String res_wexperience) {
            this.res_wexperience = res_wexperience;
        }

        public String getRes_pexperience() {
            return res_pexperience;
        }

        public void setRes_pexperience(String res_pexperience) {
            this.res_pexperience = res_pexperience;
        }

        public String getRes_evaluation() {
            return res_evaluation;
        }

        public void setRes_evaluation(String res_evaluation) {
            this.res_evaluation = res_evaluation;
        }

        @Override
        public String toString() {
            // Prints all 28 fields, in accessor order, each as name='value'. String concatenation
            // turns a null field into the text null, so stu_name left unset prints as
            // stu_name='null', which reads the same as a field holding the four-letter string
            // null.
            return "StuInfoBean{" +
                    "stu_id='" + stu_id + '\'' +
                    ", stu_name='" + stu_name + '\'' +
                    ", stu_no='" + stu_no + '\'' +
                    ", stu_discipline='" + stu_discipline + '\'' +
                    ", stu_class='" + stu_class + '\'' +
                    ", fac_id='" + fac_id + '\'' +
                    ", stu_phone='" + stu_phone + '\'' +
                    ", stu_sex='" + stu_sex + '\'' +
                    ", stu_birthday='" + stu_birthday + '\'' +
                    ", stu_gratime='" + stu_gratime + '\'' +
                    ", stu_education='" + stu_education + '\'' +
                    ", stu_pwd='" + stu_pwd + '\'' +
                    ", pra_id='" + pra_id + '\'' +
                    ", ixlevel_class='" + ixlevel_class + '\'' +
                    ", stu_vatar='" + stu_vatar + '\'' +
                    ", islogin='" + islogin + '\'' +
                    ", stu_keys='" + stu_keys + '\'' +
                    ", stu_tdate='" + stu_tdate + '\'' +
                    ", res_id='" + res_id + '\'' +
                    ", res_workplace='" + res_workplace + '\'' +
                    ", res_area='" + res_area + '\'' +
                    ", res_salary='" + res_salary + '\'' +
                    ", res_duties='" + res_duties + '\'' +
                    ", res_scholarship='" + res_scholarship + '\'' +
                    ", res_texperience='" + res_texperience + '\'' +
                    ", res_wexperience='" + res_wexperience + '\'' +
                    ", res_pexperience='" + res_pexperience + '\'' +
                    ", res_evaluation='" + res_evaluation + '\'' +
                    '}';
        }
    }
}
