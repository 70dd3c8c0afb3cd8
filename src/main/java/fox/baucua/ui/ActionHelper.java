package fox.baucua.ui;

import com.badlogic.gdx.math.l;

public class ActionHelper {
    public static void animateMove(com.badlogic.gdx.e.a.b_2 actor, l position, float duration) {
        com.badlogic.gdx.e.a.a.d move = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.d.class);
        move.c(duration);
        // The d and e fields of position are the target coordinates, reached over duration
        // seconds.
        move.a(position.d, position.e);
        move.a(com.badlogic.gdx.math.e.a);

        actor.a(move);
    }
}
