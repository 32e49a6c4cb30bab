package com.altazo.common.datatypes;

import java.util.Locale;

/**
 * A rotation quaternion x·i + y·j + z·k + w. The components are kept in the order x, y, z, w, the
 * layout of Android's rotation vector, so {@link #array()} can be handed to
 * SensorManager.getRotationMatrixFromVector.
 */
public class Quaternion {

    private final float[] points = new float[4];

    /**
     * The identity rotation (0, 0, 0, 1).
     */
    public Quaternion() {
        points[3] = 1f;
    }

    public float getX() {
        return points[0];
    }

    public float getY() {
        return points[1];
    }

    public float getZ() {
        return points[2];
    }

    public float getW() {
        return points[3];
    }

    public void setX(float x) {
        points[0] = x;
    }

    public void setY(float y) {
        points[1] = y;
    }

    public void setZ(float z) {
        points[2] = z;
    }

    public void setW(float w) {
        points[3] = w;
    }

    /**
     * Copies the components of source.
     */
    public void set(Quaternion source) {
        System.arraycopy(source.points, 0, points, 0, 4);
    }

    /**
     * The live component array {x, y, z, w}; writing to it changes this quaternion.
     */
    public float[] array() {
        return points;
    }

    /**
     * Sets output to the Hamilton product this × input. output may be this or input: the product is
     * computed before anything is written.
     */
    public void multiplyByQuat(Quaternion input, Quaternion output) {
        final float x1 = points[0], y1 = points[1], z1 = points[2], w1 = points[3];
        final float x2 = input.points[0], y2 = input.points[1], z2 = input.points[2], w2 = input.points[3];

        final float x = w1 * x2 + x1 * w2 + y1 * z2 - z1 * y2;
        final float y = w1 * y2 - x1 * z2 + y1 * w2 + z1 * x2;
        final float z = w1 * z2 + x1 * y2 - y1 * x2 + z1 * w2;
        final float w = w1 * w2 - x1 * x2 - y1 * y2 - z1 * z2;

        output.points[0] = x;
        output.points[1] = y;
        output.points[2] = z;
        output.points[3] = w;
    }

    /**
     * Sets this to the rotation of a rotation matrix given in row-major order, either 3x3 (9
     * values) or 4x4 (16 values, of which the upper-left 3x3 is read). The branch on the largest
     * diagonal term keeps the square root away from zero.
     */
    public void setRowMajor(float[] matrix) {
        final int stride = matrix.length >= 16 ? 4 : 3;
        final float m00 = matrix[0], m01 = matrix[1], m02 = matrix[2];
        final float m10 = matrix[stride], m11 = matrix[stride + 1], m12 = matrix[stride + 2];
        final float m20 = matrix[2 * stride], m21 = matrix[2 * stride + 1], m22 = matrix[2 * stride + 2];

        final float trace = m00 + m11 + m22;
        float x, y, z, w;
        if (trace > 0) {
            final float s = 0.5f / (float) Math.sqrt(trace + 1f);
            w = 0.25f / s;
            x = (m21 - m12) * s;
            y = (m02 - m20) * s;
            z = (m10 - m01) * s;
        } else if (m00 > m11 && m00 > m22) {
            final float s = 2f * (float) Math.sqrt(1f + m00 - m11 - m22);
            w = (m21 - m12) / s;
            x = 0.25f * s;
            y = (m01 + m10) / s;
            z = (m02 + m20) / s;
        } else if (m11 > m22) {
            final float s = 2f * (float) Math.sqrt(1f + m11 - m00 - m22);
            w = (m02 - m20) / s;
            x = (m01 + m10) / s;
            y = 0.25f * s;
            z = (m12 + m21) / s;
        } else {
            final float s = 2f * (float) Math.sqrt(1f + m22 - m00 - m11);
            w = (m10 - m01) / s;
            x = (m02 + m20) / s;
            y = (m12 + m21) / s;
            z = 0.25f * s;
        }
        points[0] = x;
        points[1] = y;
        points[2] = z;
        points[3] = w;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Quaternion{x=%f, y=%f, z=%f, w=%f}", points[0], points[1], points[2], points[3]);
    }
}
