/*
 * Shows the live comment feed for the event of the host HubActivity and lets the user post to it.
 * Comments collect in listaAoVivo, which the adapter reads by reference; LoadAoVivoDataTask
 * fetches a batch in the background, prepends or appends it by pull direction and refreshes the
 * adapter. The first load starts in onResume; later loads come from pulling either end or from
 * PostDataTask, which posts the typed text and then chains a load from the start.
 */
package br.participa.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import br.participa.R;
import br.participa.model.AoVivo;
import br.participa.task.DataTask;
import br.participa.ui.activity.DefaultActivity;
import br.participa.ui.activity.HubActivity;
import br.participa.ui.adapter.AoVivoAdapter;
import br.participa.util.Strings;
import br.participa.util.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

public class AoVivoFragment extends RoboFragment {
	private HubActivity activity;
	private AoVivoAdapter aoVivoAdapter;
	private List<AoVivo> listaAoVivo = new ArrayList<AoVivo>();
	@InjectResource(R.string.alert_title_informacao) private String alertDialogTitle;
    @InjectResource(R.string.alert_button_positive) private String alertDialogButtonPositive;    
	@InjectView (R.id.lv_aovivo) private PullToRefreshListView lvAoVivo;
	@InjectView (R.id.et_comentario) private EditText etComentario;
	@InjectView (R.id.bt_enviar) private ImageButton btEnviar;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_aovivo, container, false);
    }
    
    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// RoboFragment injects the @InjectView fields in this super call, so it must come before
		// lvAoVivo, etComentario or btEnviar are used.
		super.onViewCreated(view, savedInstanceState);
		
		// The tasks read evento.id and dialog from this, so the host must be a HubActivity.
		activity = (HubActivity) getActivity();
		
        // BOTH allows pulling at either end; getCurrentMode reports which end was pulled, and that
        // mode picks the reference id and the insert position.
        lvAoVivo.setMode(Mode.BOTH);
        lvAoVivo.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                new LoadAoVivoDataTask(activity).execute(lvAoVivo.getCurrentMode());
            }
        });
		
        btEnviar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Trimmed text over 1000 characters raises an alert and nothing is sent; otherwise
				// the untrimmed text is posted only if Strings.isNotEmpty accepts it.
				if (etComentario.getText().toString().trim().length() > 1000) {
					Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, activity, getString(R.string.alert_message_comentario_longo));
				} else {
					if (Strings.isNotEmpty(etComentario.getText().toString())) {
						new PostDataTask(activity).execute();
					}
				}
			}
		});
	}
    	
	@Override
	public void onResume() {
		super.onResume();
		// Only a resume with no loaded items starts a load, and that load has no mode.
		if (listaAoVivo.isEmpty()) {
	        new LoadAoVivoDataTask(activity).execute();
		}
	}
	
	private void setAdapters() {
		if (aoVivoAdapter == null) {
			aoVivoAdapter = new AoVivoAdapter(activity, listaAoVivo);
	        lvAoVivo.setAdapter(aoVivoAdapter);
		} else {
			aoVivoAdapter.notifyDataSetChanged();
		}
	}
	
	private class LoadAoVivoDataTask extends DataTask<Mode, Void, List<AoVivo>> {
		private Mode mode;
		
		public LoadAoVivoDataTask(DefaultActivity activity) {
			super(activity);
		}

        @Override
        protected void onPreExecute() {
        	activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        	// During a pull its spinner shows progress, so the dialog appears only for loads
        	// started in code.
        	if (!lvAoVivo.isRefreshing()) activity.dialog.show();        	
        }

		@Override
		protected List<AoVivo> doInBackgroundWithHandleException(Mode... modes) {
			// With no argument, as in the onResume load, mode stays null.
			if (modes.length > 0) mode = modes[0]; 
			return AoVivo.obterComments(activity.evento.id, mode, getReferenceId());
		}
		
		// Id of the first or last loaded item, depending on the pull direction
		private Integer getReferenceId() {
			 Integer retorno = null;
			 
			 // Example: with ids [50, 49, 48] loaded, PULL_FROM_START gives 50 and PULL_FROM_END
			 // gives 48; a null mode or an empty list gives null.
			 if (mode != null && !listaAoVivo.isEmpty()) {
				 if (mode == Mode.PULL_FROM_START) {
					 retorno = listaAoVivo.get(0).id;
				 } else if (mode == Mode.PULL_FROM_END) {
					 retorno = listaAoVivo.get(listaAoVivo.size()-1).id;
				 }
			 }
			 return retorno;			 
		}
		
		@Override
		protected void onPostExecute(List<AoVivo> result) {
			// A null mode and PULL_FROM_END both append.
			if (mode == Mode.PULL_FROM_START) {
				listaAoVivo.addAll(0, result);
			} else {
				listaAoVivo.addAll(result);
			}
			setAdapters();
			disabledProgress();
		}
        
        @Override
		protected void disabledProgress() {
        	if (lvAoVivo.isRefreshing()) {
        		lvAoVivo.onRefreshComplete();
        	} else {
        		activity.dialog.hide(); 
        	}    
        }
	}

	private class PostDataTask extends DataTask<Void, Void, Void> {
		
		public PostDataTask(DefaultActivity activity) {
			super(activity);
		}

        @Override
        protected void onPreExecute() {
        	 activity.dialog.show();
        }

		@Override
		protected Void doInBackgroundWithHandleException(Void... params) {
			AoVivo.postar(activity.evento.id, etComentario.getText().toString());
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// The dialog shown in onPreExecute stays up until the chained load, not being a pull,
			// hides it in its disabledProgress; that is why this task's own disabledProgress is
			// empty.
			etComentario.setText("");
			new LoadAoVivoDataTask(activity).execute(Mode.PULL_FROM_START);
		}
        
        @Override
		protected void disabledProgress() {      	
        }
	}

}
