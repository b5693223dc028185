/*
 * Converts between byte arrays and uppercase hex strings, two characters per byte.
 */
package com.example.bluetoothsdk.utils;

/**
 * 16进制字符串与字节数组互相转换
 */
public class StringUtils {

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 需要转换的字节数组
     * @return 大写的16进制字符串，数组为空时返回null
     */
    public static final String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String sTmp;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 would give "ffffffff", but the mask
            // gives "ff".
            sTmp = Integer.toHexString(0xFF & bytes[i]);
            // Single-digit values get a leading zero, so each byte is two characters: {0x0A, 0xFF}
            // becomes "0AFF".
            if (sTmp.length() < 2)
                stringBuffer.append(0);
            stringBuffer.append(sTmp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    public static byte charToByte(char c) {
        // The result is the digit's position in the table, so the input must be an uppercase hex
        // digit.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 16进制字符串转字节数组
     *
     * 奇数长度时忽略最后一个字符
     *
     * @param hex 16进制字符串
     * @return 转换好的字节数组，字符串为空时返回null
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        // Uppercasing first lets lowercase input match the uppercase table in charToByte.
        hex = hex.toUpperCase();
        // Integer division drops an odd trailing character: "1a2" gives one byte, 0x1A, and the
        // "2" is ignored.
        int length = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            int startIndex = index * 2;
            bytes[index] = (byte) (charToByte(hexChars[startIndex]) << 4 | charToByte(hexChars[startIndex + 1]));
        }
        return bytes;
    }
}
