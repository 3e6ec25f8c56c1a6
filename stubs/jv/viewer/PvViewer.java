package jv.viewer;

import java.applet.Applet;
import java.awt.Frame;

/**
 * Stand-in for the JavaView library's viewer, which the applets create first; the displays here
 * need nothing from it.
 */
public class PvViewer {

	public PvViewer(Applet applet, Frame frame) {
	}
}
