/*
 * Holds two strings and the long internship_checkdate, each returned by its getter and replaced by
 * its setter with no checks. The long reads 0 when it was never set.
 */
package com.ixlevel.student.bean;

public class InternShip {

    private String internship_checkcon;
    private String internship_checkadd;
    private long internship_checkdate;

    public String getInternship_checkcon() {
        return internship_checkcon;
    }

    public void setInternship_checkcon(String internship_checkcon) {
        this.internship_checkcon = internship_checkcon;
    }

    public String getInternship_checkadd() {
        return internship_checkadd;
    }

    public void setInternship_checkadd(String internship_checkadd) {
        this.internship_checkadd = internship_checkadd;
    }

    public long getInternship_checkdate() {
        return internship_checkdate;
    }

    public void setInternship_checkdate(long internship_checkdate) {
        this.internship_checkdate = internship_checkdate;
    }
}
