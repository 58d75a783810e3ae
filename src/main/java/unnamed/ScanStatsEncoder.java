/*
 * Provides a single shared ObjectEncoder for zzsr values. Its static initializer chains
 * FieldDescriptor builders through ProtoConfigHelper for the names durationMs, errorCode, options
 * and pageCount, numbered 1 to 4 in that order.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzsr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ScanStatsEncoder implements ObjectEncoder {
    public static final ScanStatsEncoder INSTANCE = new ScanStatsEncoder();

    static {
        // Field descriptors for durationMs, errorCode, options and pageCount.
        ProtoConfigHelper.lastField(4, ProtoConfigHelper.nextField(3, ProtoConfigHelper.nextField(2,
                ProtoConfigHelper.nextField(1, FieldDescriptor.builder("durationMs"), "errorCode"), "options"),
                "pageCount"));
    }

    @Override
    public void encode(Object scanStats, Object objectEncoderContext) {
        zzsr stats = (zzsr) scanStats;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
