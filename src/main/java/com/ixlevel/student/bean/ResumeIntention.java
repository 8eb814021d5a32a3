/*
 * Holds three strings, res_workplace, res_area and res_salary, which the only constructor takes
 * together and the setters can later replace one at a time.
 */
package com.ixlevel.student.bean;

public class ResumeIntention {
    private String res_workplace;
    private String res_area;
    private String res_salary;

    /**
     * With no no-argument constructor, every instance is made with all three values at once; any
     * of them may be null, as nothing here checks them.
     */
    public ResumeIntention(String res_workplace, String res_area, String res_salary) {
        this.res_workplace = res_workplace;
        this.res_area = res_area;
        this.res_salary = res_salary;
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
}
