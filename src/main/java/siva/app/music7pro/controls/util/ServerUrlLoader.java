package siva.app.music7pro.controls.util;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import unnamed.AppResources;

/**
 * Sends the images the app loads from its addresses (http and https strings) to the server that the
 * server setting names, under the same path; with no server set, Glide loads them as they are.
 */
public final class ServerUrlLoader implements ModelLoader<String, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    ServerUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        String server = AppResources.prefs().getServer().replaceAll("/+$", "");
        return urlLoader.buildLoadData(new GlideUrl(server + Uri.parse(model).getEncodedPath()), width, height, options);
    }

    @Override
    public boolean handles(String model) {
        return (model.startsWith("http://") || model.startsWith("https://")) && AppResources.prefs().getServer() != null;
    }

    public static final class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ServerUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
