/*
 * Serves whitelisted web resources from a local file cache. remapUri sends URLs that match the
 * cache whitelist to a plugin URI, built by toPluginUri with the original URL in its "origUri"
 * query. Cordova then routes that URI to handleOpenForRead. It serves the cached file, named by
 * the URL's MD5 in the app files directory, or first downloads it through OkHttp into a temp file
 * that is renamed into place. The whitelist is built once from config.xml cache tags in
 * pluginInitialize. After any failed download, uncached requests fail at once for one second.
 */
package cn.galnevan.app.cordova.intercept;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import cn.galnevan.utils.crypto.DigestUtils;

import com.torvivo.bus.ykt.activity.MainActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.LOG;
import org.apache.cordova.Whitelist;
import org.xmlpull.v1.XmlPullParser;

public class ResoucesCacheIntercept extends CordovaPlugin {

    /** 本插件的日志输出TAG  */
    public static String LOG_TAG = "ResoucesCacheIntercept";

    public static boolean enableCacheFlag = true;

    /**
     * A stalled connect, read or write surfaces after 3 s as SocketTimeoutException in
     * handleOpenForRead, which then opens the bad-network window.
     */
    OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .build();

    /**
     * Stays null until pluginInitialize runs, so needCache and remapUri depend on initialization
     * having happened first.
     */
    private Whitelist cacheWhiteList = null;
    /**
     * Holds the time of the last failed download. The initial 0 makes the elapsed time huge, so
     * the network is not considered bad at startup.
     */
    long lastTimeoutMillis = 0l;

    @Override
    public void pluginInitialize() {
        // Builds and fills the whitelist only once per plugin instance.
        if (cacheWhiteList == null) {
            cacheWhiteList = new Whitelist();
            // 解析配置文件
            (new CustomConfigXmlParser()).parse(webView.getContext());
        }
    }

    /**
     * Routes URLs matching the cache white list through this plugin.
     *
     * @param uri The original url to remap.
     * @return The remapped url, or the original one if it is not cached.
     */
    @Override
    public Uri remapUri(Uri uri) {
        return needCache(uri.toString()) ? toPluginUri(uri) : uri;
    }

    /**
     * Returns true for one second after setNetworkBad. For example, a failure at t=5000 ms and a
     * request at t=5600 ms gives 600 < 1000, so the network counts as bad.
     */
    private boolean isNetworkBad() {
        LOG.d(MainActivity.TAG, "networkbad time:" + (System.currentTimeMillis() - lastTimeoutMillis));
        return System.currentTimeMillis() - lastTimeoutMillis < 1 * 1000;
    }

    public void setNetworkBad() {
        lastTimeoutMillis = System.currentTimeMillis();
    }

    @Override
    public CordovaResourceApi.OpenForReadResult handleOpenForRead(Uri uri) throws IOException {
        Log.d(LOG_TAG, "handleOpenForRead:" + uri.toString());
        // Only plugin URIs made by toPluginUri carry origUri. Without it, ret stays null and null
        // is returned.
        String origUri = uri.getQueryParameter("origUri");
        CordovaResourceApi.OpenForReadResult ret = null;
        if (origUri != null) {
            // The cache file name is the hex MD5 of the full URL, so URLs differing only in their
            // query string are cached separately.
            File cacheFile = buildCacheFile(origUri);
            String mimeType = getMimeTypeFromPath(origUri);
            InputStream is = null;
            // The file is served whenever it exists. Because saveFile writes to a temp file first,
            // only fully downloaded content appears under this name.
            if (cacheFile.exists()) {
                LOG.d(LOG_TAG, "cache exist:" + cacheFile.getPath());
                is = new FileInputStream(cacheFile);
                long length = ((FileInputStream)is).getChannel().size();
                ret = new CordovaResourceApi.OpenForReadResult(uri, is, mimeType, length, null);
            } else if (!isNetworkBad()) {
                LOG.d(LOG_TAG, "download file:" + cacheFile.getPath());
                try {
                    downloadCacheFile(origUri, cacheFile);
                    is = new FileInputStream(cacheFile);
                    long length = ((FileInputStream)is).getChannel().size();
                    ret = new CordovaResourceApi.OpenForReadResult(uri, is, mimeType, length, null);
                } catch (SocketTimeoutException e) {
                    LOG.e(MainActivity.TAG, "downloadCacheFile fail", e);
                    setNetworkBad();
                    throw e;
                } catch (IOException e) {
                    LOG.e(MainActivity.TAG, "downloadCacheFile fail", e);
                    setNetworkBad();
                    throw e;
                }

            } else {
                throw new SocketTimeoutException();
            }
        }
        return ret;
    }

