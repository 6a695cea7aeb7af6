/*
 * Wraps an ImageView's image matrix as an animatable Property: set applies the given matrix to the
 * view, and get copies the view's current matrix into one reused instance.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * ImageView 图片矩阵的属性封装，读取时返回矩阵的副本
 */
public class MatrixProperty extends Property<ImageView, Matrix> {
    /**
     * Every get call reuses this one instance, so a matrix returned earlier is overwritten by the
     * next get; a caller that keeps it must copy it.
     */
    public final Matrix matrixCache = new Matrix();

    public MatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public void set(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }

    @Override
    public Matrix get(ImageView object) {
        matrixCache.set(object.getImageMatrix());
        return matrixCache;
    }
}
