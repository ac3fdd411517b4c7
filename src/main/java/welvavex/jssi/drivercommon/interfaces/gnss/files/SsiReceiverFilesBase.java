/*
 * Base for receiver-file access. Subclasses supply the blocking operations to list, import, delete
 * and cancel. This class keeps the import-progress listeners and implements each begin method the
 * same way: it resolves a worker class with ReflectionLoader.lookup and calls its declared
 * constructor with this instance, the caller's AsyncCallback and one operation argument. It then
 * invokes the worker's public no-argument start method, so a begin method returns once start
 * returns. Any failure, from reflection or from the worker, is unwrapped to its cause and rethrown
 * unchecked through sneakyThrow. Listeners hear about progress only when a subclass calls
 * notifyFileImportProgress.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.files;

import java.util.ArrayList;

import welvavex.jssi.drivercommon.interfaces.gnss.antenna.ReflectionLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.files.FileImportProgressEvent;
import welvavex.jssi.interfaces.gnss.files.IFileImportProgressListener;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;
import welvavex.jssi.interfaces.gnss.files.ISsiReceiverFiles;
import welvavex.jssi.interfaces.gnss.files.ReceiverFileListContainer;

/**
 * ISsiReceiverFiles base implementation. For detailed interface descriptions,
 * see {@link ISsiReceiverFiles}.
 */
public abstract class SsiReceiverFilesBase implements ISsiReceiverFiles {

    /**
     * Registered progress listeners, in registration order; duplicates are not filtered and this
     * class takes no lock around the list.
     */
    private ArrayList<IFileImportProgressListener> fileImportProgressListeners;


    /**
     * Create a new SsiReceiverFilesBase instance.
     */
    public SsiReceiverFilesBase() {
        fileImportProgressListeners = new ArrayList<IFileImportProgressListener>();
    }

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#addFileImportProgressListener(IFileImportProgressListener)
     */
    @Override
    public void addFileImportProgressListener(IFileImportProgressListener listener) {
        // Adding the same listener twice registers it twice, so it receives every progress event
        // twice.
        fileImportProgressListeners.add(listener);
    }

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#removeFileImportProgressListener(IFileImportProgressListener)
     */
    @Override
    public void removeFileImportProgressListener(IFileImportProgressListener listener) {
        // ArrayList.remove drops only the first entry equal to the argument, so a listener added
        // twice stays registered once; removing an unknown listener does nothing.
        fileImportProgressListeners.remove(listener);
    }

    /**
     * Raise the FileImportProgress event.
     * @param progress The import progress [%]
     */
    protected void notifyFileImportProgress(int progress) {
        // inform all event listeners, each with its own event
        for (IFileImportProgressListener listener : new ArrayList<IFileImportProgressListener>(fileImportProgressListeners)) {
            // Iterating over a copy lets a listener add or remove listeners during its callback
            // without disturbing the loop; with progress 40 and two listeners, two separate
            // FileImportProgressEvent(this, 40) objects are built, one per listener.
            listener.onFileImportProgress(new FileImportProgressEvent(this, progress));
        }
    }

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#readFileList()
     */
    @Override
    public abstract ReceiverFileListContainer readFileList();

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#importFile(IReceiverFileInfo, String)
     */
    @Override
    public abstract void importFile(IReceiverFileInfo file, String pathForFile);

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#deleteFile(IReceiverFileInfo)
     */
    @Override
    public abstract void deleteFile(IReceiverFileInfo file);

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#cancelImport()
     */
    @Override
    public abstract void cancelImport();

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#beginReadFileList(AsyncCallback<ReceiverFileListContainer>)
     */
    @Override
    public void beginReadFileList(AsyncCallback<ReceiverFileListContainer> asyncCallback) {
        // The outer catch sends every throwable, checked or not, through sneakyThrow, so this
        // method needs no throws clause and the caller sees the original exception type.
        try {
            // create the asynchronous worker
            Object delegate;
            try {
                // The worker class is resolved at runtime; its constructor takes this instance,
                // the callback and a Void parameter, and null is the only value a Void parameter
                // can hold.
                delegate = ((Class) ReflectionLoader.lookup(70, 127, '\u89bd'))
                        .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class, Void.class)
                        .newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                // Reflection wraps an exception raised inside the constructor in
                // InvocationTargetException; rethrowing its cause hands the caller the worker's
                // own exception, while a throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ReflectionLoader.lookup(70, 127, '\u89bd')).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                // The class is looked up again with the same arguments and start is found with
                // getMethod, so it must be public and take no parameters; an exception from start
                // is unwrapped the same way.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#beginImportFile(IReceiverFileInfo, String, AsyncCallback<Void>)
     */
    @Override
    public void beginImportFile(final IReceiverFileInfo file, final String pathToFile, AsyncCallback<Void> asyncCallback) {
        // An import needs two reflected objects built in this order: first a state object that
        // holds the file and target path, then the worker that receives that state.
        try {
            // state holding the file and the target path
            Object importState;
            try {
                // The state constructor receives this instance, the file and the path exactly as
                // the caller passed them; no null check happens here.
                importState = ((Class) ReflectionLoader.lookup(70, 407, '\u4722'))
                        .getDeclaredConstructor(SsiReceiverFilesBase.class, IReceiverFileInfo.class, String.class)
                        .newInstance(new Object[]{this, file, pathToFile});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // create the asynchronous worker
            Object delegate;
            try {
                // The worker constructor's third parameter type is the state class itself,
                // resolved with the same lookup arguments as above, which is why the state must be
                // created before the worker.
                delegate = ((Class) ReflectionLoader.lookup(70, 337, '\0'))
                        .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class,
                                (Class) ReflectionLoader.lookup(70, 407, '\u4722'))
                        .newInstance(new Object[]{this, asyncCallback, importState});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ReflectionLoader.lookup(70, 337, '\0')).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                // start is invoked on the worker, not on the state object; a failure there is
                // unwrapped to its cause like the constructor failures.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#beginCancelImport(AsyncCallback<Void>)
     */
    @Override
    public void beginCancelImport(AsyncCallback<Void> asyncCallback) {
        // Cancelling follows the same construct-then-start steps with a different worker class and
        // a null Void argument; nothing here checks whether an import is running.
        try {
            // create the asynchronous worker
            Object delegate;
            try {
                delegate = ((Class) ReflectionLoader.lookup(70, 267, '\0'))
                        .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class, Void.class)
                        .newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ReflectionLoader.lookup(70, 267, '\0')).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISsiReceiverFiles#beginDeleteFile(IReceiverFileInfo, AsyncCallback<Void>)
     */
    @Override
    public void beginDeleteFile(final IReceiverFileInfo file, AsyncCallback<Void> asyncCallback) {
        // The file goes to the worker constructor as its third argument; what happens with the
        // file and the callback is up to that class.
        try {
            // create the asynchronous worker
            Object delegate;
            try {
                delegate = ((Class) ReflectionLoader.lookup(70, 197, '\0'))
                        .getDeclaredConstructor(SsiReceiverFilesBase.class, AsyncCallback.class,
                                IReceiverFileInfo.class)
                        .newInstance(new Object[]{this, asyncCallback, file});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ReflectionLoader.lookup(70, 197, '\0')).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISensorInterface#getInterfaceType()
     */
    @Override
    public SsiInterfaceType getInterfaceType() {
        // Every subclass reports the same type, SsiReceiverFiles, whatever the driver.
        return SsiInterfaceType.SsiReceiverFiles;
    }

    /**
     * Rethrow any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; callers
        // infer T as RuntimeException and need not declare checked exceptions, and the unreachable
        // return type lets them write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }

}
