/*
 * Host-side stand-in (Robolectric) for the media decoder behind android.media.MediaPlayer: Robolectric's
 * ShadowMediaPlayer plays a data source only when it knows its length. HostMedia.install() lets it learn that
 * from the source itself: an http(s) URL or a file is read and its WAV header gives the duration (the backend
 * stand-in serves its songs as WAV). A source that cannot be read or is no WAV is unknown to it, so
 * setDataSource fails as it does on a phone for a broken source. Call install() before each test (Robolectric
 * resets the shadow's static state after every test).
 */
package com.ixvera.host;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HostMedia {

    private HostMedia() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                String path = path(source);
                int millis = path.startsWith("http") ? fromUrl(path) : wavMillis(new FileInputStream(path));
                return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo(millis, 0);
            } catch (IOException | ReflectiveOperationException e) {
                return null;
            }
        });
    }

    private static String path(DataSource source) throws ReflectiveOperationException {
        Field field = DataSource.class.getDeclaredField("dataSource");
        field.setAccessible(true);
        return (String) field.get(source);
    }

    private static int fromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                return -1;
            }
            return wavMillis(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    /** RIFF/WAVE: the "fmt " chunk's byte rate and the "data" chunk's size give the length. */
    private static int wavMillis(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(stream)) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                return -1;
            }
            in.readFully(new byte[4]);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                return -1;
            }
            long byteRate = 0;
            while (true) {
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(id, "US-ASCII");
                if ("fmt ".equals(chunk)) {
                    byte[] fmt = new byte[(int) size];
                    in.readFully(fmt);
                    byteRate = (fmt[8] & 0xff) | (fmt[9] & 0xff) << 8 | (fmt[10] & 0xff) << 16 | (long) (fmt[11] & 0xff) << 24;
                } else if ("data".equals(chunk)) {
                    return byteRate == 0 ? -1 : (int) (size * 1000 / byteRate);
                } else {
                    in.skipBytes((int) size);
                }
            }
        }
    }
}
