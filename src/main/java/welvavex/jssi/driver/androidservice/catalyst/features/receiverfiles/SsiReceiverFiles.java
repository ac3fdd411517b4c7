/*
 * Lists, copies and deletes files in a directory whose path the sensor supplies through a
 * reflective accessor. readFileList builds a file-info object for each file that passes a filter,
 * sorts them with the comparator and caches them with the directory's free space. importFile and
 * deleteFile each require that cached list and look the requested entry up in it by binary search
 * with the same comparator, so readFileList must succeed first. Those three methods run under one
 * lock, while cancelImport only sets a flag that the copy loop checks between chunks. Failures are
 * wrapped in SsiException and thrown unchecked through rethrow.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.files.SsiReceiverFilesBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;
import welvavex.jssi.interfaces.gnss.files.ReceiverFileListContainer;
import welvavex.jssi.internal.CharDecipher;

public class SsiReceiverFiles extends SsiReceiverFilesBase {

    // Step counters; they are updated during the operations but never change their outcome.
    private static int counterA = 0;
    private static int counterB = 1 ;
    static {
        // The key fields are declared further down without initializers, so the values assigned
        // here are not reset by field initialization.
        initCipherKeys();
    }

    /**
     * Both sorting in readFileList and every binarySearch use this one comparator, which keeps the
     * searches consistent with the list order.
     */
    private Comparator<IReceiverFileInfo> comparator;

    /**
     * Target of invokeSensorAccessor, whose result is used as the directory path.
     */
    private final ISensor sensor;

    /**
     * Keeps readFileList, importFile and deleteFile from running at once, so the cached list is
     * never replaced or shrunk during a search.
     */
    private final ReentrantLock fileLock = new ReentrantLock();

    /**
     * Written by cancelImport without taking fileLock, so it can be set while importFile holds the
     * lock and is copying.
     */
    boolean cancelled = false;

    /**
     * Null until readFileList succeeds; importFile and deleteFile refuse to run while it is null.
     */
    ReceiverFileListContainer fileList = null;

    @SuppressWarnings("unchecked")
    public SsiReceiverFiles(ISensor sensor) {
        super();
        try {
            try {
                // The resolved class is built through a constructor that takes this instance as
                // its only argument; on failure, unwrap surfaces the underlying cause.
                this.comparator = (Comparator<IReceiverFileInfo>) ((Class<?>) ReceiverFilesLookup.resolve(2849, '\0', 85))
                        .getDeclaredConstructor(new Class[]{SsiReceiverFiles.class}).newInstance(new Object[]{this});
            } catch (Throwable e) {
                throw unwrap(e);
            }
            this.sensor = sensor;
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked or not, leave a constructor that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public ReceiverFileListContainer readFileList() {
        try {
            fileLock.lock();
            try {
                // The accessor is called once with its result ignored before the call that yields
                // the directory path.
                invokeSensorAccessor();

                String path = (String) invokeSensorAccessor();

                File fileParent = new File(path);
                // If directory does not exists, throw exception.
                if (!fileParent.exists()) {
                    throw new SsiException(decryptString("").intern(), -1);
                }

                FilenameFilter filter;
                try {
                    Class<?> c = (Class<?>) ReceiverFilesLookup.resolve(2764, '\u01a8', 85);
                    // The filter decides which directory entries become list items.
                    filter = (FilenameFilter)c.getDeclaredConstructor(new Class[]{SsiReceiverFiles.class}).newInstance(new Object[]{this});
                } catch (Throwable e) {
                    throw unwrap(e);
                }

                // If the path exists but is not a listable directory, listFiles returns null, and
                // the loop's NullPointerException is wrapped by the catch below.
                File[] files = fileParent.listFiles(filter);
                ArrayList fileList = new ArrayList();
                for (File file : files) {
                    String fileName = file.getName();
                    long lastModified = file.lastModified();
                    Date modifiedDate = new Date(lastModified);
                    Object f;
                    try {
                        Class<?> info = (Class<?>) PayloadLoader.load('\uee6b', 654, 68);
                        // Each item is built from the file name and last-modified time; its size
                        // is set afterwards through a reflective method that takes a long.
                        f = info.getDeclaredConstructor(String.class, Date.class).newInstance(fileName, modifiedDate);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    long fileSize = file.length();
                    try {
                        ((Class<?>) PayloadLoader.load('\uee6b', 654, 68)).getMethod("", long.class).invoke(f, Long.valueOf(fileSize));
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    fileList.add(f);
                }

                Collections.sort(fileList, comparator);
                long freeSpace = fileParent.getFreeSpace();
                // Replaces any earlier cached list, so later imports and deletes search the newest
                // listing.
                this.fileList = new ReceiverFileListContainer(fileList, freeSpace);
                return this.fileList;
            } catch (Exception e) {
                // Every Exception here, including an SsiException thrown above, is wrapped again
                // with the original as its cause.
                throw new SsiException(decryptString("").intern(), -1, e);
            } finally {
                fileLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void importFile(IReceiverFileInfo source, String target) {
        try {
            fileLock.lock();
            try {
                invokeSensorAccessor();
                // Resetting the flag keeps a cancel aimed at an earlier import from stopping this
                // one.
                cancelled = false;
                if (fileList == null) {
                    throw new SsiException(decryptString("").intern(), -1);
                }

                // Check if the source is a file info instance.
                boolean fileInfoParam = ((Class<?>) PayloadLoader.load('\uee6b', 654, 68)).isInstance(source);

                if (!fileInfoParam) {
                    throw new SsiException(decryptString("").intern(), -1);
                }

                int step = counterA + 61;
                counterB = step % 128;

                // Check if the source exists in file list container.
                int index = Collections.binarySearch(this.fileList.getReceiverFiles(), source, this.comparator);

                if (index < 0) {
                    throw new SsiException(decryptString("").intern(), -1);
                }

                // The path is rebuilt from the current accessor result, and the file may have
                // disappeared since the listing.
                File sourceFile = new File((String) invokeSensorAccessor() + File.separator + source.getFileName());
                if (!sourceFile.exists()) {
                    step = counterA + 63;
                    counterB = step % 128;
                    throw new SsiException(decryptString("").intern(), -1);
                }

                // Check if target root directory exists, if not create it.
                File root = new File(target + File.separator + source.getFileName());
                File rootParent = root.getParentFile();
                if (!rootParent.exists()) {
                    step = counterA + 119;
                    counterB = step % 128;
                    if (!rootParent.mkdirs()) {
                        throw new SsiException(decryptString("").intern(), -1);
                    }
                }

                long importProgress = 0L;
                long total = sourceFile.length();
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new FileInputStream(sourceFile);
                    // Opening the output stream truncates any existing file of the same name.
                    out = new FileOutputStream(root);
                    byte[] buf = new byte[1024];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int len; (len = in.read(buf)) > 0 ;) {
                        step = counterB + 95;
                        counterA = step % 128;
                        if (cancelled) {
                            break;
                        }
                        step = counterA + 101;
                        counterB = step % 128;
                        out.write(buf, 0, len);
                        importProgress += len;
                        // The product is taken in long before dividing; for a 2500-byte file,
                        // chunks of 1024, 1024 and 452 report 40, 81 and 100. An empty file never
                        // enters the loop, so total is never a zero divisor here.
                        notifyFileImportProgress((int) (importProgress * 100L / total));
                    }
                    // A cancelled import leaves no partial target file behind.
                    if (cancelled) {
                        step = counterA + 33;
                        counterB = step % 128;
                        root.delete();
                    }
                } finally {
                    // Both streams are closed whether the copy finishes, is cancelled or fails.
                    if (in != null) in.close();
                    if (out != null) out.close();
                }

            } catch (Exception e) {
                throw new SsiException(decryptString("").intern(), -1, e);
            } finally {
                fileLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void deleteFile(IReceiverFileInfo source) {
        try {
            fileLock.lock();
            try {
                invokeSensorAccessor();

                if (fileList == null) {
                    int step = counterA + 47;
                    counterB = step % 128;
                    throw new SsiException(decryptString("").intern(), -1);
                }

                // Check if the source is a file info instance.
                boolean fileInfoParam = ((Class<?>) PayloadLoader.load('\uee6b', 654, 68)).isInstance(source);

                // Only instances of the file-info class resolved by PayloadLoader are accepted;
                // anything else is rejected.
                if (fileInfoParam) {
                    // Check if the source exists in file list container.
                    int index = Collections.binarySearch(this.fileList.getReceiverFiles(), source, this.comparator);
                    if (index < 0) {
                        throw new SsiException(decryptString("").intern(), -1);
                    }
                    File sourceFile = new File((String) invokeSensorAccessor() + File.separator + source.getFileName());
                    if (!sourceFile.exists()) {
                        int step = counterA + 93;
                        counterB = step % 128;
                        throw new SsiException(decryptString("").intern(), -1);
                    }
                    boolean isDeleted = sourceFile.delete();
                    if (!isDeleted) {
                        throw new SsiException(decryptString("").intern(), -1);
                    }

                    // Dropping the entry keeps the cached list in step with the disk, and removal
                    // preserves its sort order for later searches.
                    this.fileList.getReceiverFiles().remove(source);
                    return;
                } else {
                    throw new SsiException(decryptString("").intern(), -1);
                }
            } catch (Exception e) {
                throw new SsiException(decryptString("").intern(), -1, e);
            } finally {
                fileLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void cancelImport() {
        // Takes no lock, so it can act while importFile is copying; it has effect only on an
        // import in progress, because each import resets the flag.
        cancelled = true;
    }

    /**
     * Decodes the input two chars at a time with CharDecipher and the four keys. The first decoded
     * char gives the length n of the result, which is read from index 1, so the input length must
     * be even and at least n + 1.
     */
    private static String decryptString(String x) {
        char[] array = x.toCharArray();

        char[] array2 = new char[array.length];
        char[] array3 = new char[2];
        int i;
        int i2;
        for (i = 0; i < array.length; i += 2) {
            array3[0] = array[i];
            i2 = i + 1;
            array3[1] = array[i2];
            CharDecipher.decipherChars(array3, SsiReceiverFiles.cipherKeyD, SsiReceiverFiles.cipherKeyC, SsiReceiverFiles.cipherKeyB, SsiReceiverFiles.cipherKeyA);
            array2[i] = array3[0];
            array2[i2] = array3[1];
        }

        // The first decrypted char holds the length of the text.
        int n = array2[0];
        return new String(array2, 1, n);
    }

    static private char cipherKeyA;
    static private char cipherKeyB;
    static private char cipherKeyC;
    static private char cipherKeyD;

    static void initCipherKeys() {
        cipherKeyA = (char)62115;
        cipherKeyB = (char)5451;
        cipherKeyC = (char)54128;
        cipherKeyD = (char)13045;
    }

    // Calls the sensor accessor reflectively, rethrowing the underlying cause.
    private Object invokeSensorAccessor() throws Throwable {
        try {
            return ((Class<?>) ClassLookup.resolve(2875, '\0', 60)).getMethod("", new Class[0]).invoke(sensor, new Object[0]);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    /**
     * Reflective calls wrap errors thrown by the called code, for example in
     * InvocationTargetException. Returning the cause surfaces the original error, and a throwable
     * without a cause is returned unchanged.
     */
    private static Throwable unwrap(Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
            return cause;
        }
        return e;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
