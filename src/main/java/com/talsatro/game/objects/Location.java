/*
 * Holds one story location: a screen position, a code value, a full name, a short label and a
 * found flag.
 */
package com.talsatro.game.objects;

import com.badlogic.gdx.math.Vector2;

public class Location {


    private Vector2 position;
    private Boolean found;
    private float dotCode;
    private String location;
    private String description;

    public Location(float x, float y, float code, String loc, String des) {
        this.position = new Vector2(x, y);
        this.found = false;
        this.dotCode = code;
        this.location = loc;
        this.description = des;
    }

    /**
     * Never null, since the constructor sets it.
     */
    public Boolean getFound(){
        return found;
    }

    public String getLocation(){return location;}

    public String getDescription(){return description;}

    /**
     * found starts false and only ever moves to true; nothing here resets it.
     */
    public void dotFound(){
        found = true;
    }

    public float getCode(){
        return dotCode;
    }

    public float getX(){
        return position.x;
    }

    public float getY(){
        return position.y;
    }
}
