package fox.baucua.ui;

import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.g;
import fox.baucua.game.LoadingGame;

public class WidgetFactory extends com.badlogic.gdx.e.a.e {

    public static com.badlogic.gdx.e.a.b.e createColoredNumberLabel(String text, float scale, float x, float y, com.badlogic.gdx.graphics.b_2 color) {
        com.badlogic.gdx.e.a.b.e label = createNumberLabel(text,  scale, x, y);
        // Applied after createNumberLabel, so this colour takes the place of the one set in the
        // label's style.
        label.a(color);
        return label;
    }

    public static com.badlogic.gdx.e.a.b.e createNumberLabel(String text, float scale, float x, float y) {
        // Each call builds a new font from "bin/number.fnt" and "bin/number.png", so no two labels
        // share one.
        com.badlogic.gdx.graphics.g2d.b_2 font = new com.badlogic.gdx.graphics.g2d.b_2(g.e.b("bin/number.fnt"), g.e.b("bin/number.png"), false);
        com.badlogic.gdx.e.a.b.e.a_2 style = new com.badlogic.gdx.e.a.b.e.a_2(font, com.badlogic.gdx.graphics.b_2.c);
        com.badlogic.gdx.e.a.b.e label = new com.badlogic.gdx.e.a.b.e(text, style);

        label.f(scale);
        label.a(x, y);
        label.b(0f);
        return label;
    }

    public static com.badlogic.gdx.e.a.a.g createDrawablePair(com.badlogic.gdx.graphics.b_2 color1, float thickness1, com.badlogic.gdx.graphics.b_2 color2, float thickness2) {
        com.badlogic.gdx.e.a.a.b_2 drawable1 = new com.badlogic.gdx.e.a.a.b_2();
        drawable1.c(thickness1);
        drawable1.a(color1);

        com.badlogic.gdx.e.a.a.b_2 drawable2 = new com.badlogic.gdx.e.a.a.b_2();
        drawable2.c(thickness2);
        drawable2.a(color2);

        return new com.badlogic.gdx.e.a.a.g(drawable1, drawable2);
    }

    public static com.badlogic.gdx.e.a.b.a_2 createButton(String name,float x, float y, float width, float height){
        // The atlas is looked up by name without the extension. For example, "Btn/btnPlay.png"
        // becomes "Btn/btnPlay". Every ".png" in the name is removed, not only a trailing one.
        String str = name.replace(".png", "");

        com.badlogic.gdx.graphics.g2d.l.a_2 skinRegion = LoadingGame.atlas.a(str);

        // the same drawable is used for the up, down and checked states
        j drawable = new j(skinRegion);

        com.badlogic.gdx.e.a.b.a_2.a_3 buttonStyle = new com.badlogic.gdx.e.a.b.a_2.a_3(drawable,drawable,drawable);
        // Declared final so the anonymous listener below can refer to it.
        final com.badlogic.gdx.e.a.b.a_2 button = new com.badlogic.gdx.e.a.b.a_2(buttonStyle);
        button.a(x,y,width,height);
        button.a(new com.badlogic.gdx.e.a.c.c(){
            @Override
            public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 actor) {
                // A new drawable pair is built each time this listener fires. Both thicknesses are
                // 0.2.
                button.a(WidgetFactory.createDrawablePair(com.badlogic.gdx.graphics.b_2.e, 0.2f, com.badlogic.gdx.graphics.b_2.c, 0.2f));
            }
        });
        return button;
    }

    public static void resetPosition(com.badlogic.gdx.e.a.e actor) {
        // Puts the actor back at the origin, where MainMenu starts before slideOut moves it.
        actor.a(0f, 0f);
    }

    public static void slideOut(com.badlogic.gdx.e.a.e actor) {
        com.badlogic.gdx.e.a.a.d move = com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.d.class);
        // c takes the duration and a(x, y) the target, as in ActionHelper.animateMove. Here that
        // is x = -2160, y = 0 over 0.4 s.
        move.c(0.4f);
        move.a(-2160f, 0f);
        move.a(com.badlogic.gdx.math.e.e);
        actor.a(move);
    }
}
