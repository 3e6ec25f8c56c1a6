package jv.geom;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.function.Function;

import jv.object.PsUpdateIf;
import jv.vecmath.PdVector;

/**
 * Stand-in for the JavaView library's element set: vertices, elements (faces) and polygons
 * (lines), with the flags and colours they are shown with. It does no shading, so the normal and
 * texture coordinate calls keep nothing.
 */
public class PgElementSet implements PsUpdateIf {
	protected String m_name;
	protected PdVector[] m_vertex = new PdVector[0];
	protected int[][] m_element = new int[0][], m_polygon = new int[0][];
	protected boolean m_showVertices = true, m_showEdges = true, m_showElements = true, m_showPolygons = true;
	protected boolean m_showElementColors, m_showTransparency, m_showBackface, m_showElementTexture, m_showVertexLabels;
	protected Color m_edgeColor = Color.black, m_vertexColor = Color.red;
	protected Color[] m_elementColor = new Color[0];
	protected double m_vertexSize = 2, m_transparency;
	protected PgTexture m_texture;
	protected Component m_display;

	/**
	 * The dimension is ignored here, and vertices have whatever length their PdVector has;
	 * JavaView's element set takes its vertex dimension from this argument.
	 */
	public PgElementSet(int dim) {
	}

	public void setName(String name) {
		m_name = name;
	}

	public int getNumVertices() {
		return m_vertex.length;
	}

	public void setNumVertices(int number) {
		m_vertex = Arrays.copyOf(m_vertex, number);
	}

	public PdVector getVertex(int i) {
		return m_vertex[i];
	}

	public void setVertex(int i, PdVector vertex) {
		m_vertex[i] = vertex;
	}

	public int getNumElements() {
		return m_element.length;
	}

	public void setNumElements(int number) {
		m_element = Arrays.copyOf(m_element, number);
		m_elementColor = Arrays.copyOf(m_elementColor, number);
	}

	public int[] getElement(int i) {
		return m_element[i];
	}

	public void setElement(int i, int... vertices) {
		m_element[i] = vertices;
	}

	public int getNumPolygons() {
		return m_polygon.length;
	}

	public void setNumPolygons(int number) {
		m_polygon = Arrays.copyOf(m_polygon, number);
	}

	public int[] getPolygon(int i) {
		return m_polygon[i];
	}

	public void setPolygon(int i, int... vertices) {
		m_polygon[i] = vertices;
	}

	/** An m by n grid of vertices between the four corners, joined by (m-1)(n-1) quads. */
	public void buildQuadr(PdVector[] corner, int m, int n) {
		setNumVertices(m*n);
		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {
				double s = i/(m - 1.), t = j/(n - 1.);
				double[] v = new double[3];
				for (int k = 0; k < 3; k++)
					v[k] = (1 - s)*(1 - t)*corner[0].getEntry(k) + s*(1 - t)*corner[1].getEntry(k)
						+ s*t*corner[2].getEntry(k) + (1 - s)*t*corner[3].getEntry(k);
				setVertex(i*n + j, new PdVector(v[0], v[1], v[2]));
			}
		}
		setNumElements((m - 1)*(n - 1));
		for (int i = 0; i < m - 1; i++)
			for (int j = 0; j < n - 1; j++)
				setElement(i*(n - 1) + j, i*n + j, (i + 1)*n + j, (i + 1)*n + j + 1, i*n + j + 1);
	}

	public void showVertices(boolean show) {
		m_showVertices = show;
	}

	public boolean isShowingVertices() {
		return m_showVertices;
	}

	public void showEdges(boolean show) {
		m_showEdges = show;
	}

	public void showElements(boolean show) {
		m_showElements = show;
	}

	public void showPolygons(boolean show) {
		m_showPolygons = show;
	}

	public void showElementColors(boolean show) {
		m_showElementColors = show;
	}

	public void showTransparency(boolean show) {
		m_showTransparency = show;
	}

	public void showBackface(boolean show) {
		m_showBackface = show;
	}

	public void showElementTexture(boolean show) {
		m_showElementTexture = show;
	}

	public void showVertexLabels(boolean show) {
		m_showVertexLabels = show;
	}

	public void setGlobalEdgeColor(Color color) {
		m_edgeColor = color;
	}

	public void setGlobalVertexColor(Color color) {
		m_vertexColor = color;
	}

	public void setGlobalVertexSize(double size) {
		m_vertexSize = size;
	}

	public Color getElementColor(int i) {
		return m_elementColor[i];
	}

	public void setElementColor(int i, Color color) {
		m_elementColor[i] = color;
	}

	public void setTransparency(double transparency) {
		m_transparency = transparency;
	}

	public PgTexture getTexture() {
		return m_texture;
	}

	public void setTexture(PgTexture texture) {
		m_texture = texture;
	}

	public void makeQuadrElementTexture(int m, int n) {
	}

	public void makeVertexNormals() {
	}

	public void makeElementNormals() {
	}

	/** The display that shows this geometry. */
	public void setDisplay(Component display) {
		m_display = display;
	}

	/** Repaints the display that shows this geometry. */
	public boolean update(Object event) {
		if (m_display != null)
			m_display.repaint();
		return true;
	}

	/**
	 * Paints the texture image over the bounding box, the coloured elements, then the element
	 * outlines, polygons and vertices, each vertex placed on the screen by the display.
	 */
	public synchronized void paint(Graphics g, Function<PdVector, Point> screen) {
		Point[] p = new Point[m_vertex.length];
		Rectangle box = null;
		for (int i = 0; i < p.length; i++) {
			p[i] = screen.apply(m_vertex[i]);
			box = box == null ? new Rectangle(p[i]) : box.union(new Rectangle(p[i]));
		}
		if (m_showElementTexture && m_texture != null && box != null)
			g.drawImage(m_texture.getImage(), box.x, box.y, box.width, box.height, m_display);
		if (m_showElements && m_showElementColors) {
			for (int i = 0; i < m_element.length; i++) {
				Color c = m_elementColor[i];
				if (c == null)
					continue;
				g.setColor(m_showTransparency ? new Color(c.getRed(), c.getGreen(), c.getBlue(), (int)(255*(1 - m_transparency))) : c);
				g.fillPolygon(polygon(p, m_element[i]));
			}
		}
		g.setColor(m_edgeColor);
		if (m_showEdges)
			for (int[] element : m_element)
				g.drawPolygon(polygon(p, element));
		if (m_showPolygons) {
			for (int[] line : m_polygon) {
				Polygon polyline = polygon(p, line);
				g.drawPolyline(polyline.xpoints, polyline.ypoints, polyline.npoints);
			}
		}
		if (!m_showVertices)
			return;
		g.setColor(m_vertexColor);
		int r = (int)Math.ceil(m_vertexSize);
		for (int i = 0; i < p.length; i++) {
			g.fillOval(p[i].x - r, p[i].y - r, 2*r + 1, 2*r + 1);
			if (m_showVertexLabels)
				g.drawString(String.valueOf(i), p[i].x + r + 2, p[i].y - r - 2);
		}
	}

	protected static Polygon polygon(Point[] p, int[] vertices) {
		Polygon polygon = new Polygon();
		for (int v : vertices)
			polygon.addPoint(p[v].x, p[v].y);
		return polygon;
	}
}
