package jv.number;

import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the JavaView library's slider panel: a label with the name and value, and a
 * scrollbar in a thousand steps between the bounds.
 */
public class PuDouble_IP extends PsPanel implements AdjustmentListener {
	protected static final int STEPS = 1000;
	protected PuDouble m_double;
	protected Label m_label = new Label();
	protected Scrollbar m_bar = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, STEPS + 1);

	public PuDouble_IP() {
		add(m_label);
		add(m_bar);
		m_bar.addAdjustmentListener(this);
	}

	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_double = (PuDouble)parent;
		update(parent);
	}

	/** Shows the slider's name, value, bounds and enabled flag. */
	public boolean update(Object event) {
		m_label.setText(m_double.getName() + " " + String.format("%.2f", m_double.getValue()));
		double range = m_double.getMax() - m_double.getMin();
		m_bar.setValue((int)Math.round((m_double.getValue() - m_double.getMin())/range*STEPS));
		m_bar.setEnabled(m_double.isEnabled());
		return true;
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		m_double.setValue(m_double.getMin() + m_bar.getValue()*(m_double.getMax() - m_double.getMin())/STEPS);
		m_double.update(m_double);
	}
}
