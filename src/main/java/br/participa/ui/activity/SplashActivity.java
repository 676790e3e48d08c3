/*
 * Splash screen that waits one second, then opens the event list if a participant is logged in, or
 * the login screen otherwise. It finishes itself so that back does not return to it.
 */
package br.participa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import br.participa.R;
import br.participa.model.Participante;

import roboguice.activity.RoboActivity;
import roboguice.inject.ContentView;

@ContentView(R.layout.activity_splash)
public class SplashActivity extends RoboActivity implements Runnable {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		new Handler().postDelayed(this, 1000);
	}
	
	@Override
	public void run() {
		Class<?> clazz;
		if (Participante.isLogado()) {
			clazz = EventoActivity.class;
		}
		else {
			clazz = LoginActivity.class;
		}
		
		startActivity(new Intent(this, clazz));
		
		finish();
	}
}
