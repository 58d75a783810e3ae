/*
 * A single ObjectEncoder instance for zzqy values, whose static block sets up one field descriptor
 * named "optionsType" with tag 1 through EncoderConfigurator.withTag.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzqy;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsTypeEncoder implements ObjectEncoder {
    public static final OptionsTypeEncoder instance;

    static {
        instance = new OptionsTypeEncoder();
        EncoderConfigurator.withTag(1, FieldDescriptor.builder("optionsType"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both casts run first, so arguments of any other type fail with ClassCastException.
        zzqy options = (zzqy) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
