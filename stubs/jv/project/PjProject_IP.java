package jv.project;

import java.awt.Font;
import java.awt.Label;

import jv.object.PsPanel;

/**
 * Stand-in for the JavaView library's project panel.
 */
public class PjProject_IP extends PsPanel {

	public void init() {
		removeAll();
	}

	/** The title goes on top of the panel. */
	public void addTitle(String title) {
		Label label = new Label(title, Label.CENTER);
		label.setFont(new Font("TimesRoman", Font.BOLD, 16));
		add(label, 0);
	}
}
