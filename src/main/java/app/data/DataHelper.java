package app.data;

import android.content.Context;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.ChannelModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** The Samsung channel tab's data: its fixed tiles and the app list stored on the phone. */
public final class DataHelper {

    private DataHelper() {
    }

    /** The Samsung apps that the remote's own keys launch, as tiles. */
    public static ArrayList<ChannelModel> defaultChannels() {
        ArrayList<ChannelModel> channels = new ArrayList<>();
        channels.add(new ChannelModel("3201907018807", R.drawable.channel_netflix));
        channels.add(new ChannelModel("111299001912", R.drawable.channel_youtube));
        channels.add(new ChannelModel("3201606009684", R.drawable.channel_spotify));
        return channels;
    }

    /** The app list stored in the app's files as channels.json; "{}" (no apps) when none is stored. */
    public static String readChannelJson(Context context) {
        File file = new File(context.getFilesDir(), "channels.json");
        return file.exists() ? FilesKt.readText(file, Charsets.UTF_8) : "{}";
    }

    /** Stores the app list that the TV sent, for {@link #readChannelJson}. */
    public static void writeChannelJson(Context context, String json) {
        FilesKt.writeText(new File(context.getFilesDir(), "channels.json"), json, Charsets.UTF_8);
    }
}
