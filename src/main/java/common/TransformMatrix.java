/*
 * Grows a bounding box in place as points are transformed, taking z as 0, so only the x, y and
 * translation columns are read.
 */
package common;

// Widens bounds [minX, maxX, minY, maxY] by points mapped through a column-major 4x4 matrix.
public class TransformMatrix {
    public final boolean affine;
    public final double[] matrix;
    public final double[] bounds;

    public TransformMatrix(boolean affine, double[] matrix, double[] bounds) {
        this.affine = affine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public void include(double x, double y) {
        double[] m = matrix;
        double px = m[0] * x + m[4] * y + m[12];
        double py = m[1] * x + m[5] * y + m[13];
        // Non-affine matrices need the divide by w; a w of 0 gives infinite or NaN coordinates,
        // and a NaN passed to Math.min or Math.max makes that bound NaN.
        if (!affine) {
            double w = m[3] * x + m[7] * y + m[15];
            px /= w;
            py /= w;
        }
        // Example: with the identity matrix, including (2, 3) into bounds {0, 1, 0, 1} gives {0,
        // 2, 0, 3}.
        bounds[0] = Math.min(bounds[0], px);
        bounds[1] = Math.max(bounds[1], px);
        bounds[2] = Math.min(bounds[2], py);
        bounds[3] = Math.max(bounds[3], py);
    }
}
