/*
 * Callbacks for a task's preparation, integer progress updates and completion.
 */
package unnamed;

public interface ProgressListener 
{
    void onProgress(int continueSearch);
    void onPrepare();
	void onComplete();
}
