package com.didi.security.diface.appeal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.didi.security.diface.appeal.event.TakePhotoDoneEvent;
import com.didichuxing.dfbasesdk.utils.BusUtils;

import java.io.ByteArrayOutputStream;

/** Takes the appeal photo with the device's camera app and hands it, as JPEG, to the appeal page. */
public class TakePhotoAct extends Activity {
    private static final String FILE_NAME = "fileName";
    private static final int TAKE_PHOTO = 1;

    public static void start(Context context, String fileName) {
        context.startActivity(new Intent(context, TakePhotoAct.class).putExtra(FILE_NAME, fileName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (photo != null) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        BusUtils.post(new TakePhotoDoneEvent(getIntent().getStringExtra(FILE_NAME), jpeg.toByteArray()));
        finish();
    }
}
