// A stand-in for a device: a Fire TV, which a run or a test starts on a loopback address. It listens on the
// ADB port (5555), speaks enough of the ADB protocol for adblib to connect and open shell streams, and
// records each shell command it gets.
package standin;

import com.tananaev.adblib.AdbProtocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FireTv {

    /** Each stream opened, as adblib names it: "shell:input keyevent 3", … */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** Whether an ADB session is open. */
    public volatile boolean connected;
    private final ServerSocket server;

    /** Starts the TV on host:port, one ADB session at a time. */
    public FireTv(String host, int port) throws IOException {
        server = new ServerSocket(port, 1, InetAddress.getByName(host));
        Thread thread = new Thread(this::serve, "FireTv");
        thread.setDaemon(true);
        thread.start();
    }

    public FireTv(String host) throws IOException {
        this(host, 5555);
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                while (true) {
                    ByteBuffer header = read(in, AdbProtocol.ADB_HEADER_LENGTH);
                    int command = header.getInt();
                    int localId = header.getInt();
                    header.getInt();
                    String payload = new String(read(in, header.getInt()).array(), StandardCharsets.UTF_8);
                    if (command == AdbProtocol.CMD_CNXN) {
                        connected = true;
                        send(out, AdbProtocol.CMD_CNXN, AdbProtocol.CONNECT_VERSION, AdbProtocol.CONNECT_MAXDATA, "device::\0");
                    } else if (command == AdbProtocol.CMD_OPEN) {
                        commands.add(payload.replace("\0", ""));
                        // adblib starts waiting for OKAY only after it has sent OPEN: answer as late as a network would
                        Thread.sleep(200);
                        send(out, AdbProtocol.CMD_OKAY, 1, localId, "");
                    }
                }
            } catch (IOException closed) {
                connected = false;
            } catch (InterruptedException e) {
                return;
            }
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
        ByteBuffer message = ByteBuffer.allocate(AdbProtocol.ADB_HEADER_LENGTH + data.length).order(ByteOrder.LITTLE_ENDIAN);
        message.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(checksum).putInt(~command).put(data);
        out.write(message.array());
        out.flush();
    }

    /** mvn -B -q test-compile exec:java -Dexec.mainClass=standin.FireTv -Dexec.args="127.0.0.1 [port]" */
    public static void main(String[] args) throws Exception {
        FireTv tv = new FireTv(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 5555);
        System.out.println("Fire TV on " + args[0] + ":" + tv.server.getLocalPort());
        int shown = 0;
        while (!tv.server.isClosed()) {
            Thread.sleep(500);
            for (; shown < tv.commands.size(); shown++) {
                System.out.println(tv.commands.get(shown));
            }
        }
    }
}
