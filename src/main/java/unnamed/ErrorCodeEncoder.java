/*
 * Firebase ObjectEncoder singleton for a vision error type. Its static initializer passes the
 * number 1 and an errorCode field builder to EncoderFields.buildVisionField. encode casts its
 * arguments and then throws, so it writes nothing.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzjm;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Declares the fields of {@link zzjm}; encoding it is not supported.
 */
public final class ErrorCodeEncoder implements ObjectEncoder {
  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

  static {
    EncoderFields.buildVisionField(1, FieldDescriptor.builder("errorCode"));
  }

  @Override
  public void encode(Object value, Object encoderContext) {
    zzjm error = (zzjm) value;
    ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
    // throw null raises a NullPointerException on every call.
    throw null;
  }
}
