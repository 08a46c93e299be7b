package com.talsatro.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.talsatro.game.MyBasingstokeGame;
import com.talsatro.game.helpers.InputHandler;
import com.talsatro.game.world.GameRenderer;
import com.talsatro.game.world.GameWorld;

/**
 * Runs the game: the world is 800 units wide and as tall as the screen at that scale.
 */
public class GameScreen extends ScreenAdapter {

    // Package-private so the tests can read what the screen shows.
    GameWorld world;
    private GameRenderer renderer;

    public GameScreen(MyBasingstokeGame game) {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        int gameHeight = (int) (screenHeight * 800 / screenWidth);
        int midPointY = gameHeight / 2;
        world = new GameWorld(midPointY, 800 / screenWidth, gameHeight);
        renderer = new GameRenderer(world, midPointY, gameHeight);
    }

    // Taps reach the world only once this screen shows, so a tap on the splash changes nothing.
    @Override
    public void show() {
        Gdx.input.setInputProcessor(new InputHandler(world));
    }

    @Override
    public void render(float delta) {
        world.update(delta);
        renderer.render();
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }
}
