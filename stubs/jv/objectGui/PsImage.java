package jv.objectGui;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the JavaView library's image: a picture file read with the JDK.
 */
public class PsImage {
	protected String m_file;
	protected Image m_image;

	public PsImage(String file) {
		m_file = file;
	}

	/** Reads the picture and waits for it; a file that can't be read leaves no image. */
	public void loadImage() {
		try {
			m_image = ImageIO.read(new File(m_file));
		} catch (IOException e) {
			m_image = null;
		}
	}

	public Image getImage() {
		return m_image;
	}
}
