// Stand-in for TakePhoto (com.jph.takephoto.app.TakePhotoActivity): an activity that owns a
// TakePhoto, forwards its activity results to it and receives the outcome in takeSuccess,
// takeFail and takeCancel.
package com.jph.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is returned as is; the library wraps it in a
            // TakePhotoInvocationHandler proxy that checks permissions before each pick.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
