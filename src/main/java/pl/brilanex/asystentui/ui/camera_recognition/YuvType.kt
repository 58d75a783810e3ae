/*
 * Source-only marker limiting an Int to the YV12, YUV_420_888 or NV21 format constants.
 */
package pl.brilanex.asystentui.ui.camera_recognition

import android.graphics.ImageFormat
import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [
        ImageFormat.YV12,
        ImageFormat.YUV_420_888,
        ImageFormat.NV21
    ]
)
annotation class YuvType
