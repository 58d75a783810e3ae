/*
 * Provides one shared encoder instance for zzlp values. Loading the class builds a stageId field
 * descriptor and passes it, tagged 1 with "device", to EncoderConfigurator.build along with 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzlp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DeviceStageEncoder implements ObjectEncoder {
  public static final DeviceStageEncoder INSTANCE = new DeviceStageEncoder();

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("stageId");
    EncoderConfigurator.build(2, EncoderConfigurator.tagged(1, builder, "device"));
  }

  @Override
  public final void encode(Object value, Object dataEncoder) {
    zzlp device = (zzlp) value;
    ObjectEncoderContext context = (ObjectEncoderContext) dataEncoder;
    throw null;
  }
}
