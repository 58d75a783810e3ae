/*
 * Keeps a copy of a matrix's values in which indices 2 and 5, the x and y translation entries,
 * mirror translationX and translationY. After changing those fields, calling applyMatrix writes
 * them back into the copy and sets the resulting Matrix as the view's animation matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * This class is used to animate View's translationX and translationY, by using Matrix.
 */
public final class ViewTranslationMatrix {
    public final Matrix matrix = new Matrix();
    public final View view;
    public float translationX;
    public float translationY;
    public final float[] matrixValues;

    public ViewTranslationMatrix(View view, float[] preMatrix) {
        this.view = view;
        // Cloning keeps later writes from changing the caller's array.
        matrixValues = preMatrix.clone();
        translationX = matrixValues[2];
        translationY = matrixValues[5];
        // The view gets the matrix as soon as the object is built.
        applyMatrix();
    }

    public final void applyMatrix() {
        matrixValues[2] = translationX;
        matrixValues[5] = translationY;
        matrix.setValues(matrixValues);
        ViewUtils.impl.setAnimationMatrix(view, matrix);
    }
}
