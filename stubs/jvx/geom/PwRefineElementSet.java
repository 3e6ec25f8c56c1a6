package jvx.geom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;

/**
 * Stand-in for the JavaView library's refinement of an element set: splits quads into four.
 */
public class PwRefineElementSet {
	protected PgElementSet m_geometry;

	public void setGeometry(PgElementSet geom) {
		m_geometry = geom;
	}

	/**
	 * Splits every quad element at its edge midpoints and centre into four; neighbours share the
	 * midpoint of their common edge. Other elements stay as they are.
	 */
	public void refineQuadrisection() {
		synchronized (m_geometry) {
			List<PdVector> vertex = new ArrayList<>();
			for (int i = 0; i < m_geometry.getNumVertices(); i++)
				vertex.add(m_geometry.getVertex(i));
			// An edge a b, a below b, is keyed by a*n + b, n the vertices there were before.
			long n = vertex.size();
			Map<Long, Integer> midpoint = new HashMap<>();
			List<int[]> element = new ArrayList<>();
			for (int i = 0; i < m_geometry.getNumElements(); i++) {
				int[] q = m_geometry.getElement(i);
				if (q.length != 4) {
					element.add(q);
					continue;
				}
				int[] m = new int[4];
				for (int k = 0; k < 4; k++) {
					int a = Math.min(q[k], q[(k + 1)%4]), b = Math.max(q[k], q[(k + 1)%4]);
					m[k] = midpoint.computeIfAbsent(a*n + b, key -> add(vertex, a, b));
				}
				int c = add(vertex, q);
				element.add(new int[] {q[0], m[0], c, m[3]});
				element.add(new int[] {m[0], q[1], m[1], c});
				element.add(new int[] {c, m[1], q[2], m[2]});
				element.add(new int[] {m[3], c, m[2], q[3]});
			}
			m_geometry.setNumVertices(vertex.size());
			for (int i = 0; i < vertex.size(); i++)
				m_geometry.setVertex(i, vertex.get(i));
			m_geometry.setNumElements(element.size());
			for (int i = 0; i < element.size(); i++)
				m_geometry.setElement(i, element.get(i));
		}
	}

	/** Adds the average of the given vertices, and returns its index. */
	protected static int add(List<PdVector> vertex, int... index) {
		double[] sum = new double[3];
		for (int i : index)
			for (int k = 0; k < 3; k++)
				sum[k] += vertex.get(i).getEntry(k)/index.length;
		vertex.add(new PdVector(sum[0], sum[1], sum[2]));
		return vertex.size() - 1;
	}
}
