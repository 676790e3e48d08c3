/*
 * Registration screen. The send button checks the four fields in a fixed order and, once all pass,
 * gives a Participante to a CadastroTask built in onCreate. The task's hooks show
 * DefaultActivity's shared progress dialog before running and hide it in onFinally. On success
 * they show an alert whose only button opens the login screen and closes this one. On failure they
 * show the exception message.
 */
package br.participa.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.participa.R;
import br.participa.model.Participante;
import br.participa.ui.task.CadastroTask;
import br.participa.util.Strings;
import br.participa.util.Utils;
import br.participa.util.Validador;

import roboguice.inject.ContentView;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_cadastro)
public class CadastroActivity extends DefaultActivity {
	
	@InjectView(R.id.et_login)
	private EditText etLogin;
	
	@InjectView(R.id.et_email)
	private EditText etEmail;
	
	@InjectView(R.id.et_senha)
	private EditText etSenha;
	
	@InjectView(R.id.et_confirmacao_senha)
	private EditText etConfirmacaoSenha;
	
	@InjectView(R.id.bt_enviar)
	private Button btEnviar;
	
	@InjectResource(R.string.alert_title_informacao)
	private String alertDialogTitle;
	
	@InjectResource(R.string.alert_button_positive)
	private String alertDialogButtonPositive;
	
	/**
	 * Built once in onCreate; cadastrar sets its Participante just before calling execute.
	 */
	private CadastroTask cadastroTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setListeners();
		initTask();
	}
	
	private void setListeners() {
		btEnviar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cadastrar();
			}
		});
	}
	
	private void initTask() {
		cadastroTask = new CadastroTask(this) {
			
			@Override
			protected void onPreExecute() throws Exception {
				super.onPreExecute();
				// This is the hidden ProgressDialog that DefaultActivity creates in its own
				// onCreate.
				CadastroActivity.this.dialog.show();
			}
			
			@Override
			protected void onSuccess(Participante participante) throws Exception {
				super.onSuccess(participante);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(CadastroActivity.this);
				builder.setTitle(alertDialogTitle);
				builder.setPositiveButton(alertDialogButtonPositive, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(CadastroActivity.this, LoginActivity.class));
						// Finishing removes the filled-in registration form from the back stack,
						// so pressing back on the login screen does not return to it.
						CadastroActivity.this.finish();
					}
				});
				builder.setMessage(getString(R.string.alert_message_cadastro_com_sucesso));
				// Back cannot dismiss this alert, so the only way out is the button that goes to
				// login.
				builder.setCancelable(false);
				builder.create().show();
			}
			
			@Override
			protected void onException(Exception e) throws RuntimeException {
				super.onException(e);
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, CadastroActivity.this, e.getMessage());
			};
			
			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				// Hides the progress dialog that onPreExecute showed.
				CadastroActivity.this.dialog.hide();
			}
		};
	}
	
	private void cadastrar() {
		 // Only the first failing check shows an alert and the rest are skipped. For example, a
		 // login of "a" (length 1) fails the under-2 check, so the email is not examined on that
		 // press.
		 if (Strings.isEmpty(etLogin.getText().toString())) {
			 Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_login_obrigatorio));
			} 
			else if (etLogin.getText().toString().length() < 2) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_login_curto));
			}
			else if (etLogin.getText().toString().length() > 40) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_login_longo));
			}
			else if (Strings.isEmpty(etEmail.getText().toString())) {
				 Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_email_obrigatorio));
			} 
			else if (etEmail.getText().toString().length() > 40) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_email_longo));
			}
			else if (!Validador.isEmailValido(etEmail.getText().toString())) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.erro_email_invalido));
			}
			else if (Strings.isEmpty(etSenha.getText().toString())) {
				 Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_senha_obrigatorio));
			} 
			else if (etSenha.getText().toString().length() < 4) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_senha_curta));
			}
			else if (etSenha.getText().toString().length() > 40) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_senha_longa));
			}
			else if (Strings.isEmpty(etConfirmacaoSenha.getText().toString())) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_confirmacao_senha_obrigatorio));
			}
			else if (!etSenha.getText().toString().equals(etConfirmacaoSenha.getText().toString())) {
				Utils.mensagemDeAlerta(alertDialogTitle, alertDialogButtonPositive, this, getString(R.string.alert_message_comparacao_senha));
			}
			else {
				
				Participante participante = new Participante();
				participante.login = etLogin.getText().toString();
				participante.senha = etSenha.getText().toString();
				// The confirmation is sent along with the password even though the two have
				// already been checked as equal.
				participante.confirmacaoSenha = etConfirmacaoSenha.getText().toString();
				participante.email = etEmail.getText().toString();
				
				// Set right before execute so the task runs with this submission's values.
				cadastroTask.setParticipante(participante);
				
				cadastroTask.execute();
			}
	}
}
