/*
 * Firebase ObjectEncoder for zzsw values, shared as INSTANCE. The static block passes a
 * FieldDescriptor builder for language, together with the name errorCode and the numbers 1 and 2,
 * through StringFormatter helpers and keeps no result. encode only casts its arguments.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsw;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorEncoder implements ObjectEncoder {
   public static final ErrorEncoder INSTANCE = new ErrorEncoder();

   static {
      StringFormatter.tagged(2, StringFormatter.taggedThen(1, FieldDescriptor.builder("language"), "errorCode"));
   }


   @Override
   public final void encode(Object obj, Object obj2) {
      zzsw object = (zzsw)obj;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
      // Encoding is not supported here; it always fails
      throw null;
   }
}
