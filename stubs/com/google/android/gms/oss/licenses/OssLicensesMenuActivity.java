/*
 * Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (Google Play services
 * OSS licenses, not served on Maven Central). Only the members this project calls: an activity
 * that can be started by Intent, and the static title setter.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
    }
}
