/*
 * Encoder for zzee events in the Firebase object encoders framework, reached through one shared
 * static instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzee;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceDurationEncoder implements ObjectEncoder {
    public static final InferenceDurationEncoder instance = new InferenceDurationEncoder();

    static {
        // Calls run innermost first: textField(1, ...) with the logEventKey builder, then
        // textField(2, ..., "inferenceDurationStats"), then textLastField(3, ...); the final
        // result is discarded.
        EncoderConfigurator.textLastField(3, EncoderConfigurator.textField(2,
                EncoderConfigurator.textField(1, FieldDescriptor.builder("logEventKey"), "eventCount"),
                "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzee event = (zzee) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
