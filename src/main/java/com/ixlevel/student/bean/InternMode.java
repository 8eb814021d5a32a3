/*
 * Collects internship values: eight strings, an int internship_stuid and a list of
 * InternshipPatriarchBean entries, each read and written through a getter and setter that pass the
 * value through unchanged. Seven fields start with a capital I, while internship_mode,
 * internship_stuid and internship_patriarch do not. Code that reads fields by name sees these
 * exact spellings, whereas every accessor uses the getInternship_ form. There is no toString, so
 * printing an instance shows Object's default text.
 */
package com.ixlevel.student.bean;

import java.util.List;

public class InternMode {

    private String internship_mode;
    private String Internship_companyId;
    private String Internship_company;
    private String Internship_address;
    private String Internship_station;
    private String Internship_salary;
    private String Internship_duration;
    private String Internship_phone;
    /**
     * A primitive int, so it reads 0 until setInternship_stuid is called.
     */
    private int internship_stuid;
    /**
     * The accessors store and return this same list reference, so edits through it reach this
     * object; it is null until set.
     */
    private List<InternshipPatriarchBean> internship_patriarch;

    public String getInternship_mode() {
        return internship_mode;
    }

    public void setInternship_mode(String internship_mode) {
        this.internship_mode = internship_mode;
    }

    public String getInternship_companyId() {
        return Internship_companyId;
    }

    public void setInternship_companyId(String Internship_companyId) {
        this.Internship_companyId = Internship_companyId;
    }

    public String getInternship_company() {
        return Internship_company;
    }

    public void setInternship_company(String Internship_company) {
        this.Internship_company = Internship_company;
    }

    public String getInternship_address() {
        return Internship_address;
    }

    public void setInternship_address(String Internship_address) {
        this.Internship_address = Internship_address;
    }

    public String getInternship_station() {
        return Internship_station;
    }

    public void setInternship_station(String Internship_station) {
        this.Internship_station = Internship_station;
    }

    public String getInternship_salary() {
        return Internship_salary;
    }

    public void setInternship_salary(String Internship_salary) {
        this.Internship_salary = Internship_salary;
    }

    public String getInternship_duration() {
        return Internship_duration;
    }

    public void setInternship_duration(String Internship_duration) {
        this.Internship_duration = Internship_duration;
    }

    public String getInternship_phone() {
        return Internship_phone;
    }

    public void setInternship_phone(String Internship_phone) {
        this.Internship_phone = Internship_phone;
    }

    public int getInternship_stuid() {
        return internship_stuid;
    }

    public void setInternship_stuid(int internship_stuid) {
        this.internship_stuid = internship_stuid;
    }

    public List<InternshipPatriarchBean> getInternship_patriarch() {
        return internship_patriarch;
    }

    public void setInternship_patriarch(List<InternshipPatriarchBean> internship_patriarch) {
        this.internship_patriarch = internship_patriarch;
    }

    /**
     * Declares only the two-argument constructor, so Java adds no no-arg constructor and every
     * instance must be created with both patriarch_name and patriarch_phone, either of which may
     * be null.
     */
    public static class InternshipPatriarchBean {

        private String patriarch_name;
        private String patriarch_phone;

        public InternshipPatriarchBean(String patriarch_name, String patriarch_phone) {
            this.patriarch_name = patriarch_name;
            this.patriarch_phone = patriarch_phone;
        }

        public String getPatriarch_name() {
            return patriarch_name;
        }

        public void setPatriarch_name(String patriarch_name) {
            this.patriarch_name = patriarch_name;
        }

        public String getPatriarch_phone() {
            return patriarch_phone;
        }

        public void setPatriarch_phone(String patriarch_phone) {
            this.patriarch_phone = patriarch_phone;
        }
    }
}
