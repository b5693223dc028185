/*
 * Face-capture step of the tenant real-name check. It keeps tenantInfo and failCount from its
 * launch intent and asks for camera and storage permission on the confirm button. The capture runs
 * through openCamera, onActivityResult with request code 1 and compressPhoto, with the image path
 * held in photoFile. Compressed output goes to FaceImageUploadCallback, and the static accessors
 * let such helpers set faceImageFile and read tenantInfo and the presenter. The navigate methods
 * then open RealNameFaceIdentifyResultActivity with the tenant, fail count and face image path,
 * and close this screen.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import contract.RealNameContract;

import app.presenter.CertificationPresenter;

import permission.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.auth.callbacks.NonGifImageFilter;
import app.auth.callbacks.FaceImageUploadCallback;

import java.io.File;

import util.FileUtil;
import util.LogUtil;
import util.SpUtils;
import image.ImageCompressor;

/**
 * @description 实名认证，人脸识别
 */
public class RealNameFaceIdentifyActivity extends BaseMvpActivity<CertificationPresenter> implements RealNameContract.RealNameView {
    /**
     * Created in initData; requestCameraPermission dereferences it.
     */
    public PermissionRequester permissionRequester;
    /**
     * Camera output path: kept after a successful capture, cleared on cancel.
     */
    public File photoFile = null;
    /**
     * Both navigate methods read its path, so it must be set first, e.g. through setFaceImageFile.
     */
    public File faceImageFile;
    public OrderInfo.TenantsInfo tenantInfo;

    // Static accessors for helper classes
    public static File setFaceImageFile(RealNameFaceIdentifyActivity activity, File faceImageFile) {
        // Returns its argument, so a caller can store and use the file in one expression.
        activity.faceImageFile = faceImageFile;
        return faceImageFile;
    }

    public static OrderInfo.TenantsInfo getTenantInfo(RealNameFaceIdentifyActivity activity) {
        return activity.tenantInfo;
    }

    /**
     * Gives code outside this class the activity's presenter.
     */
    public static CertificationPresenter getPresenter(RealNameFaceIdentifyActivity activity) {
        return activity.presenter;
    }

    @BindView(R.id.ll_take_picture_hint)
    public LinearLayout llTakePictureHint;
    @BindView(R.id.fl_face_take_a_photo)
    public FrameLayout flFaceTakeAPhoto;
    @BindView(R.id.sv_take_picture_preview)
    public SurfaceView svTakePicturePreview;
    @BindView(R.id.fl_face_identifying)
    public FrameLayout flFaceIdentifying;
    @BindView(R.id.title)
    public CommonTitleBar titleBar;
    @BindView(R.id.sv)
    public ScrollView scrollView;

    /**
     * Failure count from the intent, 0 if absent; forwarded unchanged to the result screen.
     */
    public int failCount;

