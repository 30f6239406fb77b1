/*
 * Draws one simple shape from up to four stored points through the view's ShapeRenderer, choosing
 * the shape by figureType. paintLayer opens the renderer in filled or outline mode, sets the
 * color, hands off to one draw method per type and then closes the renderer. Every setter stores
 * its value and calls update() from View, which asks the parent panel to invalidate when a parent
 * is set, so a change shows on a later paint. Each point is read as coordinate 0 for x and
 * coordinate 1 for y, narrowed to float.
 */
package lorridex.gdx.views;

import com.badlogic.gdx.graphics.Color;

import lorridex.gdx.aux.ShapeRenderer;
import lorridex.math.DVector;

/**
 * Visualizes a typical geometric figure defined by (two to four) points.
 * Figure types are Line, TwoLines, ThreeLines, Triangle, Quadrangle, Rectangle, Oval,
 * CenteredOval, Arc and String.
 *
 */

public class SimpleFigureView extends View {

    /**
     * These values select the case in paintLayer; any other int draws nothing, but the renderer is
     * still opened and closed.
     */
    public static final int LINE=0, TWOLINES=1, THREELINES=2, TRIANGLE=3, QUADRANGLE=4,
                            RECTANGLE=5, OVAL=6, CENTEREDOVAL=7, ARC=8, STRING=9;

    /**
     * Segment count passed to both ellipse and arc.
     */
    public static final int NSEGMENTS = 64;

    protected int figureType=QUADRANGLE;
    protected Color color=Color.BLACK;
    protected boolean filled=false;
    /**
     * The defaults sit on the corners of the unit square. Each figure reads only the points it
     * needs: a line uses p1 and p2, and a triangle uses p1 to p3.
     */
    protected DVector p1=new DVector(0.0,0.0), p2=new DVector(0.0,1.0),
                      p3=new DVector(1.0,0.0), p4=new DVector(1.0,1.0);
    protected String string="juhu";
    protected double angle=0.0;
    /**
     * Sweep in degrees passed to arc; only the ARC figure reads it.
     */
    protected int arcAngle=90;

    public SimpleFigureView(){
    }

    public void paintLayer(ShapeRenderer sr) {
        // Fill mode is chosen only for closed figures; the line types and STRING stay in Line mode
        // even when filled is true.
        if(filled && !(figureType==LINE || figureType==TWOLINES ||
                    figureType==THREELINES || figureType==STRING)) {
            sr.begin(ShapeRenderer.ShapeType.Filled);
        }
        else {
            sr.begin(ShapeRenderer.ShapeType.Line);
        }
        sr.setColor(color);
        switch(figureType) {
            case LINE: drawLine(sr); break;
            case TWOLINES: drawTwoLines(sr); break;
            case THREELINES: drawThreeLines(sr); break;
            case TRIANGLE: drawTriangle(sr); break;
            case QUADRANGLE: drawQuadrangle(sr); break;
            case RECTANGLE: drawRectangle(sr); break;
            case OVAL: drawOval(sr); break;
            case CENTEREDOVAL: drawCenteredOval(sr); break;
            case ARC: drawArc(sr); break;
            case STRING: drawString(sr); break;
            default:
        }
        // end() runs for every type, unknown ones included, so each begin() is paired.
        sr.end();
    }

    public int getFigureType() {
        return figureType;
    }

    public void setFigureType(int figureType) {
        this.figureType=figureType;
        update();
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color=color;
        update();
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled=filled;
        update();
    }

    public DVector getP1() {
        return p1;
    }

    /**
     * Stores the given vector itself, without a copy, then requests a repaint through update().
     */
    public void setP1(DVector p1) {
        this.p1=p1;
        update();
    }

    public DVector getP2() {
        return p2;
    }

    public void setP2(DVector p2) {
        this.p2=p2;
        update();
    }

    public DVector getP3() {
        return p3;
    }

    public void setP3(DVector p3) {
        this.p3=p3;
        update();
    }

    public DVector getP4() {
        return p4;
    }

    public void setP4(DVector p4) {
        this.p4=p4;
        update();
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string=string;
        update();
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle=angle;
        update();
    }

    public int getArcAngle() {
        return arcAngle;
    }

    public void setArcAngle(int arcAngle) {
        this.arcAngle=arcAngle;
        update();
    }

