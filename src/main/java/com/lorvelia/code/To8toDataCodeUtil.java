/*
 * Wraps strings in RSA. encodeByPublic cuts the text into 39-character pieces and encrypts each
 * piece with the public key. It Base64-encodes each result, writes the pieces as a JSON array with
 * fastjson, and Base64-encodes that JSON. decodeByPrivate reverses the steps: it unwraps the outer
 * Base64, parses the array, then Base64-decodes and decrypts each piece with the private key and
 * joins them in order. The keys and the coder instances are static and shared by every call. The
 * two public entry points catch every exception: encoding returns "" on failure and decoding
 * returns null.
 */
package com.lorvelia.code;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import com.alibaba.fastjson.JSONObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/*****************************************
 *这里采用RSA对数据进行加密与解密，采用公私秘钥：数据按39个字符分段加密，
 * 各段Base64编码后组成JSON数组，再整体进行Base64编码。
 ****************************************/
public class To8toDataCodeUtil {
    /**
     * KeyFactory uses KEY_ALGORITHM to rebuild key objects, and Cipher uses RAS_ALGORITHM for the
     * RSA operation itself.
     */
    public static final String KEY_ALGORITHM = "RSA";
    /**
     * The flags choose the key; every method tests only for PUBLIC_, so any other value takes the
     * private-key branch.
     */
    public static final int PUBLIC_ = 0;
    public static final int PRIVATE_ = 1;
    public static final String RAS_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * These single static coder instances serve every Base64 step in the class.
     */
    private static BASE64Decoder base64decoder = new BASE64Decoder();
    private static BASE64Encoder base64encoder = new BASE64Encoder();

    /**
     * Base64 text that is parsed as an X.509 encoded public key on every public-key call.
     */
    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDgvxMorfTl9Rmq0e9tto4qF8JWHFKaWR96ZDM/OCBluOhifKzCQhYgdID9z9rNhWHKLHwGMqGJFjH/57AK84ThadfudlUFATnk46Fwr5vmclTI5HNLSXh/rwGey3kHXavqIaPdn8sEI+kwCh+poVExYl8O7DmOpeE7McmG0iGLOQIDAQAB";
    /**
     * Parsed as a PKCS#8 encoded private key by the private-key methods each time they run.
     */
    private static String privateKey = "";

    /**
     * All members are static, so the class is never instantiated.
     */
    private To8toDataCodeUtil() {

    }

    private static byte[] decryptBASE64(String key) throws Exception {
        return base64decoder.decodeBuffer(key);
    }

    private static String encryptBASE64(byte[] key) throws Exception {
        return base64encoder.encodeBuffer(key);
    }

