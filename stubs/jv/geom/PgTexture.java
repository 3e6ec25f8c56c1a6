package jv.geom;

import java.awt.Image;

/**
 * Stand-in for the JavaView library's texture: its image.
 */
public class PgTexture {
	protected Image m_image;

	public void setImage(Image image) {
		m_image = image;
	}

	public Image getImage() {
		return m_image;
	}
}