    /**
     * The subscribe Disposable is discarded, hence the SuppressLint, and only a granted result
     * opens the camera.
     */
    @SuppressLint("CheckResult")
    public void requestCameraPermission() {
        permissionRequester.request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        LogUtil.log("data", "granted");
                        openCamera();
                    } else {
                        showMessage(R.string.permission_denied);
                    }
                });

    }

    public File getPhotoFile() {
        if (photoFile == null) {
            // Named by the current milliseconds in DCIM/jlwShortRent, e.g. 1234 ms gives 1234.jpg;
            // the same file is reused until the field is cleared.
            photoFile = new File(FileUtil.createDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/"), System.currentTimeMillis() + ".jpg");
        }
        return photoFile;
    }


    public void openCamera() {

        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 配合android 7.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android 7.0 a file Uri is allowed, but the intent starts only if some app can
            // handle it.
            if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(getPhotoFile()));

                // 调用前置摄像头
                imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                imageCaptureIntent.putExtra("autofocus", true); // 自动对焦
                imageCaptureIntent.putExtra("fullScreen", false); // 全屏
                imageCaptureIntent.putExtra("showActionIcons", false);
                startActivityForResult(imageCaptureIntent, 1);
            } else {
                showMessage("相机打开失败了");
            }
        } else {
            // From Android 7.0 the path is shared through FileProvider under this authority,
            // because handing a file Uri to another app throws there.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.bravira.shortrent.operator", getPhotoFile()));
            imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 调用前置摄像头
            imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);

            startActivityForResult(imageCaptureIntent, 1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; other codes are ignored.
        switch (requestCode) {
            case 1:
                //拍照返回
                if (resultCode == RESULT_OK) {
                    // A successful capture is compressed; photoFile stays set, so a later capture
                    // reuses the path.
                    if (photoFile != null) {
                        LogUtil.log("phone","拍摄回来了"+photoFile.getPath());
                        compressPhoto(photoFile);
                    }
                } else {
                    // A cancelled or failed capture clears the path, so the next one gets a new
                    // name.
                    photoFile = null;
                }
                break;

        }
    }

    @OnClick({
            R.id.btn_face_confirm,
            R.id.btn_close_hint,
            R.id.btn_face_take_a_photo
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Confirm starts the permission-then-camera chain.
            case R.id.btn_face_confirm:
                requestCameraPermission();
                break;
            case R.id.btn_face_take_a_photo:
                // Switches from the hint and take-photo panels to the identifying panel; no
                // capture starts here.
                llTakePictureHint.setVisibility(View.GONE);
                flFaceTakeAPhoto.setVisibility(View.GONE);
                flFaceIdentifying.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close_hint:
                // Storing false makes LoginRealNameNextActivity's next button skip
                // LoginFaceIdentifyActivity and open the camera directly from then on.
                SpUtils.put("REAL_NAME_AUTH_TIP", false);
                finish();
                break;
        }
    }


    @Override
    public String getTitleText() {
        return getResources().getString(R.string.title_authentication);
    }

    @Override
    public void initViews() {
        // tenantInfo is null without an intent_tenant extra; failCount defaults to 0.
        tenantInfo = getIntent().getParcelableExtra("intent_tenant");
        failCount = getIntent().getIntExtra("intent_auth_fail_count", 0);
    }

    @Override
    public void initData() {
        permissionRequester = new PermissionRequester(this);

        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_face_identify;
    }

    /**
     * Writes the two extras initViews reads, under the same keys.
     */
    public static void start(Context context, OrderInfo.TenantsInfo tenantInfo, int failCount) {
        Intent intent = new Intent(context, RealNameFaceIdentifyActivity.class);
        intent.putExtra("intent_tenant", tenantInfo);
        intent.putExtra("intent_auth_fail_count", failCount);
        context.startActivity(intent);
    }


    /**
     * 压缩照片
     */
    private void compressPhoto(File photoFile) {
        // Uses size 100, against 200 in the login flow, in the same folder. NonGifImageFilter and
        // FaceImageUploadCallback are both built with this activity.
        ImageCompressor.with(this)
                .load(photoFile)
                .setSize(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/")
                .setFilter(new NonGifImageFilter(RealNameFaceIdentifyActivity.this))
                .setListener(new FaceImageUploadCallback(RealNameFaceIdentifyActivity.this))
                .start();
    }

    /**
     * FLAG_AUTH_RESULT MODE_SUBMIT marks success. faceImageFile must be set first, or getAbsolutePath
     * throws. Finishing removes this screen, so back does not return to the capture step.
     */
    @Override
    public void navigateToSuccessResult() {
        Intent i = new Intent(this, RealNameFaceIdentifyResultActivity.class);
        i.putExtra(RealNameFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, RealNameFaceIdentifyResultActivity.MODE_SUBMIT);//是否验证成功
        i.putExtra("intent_tenant", tenantInfo);
        i.putExtra("intent_auth_fail_count", failCount);
        i.putExtra("intent_face_img_file_path",faceImageFile.getAbsolutePath());
        startActivity(i);
        finish();
    }

    @Override
    public void navigateToFailResult() {
        // Sends the same extras as the success path, with FLAG_AUTH_RESULT MODE_RESUBMIT.
        Intent i = new Intent(this, RealNameFaceIdentifyResultActivity.class);
        i.putExtra(RealNameFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, RealNameFaceIdentifyResultActivity.MODE_RESUBMIT);//是否验证成功
        i.putExtra("intent_tenant", tenantInfo);
        i.putExtra("intent_auth_fail_count", failCount);
        i.putExtra("intent_face_img_file_path",faceImageFile.getAbsolutePath());
        startActivity(i);
        finish();
    }
}
