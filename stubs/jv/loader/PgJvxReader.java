package jv.loader;

import java.io.InputStream;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;

/**
 * Stand-in for the JavaView library's jvx loader: reads the points (p), lines (l) and faces (f)
 * of a jvx file into a geometry, with the JDK's XML parser.
 */
public class PgJvxReader {

	public static void read(InputStream in, PgElementSet geom) {
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IllegalArgumentException("No jvx file could be read", e);
		}
		NodeList points = doc.getElementsByTagName("p");
		geom.setNumVertices(points.getLength());
		for (int i = 0; i < points.getLength(); i++) {
			double[] p = Arrays.stream(entries(points.item(i))).mapToDouble(Double::parseDouble).toArray();
			geom.setVertex(i, new PdVector(p[0], p[1], p[2]));
		}
		NodeList lines = doc.getElementsByTagName("l");
		geom.setNumPolygons(lines.getLength());
		for (int i = 0; i < lines.getLength(); i++)
			geom.setPolygon(i, Arrays.stream(entries(lines.item(i))).mapToInt(Integer::parseInt).toArray());
		NodeList faces = doc.getElementsByTagName("f");
		geom.setNumElements(faces.getLength());
		for (int i = 0; i < faces.getLength(); i++)
			geom.setElement(i, Arrays.stream(entries(faces.item(i))).mapToInt(Integer::parseInt).toArray());
	}

	protected static String[] entries(Node node) {
		return node.getTextContent().trim().split("\\s+");
	}
}
