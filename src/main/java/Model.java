import jv.vecmath.PdVector;

/**
 * A model file with its names in each idiom, and the scene it is shown in: the eye, the
 * projection plane's position (z value, bounded by zMax) and size (visibility), the scale of the
 * file, and the camera distance.
 */
public class Model {
	
	protected String[] m_category;
	protected String[] m_names;
	protected String m_extension;
	protected String m_file;
	// The first two flags tell whether vertices and edges are shown; the last two are kept.
	protected boolean[] m_flags;
	
	/**
	 * The defaults put the eye at z -25 and the plane at z -15, inside the slider range from the
	 * eye's z to zMax of 0.
	 */
	protected PdVector m_eye = new PdVector(0, 0, -25);
	protected double m_zVal = -15;
	protected double m_zMax = 0;
	protected double m_visibility = 2;
	protected double m_scale = 1;
	protected double m_dist = 50;
	protected boolean m_position = true;
	protected boolean m_rotation = true;
	protected boolean m_vertexLabels = false;
	
	public Model(String[] category, String[] names, String ext, String file,
				boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
		m_category = category;
		m_names = names;
		m_extension = ext;
		m_file = file;
		// The four flags are kept in this array in argument order, so the order of flag1 to flag4
		// fixes their meaning.
		m_flags = new boolean[] {flag1, flag2, flag3, flag4};
	}
	
	public String getName(int idiom) {
		return m_names[idiom];
	}
	
	/** The resource the model is read from. */
	public String getPath() {
		// A file "animal-horse" with extension "jvx" gives "models/animal-horse.jvx".
		return "models/" + m_file + "." + m_extension;
	}
	
	public boolean isShowingVertices() {
		return m_flags[0];
	}
	
	public boolean isShowingEdges() {
		return m_flags[1];
	}
	
	public PdVector getEye() {
		return m_eye;
	}
	
	public void setEye(double x, double y, double z) {
		// A new vector replaces the old one, so a vector already returned by getEye keeps the old
		// eye.
		m_eye = new PdVector(x, y, z);
	}
	
	public double getZVal() {
		return m_zVal;
	}
	
	public void setZVal(double zVal) {
		m_zVal = zVal;
	}
	
	public double getZMax() {
		return m_zMax;
	}
	
	public void setZMax(double zMax) {
		m_zMax = zMax;
	}
	
	public double getVisibility() {
		return m_visibility;
	}
	
	public void setVisibility(double visibility) {
		m_visibility = visibility;
	}
	
	public double getScale() {
		return m_scale;
	}
	
	public void setScale(double scale) {
		m_scale = scale;
	}
	
	public double getDist() {
		return m_dist;
	}
	
	public void setDist(double dist) {
		m_dist = dist;
	}
	
	public boolean isPositionEnabled() {
		return m_position;
	}
	
	public void enablePosition(boolean enable) {
		m_position = enable;
	}
	
	public boolean isRotationEnabled() {
		return m_rotation;
	}
	
	public void enableRotation(boolean enable) {
		m_rotation = enable;
	}
	
	public boolean isShowingVertexLabels() {
		return m_vertexLabels;
	}
	
	public void showVertexLabels(boolean show) {
		m_vertexLabels = show;
	}
}
