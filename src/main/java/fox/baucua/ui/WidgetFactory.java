/*
 * Static helpers that build and animate scene2d widgets: number labels in a bitmap font, two-step
 * colour tweens, atlas-backed buttons that flash on hover, and position changes for menu groups.
 * createButton uses createColorSequence in its enter listener, and the menus use slideOut to send
 * the main menu off screen and resetPosition to bring it back to the origin. The class extends
 * Group, but each member it declares is static.
 */
package fox.baucua.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import fox.baucua.game.LoadingGame;

public class WidgetFactory extends Group {

    public static Label createColoredNumberLabel(String text, float scale, float x, float y, Color color) {
        // The colour set next tints the white base colour given in the label style.
        Label label = createNumberLabel(text,  scale, x, y);
        label.setColor(color);
        return label;
    }

    public static Label createNumberLabel(String text, float scale, float x, float y) {
        // The font is read from the internal number.fnt descriptor and its number.png page; the
        // false argument leaves the glyphs unflipped on the y axis.
        BitmapFont font = new BitmapFont(Gdx.files.internal("bin/number.fnt"), Gdx.files.internal("bin/number.png"), false);
        Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
        Label label = new Label(text, style);

        // The font scale multiplies glyph size, so a scale of 2 draws digits twice as large.
        label.setFontScale(scale);
        label.setPosition(x, y);
        label.setWidth(0f);
        return label;
    }

    /**
     * Each ColorAction tweens from the actor's colour at its start to its end colour, so the
     * sequence goes to color1 over duration1 and then to color2 over duration2; gold then white at
     * 0.2 s each gives the 0.4 s flash in createButton.
     */
    public static SequenceAction createColorSequence(Color color1, float duration1, Color color2, float duration2) {
        ColorAction colorAction1 = new ColorAction();
        colorAction1.setDuration(duration1);
        colorAction1.setEndColor(color1);

        ColorAction colorAction2 = new ColorAction();
        colorAction2.setDuration(duration2);
        colorAction2.setEndColor(color2);

        return new SequenceAction(colorAction1, colorAction2);
    }

    public static Button createButton(String name,float x, float y, float width, float height){
        // The region name is the path with ".png" removed, so "Btn/btnPlay.png" looks up the
        // region "Btn/btnPlay".
        String str = name.replace(".png", "");

        TextureAtlas.AtlasRegion skinRegion = LoadingGame.atlas.findRegion(str);

        // the same drawable is used for the up, down and checked states
        TextureRegionDrawable drawable = new TextureRegionDrawable(skinRegion);

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle(drawable,drawable,drawable);
        final Button button = new Button(buttonStyle);
        // Bounds are the lower-left corner and size in the parent's coordinates.
        button.setBounds(x,y,width,height);
        // enter fires when the pointer moves over the button, so each hover starts a new
        // gold-to-white flash.
        button.addListener(new ClickListener(){
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor actor) {
                // A new colour sequence is built each time this listener fires. Both durations are
                // 0.2 s.
                button.addAction(WidgetFactory.createColorSequence(Color.GOLD, 0.2f, Color.WHITE, 0.2f));
            }
        });
        return button;
    }

    public static void resetPosition(Group actor) {
        // Places the group straight back at the origin with no animation.
        actor.setPosition(0f, 0f);
    }

    public static void slideOut(Group actor) {
        MoveToAction move = Actions.action(MoveToAction.class);
        // As in ActionHelper.animateMove: x = -2160, y = 0 over 0.4 s.
        move.setDuration(0.4f);
        move.setPosition(-2160f, 0f);
        // pow2In starts slowly and then speeds up, so the group accelerates as it leaves.
        move.setInterpolation(Interpolation.pow2In);
        actor.addAction(move);
    }
}