    protected void drawLine(ShapeRenderer sr) {
        float x1=(float) p1.get(0), y1=(float) p1.get(1), x2=(float) p2.get(0),
                y2=(float) p2.get(1);
        sr.line(x1,y1,x2,y2);
    }

    protected void drawTwoLines(ShapeRenderer sr) {
        // p1-p2 and p3-p4 are two separate segments; nothing is drawn between p2 and p3.
        float x1=(float) p1.get(0), y1=(float) p1.get(1),
              x2=(float) p2.get(0), y2=(float) p2.get(1),
              x3=(float) p3.get(0), y3=(float) p3.get(1),
              x4=(float) p4.get(0), y4=(float) p4.get(1);
        sr.line(x1,y1,x2,y2);
        sr.line(x3,y3,x4,y4);
    }

    protected void drawThreeLines(ShapeRenderer sr) {
        // All four points form one polyline joined in the order p1, p2, p3, p4, giving three
        // connected segments with no closing edge.
        float[] points= {(float) p1.get(0), (float) p1.get(1),
                         (float) p2.get(0), (float) p2.get(1),
                         (float) p3.get(0), (float) p3.get(1),
                         (float) p4.get(0), (float) p4.get(1)};
        sr.polyline(points);
    }

    protected void drawTriangle(ShapeRenderer sr) {
        float[] points= {(float) p1.get(0), (float) p1.get(1),
                          (float) p2.get(0), (float) p2.get(1),
                          (float) p3.get(0), (float) p3.get(1)};
        sr.polygon(points);
    }

    protected void drawQuadrangle(ShapeRenderer sr) {
        // Vertices are taken in the order p1, p2, p3, p4, so that order decides which corners are
        // joined by edges.
        float[] points= {(float) p1.get(0), (float) p1.get(1),
                         (float) p2.get(0), (float) p2.get(1),
                         (float) p3.get(0), (float) p3.get(1),
                         (float) p4.get(0), (float) p4.get(1)};
        sr.polygon(points);
    }

    protected void drawRectangle(ShapeRenderer sr) {
        // p1 is passed as the corner, and width and height are the absolute differences to p2. For
        // p1=(1,1) and p2=(0,3) this gives w=1 and h=2, anchored at (1,1).
        float x0=(float) p1.get(0), y0=(float) p1.get(1),
              w=(float) Math.abs(p2.get(0)-p1.get(0)), h=(float) Math.abs(p2.get(1)-p1.get(1));
        sr.rect(x0, y0, w, h);
    }

    protected void drawArc(ShapeRenderer sr) {
        // The radius is half the horizontal distance between p1 and p2, and the vertical offset is
        // ignored: p1=(0,0) and p2=(4,1) give r=2. The start is fixed at 0 and the sweep is
        // arcAngle.
        float x0=(float) p1.get(0), y0=(float) p1.get(1), r=(float) Math.abs(p2.get(0)-p1.get(0))/2,
                start=0;
        sr.arc(x0, y0, r, start, (float) arcAngle, NSEGMENTS);
    }

    protected void drawOval(ShapeRenderer sr) {
        // This uses the same box as drawRectangle. p1 is the corner passed first, and p2 only
        // fixes the absolute width and height.
        float x0=(float) p1.get(0), y0=(float) p1.get(1),
              w=(float) Math.abs(p2.get(0)-p1.get(0)), h=(float) Math.abs(p2.get(1)-p1.get(1));
        sr.ellipse(x0, y0, w, h, NSEGMENTS);
    }

    // p1 is the center, p2 a corner of the bounding box
    protected void drawCenteredOval(ShapeRenderer sr) {
        // p1 minus the absolute offsets to p2 is the lower-left corner. For example, p1=(2,2) and
        // p2=(3,4) give a corner of (1,0) and w=2, h=4, so the box spans (1,0) to (3,4).
        float x0=(float) (p1.get(0)-Math.abs(p2.get(0)-p1.get(0))),
                y0=(float) (p1.get(1)-Math.abs(p2.get(1)-p1.get(1))),
                w=2*(float) Math.abs(p2.get(0)-p1.get(0)), h=2*(float) Math.abs(p2.get(1)-p1.get(1));
        sr.ellipse(x0, y0, w, h, NSEGMENTS);
    }

    protected void drawString(ShapeRenderer sr) {

    }

}
