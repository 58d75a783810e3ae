/*
 * Firebase ObjectEncoder singleton for zzbt values from the ML Kit common module. The static block
 * creates INSTANCE and passes the field names logEventKey, eventCount and inferenceDurationStats,
 * with the numbers 1, 2 and 3, through nested EncoderConfigurator common helper calls.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CommonLogEncoder implements ObjectEncoder {

    public static final CommonLogEncoder INSTANCE;

    static {
        CommonLogEncoder commonLogEncoder = new CommonLogEncoder();
        INSTANCE = commonLogEncoder;
        // The innermost call runs first: the logEventKey builder with 1 and eventCount, then 2
        // with inferenceDurationStats, then the outer call with 3.
        EncoderConfigurator.commonTagAndBuild(3, EncoderConfigurator.commonTagAndNext(2,
                EncoderConfigurator.commonTagAndNext(1, FieldDescriptor.builder("logEventKey"), "eventCount"),
                "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a zzbt fails with ClassCastException.
        zzbt obj = (zzbt) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;

        throw null;
    }
}
