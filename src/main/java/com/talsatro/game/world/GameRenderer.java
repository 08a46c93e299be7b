/*
 * Draws each frame from GameWorld's state: a list of ten story rows with found markers, a code
 * entry view with a keypad, a result panel, or intro text. One camera, 800 units wide and
 * gameHeight tall with y growing downward, feeds both the ShapeRenderer and the SpriteBatch. Each
 * view draws shapes in one begin/end pass and text in a later one, so text lands on top.
 */
package com.talsatro.game.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.talsatro.game.helpers.AssetLoader;

public class GameRenderer {

    private GameWorld myWorld;
    private OrthographicCamera cam;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch batcher;
    private int midPointY;
    private int gameHeight;

    public GameRenderer(GameWorld world, int midPointY, int gameHeight) {
        myWorld = world;

        this.gameHeight = gameHeight;
        this.midPointY = midPointY;

        cam = new OrthographicCamera();
        // The true flag puts the origin at top-left with y increasing downward, so every y below
        // counts from the top, and the fonts are loaded flipped to match.
        cam.setToOrtho(true, 800, this.gameHeight);

        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
    }

    public void dispose() {
        batcher.dispose();
        shapeRenderer.dispose();
    }

    /**
     * Clears to white, then checks each mode flag on its own; if several were set, their views
     * would be drawn in this order, with later ones over earlier ones.
     */
    public void render() {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if(myWorld.isList()){
            drawOptions();
            drawDots();
            drawDescriptions();
            drawButton(" Enter Code");
        }
        if(myWorld.isCode()){
            drawCode();
            drawNumbers();
            drawButton("View Stories");
        }
        if(myWorld.isResult()){
            drawResult();
        }
        if(myWorld.isIntro()){
            drawIntro();
        }
    }

