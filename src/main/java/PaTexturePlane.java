import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;

import jv.viewer.PvDisplay;
import jv.viewer.PvViewer;

/**
 * Starts the textured plane: the picture named by the parameter image on a width by height
 * rectangle, seen from the camera at the parameter distance.
 */
public class PaTexturePlane extends Applet {
	
	protected PjTexturePlane m_project;
	
	public void init() {
		new PvViewer(this, null);
		
		// A missing or non-numeric width, height or distance makes parseDouble throw; there is no
		// default.
		m_project = new PjTexturePlane(getParameter("image"), Double.parseDouble(getParameter("width")),
				Double.parseDouble(getParameter("height")), Double.parseDouble(getParameter("distance")));
		
		PvDisplay display = new PvDisplay();
		display.setBackgroundColor(Color.white);
		m_project.setDisplay(display);
		m_project.start();
		
		this.setLayout(new BorderLayout());
		// Only the display is added; this applet has no inspector panel.
		this.add(display, BorderLayout.CENTER);
	}
}
