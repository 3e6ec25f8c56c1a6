package jv.object;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

/**
 * Stand-in for the JavaView library's panel: an AWT panel that stacks its components in rows,
 * and the inspector panel of an object.
 */
public class PsPanel extends Panel implements PsUpdateIf {
	protected PsUpdateIf m_parent;

	public PsPanel() {
		setLayout(new GridBagLayout());
	}

	/** Each component added without constraints takes a row of its own, as wide as the panel. */
	protected void addImpl(Component comp, Object constraints, int index) {
		GridBagConstraints row = new GridBagConstraints();
		row.gridwidth = GridBagConstraints.REMAINDER;
		row.fill = GridBagConstraints.HORIZONTAL;
		row.weightx = 1;
		super.addImpl(comp, constraints == null ? row : constraints, index);
	}

	/** Adds a number of separating lines. */
	public void addLine(int number) {
		for (int i = 0; i < number; i++) {
			Panel line = new Panel();
			line.setBackground(Color.gray);
			line.setPreferredSize(new Dimension(1, 2));
			add(line);
		}
	}

	public void setParent(PsUpdateIf parent) {
		m_parent = parent;
	}

	public boolean update(Object event) {
		return false;
	}

	/**
	 * Builds the panel class named by the object's class name and the suffix, walking up the
	 * superclasses to the first that exists, and sets the object as its parent.
	 */
	public static PsPanel newInspector(PsUpdateIf object, String suffix) {
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				PsPanel panel = (PsPanel)Class.forName(c.getName() + suffix).getDeclaredConstructor().newInstance();
				panel.setParent(object);
				return panel;
			} catch (ClassNotFoundException e) {
				// the superclass is tried next
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}
}
