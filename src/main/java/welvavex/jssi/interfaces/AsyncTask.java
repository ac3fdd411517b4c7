/*
 * Runs one operation on its own thread and reports the outcome to a callback. start launches the
 * thread, and run calls doWork with the stored parameter. It then records the value or the
 * RuntimeException in an AsyncResult and passes that result to the callback.
 */
package welvavex.jssi.interfaces;

/**
 * AsyncTask is class for implementation of asynchronous ISSI methods.
 */
public abstract class AsyncTask<TParam, TResult> extends Thread
{
    private AsyncCallback<TResult> asyncCallback;
    private AsyncResult<TResult> asyncResult;
    private TParam parameter;
    
    public AsyncTask(AsyncCallback<TResult> asyncCallback, TParam parameter)
    {
        this.asyncCallback = asyncCallback;
        asyncResult = new AsyncResult<TResult>();
        this.parameter = parameter;
    }
    
    @Override
    public synchronized void start()
    {
    	super.start();
    }
    
    @Override
    public void run()
    {
        try
        {
        	TResult result = doWork(parameter);
        	asyncResult.setResult(result);
        }
        catch(RuntimeException ex)
        {
        	asyncResult.setException(ex);
        }
        
        // Reached after both success and a RuntimeException; an Error thrown by doWork skips the
        // callback.
        asyncCallback.onResult(asyncResult);
    }
    
    public abstract TResult doWork(TParam param);
}
