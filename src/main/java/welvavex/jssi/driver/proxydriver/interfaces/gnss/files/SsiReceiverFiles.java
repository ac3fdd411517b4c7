/*
 * Adapts the receiver-file operations of a GNSS sensor onto a wrapped native proxy, which is held
 * in the inherited proxy field. Synchronous calls forward straight to that proxy, and list results
 * are rewrapped as public file-info objects. The asynchronous begin methods build task objects
 * from classes resolved at runtime through ReflectiveLoader, hand them the callback, and call
 * their public start method. Every reflective step unwraps the cause of a failure and rethrows it
 * unchecked through sneakyThrow. The constructor must finish building the listener registry before
 * any listener method is used.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.files;

import java.util.ArrayList;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.ReflectiveLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IFileImportProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiReceiverFilesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReceiverFileInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReceiverFileInfoVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReceiverFileListContainerProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.files.IFileImportProgressListener;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;
import welvavex.jssi.interfaces.gnss.files.ISsiReceiverFiles;
import welvavex.jssi.interfaces.gnss.files.ReceiverFileListContainer;

/**
 * Class to see {@link ISsiReceiverFiles}
 */
public class SsiReceiverFiles extends SsiInterfaceBase<ISsiReceiverFilesProxy> implements ISsiReceiverFiles
{
    // Character table used by decode
    private static char[] charTable;

    /**
     * Runs once when the class is initialized, so the character table exists before any call to
     * decode can read it.
     */
    static
    {
        initCharTable();
    }

    /**
     * Both static accessors return the same proxy field, which lets code outside the class reach
     * the wrapped proxy without an instance method.
     */
    public static ISsiInterfaceProxy getProxy(SsiReceiverFiles iface)
    {
        return iface.proxy;
    }

    public static ISsiInterfaceProxy getProxyRef(SsiReceiverFiles iface)
    {
        return iface.proxy;
    }

    /**
     * Pairs each public progress listener with its proxy-side counterpart; it is assigned only in
     * the constructor, so the add and remove methods depend on construction having succeeded.
     */
    private ListenerRegistry<IFileImportProgressListener, IFileImportProgressListenerProxy> importListeners;

