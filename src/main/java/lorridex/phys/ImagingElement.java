package lorridex.phys;

import lorridex.model.Point2dVector;

/**
 * A class derived from OpticalElement, describing elements that provide an imaging for example in an imaging
 * system consisting of more than one element. These elements must be able to compute the location of the
 * focal points and compute the location and properties of the image of a LightSource under consideration of
 * all sub-elements of the imaging system.
 *
 */
public abstract class ImagingElement extends OpticalElement {
    /**
     * Returns the focal points of the whole imaging element.
     */
    public abstract Point2dVector getFocalPoints();
    /**
     * Builds the image of the object through all sub-elements of the system.
     */
    public abstract LightSource getImage(ObjectLightSource object);
}
