package jv.object;

/**
 * Stand-in for the JavaView library's update interface: an object told of an event, which
 * answers whether it handled it.
 */
public interface PsUpdateIf {
	public boolean update(Object event);
}
