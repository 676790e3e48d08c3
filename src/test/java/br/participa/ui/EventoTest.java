package br.participa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.participa.AppTest;
import br.participa.R;
import br.participa.cache.image.ImageLoader;
import br.participa.exception.NoNetworkException;
import br.participa.model.Evento;
import br.participa.model.Participante;
import br.participa.ui.activity.EventoActivity;
import br.participa.ui.activity.HubActivity;
import br.participa.ui.activity.LoginActivity;
import br.participa.util.Constantes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class EventoTest extends AppTest {

	private ActivityController<EventoActivity> eventos(String user, String password) throws Exception {
		Participante.login(user, password);
		ActivityController<EventoActivity> controller = Robolectric.buildActivity(EventoActivity.class, null).setup();
		ListView list = controller.get().findViewById(R.id.lv_eventos);
		until(() -> list.getAdapter() != null && list.getChildCount() > 0);
		return controller;
	}

	private static boolean isDefault(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.avatar_default;
	}

	@Test
	public void listsTheHubsAndATapOpensOne() throws Exception {
		EventoActivity activity = eventos("ana", "segredo1").get();
		ListView list = activity.findViewById(R.id.lv_eventos);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Copa em debate", ((TextView) list.getChildAt(0).findViewById(R.id.textview_titulo)).getText().toString());
		assertEquals("Debate ao vivo sobre a Copa.",
				((TextView) list.getChildAt(0).findViewById(R.id.textview_descricao)).getText().toString().trim());

		shadowOf(list).performItemClick(1);
		Intent intent = next(activity);
		assertEquals(HubActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Saúde pública", ((Evento) intent.getSerializableExtra("evento")).title);
	}

	@Test
	public void returningToTheListShowsTheReloadedHubs() throws Exception {
		ActivityController<EventoActivity> controller = eventos("ana", "segredo1");
		ListView list = controller.get().findViewById(R.id.lv_eventos);
		((Evento) list.getAdapter().getItem(0)).title = "Lista antiga";

		controller.pause().stop().restart().start().resume();
		until(() -> "Copa em debate".equals(((Evento) list.getAdapter().getItem(0)).title));
	}

	@Test
	public void picturesComeFromThePortalAndFailuresLeaveTheDefault() throws Exception {
		EventoActivity activity = eventos("ana", "segredo1").get();
		ImageView avatar = ((ListView) activity.findViewById(R.id.lv_eventos)).getChildAt(0).findViewById(R.id.imageview_avatar);
		until(() -> !isDefault(avatar));
		assertEquals(40, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

		ImageView other = new ImageView(activity);
		new ImageLoader(activity).displayImage("http://localhost:1/nada.png", other);
		Thread.sleep(300);
		until(() -> true);
		assertTrue(isDefault(other));
	}

	@Test
	public void sairAsksAndOnlySimLogsOut() throws Exception {
		EventoActivity activity = eventos("ana", "segredo1").get();
		shadowOf(activity).clickMenuItem(R.id.menuitem_sair);
		assertEquals(text(R.string.alert_message_sair_da_aplicacao), alertMessage());
		click(alert(), AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(Participante.getToken());
		assertFalse(activity.isFinishing());

		shadowOf(activity).clickMenuItem(R.id.menuitem_sair);
		alertMessage();
		click(alert(), AlertDialog.BUTTON_POSITIVE);
		assertNull(Participante.getToken());
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anExpiredTokenLeadsBackToLogin() throws Exception {
		ParticipaApplication.getContext().getSharedPreferences(Constantes.USUARIO_LOGADO_FILE, Context.MODE_PRIVATE).edit()
				.putString("private_token", "desconhecido").commit();
		EventoActivity activity = start(EventoActivity.class, null);
		assertEquals(text(R.string.alert_message_login_expirado), alertMessage());
		click(alert(), AlertDialog.BUTTON_POSITIVE);
		assertNull(Participante.getToken());
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void offlineTheListShowsTheNoNetworkAlert() throws Exception {
		offline();
		EventoActivity activity = start(EventoActivity.class, null);
		assertEquals(new NoNetworkException().getMessage(), alertMessage());
		assertNull(((ListView) activity.findViewById(R.id.lv_eventos)).getAdapter());
	}
}
