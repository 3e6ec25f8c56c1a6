import java.awt.Color;

import jv.geom.PgElementSet;
import jv.loader.PgJvxReader;
import jv.number.PuDouble;
import jv.project.PjProject;
import jv.project.PvCameraIf;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

/**
 * Projects a model from an eye point onto the projection plane z = constant. The scene holds the
 * model (poly), its projection (shadow), the plane and the segments from the eye to the model's
 * vertices (joininglines).
 */
public class PjPerspective extends PjProject {
	
	// The first category and its first model in each idiom, chosen when none is given.
	protected static final String[] first_category = {"Objetos de estudo", "Objects of study"};
	protected static final String[] first_solid = {"Ponto", "Point"};
	
	protected int idiom; // 0=pt-BR || 1=EN
	protected String category;
	protected String solid;
	protected boolean enable_choice;
	protected boolean showVertices = true;
	protected boolean showEdges = true;
	
	protected PuDouble projectionplanesize;
	protected PuDouble projectionplaneposition;
	// Yaw, pitch and roll of the model, in degrees.
	protected PuDouble rot1, rot2, rot3;
	
	protected PgElementSet poly;
	protected PgElementSet shadow;
	protected PgElementSet plane;
	protected PgElementSet joininglines;
	
	protected Model m_model;
	// The model's vertices as read and scaled, before the rotations.
	protected PdVector[] m_vertex;
	
	/**
	 * A category or solid that is null is the first one in the idiom.
	 */
	public PjPerspective(int idiom, String category, String solid, boolean enable_choice) {
		super("Perspective Projections");
		this.idiom = idiom;
		// idiom must be 0 or 1, since it indexes the two-entry arrays.
		this.category = category != null ? category : first_category[idiom];
		this.solid = solid != null ? solid : first_solid[idiom];
		this.enable_choice = enable_choice;
		
		projectionplanesize = new PuDouble("Visibility", this);
		// Visibility is the side of the square plane, so the plane is at most 10 wide.
		projectionplanesize.setBounds(0, 10);
		projectionplaneposition = new PuDouble("Position", this);
		rot1 = new PuDouble("Yaw", this);
		rot2 = new PuDouble("Pitch", this);
		rot3 = new PuDouble("Roll", this);
		for (PuDouble rot : new PuDouble[] {rot1, rot2, rot3})
			rot.setBounds(-180, 180);
		
		poly = new PgElementSet(3);
		shadow = new PgElementSet(3);
		shadow.setGlobalEdgeColor(Color.blue);
		shadow.setGlobalVertexColor(Color.blue);
		plane = new PgElementSet(3);
		plane.setGlobalEdgeColor(Color.gray);
		plane.showVertices(false);
		plane.showTransparency(true);
		plane.setTransparency(0.8);
		joininglines = new PgElementSet(3);
		joininglines.setGlobalEdgeColor(Color.lightGray);
		joininglines.showVertices(false);
		// init() runs here only when this exact class is built; a subclass calls it itself after
		// its own construction.
		if (getClass() == PjPerspective.class)
			init();
	}
	
	/**
	 * The auxiliary segments start in the scene, since their check box starts checked.
	 */
	public void init() {
		super.init();
		addGeometry(plane);
		addGeometry(joininglines);
		addGeometry(shadow);
		addGeometry(poly);
		selectGeometry(poly);
	}
	
	/**
	 * Reads the model's file into poly, scaled by the model's scale, sets the sliders and flags
	 * from the model, and projects it.
	 */
	public void loadGeometryFromFile(Model model) {
		m_model = model;
		// The name is resolved against this class's package, the default one, so models/ sits at
		// the resource root.
		PgJvxReader.read(getClass().getResourceAsStream(model.getPath()), poly);
		m_vertex = new PdVector[poly.getNumVertices()];
		for (int i = 0; i < m_vertex.length; i++) {
			PdVector v = poly.getVertex(i);
			// A vertex (1, 0.5, 0) with scale 12 is kept as (12, 6, 0); poly itself gets the
			// scaled vertices only in computeProjection.
			double scale = model.getScale();
			m_vertex[i] = new PdVector(scale*v.getEntry(0), scale*v.getEntry(1), scale*v.getEntry(2));
		}
		// The projection has the model's lines and faces; a segment joins the eye, vertex 0, to
		// each vertex.
		shadow.setNumVertices(m_vertex.length);
		shadow.setNumPolygons(poly.getNumPolygons());
		for (int i = 0; i < poly.getNumPolygons(); i++)
			shadow.setPolygon(i, poly.getPolygon(i));
		shadow.setNumElements(poly.getNumElements());
		for (int i = 0; i < poly.getNumElements(); i++)
			shadow.setElement(i, poly.getElement(i));
		// Model vertex i is vertex i + 1 here, giving length + 1 vertices and one segment per
		// model vertex.
		joininglines.setNumVertices(m_vertex.length + 1);
		joininglines.setNumPolygons(m_vertex.length);
		for (int i = 0; i < m_vertex.length; i++)
			joininglines.setPolygon(i, 0, i + 1);
		
		// The plane moves between the eye and zMax.
		projectionplaneposition.setBounds(model.getEye().getEntry(2), model.getZMax());
		// The bounds are set first, so the value is set against the new model's range.
		projectionplaneposition.setValue(model.getZVal());
		projectionplaneposition.setEnabled(model.isPositionEnabled());
		projectionplanesize.setValue(model.getVisibility());
		for (PuDouble rot : new PuDouble[] {rot1, rot2, rot3}) {
			// Each new model starts unrotated; with rotation disabled the sliders stay at zero.
			rot.setValue(0);
			rot.setEnabled(model.isRotationEnabled());
		}
		for (PgElementSet geom : new PgElementSet[] {poly, shadow}) {
			geom.showVertices(showVertices);
			geom.showEdges(showEdges);
			geom.showVertexLabels(model.isShowingVertexLabels());
		}
		computeProjection();
	}
	
