/*
 * Shows the list of Mediacao posts for the event of the host HubActivity and keeps it growing as
 * the user pulls. Items collect in listaMediacao, which the adapter reads by reference;
 * LoadMediacaoDataTask fetches a batch in the background, inserts it at the top or bottom by pull
 * direction and refreshes the adapter. The first load starts from onResume while the list is
 * empty, and later loads come only from pull-to-refresh at either end.
 */
package br.participa.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import br.participa.R;
import br.participa.model.Mediacao;
import br.participa.task.DataTask;
import br.participa.ui.activity.DefaultActivity;
import br.participa.ui.activity.HubActivity;
import br.participa.ui.adapter.MediacaoAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

public class MediacaoFragment extends RoboFragment {
	private HubActivity activity;
	private MediacaoAdapter mediacaoAdapter;
	private List<Mediacao> listaMediacao = new ArrayList<Mediacao>();
	@InjectResource(R.string.alert_title_informacao) private String alertDialogTitle;
    @InjectResource(R.string.alert_button_positive) private String alertDialogButtonPositive;    
	@InjectView (R.id.lv_mediacao) private PullToRefreshListView lvMediacao;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mediacao, container, false);
    }
    
    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// RoboFragment fills lvMediacao during this super call, so it has to run before the list
		// is configured.
		super.onViewCreated(view, savedInstanceState);
		
		// The task reads evento.id and dialog from the host, so it must be a HubActivity.
		activity = (HubActivity) getActivity();
		
        lvMediacao.setMode(Mode.BOTH);
        lvMediacao.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                new LoadMediacaoDataTask(activity).execute(lvMediacao.getCurrentMode());
            }
        });        
	}	
    	
	@Override
	public void onResume() {
		super.onResume();
		// Only while no items are loaded does a resume start a load, and that load carries no
		// mode.
		if (listaMediacao.isEmpty()) {
	        new LoadMediacaoDataTask(activity).execute();
		}
	}
	
	private void setAdapters() {
		if (mediacaoAdapter == null) {
			mediacaoAdapter = new MediacaoAdapter(activity, listaMediacao);
	        lvMediacao.setAdapter(mediacaoAdapter);
		} else {
			mediacaoAdapter.notifyDataSetChanged();
		}
	}
	
	private class LoadMediacaoDataTask extends DataTask<Mode, Void, List<Mediacao>> {
		private Mode mode;
		
		public LoadMediacaoDataTask(DefaultActivity activity) {
			super(activity);
		}

        @Override
        protected void onPreExecute() {
        	// The dialog appears only when no pull is in progress, since a pull shows its own
        	// spinner.
        	if (!lvMediacao.isRefreshing()) activity.dialog.show();        	
        }

		@Override
		protected List<Mediacao> doInBackgroundWithHandleException(Mode... modes) {
			// No argument leaves mode null, so getReferenceId returns null.
			if (modes.length > 0) mode = modes[0]; 
			return Mediacao.obterChildrens(activity.evento.id, mode, getReferenceId());
		}
		
		// Id of the first or last loaded item, depending on the pull direction
		private Integer getReferenceId() {
			 Integer retorno = null;
			 
			 // Example: with ids [30, 29, 28] loaded, PULL_FROM_START gives 30 and PULL_FROM_END
			 // gives 28; a null mode or an empty list gives null.
			 if (mode != null && !listaMediacao.isEmpty()) {
				 if (mode == Mode.PULL_FROM_START) {
					 retorno = listaMediacao.get(0).id;
				 } else if (mode == Mode.PULL_FROM_END) {
					 retorno = listaMediacao.get(listaMediacao.size()-1).id;
				 }
			 }
			 return retorno;			 
		}
		
		@Override
		protected void onPostExecute(List<Mediacao> result) {
			// The first load, with a null mode, and PULL_FROM_END both append.
			if (mode == Mode.PULL_FROM_START) {
				listaMediacao.addAll(0, result);
			} else {
				listaMediacao.addAll(result);
			}
			setAdapters();
			disabledProgress();
		}
        
        @Override
		protected void disabledProgress() {
        	// Ends whichever progress indicator onPreExecute relied on: the pull spinner if a
        	// refresh is running, otherwise the dialog.
        	if (lvMediacao.isRefreshing()) {
        		lvMediacao.onRefreshComplete();
        	} else {
        		activity.dialog.hide(); 
        	}    
        }
	}
}
