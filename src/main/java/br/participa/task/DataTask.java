/*
 * Runs a subclass's background work and turns any exception it throws into a cancellation, so the
 * failure is reported on the UI thread. There, disabledProgress hides the subclass's progress
 * indicator first. An unauthenticated-user exception then opens the login prompt, and any other
 * exception shows its message in an alert.
 */
package br.participa.task;

import android.os.AsyncTask;

import br.participa.R;
import br.participa.exception.UsuarioNaoAutenticadoException;
import br.participa.ui.activity.DefaultActivity;
import br.participa.util.Utils;

public abstract class DataTask<Param, Progress, Result> extends AsyncTask<Param, Progress, Result> {
	
	private DefaultActivity activity;
	private Exception exception = null;
	
	public DataTask(DefaultActivity activity) {
		this.activity = activity;
	}
	
	protected abstract Result doInBackgroundWithHandleException(Param... params);
	
	protected abstract void disabledProgress();
	
	@Override
	protected Result doInBackground(Param... params) {
		Result result = null;
		try {
			result = doInBackgroundWithHandleException(params);
			
		} catch (Exception e) {
			// cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, and that is
			// where the stored exception is read.
			this.cancel(true);
			exception = e;
		} 
		
		return result;
	}
	
	@Override
	protected void onCancelled(Result result) {
		disabledProgress();
		
		if (exception instanceof UsuarioNaoAutenticadoException) {
			activity.redirecionarLogin(exception.getMessage());
		}
		else {
			Utils.mensagemDeAlerta(activity.getString(R.string.alert_title_informacao), activity.getString(R.string.alert_button_positive), activity, exception.getMessage());
		}
	}
}
