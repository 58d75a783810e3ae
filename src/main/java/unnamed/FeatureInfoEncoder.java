/*
 * Provides one shared ObjectEncoder for zzvn values; its class initializer runs the names name,
 * type, version and featureLevel through nested FieldDescriptorTags calls, the innermost taking
 * tag 1 and the outermost tag 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzvn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FeatureInfoEncoder implements ObjectEncoder {
    public static final FeatureInfoEncoder INSTANCE = new FeatureInfoEncoder();

    // Field descriptors, tagged 1 to 4.
    static {
        FieldDescriptorTags.tagAndBuild(4, FieldDescriptorTags.tagThenBuilder(3,
                FieldDescriptorTags.tagThenBuilder(2,
                        FieldDescriptorTags.tagThenBuilder(1, FieldDescriptor.builder("name"), "type"), "version"),
                "featureLevel"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The casts run first, so a value that is not a zzvn throws ClassCastException.
        zzvn featureInfo = (zzvn) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
