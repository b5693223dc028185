/*
 * Holds the phone, userIDCard and userName strings together with a java.io.File for faceImg. The
 * File holds only a path, not the image bytes, so the image's contents are whatever is on disk
 * when something reads that path.
 */
package com.bravira.shortrent.operator.model.bean.login;

import java.io.File;

public class HoperatorCertificationRequest {

    public String phone;
    public String userIDCard;
    public String userName;

    public File faceImg;

    public File getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(File faceImg) {
        this.faceImg = faceImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserIDCard() {
        return userIDCard;
    }

    public void setUserIDCard(String userIDCard) {
        this.userIDCard = userIDCard;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
