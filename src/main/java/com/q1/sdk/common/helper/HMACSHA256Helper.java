/*
 * Turns strings into hex digests: MD5 and SHA-256 over UTF-8 bytes, and HMAC-SHA256 over
 * default-charset bytes. Each public method hashes, then passes the bytes to one of three private
 * or public hex encoders, all of which left-pad single-digit bytes with '0'. On any exception the
 * methods return an empty string instead of throwing, so callers cannot tell a failure from a
 * result without checking for emptiness.
 */
package com.q1.sdk.common.helper;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA256Helper {

    /**
     * A null text throws inside the try block, gets caught, and yields "".
     */
    public static String getMD5(String text) {
        String result = "";
        try {
            byte[] bys = text.getBytes("utf-8");
            //计算16字节的MD5摘要
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] digestbytes = digest.digest(bys);
            //将加密后的字节数组，转成十六进制
            result = bytesToHex(digestbytes);
        }catch (Exception e){
            e.printStackTrace();
        }
        // bytesToHex returns uppercase, so this lowercases it back using the default locale.
        return result.toLowerCase(Locale.getDefault());
    }

    private static String bytesToHex(byte[] digestbytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digestbytes.length; i++) {
            //十六进制表示一个字节
            int val = digestbytes[i];
            //保证正数
            if(val<0){
                //负数
                val += 256;
            }
            // Pads values below 16 so every byte takes two characters, for example 10 becomes
            // "0a".
            if(val<16) sb.append("0");
            String str = Integer.toHexString(val);
            sb.append(str);
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }


    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 输入数组
     * @return 输出字符串
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // A null array gives an empty string instead of an exception.
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking with 0xFF has the same effect as the +256 step above: (byte)-16 becomes 240,
            // which is "f0".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toLowerCase();
    }

    // 使用java标准库生成SHA-256
    public static String getSHA256StrJava(String str) {
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            // SHA-256 always yields 32 bytes, so a successful result is 64 lowercase hex
            // characters.
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            encodeStr = byte2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    private static String byte2Hex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        String temp = null;
        for (int i = 0; i < bytes.length; i++) {
            temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                //得到一位的进行补0操作
                stringBuffer.append("0");
            }
            stringBuffer.append(temp);
        }
        return stringBuffer.toString();
    }

    /**
     * sha256_HMAC加密
     *
     * @param message 消息
     * @param secret  秘钥
     * @return 加密后字符串
     */
    public static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // Key and message use getBytes() with the platform default charset, not the explicit
            // UTF-8 used by the other digests.
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            hash = byteArrayToHexString(bytes);
        } catch (Exception e) {
            // On failure the method only logs and falls through to return "".
            Q1LogUtils.e(Q1Tag.Q1_UTILS, "Error HmacSHA256 ===========" + e.getMessage());
        }
        return hash;
    }
}
