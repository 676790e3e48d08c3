/*
 * Login screen. It requires a non-empty login and password, passes them to a LoginTask built in
 * onCreate, and opens the event list on success. The task's hooks show the shared progress dialog
 * before running, hide it in onFinally, and show the exception message in an alert on failure.
 * Both fields are cleared on every resume.
 */
package br.participa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.participa.R;
import br.participa.model.Participante;
import br.participa.ui.task.LoginTask;
import br.participa.util.Strings;
import br.participa.util.Utils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_login)
public class LoginActivity extends DefaultActivity {
	
	@InjectView(R.id.et_login)
	private EditText etLogin;
	
	@InjectView(R.id.et_senha)
	private EditText etSenha;
	
	@InjectView(R.id.bt_entrar)
	private Button btEntrar;
	
	@InjectView(R.id.bt_registrar)
	private Button btRegistrar;
	
	@InjectResource(R.string.alert_title_informacao)
	private String alertDialogTitle;
	
	@InjectResource(R.string.alert_button_positive)
	private String alertDialogButtonPositive;
	
	private LoginTask loginTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Turns off the up arrow and home button that DefaultActivity enables for every screen.
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		
		setListeners();
		initTask();
	}
	
	private void redirecionarParaEventoActivity(Context context) {
		startActivity(new Intent(context, EventoActivity.class));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing here means typed credentials are gone when the user comes back from the event
		// list or from registration.
		etLogin.setText("");
		etSenha.setText("");
	}
	
	private void setListeners() {
		btEntrar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				login();
			}
		});
		
		btRegistrar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, CadastroActivity.class));
			}
		});
	}
	
	private void login() {
		// Only emptiness is checked here; registration's length and format limits are not applied
		// at login.
		if (Strings.isEmpty(etLogin.getText().toString())) {
			Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_login_obrigatorio));
		}
		else if (Strings.isEmpty(etSenha.getText().toString())) {
			Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_senha_obrigatorio));
		}
		else {
			// Both values are set right before execute so the task uses what is currently typed.
			loginTask.setLogin(etLogin.getText().toString());
			loginTask.setSenha(etSenha.getText().toString());
			loginTask.execute();
		}
	}
	
	private void initTask() {
		loginTask = new LoginTask(this) {
			
			@Override
			protected void onPreExecute() throws Exception {
				super.onPreExecute();
				LoginActivity.this.dialog.show();
			}
			
			@Override
			protected void onSuccess(Participante participante) throws Exception {
				super.onSuccess(participante);
				// This screen is not finished, so back from the event list returns here, to fields
				// that onResume has already cleared.
				redirecionarParaEventoActivity(context);
			}
			
			@Override
			protected void onException(Exception e) throws RuntimeException {
				super.onException(e);
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, context, e.getMessage());
			};
			
			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				LoginActivity.this.dialog.hide();
			};
		};
	}
}
