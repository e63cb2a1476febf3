/*
 * Holds the name and password used for API calls. getApiUser builds a new instance on each call
 * and fills both fields from LoadLibrary, which looks them up by the app's package name.
 */
package com.evsaro.asislibrary;

import android.content.Context;

public class ApiUser {
    private String name;
    private String pass;

    public static ApiUser getApiUser(Context context){
        ApiUser apiUser = new ApiUser();
        apiUser.setName(LoadLibrary.loadUserName(context));
        apiUser.setPass(LoadLibrary.loadUserPass(context));
        return apiUser;
    }

    public String getName() {
        return name;
    }

    public String getPass() {
        return pass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
