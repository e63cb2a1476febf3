/*
 * Loads the native library once when the class is first used. It then asks the native functions
 * for the API user name and password, passing the app's package name.
 */
package com.evsaro.asislibrary;

import android.content.Context;

class LoadLibrary {
    static {
        System.loadLibrary("native-lib");
    }
    static String loadUserName(Context context){
        return getUNameG(context.getPackageName());
    }
    static String loadUserPass(Context context){
        return getUPassG(context.getPackageName());
    }
    private static native String getUNameG(String packageName);
    private static native String getUPassG(String packageName);

}