    /**
     * Lines sit at x 70, 50 units apart around midPointY, with a double gap between midPointY - 50
     * and + 50 and another before the last two lines.
     */
    private void drawIntro(){
        batcher.begin();
        AssetLoader.font.setColor(Color.BLACK);
        String s = "Welcome to New Mythologies";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 350);
        s = "of Basing Stoche. Find codes";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 300);
        s = "around the town centre and";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 250);
        s = "you'll be able to unlock short";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 200);
        s = "audio stories re-imagining the";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 150);
        s = "past, present and future of";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 100);
        s = "our town.";
        AssetLoader.font.draw(batcher, s, 70, midPointY - 50);
        s = "For more information on the";
        AssetLoader.font.draw(batcher, s, 70, midPointY + 50);
        s = "project and those involved";
        AssetLoader.font.draw(batcher, s, 70, midPointY + 100);
        s = "in creating it, please visit";
        AssetLoader.font.draw(batcher, s, 70, midPointY + 150);
        s = "www.townstories.example";
        AssetLoader.font.draw(batcher, s, 70, midPointY + 200);
        s = "And let us know what you";
        AssetLoader.font.draw(batcher, s, 70, midPointY + 300);
        s = "think using #FollowTheTail.";
        AssetLoader.font.draw(batcher, s, 70, midPointY + 350);
        batcher.end();
    }

    /**
     * Draws a radius-30 circle per location, green if found and red if not; with x 100 and y 75 +
     * 100i, circle i is centred vertically on row i from drawOptions (30 + 100i plus half of 90).
     */
    private void drawDots(){
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        for(int i=0; i<10; i++) {
            if (myWorld.getFound(i)) {
                shapeRenderer.setColor(0, 1, 0, 1);
            } else {
                shapeRenderer.setColor(1, 0, 0, 1);
            }
            shapeRenderer.circle(myWorld.getX(i), myWorld.getY(i), 30);
        }
        shapeRenderer.end();

    }

    /**
     * Row i's text is drawn at y 55 + 100i, so row 3 uses 355, inside its 330 to 420 row. Unfound
     * rows show the full name in grey; found rows show STOP in red while the track plays or PLAY
     * in green otherwise, then the short label at x 275.
     */
    private void drawDescriptions(){
        batcher.begin();
        for(int i=0; i<10; i++){
            if(!myWorld.getFound(i)) {
                String s;
                AssetLoader.fontSmall.setColor(Color.LIGHT_GRAY);
                s = myWorld.getLocation(i);
                AssetLoader.fontSmall.draw(batcher, s, 150, 55 + i*100);
            } else {
                String s;
                if(myWorld.isPlaying(i)){
                    AssetLoader.fontSmall.setColor(Color.RED);
                    s = "STOP";
                    AssetLoader.fontSmall.draw(batcher, s, 150, 55 + i*100);
                } else {
                    AssetLoader.fontSmall.setColor(Color.GREEN);
                    s = "PLAY";
                    AssetLoader.fontSmall.draw(batcher, s, 150, 55 + i*100);
                }
                AssetLoader.fontSmall.setColor(Color.WHITE);
                s = myWorld.getDescription(i);
                AssetLoader.fontSmall.draw(batcher, s, 275, 55 + i*100);
            }
        }
        batcher.end();
    }

    /**
     * Ten rows, each 700 by 90 at x 50, stepping 100 down from y 30 and leaving a 10-unit gap
     * between rows.
     */
    private void drawOptions(){
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0.3f, 0.3f, 0.3f, 1);
        roundedRect(50, 30, 700, 90, 30);
        roundedRect(50, 130, 700, 90, 30);
        roundedRect(50, 230, 700, 90, 30);
        roundedRect(50, 330, 700, 90, 30);
        roundedRect(50, 430, 700, 90, 30);
        roundedRect(50, 530, 700, 90, 30);
        roundedRect(50, 630, 700, 90, 30);
        roundedRect(50, 730, 700, 90, 30);
        roundedRect(50, 830, 700, 90, 30);
        roundedRect(50, 930, 700, 90, 30);
        shapeRenderer.end();
    }

    /**
     * Four bars 150 wide sit at x 25, 225, 425 and 625, 300 above midPointY; the three strings are
     * drawn 100 higher, each 40 in from the left edge of one of the first three bars.
     */
    private void drawCode(){
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0, 0, 0, 1);
        shapeRenderer.rect(25,midPointY - 300,150,20);
        shapeRenderer.rect(225,midPointY - 300,150,20);
        shapeRenderer.rect(425,midPointY - 300,150,20);
        shapeRenderer.rect(625,midPointY - 300,150,20);
        shapeRenderer.end();

        batcher.begin();
        AssetLoader.fontBig.setColor(0, 0, 0, 1);
        String s = myWorld.getOne();
        AssetLoader.fontBig.draw(batcher, s, 65, midPointY - 400);
        s = myWorld.getTwo();
        AssetLoader.fontBig.draw(batcher, s, 265, midPointY - 400);
        s = myWorld.getThree();
        AssetLoader.fontBig.draw(batcher, s, 465, midPointY - 400);
        batcher.end();
    }

    /**
     * Keys are 150 square in columns at x 150, 325 and 500 and rows at midPointY - 200, - 25, +
     * 150 and + 325, so they step 175 with a 25 gap; 0 sits alone in the middle of the fourth row.
     * Each digit is drawn 40 right and 30 down from its key's corner.
     */
    private void drawNumbers(){
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0.7f, 0.7f, 0.7f, 1);
        roundedRect(150,midPointY - 200,150,150, 20);
        roundedRect(150,midPointY - 25,150,150, 20);
        roundedRect(150,midPointY + 150,150,150, 20);
        roundedRect(325,midPointY - 200,150,150, 20);
        roundedRect(325,midPointY - 25,150,150, 20);
        roundedRect(325,midPointY + 150,150,150, 20);
        roundedRect(325,midPointY + 325,150,150, 20);
        roundedRect(500,midPointY - 200,150,150, 20);
        roundedRect(500,midPointY - 25,150,150, 20);
        roundedRect(500,midPointY + 150,150,150, 20);
        shapeRenderer.end();

        batcher.begin();
        AssetLoader.fontBig.setColor(0, 0, 0, 1);
        String s = "1";
        AssetLoader.fontBig.draw(batcher, s, 190, midPointY - 170);
        s = "2";
        AssetLoader.fontBig.draw(batcher, s, 365, midPointY - 170);
        s = "3";
        AssetLoader.fontBig.draw(batcher, s, 540, midPointY - 170);
        s = "4";
        AssetLoader.fontBig.draw(batcher, s, 190, midPointY + 5);
        s = "5";
        AssetLoader.fontBig.draw(batcher, s, 365, midPointY + 5);
        s = "6";
        AssetLoader.fontBig.draw(batcher, s, 540, midPointY + 5);
        s = "7";
        AssetLoader.fontBig.draw(batcher, s, 190, midPointY + 180);
        s = "8";
        AssetLoader.fontBig.draw(batcher, s, 365, midPointY + 180);
        s = "9";
        AssetLoader.fontBig.draw(batcher, s, 540, midPointY + 180);
        s = "0";
        AssetLoader.fontBig.draw(batcher, s, 365, midPointY + 355);
        batcher.end();
    }

    /**
     * The bar is 500 by 50 at x 150, with its bottom 10 above the screen's bottom edge; the label
     * starts at x 270, 8 below the bar's top.
     */
    private void drawButton(String label){
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 1);
        roundedRect(150,gameHeight - 60,500,50, 20);
        shapeRenderer.end();

        batcher.begin();
        AssetLoader.font.setColor(1, 1, 1, 1);
        AssetLoader.font.draw(batcher, label, 270, gameHeight - 52);
        batcher.end();
    }

    /**
     * A 700 by 500 panel runs from midPointY - 250 to + 250, green with Story Unlocked when
     * getCorrect is true and red with Incorrect Code otherwise; each line's x is a fixed value per
     * text, not a measured width.
     */
    private void drawResult(){
        String firstLine;
        String secondLine;
        int firstX = 0;
        int secondX = 0;
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        if(myWorld.getCorrect()){
            shapeRenderer.setColor(0, 1, 0, 1);
            firstLine = "Story";
            secondLine = "Unlocked";
            firstX = 250;
            secondX = 150;
        } else {
            shapeRenderer.setColor(1, 0, 0, 1);
            firstLine = "Incorrect";
            secondLine = "Code";
            firstX = 160;
            secondX = 260;
        }
        roundedRect(50,midPointY - 250,700,500, 100);
        shapeRenderer.end();

        batcher.begin();
        AssetLoader.fontBig.setColor(1, 1, 1, 1);
        AssetLoader.fontBig.draw(batcher, firstLine, firstX, midPointY -90);
        AssetLoader.fontBig.draw(batcher, secondLine, secondX, midPointY + 10);
        batcher.end();
    }

    // Filled rectangle with rounded corners: centre and edge strips plus a quarter arc per corner.
    private void roundedRect(float x, float y, float width, float height, float radius) {

        // Width and height must be at least twice the radius, or these sizes go negative, and the
        // caller must already have begun Filled mode. For the call (50, 30, 700, 90, 30), the
        // centre is 640 by 30 at (80, 60), and the arcs centre on (80, 60), (720, 60), (720, 90)
        // and (80, 90).
        shapeRenderer.rect(x + radius, y + radius, width - 2*radius, height - 2*radius);

        shapeRenderer.rect(x + radius, y, width - 2*radius, radius);
        shapeRenderer.rect(x + width-radius, y + radius, radius, height - 2*radius);
        shapeRenderer.rect(x + radius, y + height-radius, width + 1 - 2*radius, radius);
        shapeRenderer.rect(x, y + radius, radius, height - 2*radius);

        // Each arc sweeps 90 degrees from its start angle, covering the quarter that faces away
        // from the centre rectangle in the y-down view.
        shapeRenderer.arc(x + radius, y + radius, radius, 180f, 90f);
        shapeRenderer.arc(x + width -radius, y + radius, radius, 270f, 90f);
        shapeRenderer.arc(x + width -radius, y + height - radius, radius, 0f, 90f);
        shapeRenderer.arc(x + radius, y + height - radius, radius, 90f, 90f);

    }
}
