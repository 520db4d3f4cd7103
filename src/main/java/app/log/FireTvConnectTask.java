/*
 * Opens a TCP socket to the TV and wraps it in an ADB connection signed with a stored or newly
 * made key pair. Only then does it store a Shell in the session and call its callback. Any failure
 * is logged, the socket is closed, and the session's shell stays as it was.
 */
package app.log;

import android.util.Base64;
import android.util.Log;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connects a session to the Fire TV at ip over ADB (port 5555) with the app's own RSA key pair,
 * kept in the app's files, then tells the session's callback.
 */
public final class FireTvConnectTask implements Runnable {

    private final FireTvAdbSession session;
    private final String ip;

    public FireTvConnectTask(FireTvAdbSession session, String ip) {
        this.session = session;
        this.ip = ip;
    }

    @Override
    public void run() {
        Socket socket = new Socket();
        try {
            // Waits at most 5000 ms for the TCP connect, so an address that never answers fails
            // here instead of hanging the task.
            socket.connect(new InetSocketAddress(ip, 5555), 5000);
            AdbConnection connection = AdbConnection.create(socket, keyPair());
            // The handshake finishes before the shell is published, so any caller that sees a
            // non-null shell gets a connected one.
            connection.connect();
            session.setShell(new FireTvAdbSession.Shell(connection));
            FireTvAdbSession.Callback callback = session.getCallback();
            if (callback != null) {
                callback.dismissDialog();
            }
        } catch (Exception e) {
            Log.e("FireTvConnectTask", "ADB connection to " + ip + " failed", e);
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }

    private AdbCrypto keyPair() throws Exception {
        File dir = session.getContext().getFilesDir();
        File privateKey = new File(dir, "adbkey");
        File publicKey = new File(dir, "adbkey.pub");
        AdbCrypto crypto;
        // The pair is reused only when both files exist. If either is missing, a new pair is
        // generated and saved over both.
        if (privateKey.exists() && publicKey.exists()) {
            crypto = AdbCrypto.loadAdbKeyPair(data -> Base64.encodeToString(data, Base64.NO_WRAP), privateKey, publicKey);
        } else {
            crypto = AdbCrypto.generateAdbKeyPair(data -> Base64.encodeToString(data, Base64.NO_WRAP));
            crypto.saveAdbKeyPair(privateKey, publicKey);
        }
        return crypto;
    }
}
