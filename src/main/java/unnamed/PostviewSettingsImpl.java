/*
 * Holds a final resolution and input format and gives them value-based equals, hashCode and
 * toString.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.imagecapture.PostviewSettings;

public final class PostviewSettingsImpl extends PostviewSettings {
    public final int inputFormat;
    public final Size resolution;

    public PostviewSettingsImpl(Size resolution, int inputFormat) {
        super();
        // Rejecting null here lets equals and hashCode dereference resolution without checks.
        if (resolution == null) {
            throw new NullPointerException("Null resolution");
        }
        this.resolution = resolution;
        this.inputFormat = inputFormat;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any PostviewSettings, not only this class, is equal when its getters return an equal
        // resolution and the same input format.
        if (obj instanceof PostviewSettings) {
            PostviewSettings postviewSettings = (PostviewSettings) obj;
            return this.resolution.equals(postviewSettings.getResolution()) && this.inputFormat == postviewSettings.getInputFormat();
        }
        return false;
    }

    public int getInputFormat() {
        return this.inputFormat;
    }

    public Size getResolution() {
        return this.resolution;
    }

    public int hashCode() {
        // Both fields feed the hash, so objects that equals matches also hash alike.
        return this.inputFormat ^ ((this.resolution.hashCode() ^ 1000003) * 1000003);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PostviewSettings{resolution=");
        sb.append(this.resolution);
        sb.append(", inputFormat=");

        // Example: a 640x480 resolution with input format 1 prints as
        // PostviewSettings{resolution=640x480, inputFormat=1}.
        return sb.append(this.inputFormat).append("}").toString();
    }
}
