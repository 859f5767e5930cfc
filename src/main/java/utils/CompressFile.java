/*
 * Shrinks an image file in two stages and writes the result as a JPEG of quality 75 to the app's
 * cache folder. The first stage decodes at a power-of-two sample size, which is cheap in memory.
 * The second stage scales the result exactly to a longer side of 800 pixels.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture file for upload: at most 800 pixels on the longer side, saved as JPEG of
 * quality 75 in the cache folder.
 */
public class CompressFile {

    private static final int MAX_SIDE = 800;

    public static File getCompressedImageFile(File file, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which choose the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while halving again still leaves at least 800 pixels. For a 4000x3000
        // picture: 4000/2=2000 gives sample 2, 4000/4=1000 gives 4, and 4000/8=500 stops, so the
        // decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        // A new Options object clears inJustDecodeBounds, so this decode returns real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // Integer arithmetic keeps the aspect ratio: 1000x750 becomes 800x600.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / longer,
                    bitmap.getHeight() * MAX_SIDE / longer, true);
        }
        // The same source name always maps to the same cache file, which a later call writes over.
        File compressed = new File(context.getCacheDir(), "compressed_" + file.getName());
        FileOutputStream out = new FileOutputStream(compressed);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        } finally {
            out.close();
        }
        return compressed;
    }
}