	/**
	 * Turns the model by yaw, pitch and roll into poly; projects each vertex V from the eye E
	 * onto the plane z = p, at E + (p - E.z)/(V.z - E.z)*(V - E), into shadow; and places the
	 * plane, a square of side "size" centred on the eye's x and y.
	 */
	protected void computeProjection() {
		PdVector eye = m_model.getEye();
		double p = projectionplaneposition.getValue();
		joininglines.setVertex(0, eye);
		for (int i = 0; i < m_vertex.length; i++) {
			double[] v = {m_vertex[i].getEntry(0), m_vertex[i].getEntry(1), m_vertex[i].getEntry(2)};
			// Yaw, then pitch, then roll; turns do not commute, so reordering these changes the
			// result.
			turn(v, 2, 0, rot1.getValue());
			turn(v, 1, 2, rot2.getValue());
			turn(v, 0, 1, rot3.getValue());
			poly.setVertex(i, new PdVector(v[0], v[1], v[2]));
			joininglines.setVertex(i + 1, poly.getVertex(i));
			// With eye (0, 0, -25), p = -15 and V = (3, 0, 5), t = 10/30 = 1/3 and the shadow
			// lands at x = 1. A vertex at the eye's z divides by zero and gives infinite or NaN
			// coordinates.
			double t = (p - eye.getEntry(2))/(v[2] - eye.getEntry(2));
			shadow.setVertex(i, new PdVector(eye.getEntry(0) + t*(v[0] - eye.getEntry(0)),
					eye.getEntry(1) + t*(v[1] - eye.getEntry(1)), p));
		}
		// h is half the side: a visibility of 2 puts the corners 1 off the eye's x and y.
		double h = projectionplanesize.getValue()/2;
		plane.setNumVertices(4);
		plane.setVertex(0, new PdVector(eye.getEntry(0) - h, eye.getEntry(1) - h, p));
		plane.setVertex(1, new PdVector(eye.getEntry(0) + h, eye.getEntry(1) - h, p));
		plane.setVertex(2, new PdVector(eye.getEntry(0) + h, eye.getEntry(1) + h, p));
		plane.setVertex(3, new PdVector(eye.getEntry(0) - h, eye.getEntry(1) + h, p));
		plane.setNumElements(1);
		plane.setElement(0, 0, 1, 2, 3);
	}
	
	/**
	 * Turns v by the angle in degrees in the plane of axes i and j, from axis i toward axis j:
	 * yaw turns z toward x about y, pitch y toward z about x, roll x toward y about z.
	 */
	protected static void turn(double[] v, int i, int j, double degrees) {
		double c = Math.cos(Math.toRadians(degrees));
		double s = Math.sin(Math.toRadians(degrees));
		// v[i] is saved because it is overwritten before v[j] is computed. At 90 degrees, (1, 0)
		// in axes i, j becomes (0, 1).
		double vi = v[i];
		v[i] = vi*c - v[j]*s;
		v[j] = vi*s + v[j]*c;
	}
	
	/**
	 * A slider moved: the projection is computed again and the display updated.
	 */
	public boolean update(Object event) {
		// Only slider events recompute; every event still goes to the superclass.
		if (event instanceof PuDouble)
			computeProjection();
		return super.update(event);
	}
	
	/**
	 * The camera looks at the scene from the current model's distance.
	 */
	public void updateCamera() {
		PvDisplayIf display = getDisplay();
		PvCameraIf camera = display.getCamera();
		// m_model must be loaded before this is called, since its distance is read.
		camera.setViewDir(new PdVector(0, 0, -1));
		camera.setInterest(new PdVector(0, 0, 0));
		camera.setRoll(0.0);
		camera.setDist(m_model.getDist());
		
		camera.update(camera);
		display.update(display);
	}
}
