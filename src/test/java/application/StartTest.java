/*
 * Checks the first window: the level choice, welcome text, icons and backgrounds all load, and the
 * info panel slides in and out. A background folder with no thumbnails leaves a message instead of
 * an image.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javafx.scene.Node;
import javafx.scene.image.ImageView;

import org.junit.jupiter.api.Test;

class StartTest extends FxTest {

	@Test
	void startShowsIconBarBoardAndSlidingInfoPanel() throws Exception {
		start();
		// Checked on the FX thread, where the window's nodes live.
		run(() -> {
			assertEquals(4, M.diffChoice.getItems().size());
			assertEquals(M.T.get(11), M.message.getText());
			assertTrue(M.newBtn.isVisible());
			assertFalse(M.quitBtn.isVisible());
			for (Node n : M.iconPanel.getChildren())
				if (n instanceof ImageView) assertFalse(((ImageView)n).getImage().isError());
			assertFalse(M.bgImage.getImage().isError());
			assertEquals(2, M.bgList.size());
			assertEquals(Game.UNDEFINED, G.gameState);
		});
		// info at start: the panel slides in after three seconds, the hide button slides it out
		waitFor(() -> G.infoCounter == 0 && B.infoPanel.getLayoutX() == B.infoX);
		press(B.hideBtn);
		waitFor(() -> G.infoCounter == 40 && B.showBtn.isVisible());
		press(B.showBtn);
		waitFor(() -> G.infoCounter == 0 && B.hideBtn.isVisible());
	}

	@Test
	void startWithAnEmptyBackgroundFolderKeepsThePlainPane() throws Exception {
		start();
		File empty = Files.createTempDirectory("bg").toFile();
		empty.deleteOnExit();
		run(() -> {
			// the start's loading, on a folder that holds no thumbnails
			M.bglib = empty.getPath() +"/";
			G.bgnr = -1;
			M.getBackgrounds();
			M.setBgImage();
			assertEquals("No background images found", M.message.getText());
		});
	}
}
