/*
 * Holds the profile of one account as a serializable bean: identity and contact details,
 * timestamps kept as strings, two extension fields, credentials and a token. Every field is public
 * and also has a plain getter and setter, so code may read or write either way and both touch the
 * same value. None of the accessors validate or convert anything.
 */
package com.bravira.shortrent.operator.model.bean.unifo;

import java.io.Serializable;

/**
 * Because the class is Serializable and no field is transient, password and token are written out
 * along with everything else whenever an instance is serialized.
 */
public class UserModel implements Serializable {
    public String bzxx;
    /**创建时间**/
    public String createdAt;
    /**
     * 删除时间
     */
    public String deletedAt;
    /**
     * 预留字段
     */
    public String extensionField;
    /**预留字段**/
    public String extensionField1;
    /** 头像**/
    public String headPortrait;
    /**
     * A long, so it reads 0 until set, unlike the string fields, which start as null.
     */
    public long id;
    /**经营人编号**/
    public String jyrbh;
    /**经营人单位名称**/
    public String jyrdwmc;
    public String jyrfrxm;
    /**经营人类型**/
    public int jyrlx;
    /**经营人联系电话**/
    public String jyrlxdh;
    /**经营人联系地址**/
    public String jyrlxdz;
    /**姓名**/
    public String jyrxm;
    /**证件号码**/
    public String jyrzjhm;
    /**证件种类**/
    public int jyrzjzl;


    /**手机号**/
    public String username;
    /**密码**/
    public String password;
    /**最后修改时间**/
    public String updatedAt;
    /**
     * 统一社会信用代码
     */
    public String tyshxydm;
    /**
     * Sits beside password and is reached through getToken and setToken. Like the other strings,
     * it is null until assigned.
     */
    public String token;
    /**
     * From here on, getters return the public field exactly as held, so null or empty strings come
     * back unchanged.
     */
    public String getBzxx() {
        return bzxx;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getExtensionField() {
        return extensionField;
    }

    public String getExtensionField1() {
        return extensionField1;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public long getId() {
        return id;
    }

    public String getJyrbh() {
        return jyrbh;
    }

    public String getJyrdwmc() {
        return jyrdwmc;
    }

    public String getJyrfrxm() {
        return jyrfrxm;
    }

    /**
     * Returns an int, so an unset value reads as 0 rather than null. The same holds for getJyrzjzl
     * and getId.
     */
    public int getJyrlx() {
        return jyrlx;
    }

    public String getJyrlxdh() {
        return jyrlxdh;
    }

    public String getJyrlxdz() {
        return jyrlxdz;
    }

    public String getJyrxm() {
        return jyrxm;
    }

    public String getJyrzjhm() {
        return jyrzjhm;
    }

    public int getJyrzjzl() {
        return jyrzjzl;
    }

    /**
     * Returns the field exactly as stored, with no masking or decoding.
     */
    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getTyshxydm() {
        return tyshxydm;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters overwrite their field unconditionally. Passing null clears the value, and nothing
     * else in the class reacts to the change.
     */
    public void setBzxx(String bzxx) {
        this.bzxx = bzxx;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }

    public void setExtensionField1(String extensionField1) {
        this.extensionField1 = extensionField1;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Accepts any long, including 0 and negatives, with no check.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setJyrbh(String jyrbh) {
        this.jyrbh = jyrbh;
    }

    public void setJyrdwmc(String jyrdwmc) {
        this.jyrdwmc = jyrdwmc;
    }

    public void setJyrfrxm(String jyrfrxm) {
        this.jyrfrxm = jyrfrxm;
    }

    public void setJyrlx(int jyrlx) {
        this.jyrlx = jyrlx;
    }

    public void setJyrlxdh(String jyrlxdh) {
        this.jyrlxdh = jyrlxdh;
    }

    public void setJyrlxdz(String jyrlxdz) {
        this.jyrlxdz = jyrlxdz;
    }

    public void setJyrxm(String jyrxm) {
        this.jyrxm = jyrxm;
    }

    public void setJyrzjhm(String jyrzjhm) {
        this.jyrzjhm = jyrzjhm;
    }

    public void setJyrzjzl(int jyrzjzl) {
        this.jyrzjzl = jyrzjzl;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTyshxydm(String tyshxydm) {
        this.tyshxydm = tyshxydm;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
