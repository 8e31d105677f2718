/*
 * Contract for uploading a file, or a URL request built from an access token.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import java.io.File;

public interface FileUploadView extends LifecycleCallbacks {
    public void uploadFile(File file, Context fragment);
    public void uploadUrl(String accessToken, Context fragment);
}
