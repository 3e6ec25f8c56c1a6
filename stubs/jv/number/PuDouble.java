package jv.number;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the JavaView library's slider number: a named value between bounds, which can be
 * disabled. Its panel moves it, and it tells its parent through update(this).
 */
public class PuDouble implements PsUpdateIf {
	protected String m_name;
	protected PsUpdateIf m_parent;
	protected double m_value, m_min, m_max = 1;
	protected boolean m_enabled = true;
	protected PsPanel m_inspector;

	public PuDouble(String name, PsUpdateIf parent) {
		m_name = name;
		m_parent = parent;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
		changed();
	}

	public double getValue() {
		return m_value;
	}

	public void setValue(double value) {
		m_value = value;
		changed();
	}

	public double getMin() {
		return m_min;
	}

	public double getMax() {
		return m_max;
	}

	public void setBounds(double min, double max) {
		m_min = min;
		m_max = max;
		changed();
	}

	public boolean isEnabled() {
		return m_enabled;
	}

	public void setEnabled(boolean enabled) {
		m_enabled = enabled;
		changed();
	}

	/** The panel follows what is set here. */
	protected void changed() {
		if (m_inspector != null)
			m_inspector.update(this);
	}

	public PsPanel newInspector(String suffix) {
		m_inspector = PsPanel.newInspector(this, suffix);
		return m_inspector;
	}

	/** Tells the parent that the value was moved. */
	public boolean update(Object event) {
		return m_parent.update(this);
	}
}
