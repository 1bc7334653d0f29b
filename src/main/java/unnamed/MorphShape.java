/*
 * Models a shape as a closed outline of four cubic segments plus two separate circular arcs, and
 * builds Paths that interpolate between two such shapes. A caller places the tip, edge and corner
 * points through buildArcHandles, assignHandles or rotateHandles. The layout methods then derive
 * the remaining control points by reflection and snapshot everything into a ShapeState through
 * captureState. morphPath, morphTo and drawPath read only these snapshots, so captureState must
 * have run on both shapes before drawing. setProgress blends the snapshot toward the live points
 * in place.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class MorphShape {

    /**
     * This is null until a layout method calls captureState, and setProgress, morphTo and drawPath
     * all dereference it.
     */
    public ShapeState state;
    public ArcHandle rightArc;
    public ArcHandle leftArc;
    /**
     * The label fields are only stored and returned here, and no drawing uses them.
     */
    public java.lang.String label;
    public int labelEnd;
    public int labelStart;
    /**
     * This is shared by every instance. FloatEvaluator returns start + fraction * (end - start)
     * and holds no state.
     */
    public static final FloatEvaluator floatEvaluator = new FloatEvaluator();

    public static ArcHandle getLeftArc(MorphShape morph) {
        return morph.leftArc;
    }

    public static ArcHandle getRightArc(MorphShape morph) {
        return morph.rightArc;
    }

    public static FloatEvaluator getEvaluator() {
        return floatEvaluator;
    }

    /**
     * One circular arc of the shape. The center and radius define a square bounds rectangle, and
     * the start and sweep angles, in degrees, pick the part of the circle that is drawn.
     */
    public static class ArcHandle {

        public float radius;
        public PointF center;
        public RectF bounds;
        public float startAngle;
        public float sweepAngle;
        public ArcSide side;

        public enum ArcSide {
            LEFT, RIGHT;

        }

        /**
         * Mirrors the arc across a vertical axis by setting the start to 180 - (start + sweep).
         * For example, start 30 with sweep 60 (spanning 30 to 90) becomes start 90 (spanning 90 to
         * 150). Applying it twice restores the original start.
         */
        public static void mirrorAngle(ArcHandle handle) {
            handle.startAngle = -(handle.startAngle + handle.sweepAngle - 180.0f);
        }

        /**
         * Only the angles are interpolated; the oval is this handle's current bounds. Path.addArc
         * adds the arc as a new contour, so it is not joined to earlier segments.
         */
        public void addArcMorph(Path path, ArcHandle other, float fraction) {
            path.addArc(this.bounds, MorphShape.floatEvaluator.evaluate(fraction, this.startAngle, other.startAngle).floatValue(), MorphShape.floatEvaluator.evaluate(fraction, this.sweepAngle, other.sweepAngle).floatValue());
        }

        /**
         * This must run after any change to center or radius, because the drawn arc uses bounds
         * and not the center. With the defaults, center (0.33, 0.35) and radius 0.08 give (0.25,
         * 0.27, 0.41, 0.43).
         */
        public RectF updateBounds() {
            this.bounds.set(this.center.x - this.radius, this.center.y - this.radius, this.center.x + this.radius, this.center.y + this.radius);
            return bounds;
        }

        public ArcHandle(ArcSide side, float startAngle, float sweepAngle) {
            super();
            // center and bounds must exist before setSide writes center.x and updateBounds fills
            // the rectangle.
            this.radius = 0.08f;
            this.center = new PointF();
            this.bounds = new RectF();

            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
            setSide(side);
            updateBounds();
        }

        /**
         * The copy takes the default radius and its side's fixed center, so a blended radius or
         * center does not carry over. For a RIGHT handle the constructor mirrors the start angle
         * again, so the next line writes the original start back.
         */
        public ArcHandle copy() {
            ArcHandle handle = new ArcHandle(side, startAngle, sweepAngle);
            handle.startAngle = startAngle;
            return handle;
        }

        /**
         * setSide resets the center to the side's position and may mirror the start, but that
         * start is then overwritten, so the angles end up exactly equal to other's. This returns
         * the argument, not this, and leaves bounds untouched.
         */
        public ArcHandle copyFrom(ArcHandle other) {
            setSide(other.side);
            startAngle = other.startAngle;
            sweepAngle = other.sweepAngle;
            return other;
        }

        /**
         * The radius is scaled rather than interpolated; with other.radius 0.08 and progress 0.5
         * it becomes 0.04. The center starts from the side's default position set by copyFrom
         * before lerpTo moves it toward other's center. updateBounds then brings the drawn
         * rectangle into line.
         */
        public void blend(ArcHandle other, float progress) {
            copyFrom(other);
            radius= other.radius * progress;
            center.lerpTo(other.center, progress);
            updateBounds();
        }

        // the right arc is placed mirrored to the left one
        public final void setSide(ArcSide side) {
            // Each call with RIGHT mirrors the current angles again, so callers that need exact
            // angles write them after this call.
            this.side = side;
            if (ArcSide.LEFT == side) {
                // The x positions 0.33 and 0.67 sum to 1.0, which places the two centers
                // symmetrically about x = 0.5.
                center.x = 0.33f;
            } else {
                center.x = 0.67f;
                mirrorAngle(this);
            }
            center.y = 0.35f;
        }
    }
    /**
     * Both arcs get the same angles, and the right one is mirrored by setSide. For example, (30,
     * 60) gives a left start of 30 and a right start of 90.
     */
    public MorphShape(float startAngle, float sweepAngle) {
        super();

        leftArc = new ArcHandle(ArcHandle.ArcSide.LEFT, startAngle, sweepAngle);
        rightArc = new ArcHandle(ArcHandle.ArcSide.RIGHT, startAngle, sweepAngle);
    }

    /**
     * A snapshot that morphPath reads. It holds new PointF objects for every point and copies of
     * both arcs, so blending it does not replace the shape's own point objects.
     */
    public static class ShapeState {

        public PointF[] topPoints;
        public PointF[] bottomPoints;
        public PointF[] cornerPoints;
        public PointF tip;
        public PointF[] edgePoints;
        public ArcHandle leftArc;
        public ArcHandle rightArc;
        public static PointF[] getTopPoints(ShapeState state) {
            return state.topPoints;
        }

        public static PointF[] getBottomPoints(ShapeState state) {
            return state.bottomPoints;
        }

        public static PointF[] getCornerPoints(ShapeState state) {
            return state.cornerPoints;
        }

        public static PointF[] getEdgePoints(ShapeState state) {
            return state.edgePoints;
        }

        public static PointF getTip(ShapeState state) {
            return state.tip;
        }

        public ShapeState(MorphShape morph) {
            super();
            topPoints = new PointF[3];
            bottomPoints = new PointF[3];
            cornerPoints = new PointF[3];
            edgePoints = new PointF[3];

            tip = new PointF(MorphShape.getTip(morph));
            edgePoints[0] = new PointF(MorphShape.getEdgePoints(morph)[0]);
            edgePoints[1] = new PointF(MorphShape.getEdgePoints(morph)[1]);
            edgePoints[2] = new PointF(MorphShape.getEdgePoints(morph)[2]);
            topPoints[0] = new PointF(MorphShape.getTopPoints(morph)[0]);
            topPoints[1] = new PointF(MorphShape.getTopPoints(morph)[1]);
            topPoints[2] = new PointF(MorphShape.getTopPoints(morph)[2]);
            bottomPoints[0] = new PointF(MorphShape.getBottomPoints(morph)[0]);
            bottomPoints[1] = new PointF(MorphShape.getBottomPoints(morph)[1]);
            bottomPoints[2] = new PointF(MorphShape.getBottomPoints(morph)[2]);
            cornerPoints[0] = new PointF(MorphShape.getCornerPoints(morph)[0]);
            cornerPoints[1] = new PointF(MorphShape.getCornerPoints(morph)[1]);
            cornerPoints[2] = new PointF(MorphShape.getCornerPoints(morph)[2]);
            // copy() drops any blended radius or center, so the snapshot arcs start at their side
            // defaults.
            leftArc = MorphShape.getLeftArc(morph).copy();
            rightArc = MorphShape.getRightArc(morph).copy();

        }

        /**
         * Moves each snapshot point with lerpTo toward the shape's live point at the same index.
         * The arcs use ArcHandle.blend, which sets their radius to the live radius times progress.
         */
        public void blend(MorphShape morph, float progress) {
            tip.lerpTo(MorphShape.getTip(morph), progress);

            for (int i = 0; i < 3; i++) {
                edgePoints[i].lerpTo(MorphShape.getEdgePoints(morph)[i], progress);
                topPoints[i].lerpTo(MorphShape.getTopPoints(morph)[i], progress);
                bottomPoints[i].lerpTo(MorphShape.getBottomPoints(morph)[i], progress);
                cornerPoints[i].lerpTo(MorphShape.getCornerPoints(morph)[i], progress);
            }
            leftArc.blend(MorphShape.getLeftArc(morph), progress);
            rightArc.blend(MorphShape.getRightArc(morph), progress);
        }
    }

    public static PointF[] getBottomPoints(MorphShape morph) {
        return morph.bottomPoints;
    }
    /**
     * Each array holds one cubic segment in cubicTo order: two control points and then the end
     * point.
     */
    public PointF[] topPoints = new PointF[3];
    public PointF[] bottomPoints = new PointF[3];
    public PointF[] cornerPoints = new PointF[3];
    /**
     * This is where the outline starts (moveTo). buildArcHandles also stores it as edgePoints[2],
     * so the last segment ends back at it.
     */
    public PointF tip;
    public PointF[] edgePoints = new PointF[3];
    public static PointF[] getCornerPoints(MorphShape morph) {
        return morph.cornerPoints;
    }

    public static PointF getTip(MorphShape morph) {
        return morph.tip;
    }

    public static PointF[] getEdgePoints(MorphShape morph) {
        return morph.edgePoints;
    }

    public static PointF[] getTopPoints(MorphShape morph) {
        return morph.topPoints;
    }

    // closed outline of four cubic segments plus both arcs, interpolated between two states
    public static void morphPath(ShapeState start, ShapeState end, Path output, float fraction) {
        // Without the reset, each frame would append another outline to the reused Path.
        output.reset();

        output.moveTo(floatEvaluator.evaluate(fraction, ShapeState.getTip(start).x, ShapeState.getTip(end).x),
                floatEvaluator.evaluate(fraction, ShapeState.getTip(start).y, ShapeState.getTip(end).y));

        // Each coordinate is start + fraction * (end - start). At fraction 0.25, a start x of 0
        // and an end x of 4 give 1.
        output.cubicTo(floatEvaluator.evaluate(fraction, ShapeState.getTopPoints(start)[0].x, ShapeState.getTopPoints(end)[0].x),
                floatEvaluator.evaluate(fraction, ShapeState.getTopPoints(start)[0].y, ShapeState.getTopPoints(end)[0].y),
                floatEvaluator.evaluate(fraction, ShapeState.getTopPoints(start)[1].x, ShapeState.getTopPoints(end)[1].x),
                floatEvaluator.evaluate(fraction, ShapeState.getTopPoints(start)[1].y, ShapeState.getTopPoints(end)[1].y),
                floatEvaluator.evaluate(fraction, ShapeState.getTopPoints(start)[2].x, ShapeState.getTopPoints(end)[2].x),
                floatEvaluator.evaluate(fraction, ShapeState.getTopPoints(start)[2].y, ShapeState.getTopPoints(end)[2].y));

        output.cubicTo(floatEvaluator.evaluate(fraction, ShapeState.getBottomPoints(start)[0].x, ShapeState.getBottomPoints(end)[0].x),
                floatEvaluator.evaluate(fraction, ShapeState.getBottomPoints(start)[0].y, ShapeState.getBottomPoints(end)[0].y),
                floatEvaluator.evaluate(fraction, ShapeState.getBottomPoints(start)[1].x, ShapeState.getBottomPoints(end)[1].x),
                floatEvaluator.evaluate(fraction, ShapeState.getBottomPoints(start)[1].y, ShapeState.getBottomPoints(end)[1].y),
                floatEvaluator.evaluate(fraction, ShapeState.getBottomPoints(start)[2].x, ShapeState.getBottomPoints(end)[2].x),
                floatEvaluator.evaluate(fraction, ShapeState.getBottomPoints(start)[2].y, ShapeState.getBottomPoints(end)[2].y));

        output.cubicTo(floatEvaluator.evaluate(fraction, ShapeState.getCornerPoints(start)[0].x, ShapeState.getCornerPoints(end)[0].x),
                floatEvaluator.evaluate(fraction, ShapeState.getCornerPoints(start)[0].y, ShapeState.getCornerPoints(end)[0].y),
                floatEvaluator.evaluate(fraction, ShapeState.getCornerPoints(start)[1].x, ShapeState.getCornerPoints(end)[1].x),
                floatEvaluator.evaluate(fraction, ShapeState.getCornerPoints(start)[1].y, ShapeState.getCornerPoints(end)[1].y),
                floatEvaluator.evaluate(fraction, ShapeState.getCornerPoints(start)[2].x, ShapeState.getCornerPoints(end)[2].x),
                floatEvaluator.evaluate(fraction, ShapeState.getCornerPoints(start)[2].y, ShapeState.getCornerPoints(end)[2].y));

        output.cubicTo(floatEvaluator.evaluate(fraction, ShapeState.getEdgePoints(start)[0].x, ShapeState.getEdgePoints(end)[0].x),
                floatEvaluator.evaluate(fraction, ShapeState.getEdgePoints(start)[0].y, ShapeState.getEdgePoints(end)[0].y),
                floatEvaluator.evaluate(fraction, ShapeState.getEdgePoints(start)[1].x, ShapeState.getEdgePoints(end)[1].x),
                floatEvaluator.evaluate(fraction, ShapeState.getEdgePoints(start)[1].y, ShapeState.getEdgePoints(end)[1].y),
                floatEvaluator.evaluate(fraction, ShapeState.getEdgePoints(start)[2].x, ShapeState.getEdgePoints(end)[2].x),
                floatEvaluator.evaluate(fraction, ShapeState.getEdgePoints(start)[2].y, ShapeState.getEdgePoints(end)[2].y));

        // close() ends the outline at the tip before the arcs are added, so the arcs become
        // separate contours and not part of the outline.
        output.close();
        start.leftArc.addArcMorph(output, end.leftArc, fraction);
        start.rightArc.addArcMorph(output, end.rightArc, fraction);
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }

    // point mirrored through axis, written into result
    public static PointF reflect(PointF point, PointF axis, PointF result) {
        float factor = distance(point, axis) < 0.0f ? -1.0f : 1.0f;

        // The result is 2 * axis - point. For example, point (1, 2) and axis (3, 3) give (5, 4).
        result.x = axis.x + (axis.x - point.x) * factor;
        result.y = axis.y + (axis.y - point.y) * factor;
        return result;
    }

    /**
     * The angle is in degrees, with 0 along +x and 90 along +y, and a new point is returned. For
     * example, origin (0, 0) at 90 degrees and distance 2 gives about (0, 2).
     */
    public static PointF movePolar(PointF origin, float angle, float distance) {
        return new PointF((float) (origin.x + (distance * Math.cos(Math.toRadians(angle)))), (float) (origin.y + (distance * Math.sin(Math.toRadians(angle)))));
    }

    public static float normalizeAngle(float angle) {

        // Each recursion adds one full turn. For example, -450 goes to -90 and then to 270. NaN
        // fails both tests and is returned unchanged.
        if (angle < 0.0f) {
            return normalizeAngle(angle + 360.0f);
        } else if (angle >= 360.0f) {
            // For example, 725 gives 5.
            return angle % 360.0f;
        } else {
            // Adding +0.0f turns -0.0f into 0.0f.
            return angle + 0.0f;
        }
    }

    /**
     * This blends the captured snapshot and not the live points, so captureState must have run
     * first.
     */
    public void setProgress(float progress) {
        state.blend(this, progress);
    }

    public void setLabel(java.lang.String text) {
        label = text;
    }

    public void setLabelRange(java.lang.String text, int start, int end) {
        label = text;
        labelStart = start;
        labelEnd = end;
    }

    /**
     * Only x is exchanged; y stays with each point.
     */
    public final void swapX(PointF p1, PointF p2) {
        float tmp = p1.x;

        p1.x = p2.x;
        p2.x = tmp;
    }

    /**
     * Any blending done by setProgress is lost, because the snapshot is rebuilt from the live
     * points.
     */
    public final void captureState() {
        state = new ShapeState(this);
    }

    /**
     * Each pair (p1, p2) and (p3, p4) exchanges positions and is then reflected across the
     * horizontal line y = center.y. The caller's objects are changed in place and then kept as the
     * shape's points.
     */
    public void rotateHandles(PointF center, PointF p1, PointF p2, PointF p3, PointF p4) {
        float centerX = center.x;
        float centerY = center.y;
        float swap = p1.x;

        p1.x = p2.x;
        p2.x = swap;

        swap = p3.x;
        p3.x = p4.x;
        p4.x = swap;

        mirrorY(centerY, p3, p4);
        mirrorY(centerY, p1, p2);

        // tip and edgePoints[2] are the same object, so the last segment ends where the outline
        // starts.
        tip=p3;
        cornerPoints[2]=p4;
        edgePoints[0]=p2;
        edgePoints[1]=p1;
        edgePoints[2]=p3;

        layoutHandles(centerX);
    }

    /**
     * Only center.x is used, as the vertical mirror line for the derived points. The passed points
     * are kept by reference, not copied.
     */
    public void assignHandles(PointF center, PointF a, PointF b, PointF c, PointF d) {
        float centerX = center.x;

        tip=c;
        cornerPoints[2]=d;
        edgePoints[0]=b;
        edgePoints[1]=a;
        edgePoints[2]=c;

        layoutHandles(centerX);
    }

    /**
     * For example, with center (0, 0), rotation 0, length 6 and spread 1: the midpoint is (-3, 0),
     * edge0 is (-3, 1), edge1 is (-3, -1), the anchor is (-2, 0), the tip is (-2, -1) and corner2
     * is (-2, 1).
     */
    public void buildArcHandles(PointF center, float spread, float rotationAngle, float length) {
        float baseY = center.y;
        float baseX = center.x;
        PointF midpoint = movePolar(center, normalizeAngle(rotationAngle - 180.0f), length / 2.0f);
        PointF interpolatedPoint = movePolar(midpoint, normalizeAngle(rotationAngle - 270.0f), spread);
        float topAngle = rotationAngle - 90.0f;

        edgePoints[0] = interpolatedPoint;
        edgePoints[1] = movePolar(midpoint, normalizeAngle(topAngle), spread);

        PointF anchor = movePolar(midpoint, rotationAngle, length / 6.0f);

        tip = movePolar(anchor, normalizeAngle(topAngle), spread);
        cornerPoints[2] = movePolar(anchor, normalizeAngle(rotationAngle - 270.0f), spread);
        edgePoints[2] = tip;

        layoutHandlesFull(baseX, baseY);
    }

    public void morphTo(MorphShape target, Path output, float fraction) {
        morphPath(state, target.state, output, fraction);
    }

    public void drawPath(Path output) {
        morphTo(this, output, 1.0f);
    }

    /**
     * The derivation is the same as in layoutHandles. Afterwards, each of three pairs exchanges
     * positions and is reflected across the horizontal line y = baseY.
     */
    public final void layoutHandlesFull(float baseX, float baseY) {
        topPoints[0] = reflect(edgePoints[1], tip, new PointF());
        topPoints[1] = clonePointAt(baseX, topPoints[0]);
        topPoints[2] = clonePointAt(baseX, tip);
        bottomPoints[0] = clonePointAt(baseX, edgePoints[1]);
        bottomPoints[1] = clonePointAt(baseX, edgePoints[0]);
        bottomPoints[2] = clonePointAt(baseX, cornerPoints[2]);
        cornerPoints[1] = reflect(edgePoints[0], cornerPoints[2], new PointF());
        cornerPoints[0] = clonePointAt(baseX, cornerPoints[1]);
        swapX(topPoints[1], cornerPoints[0]);
        // For example, with baseY 0, a pair with y values 1 and 3 ends with -3 and -1.
        mirrorY(baseY, topPoints[1], cornerPoints[0]);
        swapX(topPoints[2], bottomPoints[2]);
        mirrorY(baseY, topPoints[2], bottomPoints[2]);
        swapX(bottomPoints[0], bottomPoints[1]);
        mirrorY(baseY, bottomPoints[0], bottomPoints[1]);
        captureState();
    }

    /**
     * topPoints[0] is edgePoints[1] reflected through the tip, and cornerPoints[1] is
     * edgePoints[0] reflected through cornerPoints[2]. The rest are mirror images across x =
     * baseX. As a result, at each of the four joins the two neighbouring control points are
     * symmetric about the join point, so the outline has no corners.
     */
    public final void layoutHandles(float baseX) {
        topPoints[0] = reflect(edgePoints[1], tip, new PointF());
        topPoints[1] = clonePointAt(baseX, topPoints[0]);
        topPoints[2] = clonePointAt(baseX, tip);
        bottomPoints[0] = clonePointAt(baseX, edgePoints[1]);
        bottomPoints[1] = clonePointAt(baseX, edgePoints[0]);
        bottomPoints[2] = clonePointAt(baseX, cornerPoints[2]);
        cornerPoints[1] = reflect(edgePoints[0], cornerPoints[2], new PointF());
        cornerPoints[0] = clonePointAt(baseX, cornerPoints[1]);

        captureState();
    }

    public int getLabelEnd() {
        return labelEnd;
    }

    public int getLabelStart() {
        return labelStart;
    }

    public java.lang.String getLabel() {
        return label;
    }

    // new point mirrored horizontally about the vertical line x = targetX
    public final PointF clonePointAt(float targetX, PointF source) {
        PointF reflected = new PointF();

        // The axis shares source.y, so only x is mirrored. For example, targetX 5 and source (2,
        // 7) give (8, 7).
        reflect(source, new PointF(targetX, source.y), reflected);

        return reflected;
    }

    // swaps the y offsets of both points relative to baseY, mirrored
    public final void mirrorY(float baseY, PointF original, PointF mirror) {
        // Afterwards, original takes mirror's offset reflected and mirror takes original's offset
        // reflected. For example, with baseY 0, y values 1 and 3 become -3 and -1.
        float mirrorDistance = baseY - original.y;

        original.y = baseY - (mirror.y - baseY);
        mirror.y = baseY + mirrorDistance;
    }
}
