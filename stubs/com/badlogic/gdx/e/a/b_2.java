package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Stand-in for libGDX's Actor, the common type of the Image, Button, Label and Group stand-ins,
 * which extend the real classes: each member hands on to the real Actor.
 */
public interface b_2 {
    private Actor actor() {
        return (Actor) this;
    }

    default void a(float x, float y) {
        actor().setPosition(x, y);
    }

    default void a(float x, float y, int alignment) {
        actor().setPosition(x, y, alignment);
    }

    default void a(float x, float y, float width, float height) {
        actor().setBounds(x, y, width, height);
    }

    default float i() {
        return actor().getX();
    }

    default float j() {
        return actor().getY();
    }

    default float k() {
        return actor().getWidth();
    }

    default float l() {
        return actor().getHeight();
    }

    default float a(int alignment) {
        return actor().getX(alignment);
    }

    default float b(int alignment) {
        return actor().getY(alignment);
    }

    default boolean a() {
        return actor().remove();
    }

    default void a(Action action) {
        actor().addAction(action);
    }

    default void b(Action action) {
        actor().removeAction(action);
    }

    default boolean a(EventListener listener) {
        return actor().addListener(listener);
    }

    default void d(float scale) {
        actor().setScale(scale);
    }

    default void e(float degrees) {
        actor().setRotation(degrees);
    }

    default void a(Color color) {
        actor().setColor(color);
    }
}
