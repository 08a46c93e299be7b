package com.talsatro.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talsatro.game.MyBasingstokeGame;
import com.talsatro.game.helpers.AssetLoader;

/**
 * Shows the logo centred on white for about two seconds, then hands over to the game screen.
 */
public class SplashScreen extends ScreenAdapter {

    private MyBasingstokeGame game;
    private SpriteBatch batcher;
    private float runTime;

    public SplashScreen(MyBasingstokeGame game) {
        this.game = game;
        batcher = new SpriteBatch();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.begin();
        batcher.draw(AssetLoader.logo, (Gdx.graphics.getWidth() - AssetLoader.logo.getRegionWidth()) / 2f,
                (Gdx.graphics.getHeight() - AssetLoader.logo.getRegionHeight()) / 2f);
        batcher.end();
        runTime += delta;
        if (runTime >= 2) {
            game.startGame();
        }
    }

    // The splash is never shown again once it hands over.
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        batcher.dispose();
    }
}
