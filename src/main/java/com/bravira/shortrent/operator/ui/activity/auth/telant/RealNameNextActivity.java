/*
 * Runs the step before the face check: the next button either shows the tip screen, or takes a
 * photo, compresses it and hands the result to helper callbacks. launch starts the screen with the
 * tenant and fail count, which initViews reads back. A granted camera and storage permission leads
 * to openCamera, whose result comes back under request code 1 in onActivityResult and goes on to
 * compressAndSaveImage. The static accessors expose the tenant, the presenter and faceImageFile to
 * such helper classes. navigateToSuccessResult and navigateToFailResult forward the tenant, fail
 * count and face file path to the result screen in submit or resubmit mode.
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
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.auth.callbacks.NextImageUploadCallback;
import app.auth.callbacks.NextImageFilter;

import java.io.File;

import image.ImageCompressor;

import util.FileUtil;
import util.LogUtil;
import util.SpUtils;

public class RealNameNextActivity extends BaseMvpActivity<CertificationPresenter>
        implements RealNameContract.RealNameView {
    @BindView(R.id.titleBar)
    public CommonTitleBar titleBar;
    public OrderInfo.TenantsInfo tenant;
    public int authFailCount;
    public PermissionRequester permissionHelper;
    /**
     * Target of the camera output, created lazily by getCaptureFile and reset to null when a
     * capture does not return RESULT_OK.
     */
    public File captureFile;
    /**
     * Must be set through setFaceImageFile before either navigate method runs, since both read its
     * path.
     */
    public File faceImageFile;

    // Static accessors for helper classes
    public static File setFaceImageFile(RealNameNextActivity activity, File faceImageFile) {
        activity.faceImageFile = faceImageFile;
        return faceImageFile;
    }

    public static OrderInfo.TenantsInfo getTenant(RealNameNextActivity activity) {
        return activity.tenant;
    }

    public static CertificationPresenter presenterOf(RealNameNextActivity activity) {
        return activity.presenter;
    }

    /**
     * The returned subscription is not kept, which is what the CheckResult suppression covers.
     * Camera and storage access must both be granted for the camera to open; otherwise a message
     * is shown.
     */
    @SuppressLint("CheckResult")
    public void requestCameraPermission(){
        this.permissionHelper.request(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(granted ->{
            if(granted){
                LogUtil.d("data","granted");
                openCamera();
            }else {
                showMessage(R.string.auth_realname_permission_failed);
            }
        });
    }
    public File getCaptureFile(){
        // Created once and then reused, so a retake after a successful shot writes to the same
        // file. The file is named after the current time in milliseconds and placed under
        // DCIM/jlwShortRent on external storage.
        if(captureFile == null){
            captureFile = new File(FileUtil.createDir(Environment.getExternalStorageDirectory().getPath()
                            + "/DCIM/jlwShortRent/"),
                    System.currentTimeMillis() + ".jpg");
        }
        return captureFile;
    }

    public void openCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N, a file Uri can be passed to the camera, after first checking that some
        // app handles the intent. From N on, such a Uri raises FileUriExposedException, so a
        // FileProvider content Uri with a read grant is used instead, without the resolve check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (intent.resolveActivity(getPackageManager()) != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCaptureFile()));
                intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                intent.putExtra("autofocus", true);
                intent.putExtra("fullScreen", false);
                intent.putExtra("showActionIcons", false);
                startActivityForResult(intent, 1);
            } else {
                showMessage("相机打开失败了");
            }
        }else{
            // The authority must match a declared FileProvider authority, or getUriForFile throws.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.bravira.shortrent.operator",getCaptureFile()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(intent,1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one openCamera uses.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // When captureFile is null, for instance on a new instance of the activity, the
                // result is dropped without a message.
                if (captureFile != null) {
                    LogUtil.d("phone", "拍摄回来了" + captureFile.getPath());
                    compressAndSaveImage(captureFile);
                }
            } else {
                // Clearing the file here means the next attempt gets a fresh timestamped name.
                captureFile = null;
            }
        }
    }

    @OnClick({R.id.tv_realname_next})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_realname_next:
                // The tip flag defaults to true, so until something stores false the tip screen is
                // shown; it receives the tenant and fail count, and this screen closes.
                boolean showTip = (boolean) SpUtils.get("REAL_NAME_AUTH_TIP", true);
                if (showTip) {
                    RealNameFaceIdentifyActivity.start(this, tenant,authFailCount);
                    finish();
                } else {
                    requestCameraPermission();
                }
                break;
        }
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.auth_realname_check_result_title);
    }

    @Override
    public void initViews() {
        tenant = getIntent().getParcelableExtra("intent_tenant");
        authFailCount = getIntent().getIntExtra("intent_auth_fail_count", 0);
    }

    @Override
    public void initData() {
        permissionHelper = new PermissionRequester(this);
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
        return R.layout.activity_realname_next;
    }

    @Override
    public void navigateToFailResult() {
        // Needs faceImageFile to be set; the fail count is passed on unchanged, and this screen
        // closes after the result screen starts.
        Intent intent = new Intent(this, RealNameFaceIdentifyResultActivity.class);
        intent.putExtra(RealNameFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, RealNameFaceIdentifyResultActivity.MODE_RESUBMIT);
        intent.putExtra("intent_tenant", tenant);
        intent.putExtra("intent_auth_fail_count", authFailCount);
        intent.putExtra("intent_face_img_file_path", faceImageFile.getAbsolutePath());
        startActivity(intent);
        finish();
    }

    public static void launch(Context context,OrderInfo.TenantsInfo tenant, int authFailCount){
        Intent intent = new Intent(context, RealNameNextActivity.class);
        intent.putExtra("intent_tenant", tenant);
        intent.putExtra("intent_auth_fail_count", authFailCount);
        context.startActivity(intent);
    }

    private void compressAndSaveImage(File file) {

        // Writes the compressed copy into the same directory as the capture; the filter and the
        // listener both receive this activity to reach its state.
        ImageCompressor.with(this).load(file).setSize(200).setTargetDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlwShortRent/")
                .setFilter(new NextImageFilter(this))
                .setListener(new NextImageUploadCallback(this)).start();
    }

    @Override
    public void navigateToSuccessResult() {
        Intent intent = new Intent(this, RealNameFaceIdentifyResultActivity.class);
        intent.putExtra(RealNameFaceIdentifyResultActivity.EXTRA_AUTH_RESULT, RealNameFaceIdentifyResultActivity.MODE_SUBMIT);
        intent.putExtra("intent_tenant", tenant);
        intent.putExtra("intent_auth_fail_count", authFailCount);
        intent.putExtra("intent_face_img_file_path", faceImageFile.getAbsolutePath());
        startActivity(intent);
        finish();
    }
}
