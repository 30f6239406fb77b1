/*
 * Property editor for Point2dVector values that offers no text form, paints a one-line summary of
 * the value, and generates a constructor call from two double array literals. Editing goes through
 * the Point2dVectorCustomEditor returned by getCustomEditor.
 */
package lorridex.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyEditorSupport;

import lorridex.math.DVector;
import lorridex.model.Point2dVector;

public class Point2dVectorEditor extends PropertyEditorSupport {

    /**
     * Under the PropertyEditor contract null means the value has no editable text form, leaving
     * painting and the custom editor to show and change it.
     */
    public String getAsText() {
        return null;
    }

    /**
     * Returns Java code that recreates the current value.
     * @see java.beans.PropertyEditorSupport#getJavaInitializationString
     */
    public String getJavaInitializationString() {
        Point2dVector value = (Point2dVector)getValue();
        DVector xValues = value.getXCoords();
        DVector yValues = value.getYCoords();
        String xString = "{";
        String yString = "{";
        int dim = value.size();
        // The loop stops before the last point so that point closes with "}" rather than a comma,
        // e.g. x values 1 and 2 give "{1.0,2.0}"; an empty vector gives "{}".
        for (int i=0; i<dim-1; i++) {
            xString += xValues.get(i) + ",";
            yString += yValues.get(i) + ",";
        }
        if (dim > 0) {
            xString += xValues.get(dim-1);
            yString += yValues.get(dim-1);
        }
        xString += "}";
        yString += "}";
        // Two points (1,3) and (2,4) give "new Point2dVector(new double[]{1.0,2.0}, new
        // double[]{3.0,4.0})".
        String result = "new Point2dVector(new double[]" + xString + ", new double[]" + yString + ")";
        return result;
    }
    
    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        return new Point2dVectorCustomEditor(this);
    }

    public boolean isPaintable() {
        return true;
    }
    
    public void paintValue(Graphics g, Rectangle box) {
        Graphics2D g2 = (Graphics2D)g;
        Point2dVector values = (Point2dVector)getValue();
        if (values != null) {
            double[] xValues = values.getXCoords().getArray();
            double[] yValues = values.getYCoords().getArray();
            StringBuffer s = new StringBuffer();
            // Only the first point is shown, e.g. "(1.0,3.0), ..." even for a single point; an
            // empty vector shows "()".
            if (xValues.length > 0) {
                s.append("(");
                s.append(xValues[0]);
                s.append(",");
                s.append(yValues[0]);
                s.append("), ...");
            } else s.append("()");
            g2.setColor(Color.white);
            g2.fill(box);
            g2.setColor(Color.black);
            FontRenderContext context = g2.getFontRenderContext();
            Rectangle2D stringBounds = 
               g2.getFont().getStringBounds(s.toString(), context);
            double w = stringBounds.getWidth();
            double x = (double)box.x;
            // Text narrower than the box is centred horizontally; wider text starts at the box's
            // left edge.
            if (w < (double)box.width) {
                x += (box.width - w)/2.0;
            }
            // The bounds' y is the negative offset from baseline to top, so its negation is the
            // ascent; e.g. box height 20, text height 14 and ascent 11 put the baseline at box.y +
            // 3 + 11.
            double ascent = -stringBounds.getY();
            double y = box.y + (box.height - stringBounds.getHeight())/2.0 + 
               ascent;
            g2.drawString(s.toString(), (float)x, (float)y);
        }
    }
}
