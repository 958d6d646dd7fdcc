package com.dramenex.agent.event;

/**
 * Result of an upload or OCR step in the store forms. type tells which picture or field it is;
 * imgPath holds the uploaded image URL or the recognized text.
 */
public class ALiDiscernEvent {

    private int type;
    private String imgPath;

    public ALiDiscernEvent(int type, String imgPath) {
        this.type = type;
        this.imgPath = imgPath;
    }

    public int getType() {
        return type;
    }

    public String getImgPath() {
        return imgPath;
    }
}
