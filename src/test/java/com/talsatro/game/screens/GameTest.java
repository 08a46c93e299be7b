package com.talsatro.game.screens;

import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.talsatro.game.MyBasingstokeGame;
import com.talsatro.game.helpers.AssetLoader;
import java.nio.IntBuffer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the game as the desktop start does, under the headless backend with a mocked GL and a
 * 480 x 800 screen. Taps are in screen pixels, 0.6 of a game unit each.
 */
public class GameTest {

    private static Application app;
    private static Preferences prefs;
    private Input input;
    private MyBasingstokeGame game;

    @BeforeClass
    public static void headless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        prefs = app.getPreferences("CodeBasingstoke");
    }

    @Before
    public void mocks() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(a -> ((IntBuffer) a.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(a -> ((IntBuffer) a.getArgument(2)).put(0, 1))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        when(Gdx.graphics.getDeltaTime()).thenReturn(1f);
        // Headless music never plays, so each track here keeps its own playing state.
        Gdx.audio = mock(com.badlogic.gdx.Audio.class);
        when(Gdx.audio.newMusic(any())).thenAnswer(a -> {
            Music music = mock(Music.class);
            boolean[] playing = {false};
            doAnswer(b -> playing[0] = true).when(music).play();
            doAnswer(b -> playing[0] = false).when(music).pause();
            when(music.isPlaying()).thenAnswer(b -> playing[0]);
            return music;
        });
        prefs.clear();
        prefs.flush();
    }

    @After
    public void restoreApp() {
        Gdx.app = app;
    }

    private void create() {
        input = mock(Input.class);
        Gdx.input = input;
        game = new MyBasingstokeGame();
        game.create();
    }

    // Starts a game and lets the splash hand over to the game screen.
    private void start() {
        create();
        game.render();
        game.render();
    }

    @Test
    public void startShowsSplashThenGameScreen() {
        create();
        assertSame(game.splashScreen, game.getScreen());
        game.render();
        assertSame(game.splashScreen, game.getScreen());
        game.render();
        assertSame(game.gameScreen, game.getScreen());
    }

    @Test
    public void quitDisposesTheSharedAssets() {
        start();
        game.dispose();
        verify(AssetLoader.first).dispose();
        verify(AssetLoader.mountain).dispose();
    }
}
