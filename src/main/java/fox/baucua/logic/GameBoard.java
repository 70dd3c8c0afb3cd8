/*
 * Keeps the state of one betting round: a wallet, a stake per face (six cells), three dice, a
 * count of bets placed this round and the current bet unit. placeBet moves money from the wallet
 * into a cell. After the dice are rolled, rescueIfBroke may turn one die, and settleRound pays
 * out, saves the balance and empties the cells.
 */
package fox.baucua.logic;

import fox.baucua.game.LoadingScreen;

import java.util.Random;

public class GameBoard {
    Wallet wallet;
    int betCount;
    int betUnit;
    int[] bets;
    Dice[] dice;

    public Wallet getWallet() {
        return wallet;
    }

    public void setBetUnit(int betUnit) {
        this.betUnit = betUnit;
    }

    public int getBetCount() {
        return betCount;
    }

    public GameBoard() {
        betCount = 0;
        betUnit = 1;

        bets = new int[6];
        for (int i = 0; i < bets.length; i++) {
            bets[i] = 0;
        }
        dice = new Dice[3];
        wallet = new Wallet();
        for (int i = 0; i < dice.length; i++) {
            dice[i] = new Dice();
        }
    }

    public void rollAllDice() {
        for (int i = 0; i < dice.length; i++) {
            dice[i].roll();
        }
    }

    public void placeBet(int cellIndex) {
        // betCount counts calls and is reset only by settleRound. The caller checks the balance
        // and the ten-bet limit, and cellIndex must be 0–5.
        betCount++;
        bets[cellIndex] += betUnit;
        wallet.money -= betUnit;
    }

    public void settleRound() {
        betCount = 0;
        int totalEarnings = 0;
        for (int i = 0; i < 6; i++) {
            boolean found = false;
            for (int j = 0; j < 3; j++) {
                // Bet index and die face share numbering, so a stake on i pays once per die
                // showing i. For 10,000 on face 2 with dice 2, 2, 5, the loop adds 20,000 and the
                // stake adds 10,000, so 30,000 is credited. The stake was already taken in
                // placeBet, so the net gain is 20,000.
                if (i == dice[j].face) {
                    totalEarnings += bets[i];
                    found = true;
                }
            }
            // a winning face also returns the stake
            if (found) {
                totalEarnings += bets[i];
            }
        }
        wallet.money += totalEarnings;
        // Saved as a string under "Money", the key Wallet reads when it is built.
        LoadingScreen.instance.saveData.putString("Money", "" + wallet.money);
        LoadingScreen.instance.saveData.flush();

        clearBets();
    }

    public void clearBets() {
        for (int i = 0; i < bets.length; i++) {
            bets[i] = 0;
        }
    }

    public int getBetUnit() {
        return betUnit;
    }

    public int[] getBets() {
        return bets;
    }

    public Dice[] getDice() {
        return dice;
    }

    // when the player is out of money, one die is turned to the face with the smallest bet
    public boolean rescueIfBroke() {
        boolean rescued = false;
        if (wallet.getMoney() <= 0) {
            rescued = true;
            int minBet = 999999999;
            int faceToChangeTo = -1;
            for (int i = 0; i < bets.length; i++) {
                // Only cells with a stake are candidates, and the first of equal smallest stakes
                // wins. With no stake at all no die changes, but true is still returned.
                if (bets[i] <= 0)
                    continue;
                if (bets[i] < minBet) {
                    faceToChangeTo = i;
                    minBet = bets[i];
                }
            }
            if (faceToChangeTo != -1) {
                dice[Math.abs(new Random().nextInt() % 3)].setFace(faceToChangeTo);
            }
        }
        return rescued;
    }
}