    private void downloadCacheFile(String url, File cacheFile) throws IOException {
        Request request = new Request.Builder().get().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        Response response = null;
        response = call.execute();
        // A non-2xx response is closed and reported as an IOException carrying the HTTP code and
        // URL. That exception goes through the same bad-network path.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("download fail: " + response.code() + " " + url);
        }
        saveFile(response.body(), cacheFile);
    }

    /**
     * Copies the body in 8 KB chunks to a fresh temp file and closes both streams. Only then does
     * it rename the temp file to the cache name, so readers never see a partially written cache
     * file.
     */
    private void saveFile(ResponseBody body, File cachefile) throws IOException{
        LOG.d(MainActivity.TAG, "saveFile:" + cachefile.getPath());
        int SIZE = 1024 * 8;
        File tempFile = newTempFile();
        InputStream in = null;
        BufferedSink sink = null;
        try {
            byte[] buf = new byte[SIZE];
            in = body.byteStream();
            sink = Okio.buffer(Okio.sink(tempFile));
            int count;
            while((count = in.read(buf)) != -1) {
                sink.write(buf, 0, count);
            }
            LOG.d(MainActivity.TAG, "saveover:" + cachefile.getPath());
            in.close();
            sink.close();
            tempFile.renameTo(cachefile);
            LOG.d(MainActivity.TAG, "renameTo:" + cachefile.getPath());
        } catch (IOException e) {
            LOG.e(MainActivity.TAG, "saveFail:" + cachefile.getPath(), e);
            e.printStackTrace();
            closeStream(in);
            closeStream(sink);
            tempFile.delete();
            throw e;
        }

    }

    private void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so concurrent downloads cannot claim the same name. If "tmp"+now exists, each
     * loop pass decrements i and tries the current time minus i. For example, when tmp1000 is
     * taken, the next try is tmp(now+1), then tmp(now+2).
     */
    private synchronized File newTempFile() {
        File cacheFolder = getCacheFileDir();
        File tempFile = new File(cacheFolder, "tmp" + System.currentTimeMillis());
        for (int i = 0; tempFile.exists(); tempFile = new File(cacheFolder, "tmp" + (System.currentTimeMillis() - (-- i)))) {
            ;
        }
        try {
            // A creation failure is only logged and the file is still returned; the later
            // Okio.sink call opens or creates it anyway.
            tempFile.createNewFile();
            LOG.d(MainActivity.TAG, "createNewFile");
        } catch (IOException e) {
            e.printStackTrace();
            LOG.e(MainActivity.TAG, "createNewFile fail", e);
        }
        return tempFile;
    }

    private File getCacheFileDir() {
        Context context = cordova.getActivity();
        return context.getFilesDir();
    }

    private File buildCacheFile(String url) {
        String md5 = DigestUtils.MD5toHex(url.getBytes());
        File cacheFolder = getCacheFileDir();
        Log.w(MainActivity.TAG, "buildCacheFile dir:" + cacheFolder.getAbsolutePath());
        File cacheFile = new File(cacheFolder, md5);
        return cacheFile;
    }

    protected boolean needCache(String uri) {
        return cacheWhiteList.isUrlWhiteListed(uri);
    }

    private String getMimeTypeFromPath(String path) {
        String extension = path;
        int fragmentStart = extension.indexOf('#');
        if (fragmentStart != -1) {
            extension = extension.substring(0, fragmentStart);
        }
        int queryStart = extension.indexOf('?');
        if (queryStart != -1) {
            extension = extension.substring(0, queryStart);
        }
        int lastPeriod = extension.lastIndexOf('.');
        if (lastPeriod != -1) {
            extension = extension.substring(lastPeriod + 1);
        }
        // Convert the URI string to lower case to ensure compatibility with MimeTypeMap.
        extension = extension.toLowerCase(Locale.getDefault());
        // js and 3ga are answered directly, before MimeTypeMap is consulted.
        if (extension.equals("3ga")) {
            return "audio/3gpp";
        } else if (extension.equals("js")) {
            return "text/javascript";
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Only start tags named cache matter; each adds whitelist entries matching files with the
     * given extension.
     */
    private class CustomConfigXmlParser extends ConfigXmlParser {
        @Override
        public void handleStartTag(XmlPullParser xml) {
            if (xml.getName().equals("cache")) {
                String origin = xml.getAttributeValue(null, "origin");
                // 后缀必设
                String mime = xml.getAttributeValue(null, "mime");
                if (mime != null) {
                    if (origin != null && !"*".equals(origin)) {
                        if (!origin.endsWith("/") && !origin.endsWith("\\")) {
                            origin = origin.concat("/");
                        }
                        cacheWhiteList.addWhiteListEntry(origin.concat("*.").concat(mime), false);
                    } else {
                        cacheWhiteList.addWhiteListEntry("http://*/*".concat(".").concat(mime), false);
                        cacheWhiteList.addWhiteListEntry("https://*/*".concat(".").concat(mime), false);
                    }
                } else {
                    LOG.w(LOG_TAG, "Not Found <cache mime> within config.xml. .");
                }
            }
        }

        @Override
        public void handleEndTag(XmlPullParser xml) {}
    }
}
