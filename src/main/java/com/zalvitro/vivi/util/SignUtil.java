/*
 * Produces request signatures. Parameters are sorted by name and joined as key=value pairs,
 * leaving out empty values and the signature field; a fixed key suffix is appended, and the result
 * is MD5-hashed to uppercase hex through SecurityUtil. sign takes multi-valued parameters and
 * signMap takes single-valued ones, and a local MD5 helper is also provided.
 */
package com.zalvitro.vivi.util;

import com.zalvitro.vivi.util.security.SecurityUtil;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

public class SignUtil {

    private static final String KEY_VALUE = "YOUR_SIGN_KEY";

    /**
     * 生成签名
     */
    public static String sign(Map<String, String[]> params) {
        // 第一步：取得所有参数
        Object[] key_arr = params.keySet().toArray();
        // 第二步：对所有参数按照参数名进行字典排序
        Arrays.sort(key_arr);
        // 第三步：拼接key=value，以&拼接在一起组成一个string
        String str = "";
        String value = "";
        // Example: {b:["2"], a:["1","9"], c:[""]} sorts to a, b, c and builds "a=1&b=2&". c is
        // dropped as empty, and only the first element of each array counts.
        for (int i = 0; i < key_arr.length; i++) {
            String key = (String) key_arr[i];
            // 不等于signature且值不为空
            if (!key.equals("signature") && params.get(key) != null) {
                String[] key_arr_str = params.get(key);
                // Reset for each key so that an empty array cannot reuse the previous key's value.
                value = "";
                if (key_arr_str != null && key_arr_str.length > 0) {
                    value = key_arr_str[0];
                }
                if (!value.equals("")) {
                    str += key + "=" + value + "&";
                }
            }
        }
        // 第四步：将上面的string最后拼接上一个KEY_VALUES字符串
        str += "key=" + KEY_VALUE;
        // 第五步：将str通过md5转换成16进制的大写字符串
        str = SecurityUtil.makeMD5(str).toUpperCase();
        System.out.println("测试签名:" + str);
        return str;
    }

    /**
     * 生成签名
     */
    public static String signMap(Map<String, String> params) {
        // 第一步：取得所有参数
        Object[] key_arr = params.keySet().toArray();
        // 第二步：对所有参数按照参数名进行字典排序
        Arrays.sort(key_arr);
        // 第三步：拼接key=value，以&拼接在一起组成一个string
        String str = "";
        // Same ordering and filtering as sign, but each key carries exactly one value.
        for (int i = 0; i < key_arr.length; i++) {
            String key = (String) key_arr[i];
            // 不等于signature且值不为空
            if (!key.equals("signature") && params.get(key) != null) {
                String value = params.get(key);
                if (!value.equals("")) {
                    str += key + "=" + value + "&";
                }
            }
        }
        // 第四步：将上面的string最后拼接上一个KEY_VALUES字符串
        str += "key=" + KEY_VALUE;
        // 第五步：将str通过md5转换成16进制的大写字符串
        str = SecurityUtil.makeMD5(str).toUpperCase();
        LogHelper.e("ATU","测试签名:" + str);
        return str;
    }

    public static String makeMD5(String message) {

        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',

                '9', 'A', 'B', 'C', 'D', 'E', 'F'};// 用来将字节转换成 16 进制表示的字符

        try {

            // getBytes() encodes with the platform default charset.
            byte[] btInput = message.getBytes();

            // 获得MD5摘要算法的 MessageDigest 对象

            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            // 使用指定的字节更新摘要

            mdInst.update(btInput);

            // 获得摘要

            byte[] md = mdInst.digest();

            // 把摘要转换成十六进制的字符串形式

            int j = md.length;

            char str[] = new char[j * 2];

            int k = 0;

            for (int i = 0; i < j; i++) {

                byte byte0 = md[i];

                // The >>> promotes the byte to an int with sign extension, and the & 0xf mask
                // keeps only the high nibble, so a byte of 0xAB yields 'A' then 'B'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];

                str[k++] = hexDigits[byte0 & 0xf];

            }

            return new String(str);

        } catch (Exception e) {

            e.printStackTrace();

            // On any failure the empty string is returned in place of the 32-character digest.
            return "";

        }



    }
}
