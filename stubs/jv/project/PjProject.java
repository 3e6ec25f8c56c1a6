package jv.project;

import java.util.Vector;

import jv.geom.PgElementSet;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the JavaView library's project: a named set of geometries shown in a display.
 */
public class PjProject implements PsUpdateIf {
	protected String m_name;
	protected PvDisplayIf m_display;
	protected Vector<PgElementSet> m_geometry = new Vector<>();
	protected PgElementSet m_selected;

	public PjProject(String name) {
		m_name = name;
	}

	public void init() {
	}

	public void start() {
		update(this);
	}

	public PvDisplayIf getDisplay() {
		return m_display;
	}

	/** The display shows the geometries of the project from now on. */
	public void setDisplay(PvDisplayIf display) {
		m_display = display;
		for (PgElementSet geom : m_geometry)
			display.addGeometry(geom);
	}

	public void addGeometry(PgElementSet geom) {
		m_geometry.add(geom);
		if (m_display != null)
			m_display.addGeometry(geom);
	}

	public void removeGeometry(PgElementSet geom) {
		m_geometry.remove(geom);
		if (m_display != null)
			m_display.removeGeometry(geom);
	}

	public void selectGeometry(PgElementSet geom) {
		m_selected = geom;
	}

	public PsPanel newInspector(String suffix) {
		return PsPanel.newInspector(this, suffix);
	}

	/** Repaints the display. */
	public boolean update(Object event) {
		if (m_display != null)
			m_display.update(this);
		return true;
	}
}
