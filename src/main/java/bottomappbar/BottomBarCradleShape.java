/*
 * Traces the top edge of a bottom bar as an EdgeShape with a circular cradle cut around a floating
 * button. buildEdgePath walks left to right: a straight run, the left rounded corner, the cradle
 * arc, the right corner, then a straight run to the end. interpolation blends from a flat edge at
 * 0 to the full cradle at 1. The public fields can change between calls to move or resize the
 * cradle, and a fabDiameter of 0 gives a plain line.
 */
package bottomappbar;

import shape.EdgePath;
import shape.EdgeShape;

public class BottomBarCradleShape extends EdgeShape {
    public static final int ANGLE_HALF = 180;
    public static final int ANGLE_THREE_QUARTER = 270;
    public static final int ANGLE_FLAT = ANGLE_HALF;
    public static final int ANGLE_QUARTER = 90;
    public float fabDiameter;
    public float cradleRadius;
    public float roundedCornerRadius;
    public float verticalOffset;
    public float horizontalOffset;
    public BottomBarCradleShape(float cradleRadius,
                         float roundedCornerRadius,
                         float verticalOffset) {
        super();
        this.cradleRadius = cradleRadius;
        this.roundedCornerRadius = roundedCornerRadius;
        this.verticalOffset = verticalOffset;
        // A negative vertical offset is rejected here. Zero is allowed and puts the cradle centre
        // on the edge line at full interpolation.
        if (verticalOffset < 0.0F) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        } else {
            this.horizontalOffset = 0.0F;
        }
    }
    @Override
    public void buildEdgePath(float length, float interpolation, EdgePath shapePath) {
        if (this.fabDiameter == 0.0F) {
            shapePath.lineTo(length, 0.0F);
        } else {
            // Used below as the radius of the cradle arc: half of (2·cradleRadius + fabDiameter).
            // For example, cradleRadius 8 and fabDiameter 56 give 36.
            float cradleDiameter = (this.cradleRadius * 2.0F + this.fabDiameter) / 2.0F;
            float cornerRadius = this.roundedCornerRadius * interpolation;
            float middle = length / 2.0F + this.horizontalOffset;
            // At interpolation 1 this is the configured verticalOffset. At 0 it equals
            // cradleDiameter, which makes distanceRatio 1 and draws a flat line.
            float verticalOffset = interpolation * this.verticalOffset +
                    (1.0F - interpolation) * cradleDiameter;
            float distanceRatio = verticalOffset / cradleDiameter;
            // This check also keeps the sqrt argument non-negative. buffer² − offsetBuffer² stays
            // positive for non-negative sizes only while verticalOffset is below cradleDiameter.
            if (distanceRatio >= 1.0F) {
                shapePath.lineTo(length, 0.0F);
            } else {
                float buffer = cradleDiameter + cornerRadius;
                float offsetBuffer = verticalOffset + cornerRadius;
                // The corner circle sits cornerRadius off the edge and touches the cradle circle.
                // Their centres are therefore buffer apart, with offsetBuffer between them
                // vertically, and Pythagoras gives the horizontal gap. Example: cradleDiameter 36,
                // cornerRadius 4 and verticalOffset 0 give sqrt(40² − 4²) ≈ 39.8.
                float horizontalDistance = (float) Math.sqrt(buffer * buffer -
                        offsetBuffer * offsetBuffer);
                float cutLeft = middle - horizontalDistance;
                float cutRight = middle + horizontalDistance;
                // This is the angle of that centre line from the vertical. In the example,
                // atan(39.8 / 4) ≈ 84.3°, so complement ≈ 5.7°.
                float cornerAngle = (float) Math.toDegrees(Math.atan(horizontalDistance /
                        offsetBuffer));
                float complement = ANGLE_QUARTER - cornerAngle;
                // With length 360 and horizontalOffset 0, middle is 180 and cutLeft ≈ 140.2, so
                // the straight run stops at ≈ 136.2.
                shapePath.lineTo(cutLeft - cornerRadius, 0.0F);
                float arcLength = cornerRadius * 2.0F;
                // 左圆角、凹槽圆弧、右圆角
                shapePath.addArc(cutLeft - cornerRadius, 0.0F, cutLeft + cornerRadius, arcLength, ANGLE_THREE_QUARTER,
                        cornerAngle);
                // The sweep 2·complement − 180 is negative (≈ −168.5° in the example). The cradle
                // arc therefore runs through decreasing angles, from the left tangent point to the
                // right one.
                shapePath.addArc(middle - cradleDiameter, -cradleDiameter - verticalOffset,
                        middle + cradleDiameter, cradleDiameter - verticalOffset, ANGLE_HALF -
                                complement, 2.0F * complement - ANGLE_HALF);
                // Mirrors the left corner: it starts cornerAngle before 270° and ends at 270°,
                // back on the edge line at y 0.
                shapePath.addArc(cutRight - cornerRadius, 0.0F, cutRight + cornerRadius, arcLength,
                        ANGLE_THREE_QUARTER - cornerAngle, cornerAngle);
                shapePath.lineTo(length, 0.0F);
            }
        }
    }
    public float getCradleRadius() {
        return this.cradleRadius;
    }
    public float getRoundedCornerRadius() {
        return this.roundedCornerRadius;
    }
    public float getFabDiameter() {
        return this.fabDiameter;
    }
    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }
    public void setCradleRadius(float cradleRadius) {
        this.cradleRadius = cradleRadius;
    }
    public void setRoundedCornerRadius(float roundedCornerRadius) {
        this.roundedCornerRadius = roundedCornerRadius;
    }
    public void setFabDiameter(float fabDiameter) {
        this.fabDiameter = fabDiameter;
    }
    public float getHorizontalOffset() {
        return this.horizontalOffset;
    }
    public float getVerticalOffset() {
        return this.verticalOffset;
    }
    public void setVerticalOffset(float verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
