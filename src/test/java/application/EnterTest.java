/*
 * Checks entering your own puzzle: it is accepted, rated from its clue count and playable. A clash
 * or a puzzle with many solutions is refused, and Clear and Break each leave setup.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnterTest extends FxTest {

	@Test
	void ownPuzzleAcceptedRatedAndPlayed() throws Exception {
		start();
		press(B.hideBtn);
		press(M.enterBtn);
		assertEquals(Game.SETUP, G.gameState);
		assertTrue(G.infoShowing && !G.savedShowing);
		assertEquals(24, B.infoPanel.saveIx);        // the SETUP page
		type(PUZZLE);
		assertTrue(B.cells[0][0].getStyle().contains(Board.colbg_setup));
		press(B.enterDoneBtn);
		assertEquals(Game.PLAYING, G.gameState);
		assertEquals(M.T.get(49), M.message.getText());
		assertFalse(G.infoShowing);
		assertEquals(G.diffStrings[2], M.diffChoice.getValue());   // 30 givens
		// Cell 0,0 holds the clue 5, and given marks clue cells with 0.
		assertEquals(0, G.given[0][0]);
		press(B.cells[0][2]);
		pressAnswer(B.hintBtn, "Yes");
		// The solution digit of cell 0,2 is 4, appended to text 78.
		assertEquals(M.T.get(78) +4, M.message.getText());
	}

	@Test
	void clashAndManySolutionsRefusedClearAndBreak() throws Exception {
		start();
		// "55" puts a second 5 in row 0 beside the clue 5, and a lone 5 on an empty board has many
		// solutions.
		for (String puzzle : new String[] {"55" +PUZZLE.substring(2), "5" +"0".repeat(80)}) {
			enterPuzzle(puzzle);
			assertEquals(M.T.get(50), M.message.getText());
			assertEquals(Game.UNDEFINED, G.gameState);
		}
		press(M.enterBtn);
		type("123" +"0".repeat(78));
		press(B.enterClearBtn);
		assertEquals(0, G.board[0][0] + G.board[0][1] + G.board[0][2]);
		press(B.enterBreakBtn);
		assertEquals(Game.UNDEFINED, G.gameState);
		assertFalse(B.enterPanel.isVisible());
	}
}
