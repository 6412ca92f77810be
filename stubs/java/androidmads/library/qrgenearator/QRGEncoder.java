// Stand-in for QRGenerator (androidmads.library.qrgenearator): draws text as a black-on-white QR code bitmap with ZXing.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRGEncoder {

    private final String mContents;
    private final int mDimension;

    /**
     * Only the text type is handled: data is encoded as it is; bundle is not used.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        mContents = data;
        mDimension = dimension;
    }

    /**
     * A square bitmap of the given dimension, or null if the text cannot be encoded.
     */
    public Bitmap getBitmap() {
        BitMatrix matrix;
        try {
            // No encoding hints are passed, so ZXing writes the text in its default ISO-8859-1
            // mode, whereas the library adds a UTF-8 hint for text that is not plain ASCII.
            matrix = new QRCodeWriter().encode(mContents, BarcodeFormat.QR_CODE, mDimension, mDimension);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
