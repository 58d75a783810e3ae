/*
 * Shared Firebase ObjectEncoder for zztx objects. Its static initializer hands the field names
 * "detectorMode", "streamModeSmoothingRatio" and "rawSizeMaskEnabled", with numbers 1 to 3, to the
 * EncoderFields helpers, and encode casts its two arguments to zztx and ObjectEncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zztx;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorConfigEncoder implements ObjectEncoder {
    public static final DetectorConfigEncoder instance = new DetectorConfigEncoder();

    static {
        EncoderFields.buildField(3, EncoderFields.addField(2, EncoderFields.addField(1, FieldDescriptor.builder("detectorMode"), "streamModeSmoothingRatio"), "rawSizeMaskEnabled"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zztx detectorConfig = (zztx) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
