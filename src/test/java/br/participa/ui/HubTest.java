package br.participa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import br.participa.AppTest;
import br.participa.R;
import br.participa.model.AoVivo;
import br.participa.model.Evento;
import br.participa.model.Mediacao;
import br.participa.model.Participante;
import br.participa.ui.activity.HubActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;

import org.junit.Test;

public class HubTest extends AppTest {

	private HubActivity hub;

	/** Opens the hub of the given position in the events list, as ana, and waits for both tabs. */
	private HubActivity hub(int position) throws Exception {
		Participante.login("ana", "segredo1");
		Evento evento = Evento.obterEventos().get(position);
		hub = start(HubActivity.class, new Intent(ParticipaApplication.getContext(), HubActivity.class).putExtra("evento", evento));
		until(() -> items(R.id.lv_aovivo) != null && items(R.id.lv_mediacao) != null);
		return hub;
	}

	private BaseAdapter items(int list) {
		ListAdapter adapter = ((PullToRefreshListView) hub.findViewById(list)).getRefreshableView().getAdapter();
		return (BaseAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
	}

	private String row(int list, int position, int view) {
		return ((TextView) items(list).getView(position, null, null).findViewById(view)).getText().toString();
	}

	/** Pulls the list at one end and waits for the load it starts. */
	private void pullAndWait(int list, boolean fromStart) throws Exception {
		PullToRefreshListView view = hub.findViewById(list);
		ListView rows = view.getRefreshableView();
		if (!fromStart) {
			// the last row; the library's footer can't be selected
			rows.setSelection(rows.getCount() - rows.getFooterViewsCount() - 1);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		pull(view, fromStart);
		until(view::isRefreshing);
		until(() -> !view.isRefreshing());
	}

	@Test
	public void twoTabsFollowThePagerAndTheMenuHasSairAndUpGoesBack() throws Exception {
		hub(0);
		assertEquals("Copa em debate", hub.getTitle().toString());
		ActionBar bar = hub.getActionBar();
		assertEquals(2, bar.getTabCount());
		assertEquals(text(R.string.title_aovivo), bar.getTabAt(0).getText());
		assertEquals(text(R.string.title_mediacao), bar.getTabAt(1).getText());

		ViewPager pager = hub.findViewById(R.id.pager);
		bar.selectTab(bar.getTabAt(1));
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, bar.getSelectedNavigationIndex());

		assertEquals(text(R.string.menu_sair), shadowOf(hub).getOptionsMenu().findItem(R.id.menuitem_sair).getTitle());
		shadowOf(hub).clickMenuItem(android.R.id.home);
		assertTrue(hub.isFinishing());
	}

	@Test
	public void liveCommentsLoadNewestAndGrowAtBothEnds() throws Exception {
		hub(0);
		BaseAdapter comments = items(R.id.lv_aovivo);
		assertEquals(20, comments.getCount());
		assertEquals("Ana Souza:", row(R.id.lv_aovivo, 0, R.id.textview_autor));
		assertEquals("01/11/26 10:24", row(R.id.lv_aovivo, 0, R.id.textview_hora));
		assertEquals("Comentário 25 sobre a Copa.", row(R.id.lv_aovivo, 0, R.id.textview_post));
		ImageView semFoto = items(R.id.lv_aovivo).getView(1, null, null).findViewById(R.id.imageview_avatar);
		assertEquals("Bia Lima:", row(R.id.lv_aovivo, 1, R.id.textview_autor));
		assertEquals(R.drawable.avatar_default, shadowOf(semFoto.getDrawable()).getCreatedFromResId());

		Participante.login("bia", "segredo2");
		AoVivo.postar(10, "Bia chegou agora.");
		pullAndWait(R.id.lv_aovivo, true);
		assertEquals(21, comments.getCount());
		assertEquals("Bia chegou agora.", ((AoVivo) comments.getItem(0)).body);

		pullAndWait(R.id.lv_aovivo, false);
		assertEquals(26, comments.getCount());
		assertEquals(101, ((AoVivo) comments.getItem(25)).id.intValue());
	}

	@Test
	public void sendPostsOnlyNonEmptyCommentsUpTo1000Characters() throws Exception {
		hub(1);
		int antes = AoVivo.obterComments(20, null, null).size();
		EditText campo = hub.findViewById(R.id.et_comentario);
		View enviar = hub.findViewById(R.id.bt_enviar);
		enviar.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(hub.dialog.isShowing());

		campo.setText("x".repeat(1001));
		enviar.performClick();
		assertEquals(text(R.string.alert_message_comentario_longo), alertMessage());
		click(alert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(antes, AoVivo.obterComments(20, null, null).size());

		campo.setText("Quero participar.");
		enviar.performClick();
		until(() -> items(R.id.lv_aovivo).getCount() == antes + 1);
		assertEquals("Quero participar.", ((AoVivo) items(R.id.lv_aovivo).getItem(0)).body);
		assertEquals("", campo.getText().toString());
		assertEquals(antes + 1, AoVivo.obterComments(20, null, null).size());
	}

	@Test
	public void mediationListsTextChildrenAndGrowsAtBothEnds() throws Exception {
		hub(1);
		hub.getActionBar().selectTab(hub.getActionBar().getTabAt(1));
		BaseAdapter children = items(R.id.lv_mediacao);
		assertEquals(20, children.getCount());
		assertEquals("Pergunta 25", ((Mediacao) children.getItem(0)).title);

		pullAndWait(R.id.lv_mediacao, true);
		assertEquals(20, children.getCount());
		pullAndWait(R.id.lv_mediacao, false);
		assertEquals(25, children.getCount());
		assertEquals("Pergunta 1", ((Mediacao) children.getItem(24)).title);
		for (int i = 0; i < children.getCount(); i++) {
			assertTrue(((Mediacao) children.getItem(i)).title.startsWith("Pergunta"));
		}
	}
}
