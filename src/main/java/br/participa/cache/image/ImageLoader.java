package br.participa.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;
import android.widget.ImageView;

import br.participa.R;
import br.participa.util.RestUtil;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Loads pictures over HTTP in the background and keeps them in a memory cache shared by all
 * loaders. The default avatar shows while a picture loads and when it can't be had.
 */
public class ImageLoader {
	
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(100);
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	
	// The url each view waits for; list rows are recycled, so a late picture may no longer belong.
	private final Map<ImageView, String> views = new WeakHashMap<ImageView, String>();
	private final Handler handler;
	
	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}
	
	public void displayImage(final String url, final ImageView imageView) {
		views.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		
		imageView.setImageResource(R.drawable.avatar_default);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap baixado = baixar(url);
				if (baixado == null) {
					return;
				}
				cache.put(url, baixado);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(views.get(imageView))) {
							imageView.setImageBitmap(baixado);
						}
					}
				});
			}
		});
	}
	
	private static Bitmap baixar(String url) {
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient.execute(RestUtil.requestGet(url));
			RestUtil.tratarResponseHttpStatus(HttpStatus.SC_OK, response.getStatusLine().getStatusCode());
			return BitmapFactory.decodeStream(response.getEntity().getContent());
		} catch (Exception e) {
			// The view keeps the default avatar.
			return null;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
