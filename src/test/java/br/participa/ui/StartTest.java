package br.participa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import br.participa.AppTest;
import br.participa.R;
import br.participa.model.Participante;
import br.participa.ui.activity.EventoActivity;
import br.participa.ui.activity.LoginActivity;
import br.participa.ui.activity.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void splashOpensLoginWithoutTokenAndEventsWithOne() throws Exception {
		SplashActivity splash = start(SplashActivity.class, null);
		until(splash::isFinishing);
		assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());

		Participante.login("ana", "segredo1");
		splash = start(SplashActivity.class, null);
		until(splash::isFinishing);
		assertEquals(EventoActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void entrarAsksForLoginThenPassword() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.bt_entrar).performClick();
		assertEquals(text(R.string.alert_message_login_obrigatorio), alertMessage());
		click(alert(), AlertDialog.BUTTON_POSITIVE);

		((EditText) login.findViewById(R.id.et_login)).setText("ana");
		login.findViewById(R.id.bt_entrar).performClick();
		assertEquals(text(R.string.alert_message_senha_obrigatorio), alertMessage());
		assertTrue(Participante.getToken() == null);
	}
}
