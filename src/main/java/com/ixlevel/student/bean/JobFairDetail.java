/*
 * Holds the details of one job fair as six string fields, each with a plain getter and setter that
 * do no checks, so any field stays null until it is set.
 */
package com.ixlevel.student.bean;

/**
 * 招聘会详情实体类
 */
public class JobFairDetail {

    private String name;
    /**
     * The date is a string, kept as given with no parsing or format check.
     */
    private String date;
    private String address;
    private String author;
    private String con;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
