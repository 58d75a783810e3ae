package unnamed;

import androidx.camera.core.imagecapture.TakePictureRequest;

/**
 * An interface for retrying a {@link TakePictureRequest}.
 */
public interface PictureRequestRetrier {


    /**
     * Retries the given {@link TakePictureRequest}.
     */
    void retryRequest(TakePictureRequest request);
}