    /**
     * Each call rebuilds the key from Base64 and creates a new Cipher, then runs a single doFinal.
     * The input must therefore be one whole RSA block; under PKCS#1 v1.5 padding that means at
     * most the key size in bytes minus 11.
     */
    private static byte[] decryptByPrivateKey(byte[] data, String key) throws Exception {
        byte[] keyBytes = decryptBASE64(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKeys = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(RAS_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, privateKeys);
        return cipher.doFinal(data);
    }

    private static byte[] decryptByPublicKey(byte[] data, String key) throws Exception {
        byte[] keyBytes = decryptBASE64(key);
        X509EncodedKeySpec x509keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKeys = keyFactory.generatePublic(x509keySpec);
        Cipher cipher = Cipher.getInstance(RAS_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, publicKeys);
        return cipher.doFinal(data);
    }

    /**
     * This is the encrypting counterpart; the same single-block limit applies to the plaintext
     * bytes.
     */
    private static byte[] encryptByPublicKey(byte[] data, String key) throws Exception {
        byte[] keyBytes = decryptBASE64(key);
        X509EncodedKeySpec x509keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKeys = keyFactory.generatePublic(x509keySpec);
        Cipher cipher = Cipher.getInstance(RAS_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKeys);
        return cipher.doFinal(data);
    }

    private static byte[] encryptByPrivateKey(byte[] data, String key) throws Exception {
        byte[] keyBytes = decryptBASE64(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKeys = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(RAS_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, privateKeys);
        return cipher.doFinal(data);
    }

    /**
     * String.getBytes() uses the platform default charset. A 39-character piece can therefore
     * exceed 39 bytes; in UTF-8, 39 three-byte characters give 117 bytes.
     */
    private static byte[] rsaEncode(String data, String key, int flag) throws Exception {
        //开始加密
        byte[] ras_bytes;
        if (flag==PUBLIC_){
            ras_bytes = encryptByPublicKey(data.getBytes(), key);
        }else {
            ras_bytes = encryptByPrivateKey(data.getBytes(),key);
        }
        return  ras_bytes;
    }

    /**
     * The bytes are turned back into text with the platform default charset, so the decoding side
     * must use the same charset as the encoder.
     */
    private static String reaDecode(byte[] data, String key, int flag) throws Exception {
        //开始解密
        String newStr;
        if (flag == PUBLIC_) {
            newStr = new String(decryptByPublicKey(data, key));
        }else {
            newStr = new String(decryptByPrivateKey(data,key));
        }
        return newStr;
    }

    /**
     * Joins the decrypted pieces in array order. A null array throws NullPointerException, and
     * decodeByPrivate turns that into a null result.
     */
    private static String strArrToString(String[] str) {
        StringBuffer strRes = new StringBuffer();
        for (int i = 0; i < str.length; i++) {
            strRes.append(str[i]);
        }
        return strRes.toString();
    }

    /**
     * Splits into pieces of slen characters, with a shorter last piece; a piece ends one character
     * early rather than split a surrogate pair. Length 100 with slen 39
     * gives 39, 39 and 22. Null gives null, an empty string gives an empty array, and slen 0
     * throws ArithmeticException.
     */
    private static String[] splitString(String str, int slen) {
        String[] strArr = null;
        if (str == null) return null;
        int len = str.length();
        int s1 = len / slen;
        int s2 = len % slen;
        int s = s1 + (s2 == 0 ? 0 : 1);
        List<String> parts = new ArrayList<String>();
        int start = 0;
        while (start < len) {
            int end = Math.min(start + slen, len);
            // Moving end back keeps a surrogate pair in one piece, so each piece still encodes to
            // valid bytes. The end - start > 1 test ensures every piece keeps at least one
            // character, so the loop always moves forward.
            if (end < len && end - start > 1 && Character.isHighSurrogate(str.charAt(end - 1))
                    && Character.isLowSurrogate(str.charAt(end))) {
                end--;
            }
            parts.add(str.substring(start, end));
            start = end;
        }
        strArr = parts.toArray(new String[0]);
        return strArr;
    }

    /**
     * 编码
     */
    private static String encode(String test,int flag) throws Exception {
        // The result stays "" when test is null, because splitString then returns null and the
        // loop is skipped.
        String string= "";
        String key = "";
        if (flag==PUBLIC_) key = publicKey;
        else key = privateKey;
        if (key == null) {
            throw new Exception("please set key!");
        }

        // Each piece becomes its own RSA block, so the 39-character size keeps every block within
        // the padding limit.
        String[] strArr = splitString(test, 39);
        if (null != strArr) {
            for (int j = 0; j < strArr.length; j++) {
                // Each slot is overwritten in place with the Base64 form of its ciphertext.
                strArr[j] = encryptBASE64(rsaEncode(strArr[j].toString(), key,flag));
            }
            // For example, 100 characters give 3 ciphertext strings, which become the JSON
            // ["…","…","…"]; that JSON is then Base64-encoded as one string.
            string = encryptBASE64(JSONObject.toJSONString(strArr).getBytes());
        }
        return  string;
    }

    /**
     *
     * @param dataStr -- base64字符串
     * @return -- 已解密字符串
     */
    private static String decode(String dataStr,int flag) throws Exception{
        String key = "";
        if (flag==PUBLIC_) key = publicKey;
        else key = privateKey;
        if (key == null) {
            throw new Exception("please set key!");
        }
        // Removes the outer Base64 layer to recover the JSON text that encode produced.
        String allStr = new String(decryptBASE64(dataStr));
        // If parsing yields null, the loop is skipped and the null array reaches strArrToString.
        String[] strArr = JSONObject.parseObject(allStr, String[].class);
        if (strArr != null) {
            for (int j = 0; j < strArr.length; j++) {
                // Reverses the per-piece steps of encode: Base64-decode first, then RSA-decrypt.
                strArr[j] = reaDecode(decryptBASE64(strArr[j].toString()), key,flag);
            }
        }

        return strArrToString(strArr);
    }

    /**
     * public  encode -- 公钥加密数据
     * @param dataStr
     * @return
     */
    public static String encodeByPublic(String dataStr){
        // Any failure leaves data at its initial "" after the stack trace is printed.
        String data = "";
        try {
            data = encode(dataStr,PUBLIC_);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * public decode -- 私钥解密数据
     * @param dataStr
     * @return
     */
    public static String decodeByPrivate(String dataStr){
        // Failures are printed and null is returned.
        String data = "";
        try {
            // dataStr must be the output of encodeByPublic made with the public key that matches
            // privateKey.
            data = decode(dataStr,PRIVATE_);
        }catch (Exception e){
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
