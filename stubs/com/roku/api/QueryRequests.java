/*
 * Stand-in for the Roku ECP client library (no registry serves it): the TV's app list,
 * GET <url>/query/apps, read from its XML reply (<apps><app id="12" ...>Netflix</app>...</apps>).
 */
package com.roku.api;

import com.roku.core.JakuRequest;
import com.roku.core.JakuRequestData;
import com.roku.model.Channel;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class QueryRequests {

    private QueryRequests() {
    }

    @SuppressWarnings("unchecked")
    public static List<Channel> queryAppsRequest(String url) throws IOException {
        return (List<Channel>) new JakuRequest(new JakuRequestData("GET", url + "/query/apps"), body -> {
            List<Channel> channels = new ArrayList<>();
            try {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(new StringReader(body));
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
                        channels.add(new Channel(parser.getAttributeValue(null, "id")));
                    }
                }
            } catch (XmlPullParserException e) {
                throw new IOException(e);
            }
            return channels;
        }).send();
    }
}
