package app.response;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Response bodies kept on disk, one file per request (method, URL with its query and body), so a
 * screen can show the last answer before the network answers. clear() drops them all.
 */
public class ResponseCache {

    private final File dir;

    public ResponseCache(File dir) {
        this.dir = dir;
    }

    public synchronized byte[] get(String key) {
        File file = file(key);
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, byte[] body) {
        try {
            dir.mkdirs();
            Files.write(file(key).toPath(), body);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%064x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
