/*
 * Encoder for zzdv values in the Firebase object encoders framework, reached through one shared
 * static instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzdv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder instance = new DetectorErrorEncoder();

    static {
        // Arguments evaluate innermost first, so textField(1, ...) with the errorCode builder runs
        // first and its result goes to textField(2, ..., "isColdCall"), then to 3, and
        // textLastField(4, ...) runs last; its return value is not kept.
        EncoderConfigurator.textLastField(4, EncoderConfigurator.textField(3,
                EncoderConfigurator.textField(2,
                        EncoderConfigurator.textField(1, FieldDescriptor.builder("errorCode"), "imageInfo"),
                        "isColdCall"),
                "detectorOptions"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Each cast throws ClassCastException if the framework passes a value or context of
        // another type.
        zzdv error = (zzdv) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
