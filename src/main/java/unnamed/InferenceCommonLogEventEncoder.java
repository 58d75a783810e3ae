/*
 * Encoder for zzld log events in the Firebase object encoders framework, reached through one
 * shared static instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzld;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder instance = new InferenceCommonLogEventEncoder();

    static {
        // Calls run innermost first: commonField(1, ...) with the inferenceCommonLogEvent builder,
        // then commonField(2, ..., "imageInfo"), then commonLastField(3, ...); the final result is
        // discarded.
        EncoderConfigurator.commonLastField(3, EncoderConfigurator.commonField(2,
                EncoderConfigurator.commonField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"),
                "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzld event = (zzld) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
