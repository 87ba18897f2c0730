package com.duanqu.transcode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/*
 * Part of the stand-in for the video SDK's native media parser: reads (and, for a trim, rewrites)
 * the header boxes of an MP4 file (mvhd, tkhd, mdhd, stsz), with no decoding.
 */
public class Mp4File {

    public long durationUs;
    public int width;
    public int height;
    public int rotation;
    public int videoSamples;
    public long size;

    private static final String CONTAINERS = "moov trak mdia minf stbl";

    /** Reads the header of an MP4 file; throws IOException when it holds no movie header. */
    public static Mp4File read(String path) throws IOException {
        Mp4File info = new Mp4File();
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            info.size = file.length();
            info.walk(file, 0, file.length(), -1);
        }
        if (info.durationUs <= 0) throw new IOException("not an mp4 movie: " + path);
        return info;
    }

    /**
     * Copies {@code source} to {@code target} with every duration in its headers set to
     * {@code durationUs}, so the copy reads as the trimmed length.
     */
    public static void writeTrimmed(String source, String target, long durationUs) throws IOException {
        File out = new File(target);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (RandomAccessFile in = new RandomAccessFile(source, "r");
             RandomAccessFile copy = new RandomAccessFile(out, "rw")) {
            copy.setLength(0);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) copy.write(buffer, 0, read);
            new Mp4File().walk(copy, 0, copy.length(), durationUs);
        }
    }

    /** Visits the boxes in [start, end); a non-negative newDurationUs rewrites the durations. */
    private void walk(RandomAccessFile file, long start, long end, long newDurationUs) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            file.seek(pos);
            long boxSize = file.readInt() & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            file.readFully(typeBytes);
            String type = new String(typeBytes, "ISO-8859-1");
            long header = 8;
            if (boxSize == 1) {
                boxSize = file.readLong();
                header = 16;
            } else if (boxSize == 0) {
                boxSize = end - pos;
            }
            if (boxSize < header) return;
            long body = pos + header;
            if (CONTAINERS.contains(type)) {
                walk(file, body, pos + boxSize, newDurationUs);
            } else if (type.equals("mvhd") || type.equals("mdhd")) {
                timedHeader(file, body, type.equals("mvhd"), newDurationUs);
            } else if (type.equals("tkhd")) {
                trackHeader(file, body, newDurationUs);
            } else if (type.equals("stsz") && width > 0) {
                file.seek(body + 8);
                videoSamples = file.readInt();
            }
            pos += boxSize;
        }
    }

    private void timedHeader(RandomAccessFile file, long body, boolean movie, long newDurationUs) throws IOException {
        file.seek(body);
        int version = file.readUnsignedByte();
        file.seek(body + (version == 1 ? 20 : 12));
        long timescale = file.readInt() & 0xFFFFFFFFL;
        long durationAt = file.getFilePointer();
        long duration = version == 1 ? file.readLong() : file.readInt() & 0xFFFFFFFFL;
        if (newDurationUs >= 0) {
            file.seek(durationAt);
            long scaled = newDurationUs * timescale / 1_000_000L;
            if (version == 1) file.writeLong(scaled);
            else file.writeInt((int) scaled);
        } else if (movie && timescale > 0) {
            durationUs = duration * 1_000_000L / timescale;
        }
    }

    private void trackHeader(RandomAccessFile file, long body, long newDurationUs) throws IOException {
        file.seek(body);
        int version = file.readUnsignedByte();
        long afterDuration = body + (version == 1 ? 36 : 24);
        if (newDurationUs >= 0) {
            // a trim rewrites the movie and media durations only
            return;
        }
        file.seek(afterDuration + 16);
        int a = file.readInt();
        int b = file.readInt();
        file.seek(afterDuration + 52);
        int w = file.readInt() >> 16;
        int h = file.readInt() >> 16;
        if (w > 0 && h > 0) {
            width = w;
            height = h;
            rotation = a == 0 ? (b > 0 ? 90 : 270) : (a < 0 ? 180 : 0);
        }
    }
}
