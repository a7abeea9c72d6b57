package video.engine;

/**
 * Implementers free the resources they hold when release() is called.
 */
public interface Releasable {
	/**
	 * Releases the resources held by the object.
	 */
	public void release();
}
