/*
 * Queries MediaStore for the thumbnail DATA column of a media item, using the Uri's last path
 * segment as its id. Kind 0 uses the image thumbnail table and any other kind uses the video one.
 * Both filter on kind = 1 and return the Cursor, which the caller must close.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Looks up the thumbnail file path of an image (kind 0) or of a video.
 */
public final class ThumbnailQuery {
    public static final String[] projection;
    public static final String[] videoProjection;
    public final int kind;

    public final ContentResolver resolver;

    public ThumbnailQuery(final ContentResolver resolver, final int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    public final Cursor thumbnailCursor(final Uri uri) {
        switch (this.kind) {
            case 0: {
                // The last path segment is taken as the image id.
                final String imageId = uri.getLastPathSegment();
                return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND image_id = ?", new String[] { imageId }, null);
            }
            default: {
                final String videoId = uri.getLastPathSegment();
                return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoProjection, "kind = 1 AND video_id = ?", new String[] { videoId }, null);
            }
        }
    }

    static {
        // Set once and shared by every instance.
        projection = new String[] { MediaStore.Images.ImageColumns.DATA };
        videoProjection = new String[] { MediaStore.Video.VideoColumns.DATA };
    }
}
