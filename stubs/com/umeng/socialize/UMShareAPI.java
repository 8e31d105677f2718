// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (share-core), which no registry serves.
// No share platform is installed here, so no share or login flow is ever open and an activity
// result handed to it finishes nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Takes the result of an activity that a share or login flow started; with no flow open there is nothing to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
