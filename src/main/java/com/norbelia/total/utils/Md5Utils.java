/*
 * Computes MD5 digests as 32-character lowercase hex strings, either of a file's contents read in
 * chunks or of a string's UTF-8 bytes through the Companion's encode. The two paths format bytes
 * differently: byteToHex uses String.format, and encode masks and zero-pads. Both give two hex
 * digits per byte.
 */
package com.norbelia.total.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

public final class Md5Utils {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    /**
     * A Byte formatted with %02x is treated as unsigned, so -1 gives "ff" and 10 gives "0a".
     */
    public static CharSequence byteToHex(byte b) {
        return String.format("%02x", b);
    }

    public final String getFileMD5(File file) throws IOException, NoSuchAlgorithmException {
        // A missing file yields an empty string rather than an exception, while read errors still
        // propagate as IOException.
        if (!file.exists()) {
            return "";
        }
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The stream is closed on every way out, an IOException from read among them.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[10240];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    md5.update(buffer, 0, read);
                } else {
                    byte[] digest = md5.digest();
                    // Joins the digest bytes as lowercase hex with no separator.
                    return ArraysKt.joinToString(digest, "", "", "", -1, "...", it -> byteToHex(it));
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns an empty string only when MD5 is unavailable; a null data throws from getBytes.
         */
        public final String encode(String data) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] bytes = data.getBytes(Charsets.UTF_8);
                byte[] md5 = messageDigest.digest(bytes);
                StringBuffer stringBuffer = new StringBuffer();
                for (byte b : md5) {
                    // Masking with 255 maps a signed byte into 0..255, so -16 becomes 240 and
                    // "f0". A value under 16, such as 5, gives "5" and is padded to "05".
                    String hexString = Integer.toHexString(b & 255);
                    if (hexString.length() < 2) {
                        hexString = "0" + hexString;
                    }
                    stringBuffer.append(hexString);
                }
                return stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
