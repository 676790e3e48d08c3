/*
 * Base screen for the app's activities. It sets up the action bar with a logo and an up button,
 * and creates one hidden progress dialog that subclasses and their tasks show and hide. It also
 * handles the home and logout menu items. redirecionarLogin asks for confirmation; on yes it logs
 * out, opens login and finishes the current screen.
 */
package br.participa.ui.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import br.participa.R;
import br.participa.model.Participante;

import roboguice.activity.RoboFragmentActivity;

public class DefaultActivity extends RoboFragmentActivity {
	
	protected ActionBar actionBar;
	public ProgressDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBar();
		
		// The dialog is created with show and hidden right away, so it already exists when
		// subclasses call show later; onDestroy dismisses it.
		dialog = ProgressDialog.show(this, null, getString(R.string.alert_message_aguarde), true);
		dialog.hide();
	}
	
	private void setActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.menuitem_sair:
				redirecionarLogin(getString(R.string.alert_message_sair_da_aplicacao));
				break;
		}
		// Returns true for every item, including ids that match neither case above.
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(dialog != null)
			dialog.dismiss();
	}

	
	public void redirecionarLogin(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.alert_title_informacao));
		builder.setPositiveButton(getString(R.string.alert_button_sim), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int id) {
				Participante.logout();
				startActivity(new Intent(DefaultActivity.this, LoginActivity.class));
				DefaultActivity.this.finish();
			}
		});
		// A null listener means "no" just closes the prompt, and the session stays logged in.
		builder.setNegativeButton(getString(R.string.alert_button_nao), null);
		builder.setMessage(message);
		builder.create();
		builder.show();
	}
	
}
