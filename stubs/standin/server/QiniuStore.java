/*
 * Stand-in for Qiniu cloud storage, the part the app uses: upload tokens in Qiniu's form (access key,
 * URL-safe Base64 HMAC-SHA1 signature, URL-safe Base64 put policy with scope and deadline), and the
 * form upload (a multipart POST of token, key and file to the up host), which checks the token and
 * keeps the file under its bucket and key. StandInServer serves both, and each file at
 * http://<host>/qiniu/<key> (PATH), as a bucket's domain serves its files; files are kept in memory.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import standin.server.StandInServer.Fail;

final class QiniuStore {
    /** Where a file is served on the stand-in: PATH, then its key. */
    static final String PATH = "/qiniu/";
    private static final long TOKEN_SECONDS = 3600;
    private final String accessKey = "standin-access-key";
    private final byte[] secretKey = new SecureRandom().generateSeed(20);
    /** Uploaded files by "bucket:key". */
    final Map<String, byte[]> files = new HashMap<>();

    /** An upload token for the whole bucket, valid for an hour. */
    String token(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + sign(encoded) + ":" + encoded;
    }

    /** A form upload: checks the token, keeps the file, answers {key, hash}. Fail's code is the HTTP status. */
    Map<String, Object> upload(String contentType, byte[] body) {
        Map<String, String> parts = multipart(contentType, body);
        String[] token = parts.getOrDefault("token", "").split(":");
        if (token.length != 3 || !token[0].equals(accessKey) || !sign(token[2]).equals(token[1])) throw new Fail(401, "bad token");
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new Fail(401, "expired token");
        String file = parts.get("file");
        if (file == null) throw new Fail(400, "file is missing");
        byte[] data = file.getBytes(StandardCharsets.ISO_8859_1);
        String hash = etag(data), key = parts.getOrDefault("key", hash);
        // This overwrites any file under the key and keeps only the bucket from scope. Qiniu
        // answers 614 for a changed existing key and refuses keys other than a "bucket:key" scope
        // names.
        files.put(policy.get("scope").getAsString().split(":")[0] + ":" + key, data);
        Map<String, Object> reply = new HashMap<>();
        reply.put("key", key);
        reply.put("hash", hash);
        return reply;
    }

    /** The file uploaded under key, in any bucket, or null. */
    byte[] file(String key) {
        for (Map.Entry<String, byte[]> e : files.entrySet()) if (e.getKey().endsWith(":" + key)) return e.getValue();
        return null;
    }

    /** The parts of a multipart/form-data body by name; Latin-1 keeps each byte as one char. */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) throw new Fail(400, "not a multipart form");
        Map<String, String> parts = new HashMap<>();
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("\r\n--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) parts.put(name.group(1), part.substring(head + 4));
        }
        return parts;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's hash of a file of one block (form uploads are): 0x16, then the file's SHA-1. */
    private static String etag(byte[] data) {
        // This always gives the one-block form. Qiniu hashes files over 4 MB block by block, with
        // 0x96 in front.
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data), sum = new byte[21];
            sum[0] = 0x16;
            System.arraycopy(sha1, 0, sum, 1, 20);
            return base64(sum);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) { return Base64.getUrlEncoder().encodeToString(data); }
}
