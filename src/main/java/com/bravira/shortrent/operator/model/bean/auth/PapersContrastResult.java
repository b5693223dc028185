/*
 * Response holding the boolean outcome of a face comparison, read through isResult or the public
 * field.
 */
package com.bravira.shortrent.operator.model.bean.auth;

/**
 * 人脸比对结果
 */
public class PapersContrastResult {
    public boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
