// Stands in for the object storage service (Aliyun OSS) that the app uploads files to: a PUT of one object, signed with the upload credentials that the back end issued.
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A PUT at /bucket/key (the SDK's path style for an endpoint given by address) is kept under the
 * files folder as bucket/key when its x-oss-security-token is one that findALiYunToken issued for
 * that object and its Authorization ("OSS accessKeyId:signature") is signed with that token's
 * secret: HMAC-SHA1 over the verb, Content-MD5, Content-Type, Date, the x-oss- headers and the
 * resource. Anything else is refused (403, the service's XML error).
 */
final class ObjectStore {

    private ObjectStore() {
    }

    /** Checks the upload's token and signature, keeps the object and returns its ETag. */
    static String put(State st, Request r) {
        String[] parts = r.path.replaceFirst("^/+", "").split("/", 2);
        Map<String, String> issued = st.uploadTokens.get(State.text(r.header("x-oss-security-token")));
        if (issued == null || parts.length < 2 || !parts[0].equals(issued.get("bucketName")) || !parts[1].equals(issued.get("fileName"))) {
            throw new Failure("InvalidSecurityToken", Failure.GENERAL, "The security token you provided is invalid.");
        }
        String expected = "OSS " + issued.get("accessKeyId") + ":" + sign(issued.get("accessKeySecret"), canonical(r, "/" + parts[0] + "/" + parts[1]));
        if (!expected.equals(r.header("Authorization"))) {
            throw new Failure("SignatureDoesNotMatch", Failure.GENERAL, "The request signature we calculated does not match the signature you provided.");
        }
        Path root = st.files();
        Path file = root == null ? null : root.resolve(parts[0]).resolve(parts[1]).normalize();
        if (file == null || !file.startsWith(root)) {
            throw new Failure("InvalidObjectName", Failure.GENERAL, "The object name is not valid.");
        }
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, r.body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return State.hex(16);
    }

    /** The service's error body of a refused PUT. */
    static String error(Failure f) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + f.code + "</Code><Message>" + f.getMessage()
            + "</Message><RequestId>" + State.hex(12) + "</RequestId></Error>";
    }

    /** The string the SDK signs: verb, Content-MD5, Content-Type and Date lines, then the x-oss- headers sorted, then the resource. */
    private static String canonical(Request r, String resource) {
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : r.headers().entrySet()) {
            if (h.getKey().toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(h.getKey().toLowerCase(), h.getValue().get(0).trim());
            }
        }
        StringBuilder sb = new StringBuilder(r.method).append('\n');
        for (String name : new String[] {"Content-MD5", "Content-Type", "Date"}) {
            sb.append(State.text(r.header(name)).trim()).append('\n');
        }
        ossHeaders.forEach((k, v) -> sb.append(k).append(':').append(v).append('\n'));
        return sb.append(resource).toString();
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
