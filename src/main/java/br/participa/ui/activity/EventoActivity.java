/*
 * Event list screen. Each onResume starts a new LoadEventoDataTask that fetches events off the UI
 * thread while the shared progress dialog is showing. On success the list is refilled, and the
 * adapter is created on the first load or notified on later ones. Tapping a row opens HubActivity
 * with that event as the "evento" extra. Failures go through DataTask's cancellation path, which
 * hides the dialog and shows an alert or the login prompt.
 */
package br.participa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.participa.R;
import br.participa.model.Evento;
import br.participa.task.DataTask;
import br.participa.ui.adapter.EventoAdapter;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_eventos)
public class EventoActivity extends DefaultActivity {
	
	@InjectView(R.id.lv_eventos)
	private ListView lvEventos;
	
	@InjectResource(R.string.alert_title_informacao)
	private String alertDialogTitle;
	
	@InjectResource(R.string.alert_button_positive)
	private String alertDialogButtonPositive;
	
	private EventoAdapter eventoAdapter;
	private List<Evento> listaEventos = new ArrayList<Evento>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setListeners();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_menu_geral, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new task is made each time because an AsyncTask instance can execute only once, so
		// every return to this screen reloads the list.
		new LoadEventoDataTask(this).execute();
	}
	
	private void setAdapters() {
		// The first successful load creates the adapter and attaches it to the list view; later
		// loads only notify it of the changed contents.
		if(eventoAdapter == null) {
			eventoAdapter = new EventoAdapter(this, listaEventos);
			lvEventos.setAdapter(eventoAdapter);
		}
		else {
			eventoAdapter.notifyDataSetChanged();
		}
	}
	
	private void setListeners() {
		lvEventos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showEvento(position);
			}
		});
	}
	
	private void showEvento(int position) {
		Intent intent = new Intent(this, HubActivity.class);
		intent.putExtra("evento", eventoAdapter.getItem(position));
		startActivity(intent);
	}
	
	private class LoadEventoDataTask extends DataTask<Void, Void, List<Evento>> {
		
		public LoadEventoDataTask(DefaultActivity activity) {
			super(activity);
		}
		
		@Override
		protected void onPreExecute() { dialog.show(); }
		
		@Override
		protected List<Evento> doInBackgroundWithHandleException(Void... params) {
			return Evento.obterEventos();
		}
		
		@Override
		protected void onPostExecute(List<Evento> result) {
			// The adapter holds listaEventos itself, so each reload replaces its contents.
			listaEventos.clear();
			listaEventos.addAll(result);
			setAdapters();
			// onPostExecute runs only when the task was not cancelled, so on failure the dialog is
			// hidden by DataTask's onCancelled instead.
			disabledProgress();
		}
		@Override
		protected void disabledProgress() {
			dialog.hide();
		}
	}
}
