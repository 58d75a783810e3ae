/*
 * Firebase ObjectEncoder singleton for a text inference stats type. Its static initializer chains
 * field builders through EncoderFields. encode casts its arguments and then throws a
 * NullPointerException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzds;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Declares the fields of {@link zzds}; encoding it is not supported.
 */
public final class InferenceStatsEncoder implements ObjectEncoder {

  public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

  static {
    // Runs innermost first: number 1 with the logEventKey builder and the name eventCount, then 2
    // with inferenceDurationStats, then buildTextField with 3.
    EncoderFields.buildTextField(3, EncoderFields.nextTextField(2,
        EncoderFields.nextTextField(1, FieldDescriptor.builder("logEventKey"), "eventCount"),
        "inferenceDurationStats"));
  }

  @Override
  public void encode(Object value, Object encoderContext) {
    zzds stats = (zzds) value;
    ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
    throw null;
  }
}
