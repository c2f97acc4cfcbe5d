/*
 * Part of the replacement of the app's backend server (stubs/server, plain JDK only): makes the
 * files it serves at start-up, as no real media can be had. Songs are a few silent MPEG-1 Layer III
 * frames, pictures one solid colour taken from the path, and the apk a small zip that names its
 * version. Each file's bytes differ by path, so MD5 checks tell them apart.
 */
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** Makes the file for a path by its extension, or null for an extension it doesn't make. */
    static byte[] make(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".mp3")) return mp3(path);
        if (lower.endsWith(".png")) return picture(path, "png");
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return picture(path, "jpg");
        return null;
    }

    /** 128 kbit/s, 44.1 kHz frames of 417 bytes; the path goes into each frame's unused data. */
    static byte[] mp3(String path) {
        byte[] tag = path.getBytes(StandardCharsets.UTF_8);
        int frames = 8 + Math.abs(path.hashCode() % 8);
        byte[] out = new byte[frames * 417];
        for (int f = 0; f < frames; f++) {
            int at = f * 417;
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB;
            out[at + 2] = (byte) 0x90;
            out[at + 3] = (byte) 0xC4;
            System.arraycopy(tag, 0, out, at + 417 - Math.min(tag.length, 200), Math.min(tag.length, 200));
        }
        return out;
    }

    static byte[] picture(String path, String format) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] apk(int versionCode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(0L);
            zip.putNextEntry(entry);
            zip.write(("<manifest package=\"com.renravan.android.app\" android:versionCode=\"" + versionCode + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
