package lorridex.phys;

/**
 *
 * <p>Implements a single plane passing through a homogeneous and isotropic optical medium.</p>
 *
 * <p>The quantity mostly relevant for the calculation of the deflection angle is the
 *    <em>index of refraction</em>, which is actually a public property of this class.</p>
 *
 * <p>This class currently does not support a finite plane (mirror case), i.e. the propagation always
 *   goes through the respective plane.</p>
 *
 */


public class SinglePlane extends lorridex.phys.OpticalElement {

//data members
  protected double nl, nr;

//______________ Constructors __________________


  public SinglePlane()
  {
     super();
     // Equal indices of 1 on both sides leave ray angles unchanged.
     nl = nr = 1.;
  }


//______________ Methods __________________

  public double getIndexOfRefractionLeft()
  {
     return nl;
  }

  /** Sets the index of refraction on the left side.
  *
  */
  public void setIndexOfRefractionLeft(double nl)
  {
     this.nl = nl;
     trigger();
  }

  public double getIndexOfRefractionRight()
  {
     return nr;
  }

  /** Sets the index of refraction on the right side.
  *
  */
  public void setIndexOfRefractionRight(double nr)
  {
     this.nr = nr;
     trigger();
  }



  /** Calculates the passage. Does not continue the ray in order
  *   to avoid complications with multiple propagation.
  *   No multiple reflections are implemented. Only one interaction is allowed,
  *   independent of geometry.
  */
  protected void extend(lorridex.phys.LightRay ray)
  {

      // Only the x coordinate of the last point decides which side the ray comes from.
      double x = ray.getLastPoint().get(0);

      // A ray exactly at pos, or one moving away from the plane, gets no point and keeps its
      // angle.
      if (ray.isRightGoing() && x< pos)
      {
         // light going right meets plane from left side
         propagateThroughPlane(ray, pos, nl, nr);
      }
      else if (ray.isLeftGoing() && x>pos)
      {
         // light going left meets plane from right side
         propagateThroughPlane(ray, pos, nr, nl);
      }
      // otherwise it is outside the validity range of this class

  }

  /**
  * Implements the physics. Calculates passage of given ray (supposed not to be parallel to the plane)
  * through the plane at position xs for the given indices of refraction.
  * Appends the hit point to ray and sets the new angle.
  */
  protected void propagateThroughPlane(lorridex.phys.LightRay ray, double xs, double ni, double no)
  {

     lorridex.math.DVector p = ray.getLastPoint();
     double al=ray.getAngle();

     // The ray is followed in a straight line to x = xs.
     double y1 = p.get(1)+(xs-p.get(0))*Math.tan(al);
     ray.addPoint(xs, y1);
     // Snell's law: sin(out) = ni/no * sin(in). With ni=1.5, no=1 and al=45deg this gives 1.06, so
     // the ray is reflected.
     double sal1 = (ni/no)*Math.sin(al);
     if (Math.abs(sal1)>1.)
     {
        // reflection case
        ray.setAngle(Math.PI-al);
     }
     else
     {
        double al1 = Math.asin(sal1);
        // asin only returns angles in [-PI/2, PI/2], so left-going angles are mirrored back. For
        // example, al=3PI/4 with ni=no gives asin=PI/4, and the result is 3PI/4 again.
        if (al>Math.PI/2) al1 = Math.PI - al1;
        if (al<-Math.PI/2) al1 = - Math.PI - al1;
        ray.setAngle(al1);
     }

  }



}
