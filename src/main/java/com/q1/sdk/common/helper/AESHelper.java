/*
 * Encrypts strings with AES and returns Base64 text, and decrypts such text, by default in ECB
 * mode without padding. Encryption zero-fills the UTF-8 bytes to a whole number of cipher blocks,
 * and decryption strips trailing NUL characters, so both sides need the same key and algorithm.
 * Keys come from the device UUID, a URL host, the game pid or the caller, and the derived ones are
 * cut or right-padded with '0' to 32 characters. Failures print a stack trace and return null,
 * while an empty key returns an empty string.
 */
package com.q1.sdk.common.helper;

import android.text.TextUtils;
import android.util.Base64;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {
  private static final String KEY_ALGORITHM = "AES";
  public static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";
  private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/NoPadding";//默认的加密算法
  /**
   * Shared by encrypt(String) and desEncrypt(String); only getKey writes it, and it does so on
   * every such call, so it holds the last UUID-derived key.
   */
  private static String key = "";
  /**
   * Target key length in characters; 32 single-byte characters give 32 key bytes, which
   * SecretKeySpec with AES takes as a 256-bit key.
   */
  private static final int KEYLENGHT = 32;

  /**
   *
   * @param encryptStr
   * 加密字符串
   * @return 返回加密结果 -- Base64加密
   */
  public static String encrypt(String encryptStr) {
    try {
      getKey();
      if (TextUtils.isEmpty(key)) {
        Q1LogUtils.w(Q1Tag.Q1_UTILS, " key cannot be empty");
        return "";
      }
      Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);

      int blockSize = cipher.getBlockSize();

      byte[] dataBytes = encryptStr.getBytes("UTF-8");

      int plaintextLength = dataBytes.length;
      // Rounds the length up to whole blocks: with the 16-byte AES block, 20 bytes become 20 + (16
      // - 4) = 32, while 32 stays 32.
      if (plaintextLength % blockSize != 0) {

        plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));

      }

      byte[] plaintext = new byte[plaintextLength];

      // The new array starts as zeros, so the copy leaves zero bytes after the text; NoPadding
      // needs this exact block multiple or doFinal throws.
      System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

      // Key bytes come from the default charset; AES accepts only 16, 24 or 32 bytes, so the
      // 32-character key works when its characters are single-byte.
      SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");

      cipher.init(Cipher.ENCRYPT_MODE, keyspec);

      byte[] result = cipher.doFinal(plaintext);

      return new String(Base64.encode(result, Base64.NO_WRAP), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }


  /**
   * Same steps as encrypt(String) but with a caller-supplied key, used exactly as given without
   * cutting or padding to 32 characters.
   */
  public static String encrypt(String encryptStr, String key) {
    try {

      if (TextUtils.isEmpty(key)) {
        Q1LogUtils.w(Q1Tag.Q1_UTILS, " key cannot be empty");
        return "";
      }
      Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);

      int blockSize = cipher.getBlockSize();

      byte[] dataBytes = encryptStr.getBytes("UTF-8");

      int plaintextLength = dataBytes.length;
      if (plaintextLength % blockSize != 0) {

        plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));

      }

      byte[] plaintext = new byte[plaintextLength];

      System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

      SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");

      cipher.init(Cipher.ENCRYPT_MODE, keyspec);

      byte[] result = cipher.doFinal(plaintext);

      return new String(Base64.encode(result, Base64.NO_WRAP), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }



  /**
   *
   * @param encryptStr
   * 加密字符串
   * @return 返回加密结果 -- Base64加密
   */
  public static String encrypt(String encryptStr, String key, String cipher_algorithm) {
    try {

      if (TextUtils.isEmpty(key)) {
        Q1LogUtils.d(Q1Tag.Q1_UTILS, " key cannot be empty");
        return "";
      }
      // The zero fill below runs whatever the algorithm, so with a padding mode such as
      // CIPHER_ALGORITHM the cipher appends its own padding after the zeros.
      Cipher cipher = Cipher.getInstance(cipher_algorithm);

      int blockSize = cipher.getBlockSize();

      byte[] dataBytes = encryptStr.getBytes("UTF-8");

      int plaintextLength = dataBytes.length;
      if (plaintextLength % blockSize != 0) {

        plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));

      }

      byte[] plaintext = new byte[plaintextLength];

      System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

      SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");

      cipher.init(Cipher.ENCRYPT_MODE, keyspec);

      byte[] result = cipher.doFinal(plaintext);

      return new String(Base64.encode(result, Base64.NO_WRAP), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Decrypts Base64 text made by encrypt(String); getKey must yield the same UUID-based key as it
   * did at encryption time.
   */
  public static String desEncrypt(String desStr) {
    try {
      getKey();
      if (TextUtils.isEmpty(key)) {
        Q1LogUtils.w(Q1Tag.Q1_UTILS, " key cannot be empty");
        return "";
      }
      // Bad Base64, or a decoded length that is not a whole number of 16-byte blocks, throws and
      // ends in the catch, returning null.
      byte[] modeByte = Base64.decode(desStr, Base64.NO_WRAP);


      Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));

      // Zero bytes that ended the original text are also removed below, since they cannot be told
      // apart from the fill.
      byte[] resultBytes = cipher.doFinal(modeByte);
      // Drops the zeros that encrypt padded the text with.
      return new String(resultBytes, "utf-8").replaceAll("\\x00+$", "");
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Takes the key first and the Base64 text second, the reverse of the three-argument overload; an
   * empty key or empty text each returns an empty string.
   */
  public static String desEncrypt(String key, String desStr) {
    try {
      if (TextUtils.isEmpty(key)) {
        Q1LogUtils.e(Q1Tag.Q1_UTILS, "desEncrypt, key is empty");
        return "";
      }

      if (TextUtils.isEmpty(desStr)) {
        Q1LogUtils.e(Q1Tag.Q1_UTILS, "desEncrypt, 原字符串data为空");
        return "";
      }

      byte[] modeByte = Base64.decode(desStr, Base64.NO_WRAP);


      Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));

      byte[] resultBytes = cipher.doFinal(modeByte);
      // Drops the zeros that encrypt padded the text with.
      return new String(resultBytes, "utf-8").replaceAll("\\x00+$", "");
    } catch (Exception e) {
      e.printStackTrace();
      Q1LogUtils.e(Q1Tag.Q1_UTILS, "desEncrypt Exception: " + e.getMessage());
      return null;
    }
  }

  /**
   *
   * @param data 解密字符串
   * @param key 密钥
   * @param cipher_algorithm
   * @return
   */
  public static String desEncrypt(String data, String key, String cipher_algorithm) {
    try {

      if (TextUtils.isEmpty(key)) {
        Q1LogUtils.d(Q1Tag.Q1_UTILS, " key cannot be empty");
        return "";
      }

      // data must come from encrypt with the same key and algorithm, and unlike desEncrypt(key,
      // desStr) it is not checked for emptiness first.
      byte[] modeByte = Base64.decode(data, Base64.NO_WRAP);


      Cipher cipher = Cipher.getInstance(cipher_algorithm);
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));

      byte[] resultBytes = cipher.doFinal(modeByte);
      // Drops the zeros that encrypt padded the text with.
      return new String(resultBytes, "utf-8").replaceAll("\\x00+$", "");
    } catch (Exception e) {
      e.printStackTrace();
      Q1LogUtils.e(Q1Tag.Q1_UTILS, "desEncrypt Exception: " + e.getMessage());
      return null;
    }
  }

  /**
   * Builds a 32-character key from a URL's host: an 11-character host gets 21 '0' characters
   * appended and a 40-character host is cut to its first 32; a malformed URL leaves the host
   * empty, which is padded the same way.
   */
  public static String getDomainKey(String domain) {
    String keyTemp = "";
    try {
      URL url = new URL(domain);
      keyTemp = url.getHost();
    } catch (MalformedURLException e) {
      e.printStackTrace();
      keyTemp = "";
    }

    String key = "";
    if (keyTemp.length() > KEYLENGHT) {
      key = keyTemp.substring(0, KEYLENGHT);
    } else {
      key = addZeroForNum(keyTemp, KEYLENGHT);
    }
    Q1LogUtils.i(Q1Tag.Q1_UTILS, "上报的加密key长度：" + key.length());
    return key;
  }

  /**
   * Reads the device UUID, fits it to 32 characters, stores it in the static key field and also
   * returns it; a 36-character UUID string, for example, keeps only its first 32 characters.
   */
  public static String getKey() {
    key = CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
    if (key.length() > KEYLENGHT) {
      key = key.substring(0, KEYLENGHT);
    } else {
      key = addZeroForNum(key, KEYLENGHT);
    }
    Q1LogUtils.d(Q1Tag.Q1_UTILS, " getKey, length:" + key.length());
    return key;
  }

  /**
   * 获取32位key
   *
   * @return
   */


  public static String getPidKey() {
    // Derives a 32-character key from the game pid by the same cut-or-pad rule, without touching
    // the static key field.
    String gid = CacheFactory.obtainRepository(GameConfigRepository.class).getPid();

    String key = "";
    if (gid.length() > KEYLENGHT) {
      key = gid.substring(0, KEYLENGHT);
    } else {
      key = addZeroForNum(gid, KEYLENGHT);
    }

    return key;
  }

  /**
   * 字符串 str 不足位数length 用0右补齐
   *
   * @param str
   * @param length
   * @return
   */
  public static String addZeroForNum(String str, int length) {
    // Appends one '0' per loop until the length is reached, so "abc" with length 5 becomes
    // "abc00"; a string already at or above length comes back unchanged.
    int strLen = str.length();
    while (strLen < length) {
      StringBuffer sb = new StringBuffer();

      sb.append(str).append("0");
      str = sb.toString();
      strLen = str.length();
    }
    return str;
  }


  /**
   * 根据种子生成AES密钥
   * 种子相同，生成的密钥也一致
   *
   * @param seed
   * @return
   */
  private static SecretKeySpec getSecretKey(final String seed) {
    try {
      KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM);
      //AES 支持128 192 256位长度的密钥
      kg.init(128, new SecureRandom(seed.getBytes()));
      Key secretKey = kg.generateKey();
      byte[] enCodeFormat = secretKey.getEncoded();
      SecretKeySpec key = new SecretKeySpec(enCodeFormat, KEY_ALGORITHM);
      return key;
    } catch (NoSuchAlgorithmException e) {
      Q1LogUtils.e(Q1Tag.Q1_UTILS, e.getMessage());
      e.printStackTrace();
    }
    return null;
  }


  /**
   * Prints an encryption of a sample value and a decryption of a fixed Base64 text, both through
   * the UUID key from getKey.
   */
  public static void main(String[] args) throws Exception {
    String uuid = "123456";


    System.out.println(encrypt(uuid));
    System.out.println(desEncrypt("LFEt60GoMTj5/mQQ7HjJeA=="));
  }

}
