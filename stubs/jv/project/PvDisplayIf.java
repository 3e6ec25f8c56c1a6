package jv.project;

import jv.geom.PgElementSet;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the JavaView library's display interface.
 */
public interface PvDisplayIf extends PsUpdateIf {
	public PvCameraIf getCamera();
	public void addGeometry(PgElementSet geom);
	public void removeGeometry(PgElementSet geom);
}
