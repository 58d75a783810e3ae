/*
 * Provides one shared ObjectEncoder for zzsl values; its class initializer passes a single
 * modelLanguage builder to TextFieldDescriptorTags with tag 1.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsl;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageEncoder implements ObjectEncoder {
    public static final LanguageEncoder INSTANCE = new LanguageEncoder();

    // Field descriptor, tagged 1.
    static {
        TextFieldDescriptorTags.tagAndBuild(1, FieldDescriptor.builder("modelLanguage"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The casts run first, so a value that is not a zzsl throws ClassCastException.
        zzsl language = (zzsl) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
