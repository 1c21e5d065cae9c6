package me.raid.libserialport.serialport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * SerialPort on this machine: the stand-in JNI library (stubs/serialport, built here with gcc)
 * opens a pseudo-terminal whose other side echoes. The class is loaded through a loader that
 * names the library's file, as the build does not set java.library.path.
 */
public class SerialPortTest {
    private File out;
    private Process echo;
    private Class<?> portClass;

    @Before
    public void setUp() throws Exception {
        out = Files.createTempDirectory("serialport").toFile();
        ProcessBuilder build = new ProcessBuilder("sh", new File("stubs/serialport/build.sh").getAbsolutePath(), out.getPath());
        File jdk = new File(System.getProperty("java.home"));
        if (new File(jdk, "include/jni.h").isFile()) build.environment().put("JAVA_HOME", jdk.getPath());
        assertEquals(0, build.inheritIO().start().waitFor());
        File library = new File(out, "libserial_port.so");
        URL classes = SerialPort.class.getProtectionDomain().getCodeSource().getLocation();
        ClassLoader loader = new URLClassLoader(new URL[]{classes}, null) {
            @Override
            protected String findLibrary(String name) {
                return name.equals("serial_port") ? library.getAbsolutePath() : null;
            }
        };
        portClass = loader.loadClass(SerialPort.class.getName());
        echo = new ProcessBuilder(new File(out, "ptyecho").getPath()).start();
    }

    @After
    public void tearDown() throws Exception {
        echo.getOutputStream().close();
        echo.waitFor();
    }

    private Object open(String path, int baud) throws Exception {
        Object port = portClass.getConstructor(File.class, int.class, int.class).newInstance(new File(path), baud, 0);
        try {
            portClass.getMethod("open").invoke(port);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return port;
    }

    @Test
    public void echoesThroughAPseudoTerminal() throws Exception {
        String pty = new BufferedReader(new InputStreamReader(echo.getInputStream())).readLine();
        Object port = open(pty, 115200);
        OutputStream os = (OutputStream) portClass.getMethod("getOutputStream").invoke(port);
        InputStream is = (InputStream) portClass.getMethod("getInputStream").invoke(port);
        os.write("ping\n".getBytes(StandardCharsets.US_ASCII));
        byte[] got = new byte[5];
        int n = 0;
        while (n < got.length) n += is.read(got, n, got.length - n);
        assertEquals("ping\n", new String(got, StandardCharsets.US_ASCII));
        portClass.getMethod("close").invoke(port);
    }

    @Test
    public void aBaudRateOrPathItCannotOpenFails() throws Exception {
        String pty = new BufferedReader(new InputStreamReader(echo.getInputStream())).readLine();
        for (Object[] c : new Object[][]{{pty, 12345}, {new File(out, "none").getPath(), 9600}}) {
            try {
                open((String) c[0], (Integer) c[1]);
                throw new AssertionError("opened " + c[0]);
            } catch (Exception e) {
                assertTrue(e.toString(), e instanceof java.io.IOException || e instanceof SecurityException);
            }
        }
    }
}
