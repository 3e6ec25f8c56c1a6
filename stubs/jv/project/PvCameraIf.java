package jv.project;

import jv.object.PsUpdateIf;
import jv.vecmath.PdVector;

/**
 * Stand-in for the JavaView library's camera interface.
 */
public interface PvCameraIf extends PsUpdateIf {
	public void setViewDir(PdVector dir);
	public void setInterest(PdVector interest);
	public void setRoll(double roll);
	public void setDist(double dist);
}
