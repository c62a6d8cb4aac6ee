/*
 * Encrypts and decrypts packet bytes with single DES. Each call builds a new Cipher from the key
 * it is given, so the object holds no state and calls do not affect one another.
 */
package com.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 数据包的 DES 加解密 (DES/ECB/PKCS5Padding, 密钥取前 8 字节)
 */
public class DES {

	public DES() {
	}

	/** 加密 */
	public byte[] encrypt(byte[] key, byte[] data) throws Exception {
		return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
	}

	/** 解密 */
	public byte[] decrypt1(byte[] key, byte[] data) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
	}

	private Cipher cipher(int mode, byte[] key) throws Exception {
		// DESKeySpec reads only the first 8 bytes of key and throws InvalidKeyException when fewer
		// are given.
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
		// PKCS5 padding rounds the output up to the next multiple of 8 bytes: 5 bytes encrypt to
		// 8, and 8 bytes to 16.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, secretKey);
		return cipher;
	}
}
