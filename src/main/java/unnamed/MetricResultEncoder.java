/*
 * Provides one shared ObjectEncoder for zztj values; its class initializer runs metric and result
 * through TextFieldDescriptorTags, the inner call taking tag 1 and the outer tag 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zztj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MetricResultEncoder implements ObjectEncoder {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    // Field descriptors, tagged 1 to 2.
    static {
        TextFieldDescriptorTags.tagAndBuild(2,
                TextFieldDescriptorTags.tagThenBuilder(1, FieldDescriptor.builder("metric"), "result"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The casts run first, so a value that is not a zztj throws ClassCastException.
        zztj metricResult = (zztj) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
