/*
 * Second step of the operator login real-name check. start packs the fail count, phone, username
 * and ID-card number into extras, and initViews copies them into fields. The next button then
 * either opens LoginFaceIdentifyActivity, while the REAL_NAME_AUTH_TIP preference is true or
 * unset, or goes straight to a camera capture. A capture runs requestCameraPermission, openCamera,
 * onActivityResult with request code 1 and compressPhoto in that order, and photoFile carries the
 * image path between them. navigateToSuccessResult and navigateToFailResult pass the same identity
 * extras, a result flag and faceImageFile's path to LoginFaceIdentifyResultActivity.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import contract.FaceIdentifyContract;

import app.presenter.UserCertificationPresenter;

import permission.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import listener.CompressResultListener;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

import util.FileUtil;
import util.LogUtil;
import util.SpUtils;
import image.ImageCompressor;
import listener.NonGifCompressFilter;

/**
 * @description 登录
 */
public class LoginRealNameNextActivity extends BaseMvpActivity<UserCertificationPresenter> implements FaceIdentifyContract.FaceIdentifyView {
    /**
     * Created in initData; requestCameraPermission dereferences it, so that method must not run
     * before initData.
     */
    public PermissionRequester permissionRequester;
    /**
     * Output path handed to the camera app: set lazily by getPhotoFile, cleared when a capture is
     * cancelled, read back in onActivityResult.
     */
    public File photoFile;
    /**
     * Both navigate methods call getAbsolutePath on it and no method here assigns it, so it must
     * be set from outside before either of them runs.
     */
    public File faceImageFile;

    /**
     * Auth failure count from the launching intent, 0 when the extra is absent; it is passed on
     * unchanged to the next screens.
     */
    public int failCount;

    @BindView(R.id.title)
    public CommonTitleBar titleBar;
    public String phone,username,idCard;

    /**
     * SuppressLint covers the Disposable returned by subscribe, which is not kept. The grant
     * arrives as one boolean for both permissions, and openCamera runs only when it is true.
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

    /**
     * The file is built once, named by the current time in milliseconds under DCIM/jlwShortRent on
     * external storage, e.g. 1234 ms gives 1234.jpg. Later calls return that same object until
     * photoFile is cleared.
     */
    public File getPhotoFile() {
        if (photoFile == null) {
            photoFile = new File(FileUtil.createDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/"), System.currentTimeMillis() + ".jpg");
        }
        return photoFile;
    }


    public void openCamera() {

        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 配合android 7.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android 7.0 a plain file Uri is passed, and the intent starts only if some
            // app can handle it; otherwise a message is shown.
            if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(getPhotoFile()));

                // 调用前置摄像头
                imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                imageCaptureIntent.putExtra("autofocus", true); // 自动对焦
                imageCaptureIntent.putExtra("fullScreen", false); // 全屏
                imageCaptureIntent.putExtra("showActionIcons", false);
                // Request code 1 is the only one onActivityResult matches.
                startActivityForResult(imageCaptureIntent, 1);
            } else {
                showMessage("相机打开失败了");
            }
        } else {
            // From Android 7.0, passing a file Uri to another app throws, so the path is shared
            // through FileProvider under this authority; the added flag grants the receiving app
            // read access.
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
        // Only request code 1 is handled; any other code passes through with no effect.
        switch (requestCode) {
            case 1:
                //拍照返回
                if (resultCode == RESULT_OK) {
                    // A successful capture is compressed, but photoFile stays set, so a later
                    // capture writes to the same path.
                    if (photoFile != null) {
                        LogUtil.log("phone","拍摄回来了"+photoFile.getPath());
                        compressPhoto(photoFile);
                    }
                } else {
                    // On a cancelled or failed capture the path is dropped, so the next
                    // getPhotoFile call makes a new name.
                    photoFile = null;
                }
                break;

        }
    }

    @OnClick({
            R.id.tv_real_name_op_next
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_real_name_op_next:
                //这里可以开始人脸识别
                boolean tip = (boolean) SpUtils.get("REAL_NAME_AUTH_TIP", true);
                // REAL_NAME_AUTH_TIP defaults to true. Until RealNameFaceIdentifyActivity's
                // close-hint button stores false, the click opens LoginFaceIdentifyActivity with
                // the four values; after that it goes straight to the permission and camera chain.
                if (tip){
                    LoginFaceIdentifyActivity.start(LoginRealNameNextActivity.this,failCount,phone,username,idCard);
                }else{
                    requestCameraPermission();
                }
                break;
        }
    }


    @Override
    public String getTitleText() {
        return getResources().getString(R.string.title_authentication);
    }

    @Override
    public void initViews() {
        // These keys must match those written by start; a missing int defaults to 0 and missing
        // strings stay null.
        failCount = getIntent().getIntExtra("intent_auth_fail_count", 0);
        phone  = getIntent().getStringExtra("intent_login_phone");
        username  = getIntent().getStringExtra("intent_login_username");
        idCard  = getIntent().getStringExtra("intent_login_id_card");
    }

    @Override
    public void initData() {
        permissionRequester = new PermissionRequester(this);
        // Only the title bar's left button is acted on; it closes this screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public UserCertificationPresenter createPresenter() {
        return new UserCertificationPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_real_name_op_next;
    }


    @Override
    public void navigateToSuccessResult() {
        // Opens the result screen without finishing this one, so back returns here.
        Intent i = new Intent(this, LoginFaceIdentifyResultActivity.class);
        i.putExtra(LoginFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, LoginFaceIdentifyResultActivity.RESULT_SUCCESS);//是否验证成功
        i.putExtra("intent_auth_fail_count", failCount);
        i.putExtra("intent_login_phone", phone);
        i.putExtra("intent_login_username", username);
        i.putExtra("intent_login_id_card", idCard);
        i.putExtra("intent_face_img_file_path",faceImageFile.getAbsolutePath());
        startActivity(i);
    }

    @Override
    public void navigateToFailResult() {
        // Same extras as the success path; only the result flag differs (RESULT_FAILURE).
        Intent i = new Intent(this, LoginFaceIdentifyResultActivity.class);
        i.putExtra(LoginFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, LoginFaceIdentifyResultActivity.RESULT_FAILURE);//是否验证成功
        i.putExtra("intent_auth_fail_count", failCount);
        i.putExtra("intent_login_phone", phone);
        i.putExtra("intent_login_username", username);
        i.putExtra("intent_login_id_card", idCard);
        i.putExtra("intent_face_img_file_path",faceImageFile.getAbsolutePath());
        startActivity(i);
    }


    /**
     * 一个不需要tenantInfo的实现方法
     */
    public static void start(Context context,int failCount,String realPhone,String name,String idCard) {
        // Writes the four extras that initViews reads back under the same keys.
        Intent intent = new Intent(context, LoginRealNameNextActivity.class);
        intent.putExtra("intent_auth_fail_count", failCount);
        intent.putExtra("intent_login_phone", realPhone);
        intent.putExtra("intent_login_username", name);
        intent.putExtra("intent_login_id_card", idCard);
        context.startActivity(intent);
    }


    /**
     * 压缩照片
     */
    private void compressPhoto(File photoFile) {
        // Compresses with size 200 (the tenant flow uses 100) into the same DCIM/jlwShortRent
        // folder. Input passes through NonGifCompressFilter, and the outcome goes to
        // CompressResultListener; both are given this activity.
        ImageCompressor.with(this)
                .load(photoFile)
                .setSize(200)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/")
                .setFilter(new NonGifCompressFilter(LoginRealNameNextActivity.this))
                .setListener(new CompressResultListener(LoginRealNameNextActivity.this))
                .start();


    }

}
