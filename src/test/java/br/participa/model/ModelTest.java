package br.participa.model;

import static org.junit.Assert.assertThrows;

import br.participa.AppTest;
import br.participa.exception.ErroGenericoException;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Test;

public class ModelTest extends AppTest {

	@Test
	public void refusalsAndBadCallsBecomeTheGenericError() {
		Participante.login("ana", "segredo1");
		// 404 for an unknown hub: any status but the expected one and 401 is the generic error
		assertThrows(ErroGenericoException.class, () -> AoVivo.obterComments(99, null, null));
		assertThrows(ErroGenericoException.class, () -> Mediacao.obterChildrens(99, null, null));
		// a pull needs an item to anchor on
		assertThrows(ErroGenericoException.class, () -> AoVivo.obterComments(10, Mode.PULL_FROM_START, null));
	}
}
