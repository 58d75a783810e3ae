/*
 * Shared Firebase ObjectEncoder for zztd objects. Its static initializer hands the field names
 * "errorCode" and "durationMs", with numbers 1 and 2, to the EncoderFields helpers, and encode
 * casts its arguments to zztd and ObjectEncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zztd;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorInfoEncoder implements ObjectEncoder {
    public static final ErrorInfoEncoder instance = new ErrorInfoEncoder();

    static {
        EncoderFields.buildField(2, EncoderFields.addField(1, FieldDescriptor.builder("errorCode"), "durationMs"));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zztd errorInfo = (zztd) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
