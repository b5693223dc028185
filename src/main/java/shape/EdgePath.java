package shape;

import com.google.android.material.shape.ShapePath;

/**
 * The path of one edge of a shape, recorded into a Material ShapePath (its end point is in
 * getShapePath().endX / endY; applyToPath turns it into an android Path).
 */
public class EdgePath {

    private final ShapePath shapePath;

    public EdgePath() {
        this(new ShapePath());
    }

    public EdgePath(ShapePath shapePath) {
        this.shapePath = shapePath;
    }

    public ShapePath getShapePath() {
        return shapePath;
    }

    /** Adds a straight line from the current end point to (x, y). */
    public void lineTo(float x, float y) {
        shapePath.lineTo(x, y);
    }

    /**
     * Adds an arc of the oval inside the given bounds, from startAngle sweeping sweepAngle
     * degrees (clockwise for positive sweeps, 0 degrees pointing right).
     */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        shapePath.addArc(left, top, right, bottom, startAngle, sweepAngle);
    }
}
