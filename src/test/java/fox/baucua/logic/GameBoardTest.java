/*
 * Checks GameBoard's settlement and rescue rules on a board built on the game thread after
 * start(). Dice faces are set directly, so each round's outcome is fixed.
 */
package fox.baucua.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fox.baucua.RunningGame;

import org.junit.Test;

public class GameBoardTest extends RunningGame {
    /**
     * Sets the first three dice to the given faces in order, so faces needs at least three values.
     */
    static void roll(GameBoard board, int... faces) {
        for (int i = 0; i < 3; i++) board.getDice()[i].setFace(faces[i]);
    }

    static int showing(GameBoard board, int face) {
        int count = 0;
        for (Dice die : board.getDice()) if (die.getFace() == face) count++;
        return count;
    }

    @Test
    public void settlementPaysEachStakeTimesItsMatchingDicePlusTheStake() throws Exception {
        start();
        GameBoard board = onGame(GameBoard::new);
        board.setBetUnit(10_000);
        for (int face = 0; face < 4; face++) board.placeBet(face);
        roll(board, 1, 2, 2); // face 0 and 3: no die, face 1: one, face 2: two
        board.settleRound();
        // From 500,000, four stakes of 10,000 leave 460,000. Face 1 pays 10,000 × 2 and face 2
        // pays 10,000 × 3, while faces 0 and 3 lose, giving 510,000.
        assertEquals(460_000 + 20_000 + 30_000, board.getWallet().getMoney(), 0);
        // Settlement clears the stakes that won.
        assertEquals(0, board.getBets()[1] + board.getBets()[2]);
        board.placeBet(5);
        roll(board, 5, 5, 5);
        board.settleRound();
        // 510,000 less the new 10,000 stake is 500,000, and three matching dice pay 10,000 × 4.
        assertEquals(500_000 + 40_000, board.getWallet().getMoney(), 0);
    }

    @Test
    public void rescueTurnsOneDieToTheSmallestStakeOnlyWhenBroke() throws Exception {
        start();
        GameBoard board = onGame(GameBoard::new);
        board.setBetUnit(20_000);
        board.placeBet(1);
        board.setBetUnit(10_000);
        board.placeBet(4);
        roll(board, 0, 0, 0);
        // Not broke, so no die changes.
        assertFalse(board.rescueIfBroke());
        assertEquals(3, showing(board, 0));
        board.wallet.money = 0;
        // With no money left, one die turns to face 4, whose 10,000 stake is smaller than the
        // 20,000 on face 1.
        assertTrue(board.rescueIfBroke());
        assertEquals(1, showing(board, 4));
        assertEquals(2, showing(board, 0));
    }
}
