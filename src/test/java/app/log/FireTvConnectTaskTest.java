package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Fire TV ADB session against a local server that speaks just enough ADB to run shell commands. */
@RunWith(RobolectricTestRunner.class)
public class FireTvConnectTaskTest {

    private static final int CNXN = 0x4e584e43;
    private static final int OPEN = 0x4e45504f;
    private static final int OKAY = 0x59414b4f;

    private final List<String> received = new CopyOnWriteArrayList<>();

    @Test(timeout = 60_000)
    public void connectsThenRunsShellCommandsUntilClosed() throws Exception {
        Random random = new Random();
        String ip = "127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (2 + random.nextInt(250));
        try (ServerSocket server = new ServerSocket(5555, 1, InetAddress.getByName(ip))) {
            Thread tv = new Thread(() -> serve(server, received));
            tv.start();
            LogTag session = new LogTag(RuntimeEnvironment.getApplication());
            session.setCallback(() -> received.add("connected"));
            new FireTvConnectTask(session, ip).run();
            assertEquals(List.of("connected"), received);

            session.getShell().exec("shell:input keyevent 3");
            session.close();
            tv.join(10_000);
            assertEquals(List.of("connected", "shell:input keyevent 3", "closed"), received);
            assertTrue(session.getShell() == null);
        }
    }

    /** A Fire TV on the server's address: each stream opened (a shell command) goes to received, then "closed". */
    public static void serve(ServerSocket server, List<String> received) {
        try (Socket socket = server.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                ByteBuffer header = read(in, 24);
                int command = header.getInt();
                int localId = header.getInt();
                header.getInt();
                String payload = new String(read(in, header.getInt()).array(), StandardCharsets.UTF_8);
                if (command == CNXN) {
                    send(out, CNXN, 0x01000000, 4096, "device::\0");
                } else if (command == OPEN) {
                    received.add(payload.replace("\0", ""));
                    // adblib starts waiting for OKAY only after it has sent OPEN: answer as late as a network would
                    Thread.sleep(200);
                    send(out, OKAY, 1, localId, "");
                }
            }
        } catch (IOException closed) {
            received.add("closed");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ByteBuffer read(DataInputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, String payload) throws IOException {
        byte[] data = payload.getBytes(StandardCharsets.UTF_8);
        int checksum = 0;
        for (byte b : data) {
            checksum += b & 0xff;
        }
        ByteBuffer message = ByteBuffer.allocate(24 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        message.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(checksum).putInt(~command).put(data);
        out.write(message.array());
        out.flush();
    }
}
