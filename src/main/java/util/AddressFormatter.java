/*
 * Joins region, street address and room number into one address, and reads the stored server type.
 */
package util;

/**
 * 房屋地址拼接；服务器地址类型设置
 */
public class AddressFormatter {

    /**
     * 服务器类型设置的键：1 为正式服务器（UrlProvider），其他值为本机测试服务器
     */
    public static final String KEY_SERVER_TYPE = "SERVER_TYPE";

    /**
     * 行政区划 + 地址 + 房号；地址已含行政区划或为直辖市/特别行政区时不再拼接行政区划
     */
    public static String format(String fwdz, String xzxq, String fh) {
        // Null parts become empty strings. An empty region is contained in any address, so the
        // result is then just address plus room.
        String address = fwdz == null ? "" : fwdz;
        String region = xzxq == null ? "" : xzxq;
        String room = fh == null ? "" : fh;
        // The province prefix is dropped: "浙江省杭州市" becomes "杭州市", and with address "南山路1号" and
        // room "101" the result is "杭州市南山路1号101".
        if (region.contains("省")) {
            region = region.substring(region.indexOf("省") + 1);
        }
        if (address.contains(region) || StringUtil.isSpecialRegion(region)) {
            return address + room;
        }
        return region + address + room;
    }

    /**
     * 当前使用的服务器类型（默认 0：本机）
     */
    public static int getServerType() {
        // The cast holds because the Integer default makes SpUtils read the key as an int.
        return (int) SpUtils.get(KEY_SERVER_TYPE, 0);
    }

    /**
     * 每次请求时读取的服务器地址类型
     */
    public static int getAddress() {
        return getServerType();
    }
}
