/*
 * Mutable holder for the seventeen values of one lock list entry, covering house and lock ids,
 * address-style strings, two MAC strings, contact strings and two int status codes. Each value is
 * a public field with a plain getter and setter that read and write that field directly. There is
 * no logic, validation or conversion, so a value reads back exactly as it was set or parsed.
 */
package com.bravira.shortrent.operator.model.bean.lock;

public class LockListResponseBean {

    /**
     * houseId and lockId are int here, while AddOrderRequest and HousesInfo hold houseId as long,
     * so an id copied from those must fit the int range.
     */
    public int houseId;
    public int lockId;
    public String fh;
    public String zhsbh;
    public String jwh;
    public String xzxq;
    public String fwdz;
    public String zns_MAC;
    public String znsly_MAC;
    public String wyfbh;
    public String wyfggbh;
    /**
     * hoperatorId is a String here but a long in AddOrderRequest and GetOrdersRequest, so moving
     * it between them needs parsing or formatting.
     */
    public String hoperatorId;
    /**
     * fwzt and znszt are primitive ints, so an entry that never had them set reads 0 rather than
     * null, and 0 cannot be told apart from an explicit 0.
     */
    public int fwzt;
    public String jyrlxdh;
    public String jyrxm;
    public int znszt;
    public String znsgg;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getZhsbh() {
        return zhsbh;
    }

    public void setZhsbh(String zhsbh) {
        this.zhsbh = zhsbh;
    }

    public String getJwh() {
        return jwh;
    }

    public void setJwh(String jwh) {
        this.jwh = jwh;
    }

    public String getXzxq() {
        return xzxq;
    }

    public void setXzxq(String xzxq) {
        this.xzxq = xzxq;
    }

    public String getFwdz() {
        return fwdz;
    }

    public void setFwdz(String fwdz) {
        this.fwdz = fwdz;
    }

    /**
     * The accessor names keep the underscore of zns_MAC and znsly_MAC exactly, so renaming a field
     * means renaming its getter and setter to match.
     */
    public String getZns_MAC() {
        return zns_MAC;
    }

    public void setZns_MAC(String zns_MAC) {
        this.zns_MAC = zns_MAC;
    }

    public String getZnsly_MAC() {
        return znsly_MAC;
    }

    public void setZnsly_MAC(String znsly_MAC) {
        this.znsly_MAC = znsly_MAC;
    }

    public String getWyfbh() {
        return wyfbh;
    }

    public void setWyfbh(String wyfbh) {
        this.wyfbh = wyfbh;
    }

    public String getWyfggbh() {
        return wyfggbh;
    }

    public void setWyfggbh(String wyfggbh) {
        this.wyfggbh = wyfggbh;
    }

    public String getHoperatorId() {
        return hoperatorId;
    }

    public void setHoperatorId(String hoperatorId) {
        this.hoperatorId = hoperatorId;
    }

    public int getFwzt() {
        return fwzt;
    }

    public void setFwzt(int fwzt) {
        this.fwzt = fwzt;
    }

    public String getJyrlxdh() {
        return jyrlxdh;
    }

    public void setJyrlxdh(String jyrlxdh) {
        this.jyrlxdh = jyrlxdh;
    }

    public String getJyrxm() {
        return jyrxm;
    }

    public void setJyrxm(String jyrxm) {
        this.jyrxm = jyrxm;
    }

    public int getZnszt() {
        return znszt;
    }

    public void setZnszt(int znszt) {
        this.znszt = znszt;
    }

    public String getZnsgg() {
        return znsgg;
    }

    public void setZnsgg(String znsgg) {
        this.znsgg = znsgg;
    }
}
