/*
 * Drives the perspective applet through AppletViewer and its inspector panel, then checks the
 * PjPerspective geometries behind it. The helpers open the applet, pick list items, toggle check
 * boxes and move sliders, each inside EventQueue.invokeAndWait, so an action and the recomputation
 * it starts have finished before the next assertion runs. Expected coordinates are traced by hand
 * from the eye (0, 0, -25) and the projection formula t = (p - eye.z)/(v.z - eye.z).
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;

import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/**
 * The perspective projections, started by the applet host as a user starts them.
 */
public class PaPerspectiveTest {
	
	protected static PjPerspective_IP open(String... parameters) throws Exception {
		// args[0] is the applet class and the parameters follow it, the form AppletViewer.open
		// expects; component 1 is the inspector, added after the display in PaPerspective.init.
		String[] args = new String[parameters.length + 1];
		args[0] = "PaPerspective";
		System.arraycopy(parameters, 0, args, 1, parameters.length);
		return (PjPerspective_IP)AppletViewer.open(args).getComponent(1);
	}
	
	// What the user does is handled on the event thread, as the painting is.
	protected static void choose(PjPerspective_IP ip, Choice choice, int index) throws Exception {
		EventQueue.invokeAndWait(() -> {
			// Selecting an item in code fires no ItemEvent in AWT, so the event is passed to
			// itemStateChanged by hand.
			choice.select(index);
			ip.itemStateChanged(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getSelectedItem(), ItemEvent.SELECTED));
		});
	}
	
	protected static void click(PjPerspective_IP ip, Checkbox box) throws Exception {
		EventQueue.invokeAndWait(() -> {
			// setState fires no ItemEvent either; the event carries SELECTED or DESELECTED to
			// match the new state.
			box.setState(!box.getState());
			ip.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
					box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}
	
	/** Moves a slider as its panel does. */
	protected static void slide(PuDouble slider, double value) throws Exception {
		EventQueue.invokeAndWait(() -> {
			slider.setValue(value);
			slider.update(slider);
		});
	}
	
	protected static void assertVertex(PdVector v, double x, double y, double z) {
		// Compares the three coordinates together with a tolerance of 1e-9, which absorbs the
		// rounding of the sines, cosines and divisions.
		assertArrayEquals(new double[] {x, y, z}, new double[] {v.getEntry(0), v.getEntry(1), v.getEntry(2)}, 1e-9);
	}
	
	@Test
	public void choosingAModelLoadsItAndProjectsIt() throws Exception {
		PjPerspective_IP ip = open();
		// In the default idiom 0, category 1 and item 1 give the Portuguese cube, whose vertex 7
		// is (1, 1, 1).
		choose(ip, ip.poly_category, 1);
		choose(ip, ip.poly_name, 1);
		PjPerspective p = ip.m_pjPerspective;
		assertEquals("Cubo", ip.poly_name.getSelectedItem());
		assertEquals(8, p.poly.getNumVertices());
		assertVertex(p.poly.getVertex(7), 1, 1, 1);
		// From the eye (0, 0, -25) onto z = -15: 10/26 of the way to (1, 1, 1).
		assertVertex(p.shadow.getVertex(7), 10/26., 10/26., -15);
		// The projection takes over the model's 6 faces through loadGeometryFromFile.
		assertEquals(6, p.shadow.getNumElements());
	}
	
	@Test
	public void verticesBoxHidesAndShowsTheVertices() throws Exception {
		PjPerspective_IP ip = open();
		PjPerspective p = ip.m_pjPerspective;
		click(ip, ip.viewVerticesCB);
		// Hiding must reach the flag and both poly and shadow, since loadGeometryFromFile applies
		// showVertices to both.
		assertFalse(p.showVertices || p.poly.isShowingVertices() || p.shadow.isShowingVertices());
		click(ip, ip.viewVerticesCB);
		assertTrue(p.showVertices && p.poly.isShowingVertices() && p.shadow.isShowingVertices());
	}
	
	@Test
	public void auxiliarySegmentsBoxTakesThemOutOfTheSceneAndBack() throws Exception {
		PjPerspective_IP ip = open();
		PjPerspective p = ip.m_pjPerspective;
		PvDisplay display = (PvDisplay)p.getDisplay();
		assertTrue(Arrays.asList(display.getGeometries()).contains(p.joininglines));
		// The eye is joininglines vertex 0, and segment 0 runs from it to vertex 1, which holds
		// the model's vertex 0.
		assertVertex(p.joininglines.getVertex(0), 0, 0, -25);
		assertArrayEquals(new int[] {0, 1}, p.joininglines.getPolygon(0));
		click(ip, ip.viewJoiningLinesCB);
		assertFalse(Arrays.asList(display.getGeometries()).contains(p.joininglines));
		click(ip, ip.viewJoiningLinesCB);
		assertTrue(Arrays.asList(display.getGeometries()).contains(p.joininglines));
	}
	
	@Test
	public void planeSlidersMoveAndSizeThePlane() throws Exception {
		PjPerspective_IP ip = open();
		PjPerspective p = ip.m_pjPerspective;
		// The point (1, 1, 0), seen from (0, 0, -25); the plane moves between the eye and zMax 0.
		assertEquals(-25, p.projectionplaneposition.getMin(), 0);
		assertEquals(0, p.projectionplaneposition.getMax(), 0);
		slide(p.projectionplaneposition, -5);
		// t = (-5 + 25)/(0 + 25) = 0.8, so (1, 1, 0) lands at (0.8, 0.8, -5).
		assertVertex(p.shadow.getVertex(0), 0.8, 0.8, -5);
		slide(p.projectionplanesize, 4);
		// A size of 4 gives a half side of 2 around the eye's x and y, both 0.
		assertVertex(p.plane.getVertex(0), -2, -2, -5);
		assertVertex(p.plane.getVertex(2), 2, 2, -5);
		// The animals' plane is fixed.
		choose(ip, ip.poly_category, 2);
		// Choosing the animals category loads a model with position disabled, and its plane sits
		// at z = -12, taken from that model.
		assertFalse(p.projectionplaneposition.isEnabled());
		assertEquals(-12, p.plane.getVertex(0).getEntry(2), 0);
	}
	
	@Test
	public void rotationSlidersTurnTheModel() throws Exception {
		PjPerspective_IP ip = open();
		PjPerspective p = ip.m_pjPerspective;
		// The point can't be turned; the cube can.
		assertFalse(p.rot1.isEnabled());
		choose(ip, ip.poly_category, 1);
		choose(ip, ip.poly_name, 1);
		assertTrue(p.rot1.isEnabled());
		slide(p.rot1, 90);
		// Yaw turns z toward x: with cos 0 and sin 1, z = 1 - x = -1 and x = 1 + 0 = 1.
		assertVertex(p.poly.getVertex(7), 1, 1, -1);
		// Each slider goes back to 0 before the next one, so only one turn applies;
		// computeProjection always starts from the unturned m_vertex.
		slide(p.rot1, 0);
		slide(p.rot2, 90);
		// Pitch turns y toward z: y = 0 - z = -1 and z = 1.
		assertVertex(p.poly.getVertex(7), 1, -1, 1);
		slide(p.rot2, 0);
		slide(p.rot3, 90);
		// Roll turns x toward y: x = -y = -1 and y = 1.
		assertVertex(p.poly.getVertex(7), -1, 1, 1);
		double t = 10/26.;
		// t = (-15 + 25)/(1 + 25) = 10/26, applied to x = -1 and y = 1.
		assertVertex(p.shadow.getVertex(7), -t, t, -15);
		// Another model starts unturned.
		choose(ip, ip.poly_name, 2);
		// loadGeometryFromFile sets all three rotation sliders back to 0 for the new model.
		assertEquals(0, p.rot3.getValue(), 0);
	}
	
	@Test
	public void englishWithAPreselectedModelAndNoChoice() throws Exception {
		PjPerspective_IP ip = open("idiom=1", "category=Platonic Solids", "solid=Cube", "enable_choice=false");
		// The inspector's first component is a label with the name passed to PjProject's
		// constructor.
		assertEquals("Perspective Projections", ((Label)ip.getComponent(0)).getText());
		assertEquals("Cube", ip.poly_name.getSelectedItem());
		assertEquals(8, ip.m_pjPerspective.poly.getNumVertices());
		// With enable_choice=false, neither list can be changed.
		assertFalse(ip.poly_category.isEnabled() || ip.poly_name.isEnabled());
	}
	
	@Test
	public void everyModelLoads() throws Exception {
		PjPerspective_IP ip = open();
		for (int c = 0; c < ip.poly_category.getItemCount(); c++) {
			choose(ip, ip.poly_category, c);
			for (int n = 0; n < ip.poly_name.getItemCount(); n++) {
				choose(ip, ip.poly_name, n);
				// The delimiter \A matches only at the start of the input, so next() returns the
				// whole resource as one string.
				String file = new Scanner(getClass().getResourceAsStream(ip.model.getPath()), "UTF-8").useDelimiter("\\A").next();
				// A split limit of -1 keeps trailing empty parts, so n literal "<p>" tags give n +
				// 1 parts; for example, "<p>a</p><p>b</p>" gives 3 parts and 2 vertices. The file
				// text serves as the failure message.
				assertEquals(file, file.split("<p>", -1).length - 1, ip.m_pjPerspective.poly.getNumVertices());
			}
		}
	}
}
