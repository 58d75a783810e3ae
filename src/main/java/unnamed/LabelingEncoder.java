/*
 * Firebase ObjectEncoder singleton for a vision labeling type. Its static initializer chains four
 * field steps through EncoderFields. encode casts its arguments and then throws a
 * NullPointerException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjf;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Declares the fields of {@link zzjf}; encoding it is not supported.
 */
public final class LabelingEncoder implements ObjectEncoder {
  public static final LabelingEncoder INSTANCE = new LabelingEncoder();

  static {
    // Runs innermost first: 1 with the category builder and classificationConfidence, 2 with
    // trackingId, 3 with labelCount, then buildVisionField with 4.
    EncoderFields.buildVisionField(4, EncoderFields.nextVisionField(3,
        EncoderFields.nextVisionField(2, EncoderFields.nextVisionField(1, FieldDescriptor.builder("category"), "classificationConfidence"), "trackingId"),
        "labelCount"));
  }

  @Override
  public void encode(Object value, Object encoderContext) {
    zzjf labeling = (zzjf) value;
    ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
    throw null;
  }
}
