package com.talsatro.game.helpers;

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
}
