/*
 * Provides one shared ObjectEncoder for zzsc values; its class initializer runs totalGroups,
 * addedGroups and removedGroups through nested FieldDescriptorTags calls, the innermost taking tag
 * 1 and the outermost tag 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsc;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class GroupChangeEncoder implements ObjectEncoder {
    public static final GroupChangeEncoder INSTANCE = new GroupChangeEncoder();

    // Field descriptors, tagged 1 to 3.
    static {
        FieldDescriptorTags.tagAndBuild(3, FieldDescriptorTags.tagThenBuilder(2,
                FieldDescriptorTags.tagThenBuilder(1, FieldDescriptor.builder("totalGroups"), "addedGroups"),
                "removedGroups"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The casts run first, so a value that is not a zzsc throws ClassCastException.
        zzsc groupChange = (zzsc) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
