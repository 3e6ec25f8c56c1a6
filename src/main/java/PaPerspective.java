import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;

import jv.viewer.PvDisplay;
import jv.viewer.PvViewer;

/**
 * Starts the perspective projections: the display, and the project's panel beside it.
 * Optional parameters: idiom (0 pt-BR, 1 EN), category and solid (names in that idiom) and
 * enable_choice (true or false).
 */
public class PaPerspective extends Applet {
	
	protected PjPerspective m_project;
	
	public void init() {
		new PvViewer(this, null);
		
		String idiom = getParameter("idiom");
		String enable_choice = getParameter("enable_choice");
		// A non-numeric idiom throws here, and one other than 0 or 1 fails when the two-entry
		// arrays are indexed. A missing enable_choice enables the choices; any value but true,
		// ignoring case, disables them.
		m_project = new PjPerspective(idiom == null ? 0 : Integer.parseInt(idiom),
				getParameter("category"), getParameter("solid"),
				enable_choice == null || Boolean.parseBoolean(enable_choice));
		
		PvDisplay display = new PvDisplay();
		display.setBackgroundColor(Color.white);
		m_project.setDisplay(display);
		m_project.start();
		
		this.setLayout(new BorderLayout());
		this.add(display, BorderLayout.CENTER);
		this.add(m_project.newInspector("_IP"), BorderLayout.EAST);
	}
}
