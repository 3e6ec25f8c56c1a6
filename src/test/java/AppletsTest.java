/*
 * Opens three applets with AppletViewer.open, which builds each one from its class name and
 * name=value parameters, runs init and start, and returns it. Each test then reads the applet's
 * components or fields to check what it built. The textured plane is refined off the test thread,
 * so that test polls and then reads the face under its lock.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.io.File;

import org.junit.Test;

import jv.geom.PgElementSet;
import jv.viewer.PvDisplay;

/**
 * PlaneImage, PlaySound and the textured plane, started by the applet host as a user starts them.
 */
public class AppletsTest {
	
	@Test
	public void planeImageShowsASmallCubeInsideTheBigOne() throws Exception {
		// The display is the applet's first component; cube[0] spans plus and minus 0.5 and
		// cube[1] half of that, checked at opposite corners 0 and 7.
		PgElementSet[] cube = ((PvDisplay)AppletViewer.open("PlaneImage").getComponent(0)).getGeometries();
		PaPerspectiveTest.assertVertex(cube[0].getVertex(0), -.5, -.5, -.5);
		PaPerspectiveTest.assertVertex(cube[0].getVertex(7), .5, .5, .5);
		PaPerspectiveTest.assertVertex(cube[1].getVertex(0), -.25, -.25, -.25);
		PaPerspectiveTest.assertVertex(cube[1].getVertex(7), .25, .25, .25);
		assertArrayEquals(new int[] {4, 5, 7, 6}, cube[0].getElement(5));
		assertEquals(Color.red, cube[0].getElementColor(5));
		assertFalse(cube[0].isShowingVertices());
	}
	
	@Test
	public void playSoundLoadsTheNamedClipAndIsSilentWithoutOne() throws Exception {
		PlaySound sound = (PlaySound)AppletViewer.open("PlaySound", "moveFileName=src/main/resources/sounds/move.wav");
		// The file name is resolved against the code base, the current folder.
		assertEquals(new File("src/main/resources/sounds/move.wav").getAbsoluteFile().toURI().toURL(), sound.moveSound);
		// With the parameter given, the clip data is loaded, and playMove must then run without
		// failing.
		assertNotNull(sound.moveSoundData);
		sound.playMove();
		
		// Without moveFileName the data stays null, and playMove must still return quietly.
		sound = (PlaySound)AppletViewer.open("PlaySound");
		assertNull(sound.moveSoundData);
		sound.playMove();
	}
	
	@Test
	public void texturePlaneShowsItsPictureOnARefinedRectangle() throws Exception {
		PjTexturePlane project = ((PaTexturePlane)AppletViewer.open("PaTexturePlane",
				"image=src/main/resources/images/plane.png", "width=4", "height=2", "distance=10")).m_project;
		// The polling below waits at most 200 times 50 ms, about 10 seconds, for the 1024
		// elements; after that the assertions run and fail instead of waiting longer.
		PgElementSet face = project.m_face[0];
		// The picture loads and the plane is refined on a background thread.
		for (int i = 0; i < 200 && face.getNumElements() < 1024; i++)
			Thread.sleep(50);
		// Reads under face's monitor, the same lock its synchronized paint takes.
		synchronized (face) {
			assertEquals(1024, face.getNumElements());
			// A width of 4 and a height of 2 put the corners at plus and minus half of each: (-2,
			// -1) and (2, 1), on z = 0.
			PaPerspectiveTest.assertVertex(face.getVertex(0), -2, -1, 0);
			PaPerspectiveTest.assertVertex(face.getVertex(3), 2, 1, 0);
		}
		assertNotNull(face.getTexture().getImage());
	}
}
