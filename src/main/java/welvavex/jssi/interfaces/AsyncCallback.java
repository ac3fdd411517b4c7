package welvavex.jssi.interfaces;

/**
 * Interface AsyncCallback. Sends notification and carries result of asynchronous executed methods. Asynchronous ISSI methods contain name beginXXX.
 * @param <TResult> type of the result
 */
public interface AsyncCallback<TResult>
{
	/**
	 * Receives result of asynchronous operation.
	 * @param result result of the operation
	 */
    void onResult(AsyncResult<TResult> result);
}
