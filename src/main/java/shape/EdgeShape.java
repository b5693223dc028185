package shape;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * The shape of one edge of a Material shape drawable. Subclasses build the edge as a path from
 * (0, 0) to (length, 0); as an EdgeTreatment it can be set on a ShapePathModel.
 */
public abstract class EdgeShape extends EdgeTreatment {

    /**
     * @param length        the edge's length
     * @param interpolation 0..1, how far the shape is grown in (0 gives a straight edge)
     * @param path          receives the edge's segments, left to right
     */
    public abstract void buildEdgePath(float length, float interpolation, EdgePath path);

    @Override
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        buildEdgePath(length, interpolation, new EdgePath(shapePath));
    }
}
