package com.talsatro.game.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.talsatro.game.world.GameWorld;

/**
 * Hands touches to the GameWorld, which scales them into game units itself.
 */
public class InputHandler extends InputAdapter {

    private GameWorld world;

    public InputHandler(GameWorld world) {
        this.world = world;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        world.onClick(screenX, screenY);
        return true;
    }

    // Back steps back from the keypad or a result to the list, from the list to the welcome text,
    // and from there out of the game. Menu opens the keypad.
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            if (world.isIntro()) {
                Gdx.app.exit();
            } else if (world.isList()) {
                world.setIntro();
            } else {
                world.setList();
            }
            return true;
        }
        if (keycode == Input.Keys.MENU) {
            world.setCode();
            return true;
        }
        return false;
    }
}
