package br.participa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.widget.EditText;

import br.participa.AppTest;
import br.participa.R;
import br.participa.exception.ErroGenericoException;
import br.participa.model.Participante;
import br.participa.ui.activity.CadastroActivity;
import br.participa.ui.activity.LoginActivity;

import org.junit.Test;

public class CadastroTest extends AppTest {

	private static final String L41 = "a".repeat(41);

	private CadastroActivity form;

	private String enviar(String login, String email, String senha, String confirmacao) throws Exception {
		if (form == null) {
			form = start(CadastroActivity.class, null);
		}
		((EditText) form.findViewById(R.id.et_login)).setText(login);
		((EditText) form.findViewById(R.id.et_email)).setText(email);
		((EditText) form.findViewById(R.id.et_senha)).setText(senha);
		((EditText) form.findViewById(R.id.et_confirmacao_senha)).setText(confirmacao);
		form.findViewById(R.id.bt_enviar).performClick();
		String message = alertMessage();
		click(alert(), AlertDialog.BUTTON_POSITIVE);
		return message;
	}

	@Test
	public void rulesGiveTheirAlertsInOrder() throws Exception {
		String[][] cases = {
				{ "", "", "", "" }, { "a", "", "", "" }, { L41, "", "", "" },
				{ "ab", "", "", "" }, { "ab", L41 + "@x.org", "", "" }, { "ab", "sem-arroba", "", "" },
				{ "ab", "c@d.org", "", "" }, { "ab", "c@d.org", "123", "" }, { "ab", "c@d.org", L41, "" },
				{ "ab", "c@d.org", "1234", "" }, { "ab", "c@d.org", "1234", "1235" } };
		int[] messages = { R.string.alert_message_login_obrigatorio, R.string.alert_message_login_curto,
				R.string.alert_message_login_longo, R.string.alert_message_email_obrigatorio,
				R.string.alert_message_email_longo, R.string.erro_email_invalido,
				R.string.alert_message_senha_obrigatorio, R.string.alert_message_senha_curta,
				R.string.alert_message_senha_longa, R.string.alert_message_confirmacao_senha_obrigatorio,
				R.string.alert_message_comparacao_senha };
		for (int i = 0; i < cases.length; i++) {
			String[] c = cases[i];
			assertEquals("case " + i, text(messages[i]),
					enviar(c[0], c[1], c[2], c[3]));
		}
	}

	@Test
	public void registrarOpensTheFormWhoseUserThenLogsIn() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.bt_registrar).performClick();
		assertEquals(CadastroActivity.class.getName(), next(login).getComponent().getClassName());

		assertEquals(text(R.string.alert_message_cadastro_com_sucesso),
				enviar("carla", "carla@exemplo.org", "senha123", "senha123"));
		assertEquals(LoginActivity.class.getName(), next(form).getComponent().getClassName());

		Participante.login("carla", "senha123");
		assertNotNull(Participante.getToken());
	}

	@Test
	public void takenLoginShowsTheGenericError() throws Exception {
		assertEquals(new ErroGenericoException().getMessage(), enviar("ana", "outra@exemplo.org", "1234", "1234"));
	}
}
