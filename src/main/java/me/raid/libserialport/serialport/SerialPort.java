/*
 * Opens a serial device through a native library and exposes it as Java streams. Construction only
 * stores settings, so open() must run first; until then the stream getters return null. When the
 * device file lacks read or write access, open() asks a root shell to make it world read/write. It
 * then passes the path, baud rate, flags and blocking mode to native code, whose file descriptor
 * backs both streams, and close() releases it natively.
 */
package me.raid.libserialport.serialport;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort
{
    private File device;
    private int baudrate;
    private int flags;
    private boolean nonBlocking;

    private FileDescriptor fileDescriptor;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;

    public SerialPort(File device, int baudrate, int flags)
    {
        // Defaults to blocking mode.
        this(device, baudrate, flags, false);
    }

    public SerialPort(File device, int baudrate, int flags, boolean nonBlocking)
    {
        this.device = device;
        this.baudrate = baudrate;
        this.flags = flags;
        this.nonBlocking = nonBlocking;
    }

    /**
     * 打开串口
     * @throws IOException
     * @throws SecurityException
     */
    public void open() throws IOException, SecurityException
    {
        if (!device.canRead()||!device.canWrite())
        {
            Process process= null;
            try
            {
                // The commands go to the su shell's stdin, and the trailing exit lets waitFor
                // return.
                process= Runtime.getRuntime().exec("/system/xbin/su");
                String cmd="chmod 666 "+ device.getAbsolutePath()+"\n" + "exit\n";
                process.getOutputStream().write(cmd.getBytes());
                if (process.waitFor()!=0)
                    throw new SecurityException("request permission failed");
                // A zero exit status is not taken as proof, so access is checked again after
                // chmod.
                if (!device.canRead()||!device.canWrite())
                    throw new SecurityException("serial not found or permission denied");
            }
            catch (Exception e)
            {
                // This also rewraps the SecurityExceptions thrown just above, so callers get them
                // as the cause.
                throw new SecurityException(e);
            }
            finally
            {
                if (process != null)
                    process.destroy();
            }
        }

        fileDescriptor = open(device.getAbsolutePath(), baudrate, flags, nonBlocking);
        if (fileDescriptor == null)
            throw new IOException("native open returns null");

        inputStream= new FileInputStream(fileDescriptor);
        outputStream= new FileOutputStream(fileDescriptor);
    }

    public InputStream getInputStream()
    {
        return inputStream;
    }

    public OutputStream getOutputStream()
    {
        return outputStream;
    }

    /**
     * 关闭串口
     */
    public void close()
    {
        // Skipped when open() never got a descriptor.
        if (fileDescriptor != null) {
            nativeClose();
        }
    }

    private static native FileDescriptor open(String path, int baudrate, int flags, boolean nonBlocking);
    private native void nativeClose();

    static
    {
        // Runs when the class loads, before either native method can be called.
        System.loadLibrary("serial_port");
    }
}
