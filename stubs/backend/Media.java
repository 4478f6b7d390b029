/*
 * Part of the stand-in for the app's backend (see Backend.java), which can't be had here: the media store
 * behind /media/... and /thumbnail/..., the multipart parser for the uploads, and the placeholder media that
 * the seed data points at (drawn here at start-up, nothing is fetched).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Media {

    record Blob(byte[] bytes, String type) {}

    record Part(String name, String fileName, String type, byte[] bytes) {
        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    private final Map<String, Blob> blobs = new ConcurrentHashMap<>();

    Blob get(String path) { return blobs.get(path); }

    void put(String path, byte[] bytes, String type) { blobs.put(path, new Blob(bytes, type)); }

    void remove(String path) { if (path != null) blobs.remove(path); }

    /** Stores an uploaded file under u/<uuid>.<ext>, its type sniffed from its bytes or its name. */
    String store(Part part) {
        String type = sniff(part.bytes, part.fileName);
        String ext = switch (type) {
            case "image/png" -> "png";
            case "image/gif" -> "gif";
            case "image/webp" -> "webp";
            case "video/mp4" -> "mp4";
            case "video/quicktime" -> "mov";
            case "audio/mpeg" -> "mp3";
            case "image/jpeg" -> "jpg";
            default -> extension(part.fileName, "bin");
        };
        String path = "u/" + UUID.randomUUID() + "." + ext;
        put(path, part.bytes, type);
        return path;
    }

    static String sniff(byte[] b, String name) {
        if (starts(b, 0, 0x89, 'P', 'N', 'G')) return "image/png";
        if (starts(b, 0, 0xFF, 0xD8, 0xFF)) return "image/jpeg";
        if (starts(b, 0, 'G', 'I', 'F', '8')) return "image/gif";
        if (starts(b, 0, 'R', 'I', 'F', 'F') && starts(b, 8, 'W', 'E', 'B', 'P')) return "image/webp";
        if (starts(b, 4, 'f', 't', 'y', 'p')) return starts(b, 8, 'q', 't') ? "video/quicktime" : "video/mp4";
        if (starts(b, 0, 'I', 'D', '3') || starts(b, 0, 0xFF, 0xFB)) return "audio/mpeg";
        return switch (extension(name, "")) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "mp4", "m4v" -> "video/mp4";
            case "mov" -> "video/quicktime";
            case "3gp" -> "video/3gpp";
            case "webm" -> "video/webm";
            case "mp3" -> "audio/mpeg";
            default -> "application/octet-stream";
        };
    }

    private static boolean starts(byte[] b, int at, int... sig) {
        if (b.length < at + sig.length) return false;
        for (int i = 0; i < sig.length; i++) if ((b[at + i] & 0xFF) != sig[i]) return false;
        return true;
    }

    private static String extension(String name, String fallback) {
        if (name == null || name.lastIndexOf('.') < 0) return fallback;
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /** Width / height of a stored image, or null when it isn't one that ImageIO reads. */
    Float aspectRatio(String path) {
        Blob blob = blobs.get(path);
        if (blob == null || !blob.type.startsWith("image/")) return null;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(blob.bytes));
            return image == null ? null : (float) image.getWidth() / image.getHeight();
        } catch (IOException e) {
            return null;
        }
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> parts(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return parts;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next delimiter
            byte[] bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4));
            parts.add(new Part(header(headers, "name"), header(headers, "filename"), contentTypeOf(headers), bytes));
            at = next;
        }
        return parts;
    }

    private static String header(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String contentTypeOf(String headers) {
        Matcher m = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Serves GET/HEAD of a blob, honouring a single "Range: bytes=a-b" for seeking in video. */
    void serve(HttpExchange ex, String path) throws IOException {
        Blob blob = blobs.get(path);
        if (blob == null) {
            byte[] msg = "No such media".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(404, msg.length);
            ex.getResponseBody().write(msg);
            ex.close();
            return;
        }
        byte[] b = blob.bytes;
        int from = 0, to = b.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range);
        if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, b.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from > to || from >= b.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        ex.getResponseHeaders().set("Content-Type", blob.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b, from, length);
            }
        }
        ex.close();
    }

    /** A solid placeholder PNG, its colour taken from the path so that different images tell apart. */
    static byte[] png(String path, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.75f);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** About two seconds of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz): the song previews. */
    static byte[] silentMp3() {
        int frameLength = 144 * 128000 / 44100; // 417 bytes, no padding
        byte[] out = new byte[frameLength * 77];
        for (int f = 0; f < 77; f++) {
            int at = f * frameLength;
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB;
            out[at + 2] = (byte) 0x90;
            out[at + 3] = (byte) 0xC4; // mono; side info and main data stay zero: silence
        }
        return out;
    }

    /**
     * A two-second 16x16 grey MP4 (H.264 baseline, one I_PCM macroblock in one IDR frame): the seeded video.
     */
    static byte[] mp4() {
        Bits sps = new Bits();
        sps.u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(0).ue(0).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing();
        Bits pps = new Bits();
        pps.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0).trailing();
        Bits slice = new Bits();
        slice.ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0).ue(1).ue(25).align();
        for (int i = 0; i < 256 + 128; i++) slice.u(8, 0x80);
        slice.trailing();
        byte[] spsNal = nal(0x67, sps.bytes()), ppsNal = nal(0x68, pps.bytes()), sliceNal = nal(0x65, slice.bytes());
        byte[] sample = concat(int32(sliceNal.length), sliceNal);
        byte[] ftyp = box("ftyp", ascii("isom"), int32(512), ascii("isomiso2avc1mp41"));
        byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0), int32(0), int32(0), int32(0x40000000));
        byte[] avcC = box("avcC", new byte[] {1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, int16(spsNal.length), spsNal,
                new byte[] {1}, int16(ppsNal.length), ppsNal);
        byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(16), int16(16), int32(0x480000), int32(0x480000),
                int32(0), int16(1), new byte[32], int16(0x18), int16(0xFFFF), avcC);
        byte[][] moov = new byte[1][];
        for (int offset : new int[] {0, 1}) {
            int chunk = offset == 0 ? 0 : ftyp.length + moov[0].length + 8;
            byte[] stbl = box("stbl", box("stsd", int32(0), int32(1), avc1), box("stts", int32(0), int32(1), int32(1), int32(2000)),
                    box("stss", int32(0), int32(1), int32(1)), box("stsc", int32(0), int32(1), int32(1), int32(1), int32(1)),
                    box("stsz", int32(0), int32(0), int32(1), int32(sample.length)), box("stco", int32(0), int32(1), int32(chunk)));
            byte[] minf = box("minf", box("vmhd", int32(1), new byte[8]),
                    box("dinf", box("dref", int32(0), int32(1), box("url ", int32(1)))), stbl);
            byte[] mdia = box("mdia", box("mdhd", int32(0), int32(0), int32(0), int32(1000), int32(2000), int16(0x55C4), int16(0)),
                    box("hdlr", int32(0), int32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0")), minf);
            byte[] tkhd = box("tkhd", int32(3), int32(0), int32(0), int32(1), int32(0), int32(2000), new byte[8], int16(0), int16(0),
                    int16(0), int16(0), matrix, int32(16 << 16), int32(16 << 16));
            byte[] mvhd = box("mvhd", int32(0), int32(0), int32(0), int32(1000), int32(2000), int32(0x10000), int16(0x100),
                    new byte[10], matrix, new byte[24], int32(2));
            moov[0] = box("moov", mvhd, box("trak", tkhd, mdia));
        }
        return concat(ftyp, moov[0], box("mdat", sample));
    }

    /** Writes the bits of an H.264 parameter set or slice, msb first. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int bits, long value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | (int) ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int bits = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(bits - 1, 0).u(bits, value + 1);
        }

        Bits se(int value) { return ue(value <= 0 ? -2 * value : 2 * value - 1); }

        Bits align() {
            while (count != 0) u(1, 0);
            return this;
        }

        Bits trailing() { return u(1, 1).align(); }

        byte[] bytes() { return out.toByteArray(); }
    }

    /** A NAL unit: its header byte and the payload with emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... content) {
        byte[] body = concat(content);
        return concat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static byte[] int32(int v) { return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v}; }

    private static byte[] int16(int v) { return new byte[] {(byte) (v >> 8), (byte) v}; }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }
}
