/*
 * Paints added geometries orthographically, fitted to the canvas, and acts as its own camera.
 */
package jv.viewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import jv.geom.PgElementSet;
import jv.project.PvCameraIf;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

/**
 * Stand-in for the JavaView library's display, and its camera. It paints each geometry's
 * vertices, edges, coloured faces and textures orthographically along the view direction, scaled to
 * fit; nothing more.
 */
public class PvDisplay extends Canvas implements PvDisplayIf, PvCameraIf {
	protected Vector<PgElementSet> m_geometry = new Vector<>();
	protected PdVector m_viewDir = new PdVector(-1, -1, -2), m_interest = new PdVector(0, 0, 0);
	protected double m_roll, m_dist;
	protected boolean m_showAxes, m_showBndBox;

	/**
	 * The flag is only stored; paint draws no axes, unlike JavaView, which shows them.
	 */
	public void showAxes(boolean show) {
		m_showAxes = show;
	}

	/**
	 * Likewise only stored; no bounding box is drawn.
	 */
	public void showBndBox(boolean show) {
		m_showBndBox = show;
	}

	public void setBackgroundColor(Color color) {
		setBackground(color);
	}

	public void addGeometry(PgElementSet geom) {
		m_geometry.add(geom);
		geom.setDisplay(this);
		repaint();
	}

	public void removeGeometry(PgElementSet geom) {
		m_geometry.remove(geom);
		repaint();
	}

	public PgElementSet[] getGeometries() {
		return m_geometry.toArray(new PgElementSet[0]);
	}

	public PvCameraIf getCamera() {
		return this;
	}

	public void setViewDir(PdVector dir) {
		m_viewDir = dir;
	}

	/**
	 * Interest, roll and distance are only stored; paint ignores them, unlike JavaView's camera.
	 */
	public void setInterest(PdVector interest) {
		m_interest = interest;
	}

	public void setRoll(double roll) {
		m_roll = roll;
	}

	public void setDist(double dist) {
		m_dist = dist;
	}

	public boolean update(Object event) {
		repaint();
		return true;
	}

	public void paint(Graphics g) {
		// The screen's right and up directions, across the view direction.
		double[] d = unit(m_viewDir.getEntry(0), m_viewDir.getEntry(1), m_viewDir.getEntry(2));
		double[] right = Math.abs(d[1]) > 0.9 ? unit(d[1], -d[0], 0) : unit(-d[2], 0, d[0]);
		double[] up = {right[1]*d[2] - right[2]*d[1], right[2]*d[0] - right[0]*d[2], right[0]*d[1] - right[1]*d[0]};
		PgElementSet[] geometry = getGeometries();
		double[] min = {Double.MAX_VALUE, Double.MAX_VALUE}, max = {-Double.MAX_VALUE, -Double.MAX_VALUE};
		for (PgElementSet geom : geometry) {
			// A refinement on another thread changes the geometry only while holding it.
			synchronized (geom) {
				for (int i = 0; i < geom.getNumVertices(); i++) {
					double[] s = {dot(right, geom.getVertex(i)), dot(up, geom.getVertex(i))};
					for (int k = 0; k < 2; k++) {
						min[k] = Math.min(min[k], s[k]);
						max[k] = Math.max(max[k], s[k]);
					}
				}
			}
		}
		double scale = 0.9*Math.min(getWidth(), getHeight())/Math.max(Math.max(max[0] - min[0], max[1] - min[1]), 1e-6);
		for (PgElementSet geom : geometry)
			geom.paint(g, v -> new Point((int)Math.round(getWidth()/2 + (dot(right, v) - (min[0] + max[0])/2)*scale),
					(int)Math.round(getHeight()/2 - (dot(up, v) - (min[1] + max[1])/2)*scale)));
	}

	protected static double[] unit(double x, double y, double z) {
		double length = Math.sqrt(x*x + y*y + z*z);
		return new double[] {x/length, y/length, z/length};
	}

	protected static double dot(double[] a, PdVector v) {
		return a[0]*v.getEntry(0) + a[1]*v.getEntry(1) + a[2]*v.getEntry(2);
	}
}