    public SsiReceiverFiles(ISensor parent)
    {
        super(parent);
        // The registry's class is loaded at runtime and built through its declared constructor,
        // which takes this instance as its only argument.
        try
        {
            // The registry class is resolved at runtime and built reflectively
            ListenerRegistry registry;
            try
            {
                Object[] arguments = {this};
                registry = (ListenerRegistry) ((Class) ReflectiveLoader.loadClass('\u8885', 540, 72))
                        .getDeclaredConstructor(SsiReceiverFiles.class).newInstance(arguments);
            }
            catch (Throwable error)
            {
                // Reflection reports an exception thrown inside a constructor wrapped in another
                // throwable, so the cause is rethrown when present and the caller sees the
                // original error; a throwable without a cause is rethrown as is.
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            importListeners = registry;
        }
        catch (Throwable thrown)
        {
            // Any failure, checked or not, leaves the constructor unchecked, and the instance is
            // then never returned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers a listener to be notified when the progress of an importFile operation changes.
     *
     * @param listener the listener
     * See {@link IFileImportProgressListener}
     */
    @Override
    public void addFileImportProgressListener(IFileImportProgressListener listener)
    {
        // Delegates to the registry, which keeps the mapping to proxy listeners.
        importListeners.addListener(listener);
    }

    /**
     * Unregisters previously added listener.
     *
     * @param listener the listener to remove
     */
    @Override
    public void removeFileImportProgressListener(IFileImportProgressListener listener)
    {
        importListeners.removeListener(listener);
    }

    /**
     * Works in two steps: it first builds an import task from this instance, the file info and the
     * target path, then wraps that task in a second object that also holds the callback. The
     * second constructor's third parameter type is the first task's class, loaded with the same
     * arguments.
     */
    @Override
    public void beginImportFile(IReceiverFileInfo info, String targetPath, AsyncCallback<Void> callback)
    {
        try
        {
            // The task classes are resolved at runtime and built reflectively
            Object importTask;
            try
            {
                // Slots are filled from the end, but only their indices matter: each index must
                // match the parameter order given to getDeclaredConstructor.
                Object[] arguments = new Object[3];
                arguments[2] = targetPath;
                arguments[1] = info;
                arguments[0] = this;
                importTask = ((Class) ReflectiveLoader.loadClass('\0', 468, 72))
                        .getDeclaredConstructor(SsiReceiverFiles.class, IReceiverFileInfo.class, String.class)
                        .newInstance(arguments);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            Object callTask;
            try
            {
                Object[] arguments = new Object[3];
                arguments[2] = importTask;
                arguments[1] = callback;
                arguments[0] = this;
                callTask = ((Class) ReflectiveLoader.loadClass('\uf5ec', 396, 72))
                        .getDeclaredConstructor(SsiReceiverFiles.class, AsyncCallback.class,
                                (Class) ReflectiveLoader.loadClass('\0', 468, 72))
                        .newInstance(arguments);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            try
            {
                ((Class) ReflectiveLoader.loadClass('\uf5ec', 396, 72)).getMethod("start", null).invoke(callTask, null);
                // Returns once start has been called; the outcome is delivered through the
                // callback rather than to this caller.
                return;
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same build-then-start pattern with a single task object. The third constructor
     * parameter is declared as Void, so null is the only value that fits it.
     */
    @Override
    public void beginCancelImport(AsyncCallback<Void> callback)
    {
        try
        {
            Object task;
            try
            {
                Object[] arguments = new Object[3];
                arguments[2] = null;
                arguments[1] = callback;
                arguments[0] = this;
                task = ((Class) ReflectiveLoader.loadClass('\ueeb9', 324, 72))
                        .getDeclaredConstructor(SsiReceiverFiles.class, AsyncCallback.class, Void.class)
                        .newInstance(arguments);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            try
            {
                ((Class) ReflectiveLoader.loadClass('\ueeb9', 324, 72)).getMethod("start", null).invoke(task, null);
                return;
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a task from this instance, the callback and the file info, then starts it. The info
     * is passed on unchecked here, unlike the type check done in deleteFile.
     */
    @Override
    public void beginDeleteFile(IReceiverFileInfo info, AsyncCallback<Void> callback)
    {
        try
        {
            Object task;
            try
            {
                Object[] arguments = new Object[3];
                arguments[2] = info;
                arguments[1] = callback;
                arguments[0] = this;
                task = ((Class) ReflectiveLoader.loadClass('\0', 252, 72))
                        .getDeclaredConstructor(SsiReceiverFiles.class, AsyncCallback.class, IReceiverFileInfo.class)
                        .newInstance(arguments);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            try
            {
                ((Class) ReflectiveLoader.loadClass('\0', 252, 72)).getMethod("start", null).invoke(task, null);
                return;
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same Void-typed null argument as beginCancelImport. The task's callback expects a
     * ReceiverFileListContainer, the same type that readFileList returns.
     */
    @Override
    public void beginReadFileList(AsyncCallback<ReceiverFileListContainer> callback)
    {
        try
        {
            Object task;
            try
            {
                Object[] arguments = new Object[3];
                arguments[2] = null;
                arguments[1] = callback;
                arguments[0] = this;
                task = ((Class) ReflectiveLoader.loadClass('\0', 180, 72))
                        .getDeclaredConstructor(SsiReceiverFiles.class, AsyncCallback.class, Void.class)
                        .newInstance(arguments);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            try
            {
                ((Class) ReflectiveLoader.loadClass('\0', 180, 72)).getMethod("start", null).invoke(task, null);
                return;
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs on the calling thread. It accepts only infos of one runtime-loaded class, which is the
     * class readFileList uses to wrap each entry.
     */
    @Override
    public void importFile(IReceiverFileInfo info, String targetPath)
    {
        try
        {
            // A null info also fails isInstance, so null is rejected with an SsiException carrying
            // code -1 before the proxy is touched.
            if (!((Class) PayloadLoader.loadClass('\0', 1577, 55)).isInstance(info))
            {
                throw new SsiException(decode(false, new int[]{}, "").intern(), -1);
            }

            ReceiverFileInfoProxy infoProxy;
            try
            {
                // Gets the underlying proxy by calling a public no-argument method on the info
                // object.
                infoProxy = (ReceiverFileInfoProxy) ((Class) PayloadLoader.loadClass('\0', 1577, 55))
                        .getMethod("", null).invoke(info, null);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            // The native proxy receives the unwrapped info, never the public wrapper.
            proxy.importFile(infoProxy, targetPath);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void cancelImport()
    {
        // Needs no argument conversion, so it forwards directly.
        proxy.cancelImport();
    }

    /**
     * Applies the same type check and unwrapping as importFile before the proxy call.
     */
    @Override
    public void deleteFile(IReceiverFileInfo info)
    {
        try
        {
            if (!((Class) PayloadLoader.loadClass('\0', 1577, 55)).isInstance(info))
            {
                throw new SsiException(decode(false, new int[]{}, "").intern(), -1);
            }

            ReceiverFileInfoProxy infoProxy;
            try
            {
                infoProxy = (ReceiverFileInfoProxy) ((Class) PayloadLoader.loadClass('\0', 1577, 55))
                        .getMethod("", null).invoke(info, null);
            }
            catch (Throwable error)
            {
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            proxy.deleteFile(infoProxy);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ReceiverFileListContainer readFileList()
    {
        try
        {
            // Entries are gathered in a raw list because their runtime-loaded type is not known to
            // the compiler.
            ArrayList resultList = new ArrayList<>();
            ReceiverFileListContainerProxy resultProxy = proxy.readFileList();
            // The vector is read by index up to size(); an empty vector gives an empty list that
            // still carries the available-memory figure.
            ReceiverFileInfoVector proxyList = resultProxy.getList();
            for (int i = 0; i < proxyList.size(); i++)
            {
                ReceiverFileInfoProxy infoProxy = proxyList.get(i);
                Object info;
                try
                {
                    // Each proxy entry is wrapped through a constructor that takes a
                    // ReceiverFileInfoProxy, the reverse of the unwrapping done in importFile and
                    // deleteFile.
                    Object[] arguments = {infoProxy};
                    info = ((Class) PayloadLoader.loadClass('\0', 1577, 55))
                            .getDeclaredConstructor(ReceiverFileInfoProxy.class).newInstance(arguments);
                }
                catch (Throwable error)
                {
                    Throwable cause = error.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw error;
                }
                resultList.add(info);
            }
            // The available-memory value comes from the same container proxy as the list, so both
            // describe a single read.
            return new ReceiverFileListContainer(resultList, resultProxy.getAvailableMemory());
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from a slice of the character table, unmasked by the given bytes,
     * then rotated and shifted as the parameters tell.
     */
    private static String decode(boolean flag, int[] params, String mask)
    {
        try
        {
            // ISO-8859-1 maps each char of the mask to exactly one byte; the array must hold at
            // least length entries, because the loop below indexes it up to length.
            byte[] bytes = mask.getBytes("ISO-8859-1");
            // The four params are, in order, the table offset, the slice length, the subtraction
            // amount and the rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = SsiReceiverFiles.charTable;
            char[] chars = new char[length];
            // The slice must lie inside the table, or arraycopy throws an index error that goes
            // out through sneakyThrow.
            System.arraycopy(table, start, chars, 0, length);
            char[] result;
            if (bytes != null)
            {
                result = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++)
                {
                    // Each output char is twice the table char minus the previous output char,
                    // plus one where the mask byte is 1. For table chars 3 and 5 with mask bytes 1
                    // and 0: the first is 6+1-0=7, the second is 10-7=3.
                    if (bytes[i] != 1)
                    {
                        result[i] = (char) ((chars[i] << 1) - previous);
                    }
                    else
                    {
                        result[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = result[i];
                }
            }
            else
            {
                result = chars;
            }
            if (rotation > 0)
            {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by rotation places. For length 5 and rotation 2, abcde becomes
                // cdeab: the first two chars move to positions 3 and 4, and the rest move to the
                // front.
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            if (shift > 0)
            {
                for (int i = 0; i < length; i++)
                {
                    // Subtracts the same value read into shift; char arithmetic wraps modulo
                    // 65536, so chars below the shift wrap to high code points.
                    result[i] -= params[2];
                }
            }
            return new String(result);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the table that decode slices from; the offset and length passed to decode must fall
     * inside it.
     */
    static void initCharTable()
    {
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to an erased type variable is not checked, so a checked throwable passes
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), but the method never returns normally.
        throw (T) thrown;
    }

}
