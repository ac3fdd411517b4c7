package welvavex.jssi.interfaces;

/**
 * Passes results, passed to callback of asynchronous operations. Asynchronous ISSI methods contain name beginXXX.
 * @param <TResult> type of the result
 */
public class AsyncResult<TResult>
{
	private RuntimeException exception;
	private TResult result;

	public void setException(RuntimeException exception)
	{
		this.exception = exception;
	}

	public void setResult(TResult result)
	{
		this.result = result;  
	}

	/**
	 * Return result of asynchronous operation.
	 * @return the result; throws the stored exception if the operation failed
	 */
	public TResult getResult()
	{
		if (exception != null)
			throw exception;
		else
			return result;
	}

}
