/*
 * Firebase ObjectEncoder for the ML Kit zzmr event type, shared through one static instance. Its
 * static block builds field descriptors for options, latencyMs, frameCount and errorCode.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzmr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelEventEncoder implements ObjectEncoder {
    public static final ModelEventEncoder instance = new ModelEventEncoder();
    static {
        // Builds the tagged field descriptors, numbered 1 to 4.
        FieldTags.tagLast(4, FieldTags.tagThenNext(3, FieldTags.tagThenNext(2,
                FieldTags.tagThenNext(1, FieldDescriptor.builder("options"), "latencyMs"),
                "frameCount"), "errorCode"));
    }
    @Override
    public final void encode(Object value, Object ctx) {
        // Both arguments are cast first, so a value that is not a zzmr, or a context of another
        // type, throws ClassCastException.
        zzmr event = (zzmr) value;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
