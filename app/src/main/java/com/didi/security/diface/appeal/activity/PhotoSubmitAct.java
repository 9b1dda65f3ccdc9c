/*
 * Runs an appeal screen where the user taps a placeholder to take a face photo, previews it, and
 * submits it encrypted through AppealModel. The captured photo comes back as a TakePhotoDoneEvent
 * on the bus, which stores the bytes and enables the submit button. uploadPhoto reads photoBytes,
 * which is only set once a decodable photo has arrived. Each submission makes a fresh key,
 * encrypts the processed image with it, and sends the wrapped key as the "sc" parameter. The
 * server's return code then leads to a success dialog, a result screen or a failure toast, and
 * leaving the screen reports USER_CANCEL or APPEAL_SUCCESS through the detect manager's result
 * callback.
 */
package com.didi.security.diface.appeal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.onesdk.DetectOutput;
import com.didi.safety.onesdk.image.ImageProcessor;
import com.didi.safety.onesdk.manager.OneSdkManager;
import com.didi.sdk.util.ToastHelper;
import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didi.security.diface.R;
import com.didi.security.diface.appeal.AppealParam;
import com.didi.security.diface.appeal.event.AppealDoneEvent;
import com.didi.security.diface.appeal.event.AppealExitEvent;
import com.didi.security.diface.appeal.event.TakePhotoDoneEvent;
import com.didi.security.diface.appeal.model.AppealModel;
import com.didi.security.diface.appeal.model.SubmitResult;
import com.didi.security.diface.bioassay.BioassayManager;
import com.didichuxing.dfbasesdk.act.DiSafetyBaseActivity;
import com.didichuxing.dfbasesdk.crypto.CryptoUtils;
import com.didichuxing.dfbasesdk.event.ForceExitEvent;
import com.didichuxing.dfbasesdk.http.upload.UploadFile;
import com.didichuxing.dfbasesdk.utils.BusUtils;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.diface.utils.http.BaseResult;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PhotoSubmitAct extends DiSafetyBaseActivity {
    /**
     * Key under which start() stores the AppealParam and readIntentParams reads it back.
     */
    public static final String paramExtraKey = "param";

    private ImageView photoImage;
    private ImageView topImage;
    private Button submitButton;
    /**
     * Bytes of the last photo that decoded successfully; null until then, and uploadPhoto hands
     * them to ImageProcessor.process.
     */
    private byte[] photoBytes;
    private AppealParam appealParam;
    /**
     * Time of the last photo tap, passed with the current time to onPhotoTaken.
     */
    private long startTime;

    private BioassayManager bioAssay;

    /**
     * Used both as the file name TakePhotoAct is asked to write and as the name of the uploaded
     * file part.
     */
    static final String FACE_FILE_NAME = "face.jpg";

    public static void start(Context context, AppealParam param) {
        Intent intent = new Intent(context, PhotoSubmitAct.class);
        intent.putExtra(paramExtraKey, param);
        // Needed because the caller may pass a non-Activity context, and Android refuses to start
        // an activity from one without NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.onesdk_face_photo_submit_layout;
    }

    @Override
    protected void readIntentParams(Intent intent) {
        appealParam = (AppealParam) intent.getSerializableExtra(paramExtraKey);
        // The cast assumes the detect manager is a BioassayManager; any other type throws
        // ClassCastException here.
        bioAssay = (BioassayManager) OneSdkManager.getDetectManager();
    }

    @Override
    protected void initView() {
        TextView textView = findViewById(R.id.note1);
        textView.setTextColor(getResources().getColor(R.color.df_appeal_title_color_hxz));
        photoImage = findViewById(R.id.iv_appeal_photo);
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime = System.currentTimeMillis();
                bioAssay.getAppealTracker().onPhotoClick();
                TakePhotoAct.start(PhotoSubmitAct.this, FACE_FILE_NAME);
            }
        });
        topImage = findViewById(R.id.iv_appeal_photo_top);
        submitButton = findViewById(R.id.submit_btn);
        // With no style config the layout's own button background is kept.
        if (OneSdkManager.getStyleConfig() != null) {
            // Styles 1 to 3 pick themed backgrounds; any other value falls back to the default
            // one.
            switch (OneSdkManager.getStyleConfig().style) {
                case 1:
                    submitButton.setBackgroundResource(R.drawable.onesdk_face_hxz_btn_bg_out);
                    break;
                case 2:
                    submitButton.setBackgroundResource(R.drawable.onesdk_face_pink_btn_bg_out);
                    break;
                case 3:
                    submitButton.setBackgroundResource(R.drawable.onesdk_face_honghu_btn_bg_out);
                    break;
                default:
                    submitButton.setBackgroundResource(R.drawable.onesdk_face_default_btn_bg_out);
                    break;

            }
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bioAssay.getAppealTracker().onSubmitClick();
                uploadPhoto();
            }
        });
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports cancel like handleBackPress, but posts no AppealExitEvent.
                bioAssay.getResultCallback().onResult(DetectOutput.USER_CANCEL, null);
                finish();
            }
        });
    }

    @Subscribe
    public void onAppealDoneEvent(AppealDoneEvent event) {
        finish();
    }

    @Subscribe
    public void onTakePhotoDoneEvent(TakePhotoDoneEvent event) {
        String filename = event.fileName;
        // Decoding checks that the bytes form an image and gives the preview; an undecodable photo
        // is reported with 0 and leaves the previous photo and button state as they were.
        Bitmap bitmap = BitmapFactory.decodeByteArray(event.photoData, 0, event.photoData.length);
        if (bitmap == null) {
            bioAssay.getAppealTracker().onPhotoTaken(0, startTime, System.currentTimeMillis());
            return;
        }
        // 1 marks a usable photo for the tracker.
        bioAssay.getAppealTracker().onPhotoTaken(1, startTime, System.currentTimeMillis());
        photoBytes = event.photoData;
        submitButton.setEnabled(true);
        photoImage.setImageBitmap(bitmap);
        // INVISIBLE hides the overlay while keeping its layout space, so the preview underneath
        // shows.
        topImage.setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onForceExitEvent(ForceExitEvent event) {
        finish();
    }

    @Override
    protected boolean handleBackPress() {
        // Back press broadcasts AppealExitEvent to any bus subscriber before reporting cancel and
        // closing.
        BusUtils.post(new AppealExitEvent());
        bioAssay.getResultCallback().onResult(DetectOutput.USER_CANCEL, null);
        finish();
        return true;
    }

    @Override
    protected boolean isExitAllowed() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, including the return from TakePhotoAct.
        bioAssay.getAppealTracker().onPageShow();
    }

    private void uploadPhoto() {
        final DiSafetyLoading loading = new DiSafetyLoading(this);
        loading.setText(OneSdkManager.getString(R.string.safety_onesdk_in_uploading));
        loading.setIcon(R.drawable.safety_onesdk_loading);
        loading.show();

        ArrayList<String> photoTypes = new ArrayList<>();
        ArrayList<UploadFile> photos = new ArrayList<>();

        // The same key encrypts the photo and, wrapped by encryptKey, travels as "sc", so both
        // must come from this one call.
        byte[] id = CryptoUtils.generateKey();
        // name is cleared to an empty string before every submit.
        appealParam.name = "";
        appealParam.addParam("sc", CryptoUtils.encryptKey(id));

        // photoTypes and photos are parallel lists: the type at index 0 belongs to the file at
        // index 0.
        photoTypes.add("bareHeadPhoto");
        photos.add(new UploadFile(
                CryptoUtils.encrypt(ImageProcessor.process(photoBytes), id), FACE_FILE_NAME));

        AppealModel appealModel = new AppealModel(this);
        appealModel.submit(appealParam, photoTypes, photos, new AbsHttpCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                SubmitResult r = (SubmitResult) result;
                handleSubmitResult(r);
            }

            @Override
            public void onFailed(int errno, String error) {
                // The response can arrive after the activity began finishing; then the loading
                // dismiss and toast are skipped.
                if (isFinishing()) {
                    return;
                }
                loading.dismiss();
                ToastHelper.showIconToast(PhotoSubmitAct.this, getString(R.string.df_appeal_materials_submit_failed_msg), R.drawable.onesdk_submit_failed_icon);
            }

            public void handleSubmitResult(SubmitResult result) {
                if (isFinishing()) {
                    return;
                }
                loading.dismiss();
                // result.data is dereferenced without a check, so a response without data throws
                // here.
                int retCode = result.data.code;
                String retMsg = result.data.message;
                String[] text = null;
                if (result.data.result != null) {
                    text = result.data.result.highlightKeys;
                }
                // 100000 shows the success dialog; 100001 opens AppealResultAct with mode 2, the
                // message and any highlight keys, then closes this screen; any other code goes to
                // onFailed and shows the same toast as a network failure.
                if (retCode == 100000) {
                    showSuccessDialog();
                } else if (retCode == 100001) {
                    AppealResultAct.start(PhotoSubmitAct.this, 2, retMsg, text);
                    finish();
                } else {
                    onFailed(retCode, retMsg);
                }
            }
        }, 0);
    }

    private int getResultIconRes() {
        // A missing config counts as style 0 and gets the default icon; style 3 uses the same
        // drawable as the default.
        switch (OneSdkManager.getStyleConfig() == null ? 0 : OneSdkManager.getStyleConfig().style) {
            case 1:
                return R.drawable.onesdk_appeal_result_success1;
            case 2:
                return R.drawable.onesdk_appeal_result_success2;
            case 3:
                return R.drawable.onesdk_appeal_result_success;
        }
        return R.drawable.onesdk_appeal_result_success;
    }

    private void showSuccessDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        // The dialog is not cancelable, so only its button ends the flow, reporting APPEAL_SUCCESS
        // and finishing.
        AlertDialogFragment dialog = builder
                .setIcon(getResultIconRes())
                .setMessage(getString(R.string.df_appeal_success_note))
                .setCancelable(false)
                .setPositiveButton(R.string.df_I_know, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View which) {
                        dialog.dismiss();
                        bioAssay.getResultCallback().onResult(DetectOutput.APPEAL_SUCCESS, null);
                        finish();
                    }
                })
                .setPositiveButtonDefault()
                .build();
        dialog.show(getSupportFragmentManager(), "");
    }

}
