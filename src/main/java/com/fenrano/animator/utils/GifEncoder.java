package com.fenrano.animator.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Writes an animated GIF (89a): start, optional rate and repeat, one addFrame per image, finish.
 * Each frame gets its own 256-colour table: its exact colours when it has no more than 256,
 * otherwise a 3-3-2 bit RGB palette. Pixels are LZW-compressed.
 */
public class GifEncoder {

    private OutputStream out;
    private int delay; // hundredths of a second
    private int repeat = -1; // -1: play once, 0: loop forever
    private boolean headerWritten;

    public void start(OutputStream os) {
        out = os;
        headerWritten = false;
    }

    public void setFrameRate(float fps) {
        if (fps > 0f) {
            delay = Math.round(100f / fps);
        }
    }

    public void setRepeat(int count) {
        repeat = count;
    }

    /** Returns true once the frame is written. */
    public boolean addFrame(Bitmap image) {
        if (out == null || image == null) {
            return false;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] argb = new int[w * h];
        image.getPixels(argb, 0, w, 0, 0, w, h);
        try {
            if (!headerWritten) {
                writeHeader(w, h);
                headerWritten = true;
            }
            byte[] palette = new byte[256 * 3];
            byte[] indexed = index(argb, palette);
            // Graphic control extension: no disposal, no transparency, the frame delay.
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
            writeShort(delay);
            out.write(new byte[]{0, 0});
            // Image descriptor with a 256-entry local colour table.
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(w);
            writeShort(h);
            out.write(0x87);
            out.write(palette);
            writeLzw(indexed);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the trailer, flushes and closes the stream. */
    public void finish() {
        if (out == null) {
            return;
        }
        try {
            out.write(0x3B);
            out.flush();
            out.close();
        } catch (IOException e) {
            // nothing more can be written
        }
        out = null;
    }

    private void writeHeader(int w, int h) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(w);
        writeShort(h);
        out.write(new byte[]{0x70, 0, 0}); // no global table, 8-bit colour resolution
        if (repeat >= 0) {
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1});
            writeShort(repeat);
            out.write(0);
        }
    }

    private static byte[] index(int[] argb, byte[] palette) {
        byte[] result = new byte[argb.length];
        HashMap<Integer, Integer> colours = new HashMap<>();
        for (int i = 0; i < argb.length && colours.size() <= 256; i++) {
            int rgb = argb[i] & 0xFFFFFF;
            Integer c = colours.get(rgb);
            if (c == null) {
                c = colours.size();
                colours.put(rgb, c);
            }
            result[i] = (byte) (int) c;
        }
        if (colours.size() <= 256) {
            for (java.util.Map.Entry<Integer, Integer> e : colours.entrySet()) {
                int rgb = e.getKey();
                int p = e.getValue() * 3;
                palette[p] = (byte) (rgb >> 16);
                palette[p + 1] = (byte) (rgb >> 8);
                palette[p + 2] = (byte) rgb;
            }
            return result;
        }
        for (int c = 0; c < 256; c++) {
            palette[c * 3] = (byte) ((c >> 5) * 255 / 7);
            palette[c * 3 + 1] = (byte) (((c >> 2) & 7) * 255 / 7);
            palette[c * 3 + 2] = (byte) ((c & 3) * 255 / 3);
        }
        for (int i = 0; i < argb.length; i++) {
            int rgb = argb[i];
            result[i] = (byte) (((rgb >> 16) & 0xE0) | (((rgb >> 8) & 0xE0) >> 3) | ((rgb & 0xC0) >> 6));
        }
        return result;
    }

    // LZW state for the image being written
    private ByteArrayOutputStream data;
    private int bitBuffer;
    private int bitCount;
    private int codeSize;

    private void writeLzw(byte[] pixels) throws IOException {
        final int clear = 256;
        final int end = 257;
        data = new ByteArrayOutputStream();
        bitBuffer = 0;
        bitCount = 0;
        codeSize = 9;
        HashMap<Integer, Integer> table = new HashMap<>();
        int next = end + 1;
        emit(clear);
        int prefix = pixels.length > 0 ? pixels[0] & 0xFF : 0;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xFF;
            Integer code = table.get((prefix << 8) | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(prefix);
            if (next < 4096) {
                table.put((prefix << 8) | k, next++);
                // The reader widens its codes once its table outgrows the current width.
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                emit(clear);
                table.clear();
                next = end + 1;
                codeSize = 9;
            }
            prefix = k;
        }
        emit(prefix);
        // The reader counts the last code as a table entry too before reading the end code.
        if (next + 1 > (1 << codeSize) && codeSize < 12) {
            codeSize++;
        }
        emit(end);
        if (bitCount > 0) {
            data.write(bitBuffer & 0xFF);
        }
        out.write(8); // minimum code size
        byte[] bytes = data.toByteArray();
        for (int off = 0; off < bytes.length; off += 255) {
            int len = Math.min(255, bytes.length - off);
            out.write(len);
            out.write(bytes, off, len);
        }
        out.write(0);
        data = null;
    }

    private void emit(int code) {
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            data.write(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }
}
