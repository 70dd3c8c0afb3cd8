package fox.baucua.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public class ActionHelper {
    public static void animateMove(Actor actor, Vector2 position, float duration) {
        MoveToAction move = Actions.action(MoveToAction.class);
        move.setDuration(duration);
        // The x and y of position are the target coordinates, reached over duration seconds.
        move.setPosition(position.x, position.y);
        move.setInterpolation(Interpolation.linear);

        actor.addAction(move);
    }
}
