/*
 * Animates a Matrix by blending each of the nine values of the start and end matrices with
 * FloatMath.interpolate at fraction f. The two arrays and the result matrix are reused on every
 * call, so the returned Matrix is overwritten by the next evaluate and must be copied if it is
 * kept.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/** @noinspection ALL */
public final class MatrixEvaluator implements TypeEvaluator {
  public final float[] startValues = new float[9];
  public final float[] endValues = new float[9];
  public final Matrix resultMatrix = new Matrix();

  public final Object evaluate(float f, Object startValueObj, Object ev) {
    Matrix start = (Matrix) startValueObj;
    Matrix end = (Matrix) ev;
    float[] startVals = startValues;
    start.getValues(startVals);
    float[] endVals = endValues;
    end.getValues(endVals);
    for (int i = 0; i < 9; i++) {
      float endValue = endVals[i];
      float startValue = startVals[i];
      endVals[i] = FloatMath.interpolate(endValue, startValue, f, startValue);
    }
    Matrix result = resultMatrix;
    result.setValues(endVals);
    return result;
  }
}
