package com.dralatix.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import com.dralatix.core.QMContext;
import com.dralatix.core.tools.log.QL;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers: tinting icons, reading picked images, and turning bitmaps.
 */
public class BitmapDrawableUtility {

    public static void styleImageView(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color);
        }
    }

    public static InputStream getImageFileInputStream(Context context, Uri imageUri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(imageUri);
        if (in == null) {
            throw new IOException("Cannot open " + imageUri);
        }
        return in;
    }

    /**
     * The clockwise rotation, in degrees, that the image's stored (EXIF) orientation asks for; 0
     * when it has none or cannot be read.
     */
    public static float getRotationForImageUri(Context context, QMContext qmContext, Uri imageUri) {
        try (InputStream in = getImageFileInputStream(context, imageUri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            QL.with(qmContext, context).d("No orientation for " + imageUri, e);
            return 0;
        }
    }

    /**
     * A new bitmap: source turned clockwise by degrees.
     */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // createBitmap hands back the source itself when there is no turn.
        return rotated == source ? source.copy(source.getConfig(), false) : rotated;
    }
}
