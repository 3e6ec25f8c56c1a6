/*
 * Shows one image as a texture on a flat rectangle of the given width and height, centred at the
 * origin in the z = 0 plane, with the camera looking down the negative z axis from a set distance.
 * The constructor creates one element set per face and calls `init`, which builds the quad
 * geometry. `start` launches a thread whose `run` method loads the image, attaches it as an
 * element texture, refines the mesh and resets the camera. `start` and `run` set identical camera
 * values.
 */
import jv.geom.PgElementSet;
import jv.geom.PgTexture;
import jv.objectGui.PsImage;
import jv.project.PjProject;
import jv.project.PvCameraIf;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

import jvx.geom.PwRefineElementSet;

public class PjTexturePlane extends PjProject implements Runnable {

	protected String	imageFileName;
	protected double			imageWidth;
	protected double			imageHeight;
	protected double 				dist;
	
	/**
	 * Only one face exists, and m_texImage receives a file name only at index 0.
	 */
	protected int				number_of_faces = 1;
	protected String[]			m_texImage;
	protected PsImage[]			m_image;
	protected PgElementSet[]	m_face;
	protected PwRefineElementSet	m_refine;
	
	// Constructor
	public PjTexturePlane (String filename, double width, double height, double distance) {
		super("Textured Plane");
		imageFileName = filename;
		imageWidth = width;
		imageHeight = height;
		dist = distance;
		
		m_refine = new PwRefineElementSet();
	
		// one texture image file per face
		m_texImage = new String[number_of_faces];
		m_texImage[0] = imageFileName;
	
		m_image = new PsImage[number_of_faces];
		m_face = new PgElementSet[number_of_faces];
		for (int i = 0; i < number_of_faces; i++)
			m_face[i] = new PgElementSet(3);
		// init runs only for an exact PjTexturePlane, and only after the arrays exist, since init
		// uses m_face.
		if (getClass() == PjTexturePlane.class)
			init();
	}
	
	public void start() {
		// Image loading runs on its own thread, so start does not wait for it before setting the
		// camera.
		new Thread(this, "JavaView: loading texture images").start();
		super.start();
		
		PvDisplayIf display = getDisplay();
		PvCameraIf camera = display.getCamera();
		camera.setViewDir(new PdVector(0, 0, -1));
		camera.setInterest(new PdVector(0, 0, 0));
		camera.setRoll(0.0);
		
		camera.setDist(dist);
		
		camera.update(camera);
		display.update(display);
	}
	
	public void run() {	
		// load the texture image of each face and store it in m_image[i]
		for (int i = 0; i < number_of_faces; i++) {
			m_image[i] = new PsImage(m_texImage[i]);
			if (m_image[i] != null) {
				m_image[i].loadImage();
				
				//Generating the corresponding Element Texture to the face
				m_face[i].makeQuadrElementTexture(2, 2);
				PgTexture texture = new PgTexture();
				//storing the previous image file on the texture
				texture.setImage(m_image[i].getImage());
				//storing the texture on the actual face m_face[i]
				m_face[i].setTexture(texture);
				m_face[i].showElementTexture(true);
				m_face[i].update(m_face[i]);  //updating the m_face[i] after setTexture
				
				m_face[i].showEdges(false);
				
				// Now let's refine the element set a few times.	
				m_refine.setGeometry(m_face[i]);
				// The texture is attached and edges are hidden before refining, and the face is
				// updated again afterwards.
				m_refine.refineQuadrisection();
				m_refine.refineQuadrisection();
				m_refine.refineQuadrisection();
				m_refine.refineQuadrisection();
				m_refine.refineQuadrisection();
				
				m_face[i].update(m_face[i]);	
			}
		}
		
		PvDisplayIf display = getDisplay();
		// The camera is reset only when a display exists.
		if (display != null) {
			PvCameraIf camera = display.getCamera();
			camera.setViewDir(new PdVector(0, 0, -1)	);
			camera.setInterest(new PdVector(0, 0, 0));
			camera.setRoll(0.0);
			camera.setDist(dist);
			
			camera.update(camera);
			display.update(display);
		}
	}
	
	public void init() {
		super.init();
		
		// Compute the top face, centered at the origin
		PdVector[] coord = new PdVector[4];
		// With width 4 and height 2, the corners are (-2,-1,0), (2,-1,0), (2,1,0) and (-2,1,0),
		// counter-clockwise when viewed from +z.
		coord[0] = new PdVector(-imageWidth/2, -imageHeight/2, 0.0);
		coord[1] = new PdVector( imageWidth/2, -imageHeight/2, 0.0);
		coord[2] = new PdVector( imageWidth/2,  imageHeight/2, 0.0);
		coord[3] = new PdVector(-imageWidth/2,  imageHeight/2, 0.0);
		m_face[0].buildQuadr(coord, 2, 2);
		m_face[0].setName("Top");
		
		for (int i = 0; i < number_of_faces; i++) {
			m_face[i].makeVertexNormals();
			m_face[i].makeElementNormals();
			// Backfaces are shown, so the plane remains visible from either side.
			m_face[i].showBackface(true);
			addGeometry(m_face[i]);
		}
		selectGeometry(m_face[0]);
	}
}
