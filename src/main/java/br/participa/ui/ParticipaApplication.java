package br.participa.ui;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the models, which have no context of their own.
 */
public class ParticipaApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
