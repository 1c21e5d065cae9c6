package me.raid.libserialport.serialport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * SerialPort on this machine: the build makes the stand-in JNI library (stubs/serialport) and the
 * test JVM finds it through java.library.path. The port is a pseudo-terminal whose other side echoes.
 */
public class SerialPortTest {
    private Process echo;
    private String pty;

    @Before
    public void setUp() throws Exception {
        echo = new ProcessBuilder(new File("target/native/ptyecho").getAbsolutePath()).start();
        pty = new BufferedReader(new InputStreamReader(echo.getInputStream())).readLine();
    }

    @After
    public void tearDown() throws Exception {
        echo.getOutputStream().close();
        echo.waitFor();
    }

    @Test
    public void echoesThroughAPseudoTerminal() throws Exception {
        SerialPort port = new SerialPort(new File(pty), 115200, 0);
        port.open();
        OutputStream os = port.getOutputStream();
        InputStream is = port.getInputStream();
        os.write("ping\n".getBytes(StandardCharsets.US_ASCII));
        byte[] got = new byte[5];
        int n = 0;
        while (n < got.length) n += is.read(got, n, got.length - n);
        assertEquals("ping\n", new String(got, StandardCharsets.US_ASCII));
        port.close();
    }

    @Test(expected = IOException.class)
    public void anUnknownBaudRateFails() throws Exception {
        new SerialPort(new File(pty), 12345, 0).open();
    }
}
