/*
 * Checks the settings dialog: a language switch relabels texts, choices and images and can be
 * switched back, and picking a background swaps the image. Turning number help off stops hover
 * marking, and a window made resizable for the next start moves the buttons with its width and can
 * be reset.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.Test;

class SettingsTest extends FxTest {

	@Test
	void languageSwitchesToSwedishAndBack() throws Exception {
		start();
		press(M.settingsBtn);
		assertTrue(M.settingsDlg.isShowing());
		run(() -> M.settingsDlg.langBtn[1].fire());
		assertEquals(1, G.lang);
		assertEquals("Nytt pussel", M.T.get(46));
		assertEquals("L\u00e4tt", M.diffChoice.getValue());
		// The button images are arrays indexed by language.
		assertEquals(M.quitImg[1], M.quitBtn.getImage());
		assertEquals(M.newImg[1], M.newBtn.getImage());
		assertEquals("Reducera 1", B.reduce1Btn.getText());
		assertEquals("Spr\u00e5k", M.settingsDlg.langLabel.getText());
		run(() -> M.settingsDlg.langBtn[0].fire());
		assertEquals("Easy", M.diffChoice.getValue());
		assertEquals(M.quitImg[0], M.quitBtn.getImage());
	}

	@Test
	void backgroundNumberHelpAndWindowSize() throws Exception {
		start();
		press(M.settingsBtn);
		String before = M.bgImage.getImage().getUrl();
		press(M.settingsDlg.bgPanel.getChildren().get(1));
		assertEquals(1, G.bgnr);
		assertNotEquals(before, M.bgImage.getImage().getUrl());
		// The loaded image's URL ends with the thumbnail path minus its first character.
		assertTrue(M.bgImage.getImage().getUrl().endsWith(M.bgThumbs[1].substring(1)));
		// number help off: a hovered number button marks nothing
		run(() -> M.settingsDlg.numHelpBox.fire());
		press(M.newBtn);
		run(() -> fire(B.numberButtons[5], MouseButton.NONE, MouseEvent.MOUSE_ENTERED));
		assertEquals(0, G.highlightNr);
		// a resizable window from the next start: the buttons follow the edge, the size is reset
		run(() -> M.settingsDlg.resizeBox.fire());
		// Resizing only applies from the next start, so the setting is written before start opens
		// a new window.
		run(() -> G.writeConfig());
		start();
		assertTrue(M.stage.isResizable());
		run(() -> M.stage.setWidth(1400));
		// Layout follows the window later, so it is polled: the Statistics button stays 340 from
		// the pane's right edge.
		waitFor(() -> M.statBtn.getLayoutX() == M.pWidth - 340 && M.pWidth > 1300);
		press(M.settingsBtn);
		run(() -> M.settingsDlg.sizeBtn.fire());
		waitFor(() -> M.stage.getWidth() == M.wWidth && M.pWidth < 1300 && M.statBtn.getLayoutX() == M.pWidth - 340);
		assertFalse(G.numHelp);
	}
}
