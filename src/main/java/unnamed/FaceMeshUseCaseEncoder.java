/*
 * Encoder for zzjq options in the Firebase object encoders framework, reached through one shared
 * static instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjq;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceMeshUseCaseEncoder implements ObjectEncoder {
    public static final FaceMeshUseCaseEncoder instance = new FaceMeshUseCaseEncoder();

    static {
        // The inner visionField(1, ...) call with the isFaceMeshEnabled builder runs first, and
        // its result feeds visionLastField(2, ...); nothing is stored.
        EncoderConfigurator.visionLastField(2,
                EncoderConfigurator.visionField(1, FieldDescriptor.builder("isFaceMeshEnabled"), "useCase"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzjq options = (zzjq) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
