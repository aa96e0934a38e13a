package app.reader.contract;

/**
 * Defines the behavior for any object requiring resources reservation 
 * independently of its life-cycle.
 */
public interface Preparable {

	/**
	 * Reserves the required object resources.
	 */
	public void prepare();

}
