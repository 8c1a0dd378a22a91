/*
 * Compresses and decompresses whole byte arrays in zlib format using java.util.zip. Output is read
 * in 1 KB chunks into a buffer that grows as needed. Both methods call end() on their Deflater or
 * Inflater before returning, which frees its native memory.
 */
package com.quarevo.printer.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib压缩与解压
 */
public class ZLibUtils {

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // The input length is only a starting capacity, and the stream grows past it if needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    //数据不是zlib格式时返回原数据
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buf = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // Stops when inflate produces nothing and is waiting for more input or for a
                // preset dictionary, as with a truncated stream. finished() would stay false and
                // the loop would never end. The output produced so far is returned.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            // Input that is not zlib data is returned as the same array, so plain data passes
            // through unchanged.
            return data;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
