/*
 * Firebase ObjectEncoder for zzsi values, shared as INSTANCE. Its static block passes a
 * FieldDescriptor builder through StringFormatter helpers with the numbers 1 to 5 next to the
 * names xMin, yMin, xMax, yMax and confidenceScore, and keeps no result. encode only casts its two
 * arguments.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsi;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BoundingBoxEncoder implements ObjectEncoder {
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    static {
        StringFormatter.tagged(5, StringFormatter.taggedThen(4, StringFormatter.taggedThen(3, StringFormatter.taggedThen(2, StringFormatter.taggedThen(1, FieldDescriptor.builder("xMin"), "yMin"), "xMax"), "yMax"), "confidenceScore"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzsi object = (zzsi)obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
        // Encoding is not supported here; it always fails
        throw null;
    }
}
