/*
 * Holds the player's balance, read once from the saved "Money" string, or 500000 when none is
 * saved.
 */
package fox.baucua.logic;

import fox.baucua.game.LoadingScreen;

public class Wallet {
    double money;

    public double getMoney() {
        return money;
    }

    public Wallet() {
        money = Double.parseDouble(LoadingScreen.instance.saveData.getString("Money", "500000"));
    }
}
