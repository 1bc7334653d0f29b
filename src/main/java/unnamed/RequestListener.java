/*
 * Receives the outcome of a LoadRequest: failure with its exception, or success.
 */
package unnamed;

public interface RequestListener {
  boolean onError(LoadRequest loadData, Exception e);

  boolean onSuccess(LoadRequest loadData);
}
