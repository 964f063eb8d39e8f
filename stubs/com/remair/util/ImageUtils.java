package com.remair.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for com.remair.util.ImageUtils (no registry serves com.remair.util): JPEG
 * compression to a size, decoding, and saving into the gallery.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * The bitmap as JPEG at the highest quality whose bytes fit maxBytes (found by halving the
     * range), or at quality 0 when none does. A null or recycled bitmap gives an empty array.
     */
    public static byte[] compressByQuality(Bitmap bitmap, long maxBytes, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return new byte[0];
        }
        byte[] best = jpeg(bitmap, 100);
        if (best.length > maxBytes) {
            best = jpeg(bitmap, 0);
            if (best.length <= maxBytes) {
                // quality lo fits, quality hi does not
                int lo = 0;
                int hi = 100;
                while (lo < hi - 1) {
                    int mid = (lo + hi) / 2;
                    byte[] bytes = jpeg(bitmap, mid);
                    if (bytes.length <= maxBytes) {
                        best = bytes;
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                }
            }
        }
        if (recycle) {
            bitmap.recycle();
        }
        return best;
    }

    /** As compressByQuality; the bitmap may be null. */
    public static byte[] compressByQuality2(Bitmap bitmap, long maxBytes, boolean recycle) {
        return compressByQuality(bitmap, maxBytes, recycle);
    }

    /** The decoded bitmap, or null for a null stream or undecodable data. */
    public static Bitmap decodeStream(InputStream stream) {
        return stream == null ? null : BitmapFactory.decodeStream(stream);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the file (making its folders), then asks the
     * media scanner to add it to the gallery. False when the bitmap is missing or the write fails.
     */
    public static boolean saveJpegAndScan(Context context, Bitmap bitmap, File file, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled() || file == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        boolean saved;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            saved = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the bytes are already written or the save failed
                }
            }
        }
        if (recycle) {
            bitmap.recycle();
        }
        Context ctx = context != null ? context : ContextHolder.getContext();
        if (saved && ctx != null) {
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return saved;
    }
}
