package br.participa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import br.participa.AppTest;
import br.participa.R;
import br.participa.exception.NoNetworkException;
import br.participa.model.Participante;
import br.participa.ui.activity.EventoActivity;
import br.participa.ui.activity.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

	private LoginActivity entrar(String login, String senha) {
		LoginActivity activity = start(LoginActivity.class, null);
		((EditText) activity.findViewById(R.id.et_login)).setText(login);
		((EditText) activity.findViewById(R.id.et_senha)).setText(senha);
		activity.findViewById(R.id.bt_entrar).performClick();
		return activity;
	}

	@Test
	public void rightPairStoresTokenAndOpensEvents() throws Exception {
		LoginActivity activity = entrar("ana", "segredo1");
		until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(EventoActivity.class.getName(), next(activity).getComponent().getClassName());
		assertNotNull(Participante.getToken());
	}

	@Test
	public void wrongPairShowsInvalidAlert() throws Exception {
		LoginActivity activity = entrar("ana", "errada");
		assertEquals(text(R.string.alert_message_login_senha_invalido), alertMessage());
		assertNull(Participante.getToken());
		assertNull(next(activity));
	}

	@Test
	public void offlineShowsNoNetworkAndSendsNothing() throws Exception {
		offline();
		LoginActivity activity = entrar("ana", "segredo1");
		assertEquals(new NoNetworkException().getMessage(), alertMessage());
		// the right pair would have stored a token had the request gone out
		assertNull(Participante.getToken());
		assertNull(next(activity));
	}
}
