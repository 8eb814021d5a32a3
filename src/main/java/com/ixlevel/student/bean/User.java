/*
 * Pairs a username with a password, both fixed at construction and afterwards only readable
 * through the getters.
 */
package com.ixlevel.student.bean;

public class User {

    private String username;
    private String password;

    public User(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
