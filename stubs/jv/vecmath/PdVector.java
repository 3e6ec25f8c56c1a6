package jv.vecmath;

/**
 * Stand-in for the JavaView library's vector, written from this project's calls: three entries.
 */
public class PdVector {
	protected double[] m_data;

	public PdVector(double x, double y, double z) {
		m_data = new double[] {x, y, z};
	}

	public double getEntry(int i) {
		return m_data[i];
	}
}
