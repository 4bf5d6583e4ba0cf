/*
 * Provides static helpers for decrypting strings and joining paths. decrypt splits its input and
 * Base64-decodes the three parts. It derives a 256-bit AES key from the password and salt with
 * PBKDF2-HMAC-SHA1 at 1000 iterations, then decrypts in CBC mode with PKCS5 padding and returns
 * UTF-8 text. combinePath joins two strings with a trailing separator.
 */
package app.remote;

import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class PathUtil {
    static {
        new SecureRandom();
    }

    // Input is "salt]iv]ciphertext", each part Base64-encoded.
    public static String decrypt(String password, String toDecrypt) {
        String[] parts = toDecrypt.split("]");
        // split drops trailing empty strings, so "a]b]" gives two parts and is rejected here,
        // before any key derivation.
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }
        byte[] salt = decodeBase64(parts[0]);
        byte[] iv = decodeBase64(parts[1]);
        byte[] encrypted = decodeBase64(parts[2]);

        SecretKeySpec key;
        try {
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            key = new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "UTF-8");
        } catch (GeneralSecurityException e) {
            // Checked crypto exceptions come back unchecked; a wrong password or altered
            // ciphertext usually fails at the padding check in doFinal.
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decodeBase64(String str) {
        // Android's decoder throws IllegalArgumentException on input that is not valid Base64.
        return Base64.decode(str, Base64.NO_WRAP);
    }

    // Joins the two strings and appends a path separator
    public static String combinePath(String firstPath, String secondPath) {
        // No separator goes between the two parts, so firstPath needs its own: ("cache/", "neon")
        // gives cache/neon/.
        return firstPath + secondPath + File.separator;
    }
}
