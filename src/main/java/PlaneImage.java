import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;
import jv.viewer.PvViewer;

/**
 * With the jView applet you are able to display geometry objects in an 
 * interactive 3D view framework. Through three dimensional range input the 
 * displayed object can be rotated, shifted or scaled. jView supports several 
 * geometry types and provides several options for the geometry display as
 * e.g. shading and coloring.
 * <p>
 * This demo show how to add a cube with slices to a simple viewer.
 * It demonstrates:<ul>
 * <li> How to make a simple user defined geometry object.
 * <li> How to display geometry objects in an 3D viewer.
 * <li> How to modify the user interface of jView.
 * </ul>
 * <b>Review questions:</b>
 * <br>Rotate the object or use the "ReferenceView".
 * What do you observe ?
 * <br>>Find function which allows to edit reference 
 * pictures during execution ?
 */

public class PlaneImage extends Applet 
{ 
	// Method to create geometry object within display.
	public PgElementSet buildCube(double x0, double y0, double z0, double size)
	{  
		// Get cube corner.	  
		x0 = x0-size/2; 
		// Shifting by half the size turns the given centre into the minimum corner, so centre
		// (0,0,0) with size 1 gives corner (-0.5,-0.5,-0.5).
		y0 = y0-size/2; 
		z0 = z0-size/2; 
		// Initialize cube.
		PgElementSet cube= new PgElementSet(3);
		// Counts are set before any setVertex or setElement call, since indices 0..7 and 0..5 must
		// already exist.
		cube.setNumElements(6);
		cube.setNumVertices(8);
		// Define coordinates.
		cube.setVertex(0, new PdVector(x0,y0,z0));
		// Vertex index bits: adding size in x sets bit 0, in y bit 1, in z bit 2.
		cube.setVertex(1, new PdVector(x0+size,y0,z0));
		cube.setVertex(2, new PdVector(x0,y0+size,z0));
		cube.setVertex(3, new PdVector(x0+size,y0+size,z0));
		cube.setVertex(4, new PdVector(x0,y0,z0+size));
		cube.setVertex(5, new PdVector(x0+size,y0,z0+size));
		cube.setVertex(6, new PdVector(x0,y0+size,z0+size));
		cube.setVertex(7, new PdVector(x0+size,y0+size,z0+size));
		// Define element topology of cube.
		cube.setElement(0,0,1,3,2);
		cube.setElement(1,0,1,5,4);
		cube.setElement(2,1,3,7,5);
		cube.setElement(3,3,2,6,7);
		cube.setElement(4,0,2,6,4);
		// Face 5 is the top face at z0+size; it is the one coloured red below.
		cube.setElement(5,4,5,7,6);
		return cube;
	}
	// Initialize applet.
	public void init()
	{
	    // Set viewer.
    	new PvViewer(this, null);
         
    	// Get display and modify.
    	PvDisplay display = new PvDisplay();
     	display.showAxes(false);
    	display.showBndBox(true);
    	display.setBackgroundColor (Color.white);
    	
    	// Cube defined by elements:
    	PgElementSet bigCube = buildCube(0.,0.,0., 1.);
    	// Same centre as the big cube, so the small cube sits fully inside it and is seen through
    	// the transparent faces.
    	PgElementSet smallCube = buildCube(0.,0.,0., 0.5);

        bigCube.setGlobalEdgeColor   (Color.black);
        // Vertex appearance:
        bigCube.setGlobalVertexColor (Color.red);
        bigCube.setGlobalVertexSize  (2.0);
                
    	bigCube.showElementColors(true);
        // Index 5 refers to the top face defined in buildCube.
        bigCube.setElementColor(5, Color.red);    	
        bigCube.setTransparency(0.5);
        bigCube.showVertices(false);
    	bigCube.showTransparency(true);
    	bigCube.showElementColors(true);
    	bigCube.showElements(true);
    	bigCube.showEdges(true);
    	
    	// Add geometry object to display.
     	display.addGeometry(bigCube);
     	display.addGeometry(smallCube);
         
	 	// Place display over applet area.
     	this.setLayout(new BorderLayout());
     	this.add(display, BorderLayout.CENTER);
	}
}
