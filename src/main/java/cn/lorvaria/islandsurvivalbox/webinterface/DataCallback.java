/*
 * Reports a request outcome: a result object, or failure with no details.
 */
package cn.lorvaria.islandsurvivalbox.webinterface;

public interface DataCallback {

	public void onSuccess(Object data);

	public void onFailure();
}
