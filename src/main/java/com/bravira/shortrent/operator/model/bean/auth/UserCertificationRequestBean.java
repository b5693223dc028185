/*
 * Face-comparison request pairing a string sn with a face image File;
 * FaceIdentifyPresenterContract.uploadCertification takes it.
 */
package com.bravira.shortrent.operator.model.bean.auth;

import java.io.File;

/**
 * 人脸比对请求
 */
public class UserCertificationRequestBean {
    public String sn;
    public File faceImg;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public File getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(File faceImg) {
        this.faceImg = faceImg;
    }
}
