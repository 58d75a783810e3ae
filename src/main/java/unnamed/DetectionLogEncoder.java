/*
 * Provides one shared ObjectEncoder for zzts values; its class initializer runs the names
 * inferenceCommonLogEvent, imageInfo, detectorOptions and objectInfos through nested
 * FieldDescriptorTags calls, the innermost taking tag 1 and the outermost tag 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzts;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectionLogEncoder implements ObjectEncoder {
    public static final DetectionLogEncoder INSTANCE = new DetectionLogEncoder();

    // Field descriptors, tagged 1 to 4.
    static {
        FieldDescriptorTags.tagAndBuild(4, FieldDescriptorTags.tagThenBuilder(3,
                FieldDescriptorTags.tagThenBuilder(2,
                        FieldDescriptorTags.tagThenBuilder(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"),
                        "detectorOptions"),
                "objectInfos"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Both casts run first, so a value that is not a zzts fails with ClassCastException.
        zzts detectionLog = (zzts) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
