/*
 * Runs the face-photo step of login. start writes the login extras, and initViews copies them into
 * fields. A start_identify click goes through requestCameraPermission and openCamera to a camera
 * app, and onActivityResult hands the captured file to compressAndUploadPhoto. photoFile is the
 * shared capture target: getPhotoFile creates it lazily and onActivityResult clears it on cancel.
 * faceImageFile is assigned here only by setFaceImageFile and must be set before either navigate
 * method runs, because both read its path when forwarding the login extras to
 * LoginFaceIdentifyResultActivity.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import contract.FaceIdentifyContract;

import app.presenter.UserCertificationPresenter;

import base.BasePresenter;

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

import listener.CompressErrorListener;

import image.ImageCompressor;

import listener.CompressStartListener;

import util.FileUtil;
import util.LogUtil;
import util.SpUtils;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

/**
 * Login verification step: asks for camera and storage permission, takes a front-camera photo and
 * hands it to the compressor, whose listeners receive this activity. The outcome is shown by
 * navigateToSuccessResult or navigateToFailResult.
 */
public class LoginFaceIdentifyActivity extends BaseMvpActivity<UserCertificationPresenter> implements FaceIdentifyContract.FaceIdentifyView {

    @BindView(R.id.ll_take_picture_hint)
    public LinearLayout llTakePictureHint;
    @BindView(R.id.fl_face_take_a_photo)
    public FrameLayout flFaceTakeAPhoto;
    @BindView(R.id.fl_face_identifying)
    public FrameLayout flFaceIdentifying;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.sv_take_picture_preview)
    public SurfaceView svTakePicturePreview;
    /**
     * Login details copied from the launching intent; the navigate methods pass them on unchanged
     * under the same extra keys.
     */
    public int authFailCount;
    public String phone;
    public String username;
    public String idCard;
    /**
     * Created in initData; requestCameraPermission dereferences it, so it must exist before a
     * start_identify click is handled.
     */
    public PermissionRequester rxPermissions;
    /**
     * Capture target for the camera; null means the next getPhotoFile call picks a new file name.
     */
    public File photoFile = null;
    /**
     * Both navigate methods call getAbsolutePath on this, so it must be non-null by the time
     * either runs.
     */
    public File faceImageFile;

    // Static accessors for helper classes
    public static File setFaceImageFile(LoginFaceIdentifyActivity activity, File faceImageFile) {
        activity.faceImageFile = faceImageFile;
        return faceImageFile;
    }

    /**
     * The presenter comes back typed as BasePresenter; callers needing UserCertificationPresenter
     * methods must cast it.
     */
    public static BasePresenter getPresenter(LoginFaceIdentifyActivity activity) {
        return activity.presenter;
    }

    public static String getIdCard(LoginFaceIdentifyActivity activity) {
        return activity.idCard;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_face_identify;
    }

    @Override
    public UserCertificationPresenter createPresenter() {
        return new UserCertificationPresenter();
    }

    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not kept. The
     * subscriber gets a boolean: true opens the camera, false only shows a message and leaves
     * photoFile untouched.
     */
    @SuppressLint("CheckResult")
    public void requestCameraPermission() {
        //首先确保是否开启了摄像头权限
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        LogUtil.log("data","granted");
                        openCamera();
                    } else {
                        showMessage(R.string.camera_is_not_granted);
                    }
                });
    }

    /**
     * Builds the file once and reuses it until onActivityResult clears it after a cancel. The
     * folder path is passed through FileUtil.createDir first, and a millisecond time of 123456789
     * yields the name 123456789.jpg.
     */
    public File getPhotoFile() {
        if (photoFile == null) {
            photoFile = new File(FileUtil.createDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/"),
                    System.currentTimeMillis() + ".jpg");
        }
        return photoFile;
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below Android N a plain file Uri can be handed to the camera app. From N on, exposing a
        // file Uri to another app throws FileUriExposedException, so a FileProvider content Uri is
        // used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before N the intent is fired only when some activity can handle it; otherwise an
            // error is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPhotoFile()));
                // Camera-facing and display extras are hints; whether they take effect depends on
                // the camera app that handles the intent.
                intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                intent.putExtra("autofocus", true);
                intent.putExtra("fullScreen", false);
                intent.putExtra("showActionIcons", false);
                // Request code 1 is the value onActivityResult checks, so changing one means
                // changing the other.
                startActivityForResult(intent, 1);
            } else {
                showError("相机打开失败了");
            }
        } else {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException. The flag grants the receiving app read access to
            // that Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.bravira.shortrent.operator", getPhotoFile()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the camera has written to photoFile, which is then compressed. The
                // field stays set, so a later capture writes to the same path.
                if (photoFile != null) {
                    LogUtil.log("phone", "拍摄回来了"+photoFile.getPath());
                    compressAndUploadPhoto(photoFile);

                }
            } else {
                // Any other result, such as a cancel, drops the reference so the next getPhotoFile
                // call makes a fresh name.
                photoFile = null;

            }
        }
    }

    @Override
    public void initViews() {
        // A missing fail count defaults to 0; missing string extras come back null.
        authFailCount = getIntent().getIntExtra("intent_auth_fail_count", 0);
        phone = getIntent().getStringExtra("intent_login_phone");
        username = getIntent().getStringExtra("intent_login_username");
        idCard = getIntent().getStringExtra("intent_login_id_card");

    }

    @Override
    public void initData() {
        rxPermissions = new PermissionRequester(this);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    public static void start(Context context, int authFailCount, String phone, String username, String idCard) {
        Intent starter = new Intent(context, LoginFaceIdentifyActivity.class);
        starter.putExtra("intent_auth_fail_count", authFailCount);
        starter.putExtra("intent_login_phone", phone);
        starter.putExtra("intent_login_username", username);
        starter.putExtra("intent_login_id_card", idCard);
        context.startActivity(starter);
    }

    private void compressAndUploadPhoto(File imageFile) {
        // Output goes to the same DCIM folder that getPhotoFile uses for the raw capture.
        ImageCompressor.with(this)
                .load(imageFile)
                .setQuality(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/")
                .setStartListener(new CompressStartListener(this))
                .setErrorListener(new CompressErrorListener(this))
                .compress();
    }

    @Override
    public void navigateToSuccessResult() {
        // Both navigate methods send identical extras and differ only in the EXTRA_AUTH_RESULT
        // value; the result screen reads these keys in its initViews.
        Intent intent = new Intent(this, LoginFaceIdentifyResultActivity.class);
        intent.putExtra(LoginFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, LoginFaceIdentifyResultActivity.RESULT_SUCCESS);
        intent.putExtra("intent_auth_fail_count", authFailCount);
        intent.putExtra("intent_login_phone", phone);
        intent.putExtra("intent_login_username", username);
        intent.putExtra("intent_login_id_card", idCard);
        intent.putExtra("intent_face_img_file_path", faceImageFile.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public void navigateToFailResult() {
        Intent intent = new Intent(this, LoginFaceIdentifyResultActivity.class);
        intent.putExtra(LoginFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, LoginFaceIdentifyResultActivity.RESULT_FAILURE);
        intent.putExtra("intent_auth_fail_count", authFailCount);
        intent.putExtra("intent_login_phone", phone);
        intent.putExtra("intent_login_username", username);
        intent.putExtra("intent_login_id_card", idCard);
        intent.putExtra("intent_face_img_file_path", faceImageFile.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * take_photo only switches panels: it hides the hint and photo frame and shows the identifying
     * frame. The camera itself is reached only through start_identify.
     */
    @OnClick({R.id.start_identify, R.id.exit, R.id.take_photo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.take_photo:
                llTakePictureHint.setVisibility(View.GONE);
                flFaceTakeAPhoto.setVisibility(View.GONE);
                flFaceIdentifying.setVisibility(View.VISIBLE);
                break;
            case R.id.start_identify:
                requestCameraPermission();
                break;
            case R.id.exit:
                // Exiting stores REAL_NAME_AUTH_TIP as false before closing.
                SpUtils.put("REAL_NAME_AUTH_TIP", false);
                finish();
                break;
        }
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.auth);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
