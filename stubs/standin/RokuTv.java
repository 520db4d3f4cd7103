/*
 * A stand-in for a device: a Roku TV's ECP server (port 8060), which a run or a test starts on a loopback
 * address. It records each keypress and launch it gets and answers /query/apps, and each app's icon at
 * /query/icon/<id>, from the apps it is given.
 */
package standin;

import fi.iki.elonen.NanoHTTPD;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class RokuTv extends NanoHTTPD {

    /** The key names of the keypresses received, in order. */
    public final List<String> keypresses = new CopyOnWriteArrayList<>();
    /** The ids of the apps launched, in order. */
    public final List<String> launches = new CopyOnWriteArrayList<>();
    private final Map<String, String> apps;

    /** Starts the TV at host:port (0: any free port) with its apps, each given as "id=name". */
    public RokuTv(String host, int port, String... apps) throws IOException {
        super(host, port);
        this.apps = parse(apps);
        start(SOCKET_READ_TIMEOUT, false);
    }

    /** "id=name" entries, in the order given. */
    static Map<String, String> parse(String... entries) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String entry : entries) {
            map.put(entry.substring(0, entry.indexOf('=')), entry.substring(entry.indexOf('=') + 1));
        }
        return map;
    }

    /** A plain square PNG in a colour of the app's own. */
    static Response icon(String id) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
        return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png.toByteArray()), png.size());
    }

    @Override
    public Response serve(IHTTPSession session) {
        String[] path = session.getUri().split("/", 4);
        boolean post = session.getMethod() == Method.POST;
        if (post && path.length == 3 && path[1].equals("keypress")) {
            keypresses.add(path[2]);
        } else if (post && path.length == 3 && path[1].equals("launch") && apps.containsKey(path[2])) {
            launches.add(path[2]);
        } else if (!post && session.getUri().equals("/query/apps")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<apps>\n");
            apps.forEach((id, name) -> xml.append("<app id=\"").append(id).append("\" type=\"appl\" version=\"1.0\">")
                    .append(name.replace("&", "&amp;").replace("<", "&lt;")).append("</app>\n"));
            return newFixedLengthResponse(Response.Status.OK, "text/xml", xml.append("</apps>\n").toString());
        } else if (!post && path.length == 4 && path[2].equals("icon") && apps.containsKey(path[3])) {
            return icon(path[3]);
        } else {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
        return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "");
    }

    /** Args: host [port [id=name ...]]; runs until stopped, printing each request it gets. */
    public static void main(String[] args) throws IOException {
        String[] apps = args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new String[0];
        RokuTv tv = new RokuTv(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8060, apps) {
            @Override
            public Response serve(IHTTPSession session) {
                System.out.println("Roku TV: " + session.getMethod() + " " + session.getUri());
                return super.serve(session);
            }
        };
        System.out.println("Roku TV at http://" + args[0] + ":" + tv.getListeningPort());
    }
}
