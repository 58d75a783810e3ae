/*
 * Provides a single shared ObjectEncoder for zztz values. Its static initializer passes a
 * FieldDescriptor builder named shadowRemovalType to ProtoConfigHelper.lastField with the number
 * 1.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zztz;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ShadowRemovalEncoder implements ObjectEncoder {
    public static final ShadowRemovalEncoder INSTANCE = new ShadowRemovalEncoder();

    static {
        ProtoConfigHelper.lastField(1, FieldDescriptor.builder("shadowRemovalType"));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) {
        zztz stats = (zztz) value;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
