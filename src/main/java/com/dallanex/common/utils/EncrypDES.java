/*
 * Encrypts and decrypts with a DES key built from a string, and carries text as lowercase hex. The
 * constructor builds both ciphers from one key. The String overloads turn text into bytes, run
 * them through a cipher, then convert to or from hex, so decrypt(encrypt(s)) gives back s under
 * the same key and default charset.
 */
package com.dallanex.common.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密类
 *
 */
public class EncrypDES {
	private static String strDefaultKey = "CHANGE_ME_KEY";

	/**
	 * Both ciphers are set up once in the constructor and reused by every encrypt and decrypt
	 * call.
	 */
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	/**
	 * 将十六进制的字符串转换成字节数组
	 *
	 * @param hexStr String
	 * @return byte[]
	 */
	public static byte[] hexStr2ByteArr(String hexStr) throws Exception {
		// Each pair of characters becomes one byte, e.g. "0aff" gives {0x0a, -1}; an odd-length
		// string throws when the last pair runs past the end.
		byte[] bytes = hexStr.getBytes();
		int nBytes = bytes.length;
		byte[] ret = new byte[nBytes / 2];
		for (int i = 0; i < nBytes; i += 2) {
			String one = new String(bytes, i, 2);
			ret[i / 2] = (byte) Integer.parseInt(one, 16);
		}
		return ret;
	}

	/**
	 * 字节数组转换成十六进制的字符串
	 *
	 * @param bytes byte[]
	 * @return String
	 */
	public static String byteArr2HexStr(byte[] bytes) throws Exception {
		int nBytes = bytes.length;
		StringBuffer retSb = new StringBuffer(nBytes * 2);
		for (int i = 0; i < nBytes; i++) {
			int b = bytes[i];
			// Maps a negative byte into 0..255, e.g. -1 becomes 255 and prints as "ff".
			while (b < 0) {
				b += 256;
			}
			// Pads single hex digits so every byte takes two characters, e.g. 5 becomes "05".
			if (b < 16) {
				retSb.append("0");
			}
			retSb.append(Integer.toString(b, 16));
		}
		return retSb.toString();
	}

	/**
	 * 构造函数
	 */
	public EncrypDES() throws Exception {
		this(strDefaultKey);
	}

	public EncrypDES(String stringKey) throws Exception {
		Key key = getKey(stringKey.getBytes());
		encryptCipher = Cipher.getInstance("DES");
		encryptCipher.init(Cipher.ENCRYPT_MODE, key);
		decryptCipher = Cipher.getInstance("DES");
		decryptCipher.init(Cipher.DECRYPT_MODE, key);
	}

	/**
	 * 加密
	 */
	public byte[] encrypt(byte[] source) throws Exception {
		return encryptCipher.doFinal(source);
	}

	/**
	 * 加密 String明文输入 ,String密文输出
	 */
	public String encrypt(String strMing) throws Exception {
		byte[] byteMi = null;
		byte[] byteMing = null;
		String strMi = "";

		byteMing = strMing.getBytes();

		byteMi = this.encrypt(byteMing);

		strMi = byteArr2HexStr(byteMi);

		return strMi;
	}

	/**
	 * 解密
	 */
	public byte[] decrypt(byte[] source) throws Exception {
		return decryptCipher.doFinal(source);
	}

	/**
	 * 解密 String密文输入 ,String明文输出
	 */
	public String decrypt(String strMi) throws Exception {
		byte[] byteMi = null;
		byte[] byteMing = null;
		String strMing = "";

		byteMi = hexStr2ByteArr(strMi);

		byteMing = decrypt(byteMi);

		strMing = new String(byteMing);

		return strMing;
	}

	private Key getKey(byte[] arrBTmp) throws Exception {
		// Key bytes fill an 8-byte array, so a shorter key is zero-padded and a longer one keeps
		// only its first 8 bytes.
		byte[] arrB = new byte[8];

		for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
			arrB[i] = arrBTmp[i];
		}

		return new SecretKeySpec(arrB, "DES");
	}

	public static void main(String[] args) {

	}
}
