package soundfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * An MP3 (MPEG-1, 2 or 2.5 Layer III) read frame by frame, in plain Java. For each frame it keeps
 * the offset, the length and a level for the waveform; a range is written back by copying whole
 * frames, so the cut stays a valid MP3.
 */
public class SoundFile {

    /**
     * Called while reading with the fraction read so far; returning false stops the reading.
     */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    // Layer III bitrates in kbps by index, MPEG-1 first, then MPEG-2 and 2.5.
    public static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    public static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    public static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

    public File inputFile;
    public int numFrames;
    public int sampleRate;
    public int samplesPerFrame;
    public int[] frameOffsets;
    public int[] frameLens;
    public int[] frameGains;

    /**
     * Returns null when the file holds no MP3 frames.
     */
    public static SoundFile create(String path, ProgressListener progressListener) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        SoundFile soundFile = new SoundFile();
        soundFile.inputFile = file;
        soundFile.readFrames(data, progressListener);
        return soundFile.numFrames == 0 ? null : soundFile;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /**
     * Copies numFrames whole frames, from startFrame on, into outputFile.
     */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        RandomAccessFile in = new RandomAccessFile(inputFile, "r");
        FileOutputStream out = new FileOutputStream(outputFile);
        try {
            byte[] buffer = new byte[2048];
            int end = Math.min(startFrame + numFrames, this.numFrames);
            for (int i = Math.max(startFrame, 0); i < end; i++) {
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, frameLens[i]);
                out.write(buffer, 0, frameLens[i]);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public void readFrames(byte[] data, ProgressListener progressListener) {
        int pos = 0;
        // An ID3v2 tag: "ID3", version, flags, then a size of four 7-bit bytes; flag 0x10 adds a
        // 10-byte footer.
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
            if ((data[5] & 0x10) != 0) {
                pos += 10;
            }
        }
        int capacity = 64;
        frameOffsets = new int[capacity];
        frameLens = new int[capacity];
        frameGains = new int[capacity];
        boolean inStep = false;
        while (pos + 4 <= data.length) {
            int len = frameLength(data, pos);
            // Out of step (at the start, or after junk) a header counts only when a second one
            // follows it; a frame cut short by the end of the file never counts.
            if (len <= 0 || (!inStep || pos + len > data.length) && !followedByFrame(data, pos, len)) {
                inStep = false;
                pos++;
                continue;
            }
            inStep = true;
            int version = (data[pos + 1] >> 3) & 3;
            boolean mono = ((data[pos + 3] >> 6) & 3) == 3;
            int sideInfo = pos + ((data[pos + 1] & 1) == 0 ? 6 : 4);
            if (sampleRate == 0) {
                int rateIndex = (data[pos + 2] >> 2) & 3;
                sampleRate = SAMPLE_RATES_V1[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
                samplesPerFrame = version == 3 ? 1152 : 576;
                // A Xing or Info frame only describes the stream and holds no sound: skip it.
                int tag = sideInfo + (version == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17));
                if (tag + 4 <= data.length && (matches(data, tag, "Xing") || matches(data, tag, "Info"))) {
                    pos += len;
                    continue;
                }
            }
            if (numFrames == capacity) {
                capacity *= 2;
                frameOffsets = Arrays.copyOf(frameOffsets, capacity);
                frameLens = Arrays.copyOf(frameLens, capacity);
                frameGains = Arrays.copyOf(frameGains, capacity);
            }
            frameOffsets[numFrames] = pos;
            frameLens[numFrames] = len;
            frameGains[numFrames] = maxGlobalGain(data, sideInfo, version == 3, mono);
            numFrames++;
            pos += len;
            if (progressListener != null && !progressListener.reportProgress((double) pos / data.length)) {
                break;
            }
        }
    }

    /**
     * The length in bytes of the Layer III frame whose header starts at pos, or 0 if none does.
     */
    public static int frameLength(byte[] data, int pos) {
        if (pos + 4 > data.length || (data[pos] & 0xff) != 0xff || (data[pos + 1] & 0xe0) != 0xe0) {
            return 0;
        }
        int version = (data[pos + 1] >> 3) & 3;
        int layer = (data[pos + 1] >> 1) & 3;
        int bitrateIndex = (data[pos + 2] >> 4) & 15;
        int rateIndex = (data[pos + 2] >> 2) & 3;
        // Version 1 is reserved, layer 1 means Layer III, bitrate 0 is "free" and 15 is invalid.
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return 0;
        }
        int padding = (data[pos + 2] >> 1) & 1;
        int rate = SAMPLE_RATES_V1[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        if (version == 3) {
            return 144000 * BITRATES_V1[bitrateIndex] / rate + padding;
        }
        return 72000 * BITRATES_V2[bitrateIndex] / rate + padding;
    }

    // True when another header with the same version and sample rate follows, or the file ends
    // right after this frame.
    public static boolean followedByFrame(byte[] data, int pos, int len) {
        int next = pos + len;
        if (next == data.length) {
            return true;
        }
        return frameLength(data, next) > 0 && ((data[next + 1] ^ data[pos + 1]) & 0x18) == 0
                && ((data[next + 2] ^ data[pos + 2]) & 0x0c) == 0;
    }

    /**
     * The loudest global_gain of the frame's granules and channels, read from its side info; a
     * granule that codes no sound (part2_3_length 0) counts as 0.
     */
    public static int maxGlobalGain(byte[] data, int sideInfo, boolean mpeg1, boolean mono) {
        int channels = mono ? 1 : 2;
        // Bits before the first granule: main_data_begin, private_bits and, for MPEG-1, scfsi.
        int bit = mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10);
        int granuleBits = mpeg1 ? 59 : 63;
        int max = 0;
        for (int granule = 0; granule < (mpeg1 ? 2 : 1); granule++) {
            for (int channel = 0; channel < channels; channel++) {
                if (readBits(data, sideInfo, bit, 12) > 0) {
                    max = Math.max(max, readBits(data, sideInfo, bit + 21, 8));
                }
                bit += granuleBits;
            }
        }
        return max;
    }

    public static int readBits(byte[] data, int start, int bit, int count) {
        int value = 0;
        for (int i = bit; i < bit + count; i++) {
            int index = start + (i >> 3);
            int b = index < data.length ? data[index] : 0;
            value = (value << 1) | ((b >> (7 - (i & 7))) & 1);
        }
        return value;
    }

    public static boolean matches(byte[] data, int pos, String text) {
        for (int i = 0; i < text.length(); i++) {
            if (data[pos + i] != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
