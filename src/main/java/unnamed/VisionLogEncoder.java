/*
 * Firebase ObjectEncoder singleton for zzbb values from the ML Kit vision module. The static block
 * creates INSTANCE and passes the field names logEventKey, eventCount and inferenceDurationStats,
 * with the numbers 1, 2 and 3, through nested EncoderConfigurator tag helper calls.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzbb;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class VisionLogEncoder implements ObjectEncoder {

    public static final VisionLogEncoder INSTANCE;

    static {
        VisionLogEncoder encoder = new VisionLogEncoder();
        INSTANCE = encoder;
        // The innermost call runs first: the logEventKey builder with 1 and eventCount, then 2
        // with inferenceDurationStats, then the outer build with 3.
        EncoderConfigurator.tagAndBuild(3, EncoderConfigurator.tagAndNext(2,
                EncoderConfigurator.tagAndNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"),
                "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a zzbb fails with ClassCastException.
        zzbb obj = (zzbb) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;

        throw null;
    }
}
