/*
 * Holds five String fields, each stored and returned unchanged by its getter and setter. No
 * constructor is declared, so Java's default constructor leaves all five null. nextpage belongs to
 * each instance, so a list of these can hold a different value in every element.
 */
package com.ixlevel.student.bean;

public class Jobbean {

    private String educationrequired;
    private String nextpage;
    private String salarylevel;
    private String workexperience;
    private String workname;

    public String getWorkexperience() {
        return workexperience;
    }

    public void setWorkexperience(String workexperience) {
        this.workexperience = workexperience;
    }

    public String getEducationrequired() {
        return educationrequired;
    }

    public void setEducationrequired(String educationrequired) {
        this.educationrequired = educationrequired;
    }

    public String getSalarylevel() {
        return salarylevel;
    }

    public void setSalarylevel(String salarylevel) {
        this.salarylevel = salarylevel;
    }

    public String getWorkname() {
        return workname;
    }

    public void setWorkname(String workname) {
        this.workname = workname;
    }

    public String getNextpage() {
        return nextpage;
    }

    public void setNextpage(String nextpage) {
        this.nextpage = nextpage;
    }

}
