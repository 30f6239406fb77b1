package lorridex.views;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.io.Serializable;

import lorridex.math.DVector;
import lorridex.model.StateVector;

/**
 * This class is for multicolour state views.
 * The model is a StateVector of states.
 * The states are supposed to be integers,
 * each of which is related with one color.
 * The particles will appear one after the other,
 * as circles filled with particleColor (individually
 * changeable) and arranged in a grid.
 * 
 * @see lorridex.views.View
 * 
 */
public class ParticleStateView extends View implements Serializable {
        
// -------- fields --------
	
    protected StateVector model;             // the model to view, as model
    
    protected Ellipse2D[] circle;            // circles for particles, elements of circle also serve to rectangular grid
    protected int minCols = 10;              // at least this many circles shall be place on width axis
    protected Color[] particleColor = {new Color(0,200,0),    // the color of states (color of first state is particleColor[0])
    								new Color(200,0,200),     // note: states correspond to integers, and thus to elements of this array
    								new Color(0,200,200),
    								Color.pink,
    								Color.orange,
    								Color.red,
    								Color.blue,
    								Color.yellow};

// -------- methods --------
    
    public StateVector getModel() {
		return(model);
	}
    
    public void setModel(StateVector model) {
		this.model = model;
		update();
	}

    /**
     * @see lorridex.views.View#doLayout()
     */
	public void doLayout() {
		createGrid();
	}

	                                         // returns at least this many circles shall be place on width axis
    public int getMinimalNumberOfColumns() {
		return(minCols);
	}
	
	/**
	 * The grid is rebuilt before update() so the repaint uses the new column count.
	 */
	public void setMinimalNumberOfColumns(int n) {
		minCols = n;
		createGrid();
		update();
	}
	
	// access to colors for different states:
	public Color getParticleColor(int index) { return(particleColor[index]); }
	public Color[] getParticleColor() { return(particleColor); }
	public void setParticleColor(int index, Color particleColor) { this.particleColor[index] = particleColor;
																	update(); }
	public void setParticleColor(Color[] particleColor) { this.particleColor = particleColor;
																		update(); }
		
	/**
	 * Creates the rectangular grid for particle circles.
	 */
	protected void createGrid() {
		if(model == null) return;
		int nPart = model.getNumberOfElements();
		// The array is sized to the model's element count; paintLayer compares against this length
		// to detect a stale grid.
		circle = new Ellipse2D[nPart];
		int i;
    	for(i=0; i<nPart; i++)
    		circle[i] = new Ellipse2D.Double();
    	DVector v = computeDimensions();
    	double width = v.get(0);
    	double height = v.get(1);
    	int nCols = (int)v.get(2);
        for(i=0; i<nPart; i++) {
        	// Row-major layout: column i%nCols, row i/nCols. With nCols = 16, particle 20 lands in
        	// column 4, row 1.
        	double x = (i%nCols)*width + trafo.getMinX();
        	double y = (i/nCols)*height + trafo.getMinY();
        	circle[i].setFrame(x, y, width, height);
        }
	}

	/**
	 * @see lorridex.views.View#paintLayer(java.awt.Graphics2D)
	 */
    public void paintLayer(Graphics2D g2) {
		if(model == null) return;
    	// The grid is rebuilt whenever the model's element count no longer matches the circle
    	// array, for example after the model was replaced or resized.
    	if((circle == null) || (circle.length != model.getNumberOfElements()))   // grid is inappropriate, recreate it
    		createGrid();
    	for(int i=0; i<model.getNumberOfElements(); i++) {
    		// The state is taken modulo the number of colours, so states past the end of the array
    		// wrap around. With the eight default colours, state 9 is drawn in particleColor[1].
    		g2.setColor(particleColor[model.getState(i)%particleColor.length]);
           	g2.fill(circle[i]);
        }
    }
    
    // computes circle width, height and number of columns
    // such that at least minCols circles fit on the x-axis
    protected DVector computeDimensions() {
    	int nPart = model.getNumberOfElements();
    	int xMax = trafo.getMaxS();
    	int yMax = trafo.getMaxT();
    	// small overestimation of number on columns for securing non-distortion:
    	int nCols = (int)Math.ceil( Math.sqrt( (double)(nPart*xMax)/(double)yMax )) + 1;
    	nCols = Math.max(nCols, minCols);
    	// One screen size r serves both axes and is converted with each axis scaling, so circles
    	// stay round. With 16 columns on 400 pixels, r = 25.
    	double r = (double)xMax / (double)nCols;
    	double width = r * trafo.getScalingX();
    	double height = r * trafo.getScalingY();
    	return(new DVector(width, height, nCols));
    }
    
}
